/*
 * Row tap installed after a successful download. It opens the file carried by that download result
 * in the media viewer through the holder's openFile accessor. If the result holds no file, the tap
 * throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class OpenDownloadedFileClickListener implements View.OnClickListener {
    public final DownloadResultObserver this$0;
    public final FMResult downloadedFile;

    public OpenDownloadedFileClickListener(DownloadResultObserver downloadResultObserver, FMResult fMResult) {
        this.this$0 = downloadResultObserver;
        this.downloadedFile = fMResult;
    }

    @Override
    public final void onClick(View view) {
        AttachmentMessageViewHolder holder = this.this$0.listener.holder;
        // The file comes from the result captured when this listener was built, not from the
        // attachment.
        Object file = this.downloadedFile.data;
        if (file != null) {
            Intrinsics.checkExpressionValueIsNotNull(file, "downloadedFile.data!!");
            AttachmentMessageViewHolder.openFile(holder, (File) file);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
