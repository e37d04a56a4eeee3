/*
 * Lookup tables from UserRole and Status ordinals to case numbers for switch statements. Owners
 * and admin map to 1 to 3, and any other role reads 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.constant.UserRole;

public final class UserRoleSwitchMap {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$UserRole = new int[UserRole.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status;

    static {
        $SwitchMap$com$l4b$app$repository$constant$UserRole[UserRole.PRIMARY_OWNER.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$UserRole[UserRole.SECONDARY_OWNER.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$UserRole[UserRole.ADMIN.ordinal()] = 3;
        // Only ERROR (1) and LOADING (2) are numbered here; SUCCESS and any other status read 0.
        $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 2;
    }
}
