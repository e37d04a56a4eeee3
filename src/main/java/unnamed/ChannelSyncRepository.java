/*
 * Pushes local edits of one channel to the server, uploading its attachments first when there are
 * any, and reports the outcome through updateResource. The constructor starts the flow: it
 * publishes a loading state, uploads attachments and, once that succeeds, stores the returned list
 * on the channel and sends the channel update. Each step's LiveData is added to updateResource as
 * a source and removed once it reaches SUCCESS or ERROR, so only its final state is forwarded. The
 * channel field is shared by both steps and read again when the update call is built.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.network.S3Service;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.AttachmentModel;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelHolder;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelSyncRepository {
    public final Context context;
    public final DiskNetworkMainExecutors appExecutors;
    public final ChannelDatabase channelDatabase;
    public final ContentApi channelService;
    public final S3Service s3Service;

    /**
     * The channel being synced; updateAttachments overwrites its attachment list before the update
     * request reads it.
     */
    @NotNull
    public Channel channel;
    /**
     * Single outward LiveData for the whole flow; it starts as loading and ends as either the
     * updated channel holder or an error.
     */
    @NotNull
    public MediatorLiveData<Resource<ChannelHolder>> updateResource;

    @NotNull
    public final Channel getChannel() {
        return this.channel;
    }

    /**
     * Copies the list into a new mutable list for the uploader and tags the upload with the
     * CHANNEL attachment model; each call builds a new uploader.
     */
    public final LiveData<Resource<List<Attachment>>> uploadAttachments(List<Attachment> attachments) {
        return new AttachmentListUploader(
                context,
                this.channelService,
                this.s3Service,
                AttachmentModel.CHANNEL,
                CollectionsKt.toMutableList((Collection) attachments)
        ).upload();
    }

    public final void setResource(Resource<ChannelHolder> value) {
        // Skips values equal to the current one so observers don't get duplicate emissions;
        // setValue also means this must run on the main thread.
        if (!java.util.Objects.equals(updateResource.getValue(), value)) {
            updateResource.setValue(value);
        }
    }

    public final LiveData<Resource<ChannelHolder>> updateChannel() {
        // Each call builds a new network-only resource and returns its LiveData.
        return new NetworkOnlyResource<ChannelHolder>(appExecutors) {

            @Override
            public void saveCallResult(@Nullable ChannelHolder item) {
                // Writes the returned channel to the local database only when both the holder and
                // its channel are non-null; a null result stores nothing.
                Channel channel = item != null ? item.getChannel() : null;
                if (channel != null) {
                    channelDatabase.channelDao().saveChannel(channel);
                }
            }

            @NotNull
            @Override
            public LiveData<ApiResult<ChannelHolder>> createCall() {
                // Wraps the current channel in a new holder and sends it under the channel's own
                // uuid, so attachment changes made before this call are included.
                ChannelHolder post = new ChannelHolder();
                post.setChannel(getChannel());
                LiveData<ApiResult<ChannelHolder>> result = channelService.updateChannel(getChannel().getUuid(), post);
                Intrinsics.checkExpressionValueIsNotNull(result, "channelService.updateChannel(channel.uuid, post)");
                return result;
            }
        }.asLiveData();
    }

    @NotNull
    public final MediatorLiveData<Resource<ChannelHolder>> getUpdateResource() {
        return updateResource;
    }

    public final void updateAttachments(List<Attachment> attachments) {
        // Must happen before updateChannel, because createCall reads the channel field when
        // building the request; a null list sets the channel's attachments to null.
        channel.setAttachments(attachments);
        LiveData<Resource<ChannelHolder>> updateChannelLiveData = updateChannel();
        updateResource.addSource(
                updateChannelLiveData,
                new Observer<Resource<ChannelHolder>>() {
                    @Override
                    public final void onChanged(Resource<ChannelHolder> it) {
                        Resource<ChannelHolder> result;
                        // LOADING only logs, leaving updateResource at its previous value; SUCCESS
                        // and ERROR detach this source first so later emissions from it are
                        // ignored, then publish a fresh Resource.
                        Status status = it.status;
                        switch (status) {
                            case SUCCESS:
                                Logger2.log("Channel update: Success");
                                updateResource.removeSource(updateChannelLiveData);
                                result = Resource.success(it.data);
                                Intrinsics.checkExpressionValueIsNotNull(result, "Resource.success(it.data)");
                                setResource(result);
                                return;
                            case ERROR:
                                Logger2.log("Channel update: Error");
                                updateResource.removeSource(updateChannelLiveData);
                                // The error keeps the message, code and error body of the failed
                                // call but drops any data.
                                result = Resource.<ChannelHolder>error(it.message, null, it.code, it.errorBody);
                                Intrinsics.checkExpressionValueIsNotNull(result, "Resource.error(it.messag…l, it.code, it.errorBody)");
                                setResource(result);
                                return;
                            case LOADING:
                                Logger2.log("Channel update: Loading");
                                return;
                        }
                    }
                }
        );
    }

    public ChannelSyncRepository(
            @NotNull Context context,
            @NotNull DiskNetworkMainExecutors appExecutors,
            @NotNull ChannelDatabase channelDatabase,
            @NotNull ContentApi channelService,
            @NotNull S3Service s3Service,
            @NotNull Channel channel
    ) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(channelDatabase, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        Intrinsics.checkParameterIsNotNull(s3Service, "s3Service");
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        this.context = context;
        this.appExecutors = appExecutors;
        this.channelDatabase = channelDatabase;
        this.channelService = channelService;
        this.s3Service = s3Service;
        this.channel = channel;
        this.updateResource = new MediatorLiveData<>();
        // Publishing loading first gives observers a state before any network work; this runs
        // setValue, so the constructor needs the main thread.
        Resource<ChannelHolder> loading = Resource.loading(null);
        Intrinsics.checkExpressionValueIsNotNull(loading, "Resource.loading(null)");
        setResource(loading);
        List<Attachment> attachments = this.channel.getAttachments();
        // An empty list skips the upload and sends the update straight away with attachments set
        // to null; a null list throws below instead.
        if (attachments != null && attachments.isEmpty()) {
            updateAttachments(null);
        } else {
            if (attachments == null) {
                Intrinsics.throwNpe();
            }
            LiveData<Resource<List<Attachment>>> uploadLiveData = uploadAttachments(attachments);
            updateResource.addSource(
                uploadLiveData,
                new Observer<Resource<List<Attachment>>>() {
                    @Override
                    public final void onChanged(Resource<List<Attachment>> it) {
                        Resource<ChannelHolder> result;
                        // On upload success the returned attachments, not the originals, go into
                        // the channel update, whose result later drives updateResource; an upload
                        // error ends the flow without any update call.
                        Status status = it.status;
                        switch (status) {
                            case SUCCESS:
                                Logger2.log("Attachments upload: Success");
                                updateResource.removeSource(uploadLiveData);
                                updateAttachments(it.data);
                                return;

                            case ERROR:
                                Logger2.log("Attachments upload: Error");
                                updateResource.removeSource(uploadLiveData);
                                result = Resource.<ChannelHolder>error(it.message, null, it.code, it.errorBody);
                                Intrinsics.checkExpressionValueIsNotNull(result, "Resource.error(it.messag…l, it.code, it.errorBody)");
                                setResource(result);
                                return;

                            case LOADING:
                                Logger2.log("Attachments upload: Loading");
                                return;
                        }
                    }
                }
            );
        }
    }
}
