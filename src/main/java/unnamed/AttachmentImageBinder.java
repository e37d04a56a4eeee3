/*
 * Binds images into ImageViews with Glide for attachments, workspaces and personas. For an
 * attachment with quality variants, one pass over the variants takes a placeholder URL from the
 * LOW entry and a main URL from the entry whose category value equals a stored preference value. A
 * thumbnail request for the placeholder is then chained under the main request, so the placeholder
 * shows first and the main image cross-fades in. Workspace and persona binding each use the first
 * ICON attachment, and clear the view when there is none or it has no uuid.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentQualityCategory;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Qualities;
import com.l4b.app.repository.models.entity.Workspace;
import com.latch.app.R;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentImageBinder {

    /**
     * imageOptions is applied to both the placeholder request and the main request, so any
     * placeholder drawable or transform set in it affects both.
     */
    public static final void bindAttachmentImage(@NotNull ImageView imageView, @Nullable Attachment attachment,
            @NotNull RequestManager glide, @NotNull RequestOptions imageOptions) {
        Context context = imageView.getContext();

        String placeholderUrl = "";
        String url;

        // A null attachment gives null qualities and so falls into the first branch, where url
        // also becomes null.
        Collection<Qualities> qualities = attachment != null ? attachment.getQualities() : null;
        if (qualities == null || qualities.isEmpty()) {
            url = attachment != null ? attachment.getUrl() : null;
        } else {
            // The low quality serves as placeholder; the quality matching the stored setting is the main image
            url = "";
            // Entries are checked in collection order and every match overwrites url, so the last
            // match wins. An entry that reaches the default branch also overwrites url with the
            // attachment's own URL. Example: entries LOW then HIGH, with the stored value equal to
            // HIGH's value, end with the HIGH URL in url and the LOW URL in placeholderUrl.
            for (Qualities quality : qualities) {
                switch (quality.getReference()) {
                    case LOW:
                        placeholderUrl = quality.getUrl();
                        if (Intrinsics.areEqual(SharedPreferencesManager.getLanguage(context),
                                AttachmentQualityCategory.LOW.getValue())) {
                            url = quality.getUrl();
                        }
                        break;
                    case MEDIUM:
                        if (Intrinsics.areEqual(SharedPreferencesManager.getLanguage(context),
                                AttachmentQualityCategory.MEDIUM.getValue())) {
                            url = quality.getUrl();
                        }
                        break;
                    case HIGH:
                        if (Intrinsics.areEqual(SharedPreferencesManager.getLanguage(context),
                                AttachmentQualityCategory.HIGH.getValue())) {
                            url = quality.getUrl();
                        }
                        break;
                    default:
                        url = attachment.getUrl();
                        break;
                }
            }
        }

        // Glide's thumbnail(0.75F) makes this request first load its own model at 75% of the
        // target size. DiskCacheStrategy.ALL keeps both source and transformed data on disk.
        RequestBuilder<Drawable> thumbnailRequest = glide
                .load(placeholderUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(imageOptions)
                .thumbnail(0.75F);

        // The thumbnail request runs alongside the main load, and its result stays on screen until
        // the main image arrives and cross-fades in.
        glide
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .thumbnail(thumbnailRequest)
                .apply(imageOptions)
                .into(imageView);
    }

    public static final void bindWorkspaceImage(@NotNull ImageView imageView, @Nullable Workspace workspace) {
        Iterable<Attachment> attachments = workspace != null ? workspace.getAttachments() : null;
        Attachment icon = null;
        if (attachments != null) {
            for (Attachment attachment : attachments) {
                // Only the first ICON attachment is used, and later ones are ignored.
                if (attachment.getCategory() == AttachmentCategory.ICON) {
                    icon = attachment;
                    break;
                }
            }
        }
        if (icon == null || icon.getUuid() == null) {
            // Clearing cancels any pending load for this view and releases what it shows, so the
            // view does not keep an earlier image.
            Glide.with(imageView.getRootView()).clear(imageView);
        } else {
            BitmapUtils.loadRoundedImage(imageView, icon.getUrl(), true, R.color.background_grey, 25,
                    R.drawable.ic_workspace_avatar);
        }
    }

    public static final void bindPersonaImage(@NotNull ImageView imageView, @Nullable Persona persona) {
        Context context = imageView.getContext();
        // Built on each call: a placeholder drawable is shown while loading, and the result gets a
        // circular crop.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.user_placeholder)
                .transform(new CircleCrop());

        Iterable<Attachment> attachments = persona != null ? persona.getAttachments() : null;
        Attachment icon = null;
        if (attachments != null) {
            for (Attachment attachment : attachments) {
                if (attachment.getCategory() == AttachmentCategory.ICON) {
                    icon = attachment;
                    break;
                }
            }
        }
        if (icon == null || icon.getUuid() == null) {
            Glide.with(imageView.getRootView()).clear(imageView);
        } else {
            Glide.with(context)
                    .load(icon.getUrl())
                    .apply(requestOptions)
                    .into(imageView);
        }
    }
}
