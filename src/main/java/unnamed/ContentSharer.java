/*
 * Shares a content item through the Android share sheet. shareChannelContent picks an image URL,
 * preferring the content's first ATTACHMENT-category attachment and falling back to the channel's
 * first ICON attachment. It then runs a VideoThumbnailTask on the IO scheduler to get a file. On
 * the main thread, that file is exposed through a FileProvider URI and sent along with the title
 * and a formatted description. Any error in the pipeline shows a dialog whose OK button finishes
 * the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Content;
import com.latch.app.R;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jsoup.Jsoup;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentSharer {
    /**
     * Single companion instance through which the static-style calls are made.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * The dialog's only button finishes the calling activity, so a failed share also ends that
         * screen.
         */
        public final void showShareFailedDialog(final Activity activity) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, AppPreferences.instance.getAlertDialogStyle());
            builder.setMessage((int) R.string.activity_share_to_failed);
            builder.setPositiveButton((int) R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });
            builder.create().show();
        }

        public final void shareChannelContent(@NotNull final Activity activity, @NotNull Channel channel, @NotNull final Content content) {
            Object channelAttachment;
            String imageUrl;
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(channel, "channel");
            Intrinsics.checkParameterIsNotNull(content, "content");
            Logger2.info("shareChannelContent");
            // Picks the first attachment whose category is ATTACHMENT; a null list or no match
            // leaves attachment2 null.
            List<Attachment> attachments2 = content.getAttachments();
            String iconUrl = null;
            Attachment attachment = null;
            Attachment attachment2 = null;
            if (attachments2 != null) {
                Iterator attachmentIterator = attachments2.iterator();
                while (attachmentIterator.hasNext()) {
                    Object contentAttachment = attachmentIterator.next();
                    if (((Attachment) contentAttachment).getCategory() == AttachmentCategory.ATTACHMENT) {
                        attachment2 = (Attachment) contentAttachment;
                        break;
                    }
                }
            }
            if (attachment2 == null) {
                imageUrl = null;
            } else {
                imageUrl = attachment2.getUrl();
            }
            // An empty URL counts as missing. Example: content has only an ICON attachment and the
            // channel has an ICON with url "b", so no ATTACHMENT is found and imageUrl becomes
            // "b".
            if ((imageUrl == null || imageUrl.length() == 0)) {
                Logger2.verbose("shareChannelContent - Use channel image", new Object[0]);
                List<Attachment> attachments3 = channel.getAttachments();
                if (attachments3 != null) {
                    Iterator attachmentIterator2 = attachments3.iterator();
                    while (true) {
                        if (attachmentIterator2.hasNext()) {
                            channelAttachment = attachmentIterator2.next();
                            if (((Attachment) channelAttachment).getCategory() == AttachmentCategory.ICON) {
                                break;
                            }
                        } else {
                            channelAttachment = null;
                            break;
                        }
                    }
                    // channelAttachment is null here when the loop ran out without finding an
                    // ICON.
                    attachment = (Attachment) channelAttachment;
                }
                if (attachment != null) {
                    iconUrl = attachment.getUrl();
                }
                // If the channel has no ICON attachment either, imageUrl is null from here on.
                imageUrl = iconUrl;
            } else {
                Logger2.verbose("shareChannelContent - Use attachment image", new Object[0]);
            }
            // imageUrl can be null here when neither the content nor the channel supplied a URL.
            ImageCompressionTask task = new VideoThumbnailTask(activity, imageUrl).create();
            Intrinsics.checkExpressionValueIsNotNull(task, "ChatThumbNailImageCompre\u2026                .create()");
            // The task runs on the IO scheduler and its result is observed on the main thread, so
            // the intent, chooser and dialog code below run on the UI thread.
            MultiTaskExecutor.execute(task).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(new Consumer<CompressionResult>() {
                @Override
                public final void accept(CompressionResult imageCompressionTaskResult) {
                    Activity sharingActivity = activity;
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageCompressionTaskResult, "imageCompressionTaskResult");
                    // The authority string must match a FileProvider registered for the app;
                    // otherwise getUriForFile throws IllegalArgumentException.
                    Uri uriFromFile = FileProvider.getUriForFile(sharingActivity, "com.latch.app.fileprovider", imageCompressionTaskResult.getFile());
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", content.getTitle());
                    shareIntent.putExtra("android.intent.extra.STREAM", uriFromFile);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                    // app read the content URI.
                    shareIntent.addFlags(1);
                    // Comparing with true treats a null getHtml the same as false, so only an
                    // explicit true takes the HTML branch.
                    if (Intrinsics.areEqual((Object) content.getHtml(), (Object) true)) {
                        // Jsoup strips the markup, so EXTRA_TEXT carries plain text while
                        // EXTRA_HTML_TEXT keeps the original HTML description.
                        String htmlDescription = Jsoup.parse(content.getDescription()).text();
                        shareIntent.putExtra("android.intent.extra.TEXT", sharingActivity.getString(R.string.share_content_message, htmlDescription));
                        shareIntent.putExtra("android.intent.extra.HTML_TEXT", content.getDescription());
                    } else {
                        shareIntent.putExtra("android.intent.extra.TEXT", sharingActivity.getString(R.string.share_content_message, content.getDescription()));
                    }
                    shareIntent.setType("text/plain");
                    sharingActivity.startActivity(Intent.createChooser(shareIntent, sharingActivity.getString(R.string.share)));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    // Any error emitted by the task pipeline lands here and shows the failure
                    // dialog.
                    ContentSharer.Companion.showShareFailed(ContentSharer.companion, activity);
                }
            });
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Static bridge that the error consumer uses to reach the companion's dialog method.
         */
        public static final void showShareFailed(Companion companion, Activity activity) {
            companion.showShareFailedDialog(activity);
        }
    }
}
