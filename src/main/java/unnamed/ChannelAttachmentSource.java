/*
 * Pages a channel's attachments from the network into the local database and exposes the stored
 * list as LiveData. All paging work is delegated to one NetworkBoundResourceWithPaging built in
 * the constructor. That resource always fetches, reads the channel's files from attachmentDao,
 * requests related attachments page by page, and saves each page through saveCallResult. Unless
 * fetchAll is set, items older than maxAgeDays are dropped while saving, and a page in which any
 * item was dropped marks the end of paging. fetchMore, cancel, refresh and getCollection forward
 * to that resource.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Collection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAttachmentSource implements PagedCollectionSource<Attachment> {
    @NotNull
    public AttachmentApi attachmentService;
    @NotNull
    public String channelUuid;
    @NotNull
    public ChannelDatabase db;
    @NotNull
    public DiskNetworkMainExecutors appExecutors;
    public NetworkBoundResourceWithPaging<Attachment, Attachment> networkBoundResourceWithPaging;
    /**
     * When true, saveCallResult keeps every item and skips the age check.
     */
    public boolean fetchAll;
    /**
     * Age limit in days for isExpired; zero or less means nothing is ever expired.
     */
    public int maxAgeDays;

    public ChannelAttachmentSource(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull AttachmentApi attachmentService, @NotNull String channelUuid, boolean fetchAll, int maxAgeDays) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(attachmentService, "attachmentService");
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        this.appExecutors = appExecutors;
        this.db = db;
        this.attachmentService = attachmentService;
        this.channelUuid = channelUuid;
        this.fetchAll = fetchAll;
        this.maxAgeDays = maxAgeDays;
        this.networkBoundResourceWithPaging = new NetworkBoundResourceWithPaging<Attachment, Attachment>(appExecutors, false) {
            @Override
            public boolean shouldFetch(@Nullable List<Attachment> list) {
                // Always true, so the resource is never told to skip the network because of what
                // the database already holds.
                return true;
            }

            @Override
            @NotNull
            public LiveData<List<Attachment>> loadFromDb() {
                return ChannelAttachmentSource.this.getDb().attachmentDao().observeFiles(ChannelAttachmentSource.this.getChannelUuid());
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Collection<Attachment>>> createCall(int page, int perPage) {
                LiveData<ApiResult<Collection<Attachment>>> attachmentsList = ChannelAttachmentSource.this.getAttachmentService().getRelatedAttachments("location", ChannelAttachmentSource.this.getChannelUuid(), "Channel", page, perPage);
                Intrinsics.checkExpressionValueIsNotNull(attachmentsList, "attachmentService.getAtt…\"Channel\", page, perPage)");
                return attachmentsList;
            }

            @Override
            public void saveCallResult(@NotNull Collection<Attachment> contents) {
                Intrinsics.checkParameterIsNotNull(contents, "collection");
                // A null or empty page saves nothing, removes nothing and leaves the end flag
                // alone.
                if (contents.getData() != null && !contents.getData().isEmpty()) {
                    List<Attachment> validContents = new ArrayList<>();
                    if (!ChannelAttachmentSource.this.isFetchAll()) {
                        for (Attachment content : contents.getData()) {
                            if (!ChannelAttachmentSource.this.isExpired(content.getCreatedAt())) {
                                validContents.add(content);
                            }
                        }
                    } else {
                        validContents.addAll(contents.getData());
                    }
                    // Example: a page of 20 items with 3 expired keeps 17, so the sizes differ and
                    // end of paging is set. With fetchAll the sizes are always equal and this
                    // never fires.
                    if (contents.getData().size() != validContents.size()) {
                        this.setEndReached((Boolean) true);
                    }
                    // The channel's location attachments are read before saveAttachments runs and
                    // are passed to it, then inserted again through insertAttachments. Keep this
                    // order, because the list must reflect the state before the save.
                    List<Attachment> removeList = ChannelAttachmentSource.this.getDb().attachmentDao().getLocations(ChannelAttachmentSource.this.getChannelUuid());
                    ChannelAttachmentSource.this.getDb().contentDao().saveAttachments(ChannelAttachmentSource.this.getChannelUuid(), validContents, removeList);
                    ChannelAttachmentSource.this.insertAttachments(removeList);
                }
            }
        };
    }

    /**
     * Inserts the given attachments; an empty list skips the DAO call.
     */
    public final void insertAttachments(List<Attachment> removeList) {
        if (removeList.size() > 0) {
            this.db.attachmentDao().insertAll(removeList);
        }
    }


    /**
     * Returns true only when maxAgeDays is positive and createdAt falls before the moment
     * maxAgeDays days earlier than now.
     */
    public final boolean isExpired(@Nullable Date createdAt) {
        boolean checkMaxAgeDays = false;
        if (this.maxAgeDays > 0) {
            Calendar calendarCreatedAt = Calendar.getInstance();
            Calendar calendarPast = Calendar.getInstance();
            // Field 5 is Calendar.DATE, so this moves the cutoff back by whole days, keeping the
            // current time of day. Example: maxAgeDays 7 at noon puts the cutoff at noon seven
            // days ago. An item created at that moment or later is valid; one created a minute
            // earlier is expired.
            calendarPast.add(5, -this.maxAgeDays);
            Intrinsics.checkExpressionValueIsNotNull(calendarCreatedAt, "calendarCreatedAt");
            calendarCreatedAt.setTime(createdAt);
            if (calendarCreatedAt.getTime().compareTo(calendarPast.getTime()) >= 0) {
                Logger2.info("Content valid");
            } else {
                checkMaxAgeDays = true;
            }
        }
        return checkMaxAgeDays;
    }

    @Override
    public void fetchMore() {
        this.networkBoundResourceWithPaging.fetchMore();
    }

    @Override
    public void cancel() {
        this.networkBoundResourceWithPaging.cancel();
    }

    @Override
    public void refresh() {
        this.networkBoundResourceWithPaging.refresh();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<Attachment>>> getCollection() {
        LiveData<Resource<List<Attachment>>> asLiveData = this.networkBoundResourceWithPaging.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResourceWithPaging.asLiveData()");
        return asLiveData;
    }

    @NotNull
    public final AttachmentApi getAttachmentService() {
        return this.attachmentService;
    }

    @NotNull
    public final String getChannelUuid() {
        return this.channelUuid;
    }

    @NotNull
    public final ChannelDatabase getDb() {
        return this.db;
    }


    public final boolean isFetchAll() {
        return this.fetchAll;
    }
}
