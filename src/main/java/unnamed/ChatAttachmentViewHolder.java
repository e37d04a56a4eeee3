/*
 * Binds a chat message row: optional body text plus the first attachment, shown as a thumbnail
 * with a download/play icon, a progress ring and a percentage label. bind() first detaches the
 * observers left by the previous message, then subscribes to app-wide transfer progress filtered
 * by attachment id, loads a local thumbnail or downloads one, and picks a path based on whether
 * the full file is already local. A local file is shown at once and wired to the image viewer or
 * video player. Otherwise the download icon and an overlay appear, and tapping the icon (or
 * auto-download) runs observeDownload, whose results flow into showDownloadedFile. Each LiveData
 * is stored with its observer in a field pair so a recycled holder can remove exactly the observer
 * it added.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvobex.messenger.sdk.attachments.FMAttachmentTransferManager;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.models.FMAttachmentTransferOperation;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;
import com.l4b.app.attachments.AttachmentVideoPlayerActivity;
import com.l4b.app.attachments.FMAttachmentViewerActivity;
import com.l4b.app.repository.constant.FMAttachmentType;
import com.latch.app.R;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChatAttachmentViewHolder extends MessageViewHolder implements KoinComponent {

   /**
    * Set by bind(); getMessage() throws UninitializedPropertyAccessException if it is read before
    * the first bind.
    */
   @NotNull
   public FMMessage message2;
   @NotNull
   public TextView messageText2;
   @NotNull
   public ImageView thumbnailView;
   @NotNull
   public ImageView downloadIconView;
   /**
    * Lazy Koin lookup of the ThemeColorPalette; the constructor forces it straight away by passing
    * the palette to the binding.
    */
   @NotNull
   public final Lazy colorPaletteDelegate;
   /**
    * Each LiveData/observer pair is kept together because removeObserver needs the same observer
    * instance that was registered; null means nothing is registered yet.
    */
   private LiveData<FMAttachmentTransferOperation> progressLiveData;
   private Observer<FMAttachmentTransferOperation> progressObserver;
   /**
    * Thumbnail download stream for the bound attachment, set only when no local thumbnail file
    * exists.
    */
   private LiveData<FMResult<File>> thumbnailLiveData;
   private Observer<FMResult<File>> thumbnailObserver;
   /**
    * Full-file download stream; replaced on every observeDownload call and detached in bind().
    */
   private LiveData<FMResult<File>> downloadLiveData;
   private Observer<FMResult<File>> downloadObserver;


    /**
     * Resolves the palette from the Koin root scope and looks up the text and two image views by
     * id; checkExpressionValueIsNotNull throws if the layout lacks any of these ids.
     */
    public ChatAttachmentViewHolder(@Nullable Context context, @Nullable Boolean outgoing, @NotNull ChatAttachmentBinding binding, @Nullable LifecycleOwner lifecycleOwner){
        super(context,outgoing,binding.getRoot(),lifecycleOwner);
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        colorPaletteDelegate = LazyKt.lazy(new PaletteScopeLookupAlt(rootScope, null, null));
        // Calling getColorPalette() here runs the lazy lookup, so a missing palette definition
        // fails during construction rather than at first bind.
        binding.setColorPalette(getColorPalette());
        View messageView=itemView.findViewById(R.id.tv_message);
        Intrinsics.checkExpressionValueIsNotNull((Object) messageView, "itemView.findViewById(R.id.tv_message)");
        messageText2=(TextView)messageView;
        View thumbnail=itemView.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkExpressionValueIsNotNull((Object) thumbnail, "itemView.findViewById(R.id.iv_thumbnail)");
        thumbnailView=(ImageView)thumbnail;
        View downloadIcon=itemView.findViewById(R.id.iv_download_icon);
        Intrinsics.checkExpressionValueIsNotNull((Object) downloadIcon, "itemView.findViewById(R.id.iv_download_icon)");
        downloadIconView=(ImageView)downloadIcon;
        BaseRequestOptions options= ((RequestOptions) new RequestOptions().placeholder(R.drawable.grey_placeholder)).transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(10)));
        Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       \u2026p(), RoundedCorners(10)))");

    }

    /**
     * Same setup as the other constructor, but for ChatAttachmentBindingAlt, with
     * PaletteScopeLookup as the lazy supplier.
     */
    public ChatAttachmentViewHolder(@Nullable Context context, @Nullable Boolean outgoing, @NotNull ChatAttachmentBindingAlt binding, @Nullable LifecycleOwner lifecycleOwner){
        super(context,outgoing,binding.getRoot(),lifecycleOwner);
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        colorPaletteDelegate = LazyKt.lazy(new PaletteScopeLookup(rootScope, null, null));
        binding.setColorPalette(getColorPalette());
        View messageView=itemView.findViewById(R.id.tv_message);
        Intrinsics.checkExpressionValueIsNotNull((Object) messageView, "itemView.findViewById(R.id.tv_message)");
        messageText2=(TextView)messageView;
        View thumbnail=itemView.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkExpressionValueIsNotNull((Object) thumbnail, "itemView.findViewById(R.id.iv_thumbnail)");
        thumbnailView=(ImageView)thumbnail;
        View downloadIcon=itemView.findViewById(R.id.iv_download_icon);
        Intrinsics.checkExpressionValueIsNotNull((Object) downloadIcon, "itemView.findViewById(R.id.iv_download_icon)");
        downloadIconView=(ImageView)downloadIcon;
        BaseRequestOptions options= ((RequestOptions) new RequestOptions().placeholder(R.drawable.grey_placeholder)).transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(10)));
        Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       \u2026p(), RoundedCorners(10)))");

    }

    /**
     * Starts a download and drives the row from its results; any earlier download observer is
     * detached first, so only one download stream updates these views at a time.
     */
    public final void observeDownload(final FMAttachment attachment) {
        if (downloadLiveData != null) { downloadLiveData.removeObserver(downloadObserver); }
        (downloadLiveData = attachment.download()).observe(getViewLifecycleOwner(), downloadObserver = new Observer<FMResult<File>>() {
            @Override
            public final void onChanged(FMResult<File> it) {

                // Data is checked before status, so any result that carries a file is displayed
                // whatever its status.
                Object downloadedFile = it.data;
                if (downloadedFile != null) {
                    ChatAttachmentViewHolder holder = ChatAttachmentViewHolder.this;
                    Intrinsics.checkExpressionValueIsNotNull(downloadedFile, "it.data!!");
                    deliverDownloadedFile(holder, (File) downloadedFile, attachment);
                }
                // SUCCESS has no case of its own and falls to default; its file was already
                // handled above.
                switch (it.status) {
                    // On failure the download icon returns so the user can retry, and the progress
                    // ring and percentage are hidden.
                    case ERROR: {
                        ChatAttachmentViewHolder.this.getDownloadIconView().setVisibility(View.VISIBLE);
                        View progressRing = ChatAttachmentViewHolder.this.getProgressRing();
                        if (progressRing != null) {
                            progressRing.setVisibility(View.GONE);
                        }
                        TextView percentageText = ChatAttachmentViewHolder.this.getPercentageText();
                        if (percentageText != null) {
                            percentageText.setVisibility(View.GONE);
                        }
                        break;
                    }
                    // A fresh LOADING result resets the label to 0; later percentages come from
                    // the progress observer registered in bind().
                    case LOADING:
                        ChatAttachmentViewHolder.this.updateProgressPercentage(0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void bind(@NotNull final FMMessage fmMessage,boolean isMine){
       Intrinsics.checkParameterIsNotNull(fmMessage, "fmMessage");
       // The base binding runs before this holder stores the message and resets its own views.
       super.bind(fmMessage,isMine);
       message2=fmMessage;
       // Removes all three observers from the previous bind; without this a recycled row would
       // keep receiving another message's progress, thumbnail and download results.
       if(progressLiveData!=null){ progressLiveData.removeObserver(progressObserver); }
       if(thumbnailLiveData!=null){ thumbnailLiveData.removeObserver(thumbnailObserver); }
       if(downloadLiveData!=null){ downloadLiveData.removeObserver(downloadObserver); }
       messageText2.setText("");
       // 8 is View.GONE and 0 is View.VISIBLE. The text stays hidden unless the body is non-empty.
       messageText2.setVisibility(8);
       if(fmMessage.getBody()!=null){
           CharSequence req_body=fmMessage.getBody();
           boolean valid_body=true;
           if(req_body==null){
               Intrinsics.throwNpe();
               throw null;
           }

           // An empty body such as "" has length 0, so the text view stays hidden.
           if(req_body.length()<=0){
               valid_body=false;
           }

           if(valid_body){
               messageText2.setVisibility(0);
               messageText2.setText(fmMessage.getBody());
           }
       }
       // Only the first attachment is shown. A null or empty list leaves attachment null, which
       // hides both image views.
       List<FMAttachment> attachment_list=fmMessage.getAttachments();
       FMAttachment attachment=null;
       if(attachment_list!=null){
           attachment=CollectionsKt.firstOrNull(attachment_list);
       }

       if(attachment==null){
           thumbnailView.setVisibility(8);
           downloadIconView.setVisibility(8);
       }else{

           thumbnailView.setVisibility(0);
           // A recycled row's tap is cleared; the branches below set this message's own.
           thumbnailView.setOnClickListener(null);
           thumbnailView.setClickable(false);
           // Final copy so the anonymous listeners below can capture the attachment.
           final FMAttachment currentAttachment=attachment;

           (progressLiveData=FMAttachmentTransferManager.Companion.getInstance().observeAttachmentProgress()).observe(getViewLifecycleOwner(),progressObserver=new Observer<FMAttachmentTransferOperation>(){
               @Override
               public final void onChanged(FMAttachmentTransferOperation attachmentOperation)
               {
                   if(Intrinsics.areEqual((Object) currentAttachment.getAttachmentId(),(Object) attachmentOperation.getAttachmentId())){
                       // Progress is truncated to int, so 99.7 becomes 99; completion handling
                       // runs only when the truncated value is exactly 100.
                       ChatAttachmentViewHolder.this.updateProgressPercentage((int)attachmentOperation.getProgress());
                       if((int)attachmentOperation.getProgress()==100){
                           // On completion the overlay is cleared and the full file is loaded.
                           // Videos then get the play icon, images get a viewer tap, and other
                           // types have the icon hidden.
                           ChatAttachmentViewHolder.this.getThumbnailView().setForeground(null);
                           Glide.with(ChatAttachmentViewHolder.this.getContext()).load(currentAttachment.data()).into(ChatAttachmentViewHolder.this.getThumbnailView());

                           // The video branch also requires data() to be non-null; a video without
                           // a file falls through to the IMAGE check and then to the final branch.
                           if(Intrinsics.areEqual((Object) currentAttachment.getAttachmentType(),(Object) FMAttachmentType.VIDEO.getValue())&& currentAttachment.data()!=null){
                              ChatAttachmentViewHolder holder=ChatAttachmentViewHolder.this;
                              File req_file=currentAttachment.data();
                               if(req_file==null)
                               {
                                    Intrinsics.throwNpe();
                                    throw null;
                               }
                              String req_path=req_file.getPath();
                              Intrinsics.checkExpressionValueIsNotNull((Object) req_path, "attachment.data()!!.path");
                              bindVideoPath(holder,req_path);
                           }else if(Intrinsics.areEqual((Object) currentAttachment.getAttachmentType(),(Object) FMAttachmentType.IMAGE.getValue())){
                               ChatAttachmentViewHolder.this.getThumbnailView().setOnClickListener(new View.OnClickListener(){
                                   @Override
                                   public final void onClick(View it)
                                   {
                                       // The viewer opens on this attachment id within the
                                       // message's room id.
                                       Intent intent=new Intent(ChatAttachmentViewHolder.this.getItemContext(),FMAttachmentViewerActivity.class);
                                       intent.putExtra("extra_current_image",currentAttachment.getAttachmentId());
                                       intent.putExtra("extra_chat_id",fmMessage.getRoomId());
                                       ChatAttachmentViewHolder.this.getItemContext().startActivity(intent);
                                       ChatAttachmentViewHolder.this.getDownloadIconView().setVisibility(8);
                                   }
                               });

                           }else{
                               ChatAttachmentViewHolder.this.getDownloadIconView().setVisibility(8);
                           }

                       }
                   }
               }
           });
           // A local thumbnail is loaded directly by path. Otherwise downloadThumbnail() is
           // observed and each result with a file is loaded, while results without data are
           // ignored.
           File file=attachment.thumbnailImage();
           if(file!=null){
               Intrinsics.checkExpressionValueIsNotNull(Glide.with(getContext()).load(file.getPath()).into(thumbnailView), "Glide.with(context)\n    \u2026       .into(ivThumbnail)");

           }else{
               (thumbnailLiveData=attachment.downloadThumbnail()).observe(getViewLifecycleOwner(),thumbnailObserver=new Observer<FMResult<File>>(){
                   @Override
                   public final void onChanged(FMResult<File> it)
                   {
                       if(it.data!=null){
                           RequestManager rm=Glide.with(ChatAttachmentViewHolder.this.getContext());
                           Object file_it = it.data;
                           if (file_it==null){
                               Intrinsics.throwNpe();
                               throw null;
                           }
                           Intrinsics.checkExpressionValueIsNotNull(file_it, "it.data!!");
                           rm.load(((File)file_it).getPath()).into(ChatAttachmentViewHolder.this.getThumbnailView());
                       }
                   }
               });
           }
           // When the full file is local it is loaded into the same view; Glide replaces the
           // thumbnail request on that target. The ring, percentage and overlay are hidden because
           // no transfer is needed.
           File fileSource = attachment.data();
           if (fileSource != null) {
               Glide.with(getContext()).load(fileSource.getPath()).into(thumbnailView);
               View progressRingSource = getProgressRing();
               if (progressRingSource != null) {
                   progressRingSource.setVisibility(8);
               }
               TextView percentageTextSource = getPercentageText();
               if (percentageTextSource != null) {
                   percentageTextSource.setVisibility(8);
               }
               thumbnailView.setForeground(null);
               // Only VIDEO gets the play icon and player tap. Every other type in this branch
               // gets the image viewer tap, unlike showDownloadedFile, which reserves the viewer
               // for IMAGE.
               if (Intrinsics.areEqual((Object) attachment.getAttachmentType(), (Object) FMAttachmentType.VIDEO.getValue())) {
                   downloadIconView.setImageResource(R.drawable.play_post);
                   String path = fileSource.getPath();
                   Intrinsics.checkExpressionValueIsNotNull((Object) path, "fileSource.path");
                   bindVideoClick(path);
               } else {
                   downloadIconView.setVisibility(8);
                   thumbnailView.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public final void onClick(View it) {
                           Intent intent = new Intent(ChatAttachmentViewHolder.this.getItemContext(), FMAttachmentViewerActivity.class);
                           intent.putExtra("extra_current_image", currentAttachment.getAttachmentId());
                           intent.putExtra("extra_chat_id", fmMessage.getRoomId());
                           ChatAttachmentViewHolder.this.getItemContext().startActivity(intent);
                       }
                   });
               }
           } else {
               // Whether a download starts without a tap is decided by the resolver from the
               // message and context. The icon is still shown; the observer's results update the
               // row as they arrive.
               if (AttachmentTypeResolver.Companion.getInstance().isAutoDownloadAllowed(fmMessage, getContext())) {
                   observeDownload(attachment);
               }
               downloadIconView.setVisibility(0);
               View progressRing = getProgressRing();
               if (progressRing != null) {
                   progressRing.setVisibility(8);
               }
               TextView percentageText = getPercentageText();
               if (percentageText != null) {
                   percentageText.setVisibility(8);
               }
               // The overlay drawable marks the thumbnail as not yet downloaded; it is cleared
               // when the file arrives, either in showDownloadedFile or when progress reaches 100.
               thumbnailView.setForeground(ContextCompat.getDrawable(getContext(), R.drawable.image_overlay));
               downloadIconView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public final void onClick(View it) {
                       // The icon is hidden before the download starts; an ERROR result in
                       // observeDownload shows it again.
                       ChatAttachmentViewHolder.this.getDownloadIconView().setVisibility(8);
                       ChatAttachmentViewHolder holder = ChatAttachmentViewHolder.this;
                       startDownload(holder, currentAttachment);
                   }
               });
           }
       }
    }



    /**
     * Forwards to observeDownload on the given holder; called from the download icon's click
     * listener.
     */
    public static final void startDownload(ChatAttachmentViewHolder holder,final FMAttachment attachment){
        holder.observeDownload(attachment);
    }


    /**
     * Forwards a downloaded file to showDownloadedFile on the given holder.
     */
    public static final void deliverDownloadedFile(ChatAttachmentViewHolder holder, File file, FMAttachment attachment){
        holder.showDownloadedFile(file, attachment);
    }


    /**
     * Clears the overlay and loads the file into the thumbnail. VIDEO gets the play icon via
     * bindVideoClick, IMAGE hides the icon and opens the viewer on tap, and any other type only
     * hides the icon.
     */
    public final void  showDownloadedFile(File file,final FMAttachment attachment){
        thumbnailView.setForeground(null);
        Glide.with(getContext()).load(file.getPath()).into(thumbnailView);
        if(Intrinsics.areEqual((Object) attachment.getAttachmentType(),(Object) FMAttachmentType.VIDEO.getValue()) && file!=null) {
            String req_path=file.getPath();
            Intrinsics.checkExpressionValueIsNotNull((Object) req_path, "attachmentFile.path");
            bindVideoClick(req_path);
        }else if(Intrinsics.areEqual((Object) attachment.getAttachmentType(),(Object) FMAttachmentType.IMAGE.getValue()))
        {
            downloadIconView.setVisibility(8);
            thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intent intent = new Intent(ChatAttachmentViewHolder.this.getItemContext(), FMAttachmentViewerActivity.class);
                    intent.putExtra("extra_current_image", attachment.getAttachmentId());
                    // The room id is read from the bound message when the tap happens, so it
                    // reflects the holder's current message.
                    FMMessage message = ChatAttachmentViewHolder.this.getMessage();
                    intent.putExtra("extra_chat_id", message != null ? message.getRoomId() : null);
                    ChatAttachmentViewHolder.this.getItemContext().startActivity(intent);
                    ChatAttachmentViewHolder.this.getDownloadIconView().setVisibility(8);
                }
            });
        }else {
            downloadIconView.setVisibility(8);
        }
    }


    /**
     * Shows the download icon as a play button whose tap opens the video player on the given file
     * path and writes a log line.
     */
    public final void bindVideoClick(final String path) {
        downloadIconView.setVisibility(0);
        downloadIconView.setImageResource(R.drawable.play_post);
        downloadIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = AttachmentVideoPlayerActivity.Companion.createIntent(ChatAttachmentViewHolder.this.getContext(), path);
                ChatAttachmentViewHolder.this.getContext().startActivity(intent);
                FMLog.INSTANCE.i("AttachmentVideoPlayerActivity");
            }
        });

    }


    /**
     * Forwards to bindVideoClick on the given holder.
     */
    public static final void bindVideoPath(ChatAttachmentViewHolder holder,final String path){
        holder.bindVideoClick(path);
    }


    /**
     * The first call runs the Koin lookup held by the lazy; later calls return the same cached
     * palette.
     */
    @NotNull
    public final ThemeColorPalette getColorPalette() {
        Lazy delegate = colorPaletteDelegate;
        KProperty property = $$delegatedProperties[0];
        return (ThemeColorPalette) delegate.getValue();
    }

   /**
    * Kotlin property metadata with a single entry, describing the colorPalette delegated property.
    */
   public static final KProperty[] $$delegatedProperties;

   // Property metadata for the lazily injected colour palette
   static {
       KProperty[] properties = new KProperty[1];
       PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChatAttachmentViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
       Reflection.property1(reference);
       properties[0] = reference;
       $$delegatedProperties = properties;
   }


    /**
     * Returns the last bound message; before any bind() it throws rather than returning null.
     */
    @NotNull
    public final FMMessage getMessage() {
        FMMessage fMMessage = this.message2;
        if (fMMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fmMessage");
            throw null;
        }
        return fMMessage;
    }

    @NotNull
    public final ImageView getDownloadIconView() {
        return this.downloadIconView;
    }

    @NotNull
    public final ImageView getThumbnailView() {
        return this.thumbnailView;
    }

}
