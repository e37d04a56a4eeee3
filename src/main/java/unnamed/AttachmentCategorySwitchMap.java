/*
 * Holds three lookup tables indexed by AttachmentCategory ordinal, where 1 marks the single
 * category a switch case handles and 0 means any other category. The first and third tables mark
 * ICON and the second marks BANNER. Each table is sized to the enum's value count, so every
 * ordinal is a valid index.
 */
package unnamed;

import com.l4b.app.repository.constant.AttachmentCategory;

public final class AttachmentCategorySwitchMap {
	// Ordinal-to-case tables for switches over AttachmentCategory
	public static final int[] $SwitchMap$com$l4b$app$repository$constant$AttachmentCategory = new int[AttachmentCategory.values().length];
	public static final int[] $SwitchMap$com$l4b$app$repository$constant$AttachmentCategory$;
	public static final int[] $SwitchMap$com$l4b$app$repository$constant$AttachmentCategory$$;

	static {
		// The first table is built in its field initializer, which runs before this block, so it
		// can be written here; the other two are built just before they are filled.
		$SwitchMap$com$l4b$app$repository$constant$AttachmentCategory[AttachmentCategory.ICON.ordinal()] = 1;
		$SwitchMap$com$l4b$app$repository$constant$AttachmentCategory$ = new int[AttachmentCategory.values().length];
		$SwitchMap$com$l4b$app$repository$constant$AttachmentCategory$[AttachmentCategory.BANNER.ordinal()] = 1;
		$SwitchMap$com$l4b$app$repository$constant$AttachmentCategory$$ = new int[AttachmentCategory.values().length];
		$SwitchMap$com$l4b$app$repository$constant$AttachmentCategory$$[AttachmentCategory.ICON.ordinal()] = 1;
	}
}
