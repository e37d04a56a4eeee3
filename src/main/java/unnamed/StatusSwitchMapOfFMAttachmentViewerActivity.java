/*
 * Builds four int lookup tables indexed by enum ordinal, two for Status and two for
 * FMAttachmentType, in a static initializer that runs once when the class is first initialized.
 * Each table gives a listed constant a fixed number starting at 1 and leaves every other slot at
 * 0. Tables in the same pair hold identical values but are separate arrays.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.l4b.app.repository.constant.FMAttachmentType;

public final class StatusSwitchMapOfFMAttachmentViewerActivity {
    /**
     * Sized from values().length so every Status constant has a slot; SUCCESS, ERROR and LOADING
     * read 1, 2 and 3.
     */
    public static final int[] $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$FMAttachmentType;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$FMAttachmentType$;

    static {
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status$ = new int[Status.values().length];
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
        // Only IMAGE and VIDEO are assigned, so any other FMAttachmentType constant reads 0 here
        // and in the twin table.
        $SwitchMap$com$l4b$app$repository$constant$FMAttachmentType = new int[FMAttachmentType.values().length];
        $SwitchMap$com$l4b$app$repository$constant$FMAttachmentType[FMAttachmentType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$FMAttachmentType[FMAttachmentType.VIDEO.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$FMAttachmentType$ = new int[FMAttachmentType.values().length];
        $SwitchMap$com$l4b$app$repository$constant$FMAttachmentType$[FMAttachmentType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$FMAttachmentType$[FMAttachmentType.VIDEO.ordinal()] = 2;
    }
}
