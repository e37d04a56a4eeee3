/*
 * Maps each Status constant's ordinal to a fixed case number (SUCCESS 1, ERROR 2, LOADING 3), so a
 * switch on the looked-up number keeps working if the enum's order changes.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMap15 {

	/**
	 * Sized by Status.values(), so any constant not assigned below maps to 0.
	 */
	public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

	static {
		$SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
		$SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
		$SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
	}
}
