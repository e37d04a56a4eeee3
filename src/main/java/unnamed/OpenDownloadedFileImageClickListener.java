/*
 * Image tap installed after a successful download that behaves like the row tap. It opens the
 * result's file in the media viewer through openFile and throws NullPointerException when the
 * result carries no file.
 */
package unnamed;

import android.view.View;

import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class OpenDownloadedFileImageClickListener implements View.OnClickListener {
    public final DownloadResultObserver this$0;
    public final FMResult downloadedFile;

    public OpenDownloadedFileImageClickListener(DownloadResultObserver downloadResultObserver, FMResult fMResult) {
        this.this$0 = downloadResultObserver;
        this.downloadedFile = fMResult;
    }

    @Override
    public final void onClick(View view) {
        AttachmentMessageViewHolder holder = this.this$0.listener.holder;
        // Reads the captured download result, so later changes to the attachment do not affect
        // what opens.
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
