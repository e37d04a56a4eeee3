/*
 * Ordinal-to-case tables for switch statements over three enums. Each array is sized by
 * values().length and indexed by a constant's ordinal.
 */
package unnamed;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.ChannelAccessType;
import com.l4b.app.repository.constant.Status;

public final class EnumSwitchMappings {
    /**
     * Status is numbered SUCCESS=1, ERROR=2, LOADING=3. For example, index ERROR.ordinal() holds
     * 2, so a switch on ERROR jumps to case 2.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$AttachmentCategory;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelAccessType;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$AttachmentCategory$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$$;

    static {
        // Slots left unassigned stay 0, which no case matches, so those constants go to the
        // default branch.
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        // Only BANNER is mapped, to 1, so every other AttachmentCategory reads 0 and falls to
        // default.
        $SwitchMap$com$l4b$app$repository$constant$AttachmentCategory = new int[AttachmentCategory.values().length];
        $SwitchMap$com$l4b$app$repository$constant$AttachmentCategory[AttachmentCategory.BANNER.ordinal()] = 1;
        // Only PUBLIC is mapped, to 1; all other access types read 0.
        $SwitchMap$com$l4b$app$repository$constant$ChannelAccessType = new int[ChannelAccessType.values().length];
        $SwitchMap$com$l4b$app$repository$constant$ChannelAccessType[ChannelAccessType.PUBLIC.ordinal()] = 1;
        // A second, separate table with the same BANNER mapping as the first category table.
        $SwitchMap$com$l4b$app$repository$constant$AttachmentCategory$ = new int[AttachmentCategory.values().length];
        $SwitchMap$com$l4b$app$repository$constant$AttachmentCategory$[AttachmentCategory.BANNER.ordinal()] = 1;
        // Two more Status tables with the same 1, 2, 3 numbering, each a separate array.
        $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status$$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.LOADING.ordinal()] = 3;
    }
}
