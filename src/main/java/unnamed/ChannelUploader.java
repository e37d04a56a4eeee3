/*
 * Builds the state of a channel-creation job. The constructor sets the resource to loading, then
 * either creates the channel at once when the post has an empty attachment list, or first uploads
 * the attachments through AttachmentListUploader and creates the channel once that succeeds. Both
 * stages feed one MediatorLiveData: each stage's LiveData is added as a source and removed on
 * SUCCESS or ERROR. An attachment error ends in an error resource and no channel is created. On
 * success the returned channel is saved to the cache named by cacheId, if one is given, and
 * exposed as a success resource.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.network.S3Service;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.AttachmentModel;
import com.l4b.app.repository.constant.CacheNameChannel;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.ChannelVisibilityType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelHolder;
import com.l4b.app.repository.models.CreateChannelHolder;
import com.l4b.app.repository.models.CreateChannelPost;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Uploads the attachments of a new channel, then creates the channel and exposes the progress as a resource.
 */
public final class ChannelUploader{

    public final  Context context;
    public final  DiskNetworkMainExecutors appExecutors;
    public final  ChannelDatabase database;
    public final  ContentApi channelService;
    public final  S3Service s3Service;
    /**
     * When null, the created channel is not written to the database cache.
     */
    @Nullable
    public final String cacheId;
    @NotNull
    public final CreateChannelPost post;
    /**
     * Single output for callers. It starts as loading(null) and ends either as success with the
     * server's holder or as error with a null payload.
     */
    @NotNull
    public MediatorLiveData<Resource<ChannelHolder>> resource;

    public ChannelUploader(@NotNull Context context,@NotNull DiskNetworkMainExecutors appExecutors,@NotNull ChannelDatabase db,
                           @NotNull ContentApi channelService, @NotNull S3Service s3Service, @Nullable String cacheId, @NotNull CreateChannelPost channel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        Intrinsics.checkParameterIsNotNull(s3Service, "s3Service");
        Intrinsics.checkParameterIsNotNull(channel, "channel");

        this.context = context;
        this.appExecutors = appExecutors;
        this.database = db;
        this.channelService = channelService;
        this.s3Service = s3Service;
        this.cacheId = cacheId;
        this.post = channel;

        // The mediator must exist before setResource, which reads its current value.
        resource = new MediatorLiveData<>();
        Resource loading = Resource.loading(null);
        Intrinsics.checkExpressionValueIsNotNull(loading, "Resource.loading(null)");
        setResource(loading);

        List<Attachment> attachments = post.getAttachments();
        // An empty list skips uploading, and the channel is created with its attachments set to
        // null rather than to an empty list.
        if (attachments != null && attachments.isEmpty()){
            uploadChannel(null);
        } else if (attachments != null){
            LiveData uploads = uploadAttachments(attachments);

            // Relays the uploader's progress. LOADING only logs, so the resource stays at loading
            // until a terminal state arrives.
            resource.addSource(uploads, new Observer<Resource<List<Attachment>>>() {
                public final void onChanged(Resource<List<Attachment>> it) {
                    switch (it.status) {
                        case SUCCESS:
                            Logger2.log("Attachments upload: Success");
                            // Removing the source before uploadChannel stops later emissions of
                            // the finished upload from reaching this observer again.
                            getResource().removeSource(uploads);
                            uploadChannel(it.data);
                            break;
                        case ERROR:
                            Logger2.log("Attachments upload: Error");
                            getResource().removeSource(uploads);
                            setResource(Resource.error(it.message, null));
                            break;
                        case LOADING:
                            Logger2.log("Attachments upload: Loading");
                            break;
                    }
                }
            });

        } else {
            // A null attachment list reaches this branch, and construction ends with a
            // NullPointerException.
            Intrinsics.throwNpe();
        }

    }

    @NotNull
    public final CreateChannelPost getPost() {
        return this.post;
    }

    /**
     * Skips setValue when the new resource equals the current one, so observers are not notified
     * again with the same state. Under LiveData rules, setValue must run on the main thread.
     */
    public final void setResource(Resource<ChannelHolder> resource) {
        if (!java.util.Objects.equals(this.resource.getValue(), resource)) {
            this.resource.setValue(resource);
        }
    }

    /**
     * Builds a NetworkOnlyResource whose createCall sends the post and whose saveCallResult stores
     * the returned channel. asLiveData exposes its states.
     */
    public final LiveData<Resource<ChannelHolder>> createChannel() {
        return new NetworkOnlyResource<ChannelHolder>(appExecutors) {

            @Override
            public void saveCallResult( @Nullable ChannelHolder dataFromNetwork) {
                // Nothing is cached when the response or its channel is null, or when no cacheId
                // was given. Otherwise the channel goes under CacheNameChannel.MY.
                Channel channel = dataFromNetwork != null ? dataFromNetwork.getChannel() : null;
                if (channel != null && getCacheId() != null) {
                    database.channelDao().saveChannelToCache(getCacheId(), CacheNameChannel.MY, channel);
                }
            }

            @NotNull
            @Override
            public LiveData<ApiResult<ChannelHolder>> createCall() {
                CreateChannelHolder body = new CreateChannelHolder();
                // Runs before the body is built, so the post that is sent has needToUpload and
                // file cleared on its first two attachments.
                clearAttachmentFiles();
                // Legal case and legal deal channels are forced to INVISIBLE, overriding any
                // visibility the caller set.
                if (getPost().getChannelType() == ChannelType.LEGAL_CASE || getPost().getChannelType() == ChannelType.LEGAL_DEAL) {
                    getPost().setVisibilityType(ChannelVisibilityType.INVISIBLE);
                }
                body.setChannel(getPost());

                LiveData<ApiResult<ChannelHolder>> call = channelService.createChannel(body);
                Intrinsics.checkExpressionValueIsNotNull(call, "channelService.createChannel(post)");
                return call;
            }
        }.asLiveData();

    }

    public final void uploadChannel(List<Attachment> uploadedAttachment) {
        // Replaces the post's attachments with the list returned by the uploader, or null, before
        // createChannel builds the request body from the post.
        this.post.setAttachments(uploadedAttachment);
        LiveData upload = createChannel();

        // Works like the attachment observer. SUCCESS publishes the server's holder, ERROR
        // publishes the message with null data, and both detach the source.
        resource.addSource(upload, new Observer<Resource<ChannelHolder>>() {
            public final void onChanged(Resource<ChannelHolder> it) {
                switch (it.status) {
                    case SUCCESS:
                        Logger2.log("Channel upload: Success");
                        getResource().removeSource(upload);
                        setResource(Resource.success(it.data));
                        break;
                    case ERROR:
                        Logger2.log("Channel upload: Error");
                        getResource().removeSource(upload);
                        setResource(Resource.error(it.message, null));
                        break;
                    case LOADING:
                        Logger2.log("Channel upload: Loading");
                        break;
                }
            }
        });
    }

    @NotNull
    public final MediatorLiveData<Resource<ChannelHolder>> getResource() {
        return this.resource;
    }

    @Nullable
    public final String getCacheId() {
        return this.cacheId;
    }

    /**
     * Passes a new mutable copy of the list to AttachmentListUploader for the CHANNEL model. The
     * constructor's observer consumes its loading, success and error states.
     */
    public final LiveData<Resource<List<Attachment>>> uploadAttachments(List<Attachment> attachments) {
        return (new AttachmentListUploader(context, channelService, s3Service, AttachmentModel.CHANNEL, CollectionsKt.toMutableList((Collection)attachments))).upload();
    }

    /**
     * Touches only indices 0 and 1. Each step re-reads the list from the post and skips null
     * entries.
     */
    public final void clearAttachmentFiles() {
        List<Attachment> attachments = this.post.getAttachments();
        if (attachments != null) {
            Attachment attachment = (Attachment)attachments.get(0);
            if (attachment != null) {
                attachment.setNeedToUpload(null);
            }
        }

        attachments = this.post.getAttachments();
        if (attachments != null) {
            Attachment attachment = (Attachment)attachments.get(0);
            if (attachment != null) {
                attachment.setFile(null);
            }
        }

        attachments = this.post.getAttachments();
        if (attachments != null) {
            Attachment attachment = (Attachment)attachments.get(1);
            if (attachment != null) {
                attachment.setNeedToUpload(null);
            }
        }

        attachments = this.post.getAttachments();
        if (attachments != null) {
            Attachment attachment = (Attachment)attachments.get(1);
            if (attachment != null) {
                attachment.setFile(null);
            }
        }

    }

}
