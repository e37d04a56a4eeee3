/*
 * Fetches a channel's related attachments page by page from the attachment service, stores them,
 * and exposes the channel's stored images as LiveData. The paged resource built in the constructor
 * does all the work: createCall asks for one page, saveCallResult drops expired items when keepAll
 * is false and writes the rest, and loadFromDb observes the images for the channel. The four
 * PagedCollectionSource methods forward to that resource, which the constructor always creates
 * before any of them can be called.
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

public final class AttachmentRepository3 implements PagedCollectionSource<Attachment> {
    @NotNull
    public DiskNetworkMainExecutors appExecutors;
    @NotNull
    public ChannelDatabase db;
    @NotNull
    public AttachmentApi attachmentService;
    @NotNull
    public String channelUuid;
    /**
     * When true, saveCallResult stores every fetched attachment and skips the age check.
     */
    public boolean keepAll;
    /**
     * Read on every isExpired call, so changing it affects the next page that is saved.
     */
    public int maxAgeDays;
    public NetworkBoundResourceWithPaging<Attachment, Attachment> pagedResource;

    public AttachmentRepository3(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db,
            @NotNull AttachmentApi attachmentService, @NotNull String channelUuid, boolean keepAll, int maxAgeDays) {
        this.appExecutors = appExecutors;
        this.db = db;
        this.attachmentService = attachmentService;
        this.channelUuid = channelUuid;
        this.keepAll = keepAll;
        this.maxAgeDays = maxAgeDays;
        this.pagedResource = new NetworkBoundResourceWithPaging<Attachment, Attachment>(this.appExecutors, false) {
            @Override
            public boolean shouldFetch(@Nullable List<Attachment> data) {
                // Always true, so each load goes to the network whatever the database already
                // holds.
                return true;
            }

            @Override
            @NotNull
            public LiveData<List<Attachment>> loadFromDb() {
                return AttachmentRepository3.this.getDb().attachmentDao()
                        .observeImages(AttachmentRepository3.this.getChannelUuid());
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Collection<Attachment>>> createCall(int page, int perPage) {
                // Requests the "link" relation of attachments whose parent is the Channel with
                // this uuid, for the given page and page size.
                return AttachmentRepository3.this.getAttachmentService().getRelatedAttachments("link",
                        AttachmentRepository3.this.getChannelUuid(), "Channel", page, perPage);
            }

            @Override
            public void saveCallResult(@NotNull Collection<Attachment> collection) {
                java.util.Collection<Attachment> data = collection.getData();
                // A null or empty page writes nothing and leaves the end-of-paging flag untouched.
                if (data != null && !data.isEmpty()) {
                    List<Attachment> responseList = new ArrayList<>();
                    // Expired attachments are dropped unless everything is kept
                    if (!AttachmentRepository3.this.getKeepAll()) {
                        for (Attachment attachment : collection.getData()) {
                            if (!AttachmentRepository3.this.isExpired(attachment.getCreatedAt())) {
                                responseList.add(attachment);
                            }
                        }
                    } else {
                        responseList.addAll(collection.getData());
                    }
                    // Any dropped item marks the end of paging. A page of 20 with 3 expired
                    // attachments keeps 17, the sizes differ, and setEndReached(true) runs. With
                    // keepAll the sizes always match.
                    if (collection.getData().size() != responseList.size()) {
                        setEndReached(true);
                    }
                    // The attachments already stored under this channel are read before the new
                    // list is saved, and that earlier list is what gets handed to contentDao and
                    // then reinserted below.
                    List<Attachment> attachments = AttachmentRepository3.this.getDb().attachmentDao()
                            .getByParent(AttachmentRepository3.this.getChannelUuid());
                    AttachmentRepository3.this.getDb().contentDao()
                            .saveAttachments(AttachmentRepository3.this.getChannelUuid(), responseList, attachments);
                    // Reinserts the list read above, not responseList; the new page reaches the
                    // database only through contentDao.saveAttachments.
                    saveAttachments(AttachmentRepository3.this, attachments);
                }
            }
        };
    }

    public static final void saveAttachments(AttachmentRepository3 repository, List<Attachment> attachments) {
        repository.insertAttachments(attachments);
    }

    public final void insertAttachments(List<Attachment> attachments) {
        // An empty list skips the insertAll call.
        if (attachments.size() > 0) {
            db.attachmentDao().insertAll(attachments);
        }
    }

    @NotNull
    public final AttachmentApi getAttachmentService() {
        return attachmentService;
    }

    @NotNull
    public final String getChannelUuid() {
        return channelUuid;
    }

    @NotNull
    public final ChannelDatabase getDb() {
        return db;
    }

    public final boolean getKeepAll() {
        return keepAll;
    }

    // True when the date lies more than maxAgeDays days in the past; never expires when maxAgeDays <= 0
    public final boolean isExpired(@Nullable Date createdAt) {
        boolean expired = false;
        if (maxAgeDays > 0) {
            Calendar calendarCreatedAt = Calendar.getInstance();
            Calendar calendarPast = Calendar.getInstance();
            // The cutoff is now minus maxAgeDays. With maxAgeDays 7 at noon on the 10th, the
            // cutoff is noon on the 3rd: a createdAt of 11:00 on the 3rd is expired, while one
            // exactly at the cutoff is still valid because the comparison accepts >= 0.
            calendarPast.add(Calendar.DATE, -maxAgeDays);
            calendarCreatedAt.setTime(createdAt);
            if (calendarCreatedAt.getTime().compareTo(calendarPast.getTime()) >= 0) {
                Logger2.log("Content valid");
            } else {
                expired = true;
            }
        }
        return expired;
    }

    @Override
    public void cancel() {
        pagedResource.cancel();
    }

    @Override
    public void fetchMore() {
        pagedResource.fetchMore();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<Attachment>>> getCollection() {
        return pagedResource.asLiveData();
    }

    @Override
    public void refresh() {
        pagedResource.refresh();
    }
}
