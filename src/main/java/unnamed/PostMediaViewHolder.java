/*
 * RecyclerView holder that shows one message attachment as an image, a video, or nothing. bind
 * first detaches any observer left from the previous binding, then picks bindImage or bindVideo by
 * attachment type, hiding the container for anything else. Images load straight into the thumbnail
 * view and, when viewerEnabled is set, open an image viewer on tap. Videos show a cached
 * thumbnail, then observe a fetch from a lazily resolved view model whose loading, success and
 * error states switch between an animation, a play button and a retry overlay. The view model
 * comes from the Koin root scope through ScopeResolver.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.attachments.AttachmentVideoPlayerActivity;
import com.l4b.app.general.ImageViewerActivity;
import com.l4b.app.repository.constant.AttachmentType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PostMediaViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    /**
     * One property reference, built in the static block and read by getViewModel before it
     * resolves the lazy value.
     */
    public static final KProperty[] PROPERTIES;
    public final RelativeLayout attachmentContainer;
    public final LottieAnimationView animationView;
    @NotNull
    public final AppCompatActivity activity;
    public final RequestOptions imageOptions;
    public final RequestOptions thumbnailOptions;
    /**
     * Read on every bindImage; when false, taps on an image do nothing.
     */
    public boolean viewerEnabled;
    public final View overlayView;
    public final ImageView thumbnailView;
    /**
     * Kept only so the next bind can detach the observer; both this and attachmentObserver are
     * null whenever no video observer is registered.
     */
    private LiveData<Resource<Attachment>> attachmentLiveData;
    private Observer<Resource<Attachment>> attachmentObserver;

    private void clearAttachmentObserver() {
        if (this.attachmentLiveData != null) {
            this.attachmentLiveData.removeObserver(this.attachmentObserver);
            this.attachmentLiveData = null;
            this.attachmentObserver = null;
        }
    }

    /**
     * All three arguments may be null; a null attachment or a null type falls through to hiding
     * the container.
     */
    public final void bind(@Nullable Attachment attachment, @Nullable String channelUuid, @Nullable String messageUuid) {
        clearAttachmentObserver();
        AttachmentType attachmentType;
        if (attachment != null) {
            attachmentType = attachment.getAttachmentType();
        } else {
            attachmentType = null;
        }
        if (attachmentType != null) {
            switch (attachmentType) {
                case IMAGE:
                    bindImage(attachment);
                    return;
                case VIDEO:
                    bindVideo(attachment, channelUuid, messageUuid);
                    return;
                // Types other than IMAGE and VIDEO fall through to hiding the whole container.
                default:
                    break;
            }
        }
        // 8 is View.GONE, so the row takes no space at all.
        this.attachmentContainer.setVisibility(8);
    }

    public final void bindImage(final Attachment attachment) {
        // 0 is View.VISIBLE; the overlay, play button and animation are hidden because a recycled
        // holder may still show them from a video binding.
        this.attachmentContainer.setVisibility(0);
        this.overlayView.setVisibility(8);
        this.playButton.setVisibility(8);
        this.animationView.setVisibility(8);
        AttachmentImageBinder.bindAttachmentImage(this.thumbnailView, attachment, this.glide, this.imageOptions);
        // Cleared first so a recycled holder does not keep a listener from an earlier binding; it
        // is set again only when viewerEnabled is true.
        this.attachmentContainer.setOnClickListener(null);
        if (this.viewerEnabled) {
            this.attachmentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = ImageViewerActivity.createIntent(PostMediaViewHolder.this.getActivity(), attachment);
                    PostMediaViewHolder.this.getActivity().startActivity(intent);
                }
            });
        }
    }

    public final void bindVideo(Attachment attachment, String channelUuid, String messageUuid) {
        // Also cleared here, so a direct call that does not go through bind still drops the
        // earlier observer.
        clearAttachmentObserver();
        this.attachmentContainer.setVisibility(0);
        // The cached thumbnail shows with thumbnailOptions while the fetch runs.
        this.glide.load(attachment.getCachedThumbnail()).apply(this.thumbnailOptions).into(this.thumbnailView);
        // The observer is tied to the activity's lifecycle, not to this holder. The observer
        // from the previous bind is removed before another is registered.
        this.attachmentLiveData = getViewModel().fetchAttachment(channelUuid, messageUuid, null, attachment.getUuid(), null);
        this.attachmentLiveData.observe(this.activity, this.attachmentObserver = new Observer<Resource<Attachment>>() {
            @Override
            public final void onChanged(Resource<Attachment> resource) {
                Status status = resource.status;
                switch (status) {
                    case SUCCESS:
                        {
                            final Attachment newAttachment = resource.data;
                            // A success whose data is null or has no attachment type is handled
                            // like an error and shows the retry overlay.
                            if ((newAttachment != null ? newAttachment.getAttachmentType() : null) == null) {
                                PostMediaViewHolder.this.showOverlay();
                                return;
                            }
                            PostMediaViewHolder.this.overlayView.setVisibility(8);
                            PostMediaViewHolder.this.animationView.setVisibility(8);
                            PostMediaViewHolder.this.playButton.setVisibility(0);
                            // The tap opens the video player with the URL of the attachment from
                            // this emission, so each successful emission replaces the listener.
                            PostMediaViewHolder.this.attachmentContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    Intent intent = AttachmentVideoPlayerActivity.Companion.createIntent(PostMediaViewHolder.this.getActivity(), newAttachment.getUrl());
                                    PostMediaViewHolder.this.getActivity().startActivity(intent);
                                }
                            });
                            // The fetched file then replaces the cached thumbnail, loaded with
                            // imageOptions.
                            Intrinsics.areEqual(PostMediaViewHolder.this.getGlide().load(newAttachment.getFile()).apply(PostMediaViewHolder.this.imageOptions).into(PostMediaViewHolder.this.thumbnailView),
                                    "glide.load(newAttachment…       .into(ivThumbnail)");
                            break;
                        }
                    // While loading, only the animation is visible; the overlay and play button
                    // stay hidden.
                    case LOADING:
                        PostMediaViewHolder.this.overlayView.setVisibility(8);
                        PostMediaViewHolder.this.animationView.setVisibility(0);
                        PostMediaViewHolder.this.playButton.setVisibility(8);
                        break;
                    // An error shows the retry overlay and hides the play button.
                    case ERROR:
                        PostMediaViewHolder.this.showOverlay();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public final void showOverlay() {
        this.overlayView.setVisibility(0);
        this.animationView.setVisibility(8);
        // Tapping the overlay hides it, shows the animation again and calls retry on the view
        // model.
        this.overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PostMediaViewHolder.this.overlayView.setVisibility(8);
                PostMediaViewHolder.this.animationView.setVisibility(0);
                PostMediaViewHolder.this.getViewModel().retry();
            }
        });
        this.playButton.setVisibility(8);
    }

    /**
     * Resolved on first use through the Lazy built in the constructor; later calls return the same
     * instance.
     */
    public final AttachmentFetchViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        KProperty kProperty = PROPERTIES[0];
        return (AttachmentFetchViewModel) lazy.getValue();
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Koin's default implementation; the constructor uses it to reach the root scope.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        // Records the Kotlin property name and getter signature of the lazily delegated view
        // model.
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PostMediaViewHolder.class), "channelAttachmentViewModel", "getChannelAttachmentViewModel()Lcom/l4b/app/viewModel/ChannelAttachmentViewModel;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        PROPERTIES = kPropertyArr;
    }

    @NotNull
    public final AppCompatActivity getActivity() {
        return this.activity;
    }

    @NotNull
    public final RequestManager getGlide() {
        return this.glide;
    }

    public final Lazy viewModel;

    @NotNull
    public RequestManager glide;
    public final View playButton;

    /**
     * Each child view is looked up once here; a missing id makes the matching
     * checkExpressionValueIsNotNull call throw.
     */
    public PostMediaViewHolder(@NotNull AppCompatActivity context, @NotNull View itemView, boolean viewerEnabled, @NotNull RequestManager glide) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(glide, "glide");
        this.activity = context;
        this.viewerEnabled = viewerEnabled;
        this.glide = glide;
        View container = itemView.findViewById(R.id.rly_attachment);
        Intrinsics.checkExpressionValueIsNotNull(container, "itemView.findViewById(R.id.rly_attachment)");
        this.attachmentContainer = (RelativeLayout) container;
        View thumbnail = itemView.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkExpressionValueIsNotNull(thumbnail, "itemView.findViewById(R.id.iv_thumbnail)");
        this.thumbnailView = (ImageView) thumbnail;
        View overlay = itemView.findViewById(R.id.iv_overlay);
        Intrinsics.checkExpressionValueIsNotNull(overlay, "itemView.findViewById(R.id.iv_overlay)");
        this.overlayView = overlay;
        View playMedia = itemView.findViewById(R.id.iv_play_media);
        Intrinsics.checkExpressionValueIsNotNull(playMedia, "itemView.findViewById(R.id.iv_play_media)");
        this.playButton = playMedia;
        View animation = itemView.findViewById(R.id.animation_view_content);
        Intrinsics.checkExpressionValueIsNotNull(animation, "itemView.findViewById(R.id.animation_view_content)");
        this.animationView = (LottieAnimationView) animation;
        // Grey placeholder, then center crop followed by rounded corners of
        // UiConstants.CORNER_RADIUS; MultiTransformation applies them in that order.
        BaseRequestOptions options = ((RequestOptions) new RequestOptions().placeholder(R.drawable.grey_placeholder)).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(UiConstants.CORNER_RADIUS)));
        Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       …ON_RADIUS))\n            )");
        this.imageOptions = (RequestOptions) options;
        // Same settings as imageOptions, held as a separate object for the cached video thumbnail.
        BaseRequestOptions thumbnailRequestOptions = ((RequestOptions) new RequestOptions().placeholder(R.drawable.grey_placeholder)).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(UiConstants.CORNER_RADIUS)));
        Intrinsics.checkExpressionValueIsNotNull(thumbnailRequestOptions, "RequestOptions()\n       …ON_RADIUS))\n            )");
        this.thumbnailOptions = (RequestOptions) thumbnailRequestOptions;
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        // The view model is not created here; the Lazy runs ScopeResolver, with a null qualifier
        // and block, only when getViewModel is first called.
        this.viewModel = LazyKt.lazy(new ScopeResolver(rootScope, null, null));
    }
}
