/*
 * Keeps the state of a message being composed: image and video selections, uploads, file and link
 * attachments, and an optional location. From these it derives LiveData for whether anything is
 * attached, whether a location is set, and how many selections are pending. Each mutator changes a
 * plain list or field first and then posts that same instance to its LiveData, so the plain fields
 * are what is read synchronously and observers see them after main-thread dispatch. The
 * constructor wires the mediators so that any posted list or location change recomputes the
 * derived flags from the plain fields. The nullable image, video and secondary lists are supplied
 * from outside and are trimmed by index in the remove methods.
 */
package unnamed;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentType;
import com.l4b.app.repository.constant.LocationType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Location;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public class ComposeViewModel extends ViewModel {
    /**
     * Every post to uploadsLiveData passes this same list instance, so observers receive the list
     * as mutated in place rather than a snapshot.
     */
    public List<ComposeAttachment> uploads = new ArrayList();

    @NotNull
    public MutableLiveData<List<ComposeAttachment>> uploadsLiveData = new MutableLiveData<>();

    /**
     * Receives both image and video selections from addImage and addVideo; its size is the number
     * that attachmentCountLiveData reports.
     */
    @NotNull
    public List<AttachmentSelection> pendingImages = new ArrayList();

    @NotNull
    public MutableLiveData<List<AttachmentSelection>> pendingImagesLiveData = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<ArrayList<Attachment>> fileAttachmentsLiveData = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<ArrayList<Attachment>> linkAttachmentsLiveData = new MutableLiveData<>();

    /**
     * Assigned only through setImageAttachments; removeUpload and removePendingImage delete the
     * same index from it that they delete from their own list, which keeps positions aligned when
     * both lists are built in the same order.
     */
    @Nullable
    public ArrayList<Attachment> imageAttachments;
    @Nullable
    public ArrayList<Attachment> videoAttachments;
    @Nullable
    public ArrayList<Attachment> secondaryAttachments;
    @Nullable
    public ArrayList<Attachment> tertiaryAttachments;

    @Nullable
    public Location location;

    @NotNull
    public MediatorLiveData<Location> locationLiveData = new MediatorLiveData<>();
    @NotNull
    public ArrayList<Attachment> fileAttachments = new ArrayList<>();
    @NotNull
    public ArrayList<Attachment> linkAttachments = new ArrayList<>();

    @NotNull
    public MediatorLiveData<Boolean> hasAttachmentsLiveData = new MediatorLiveData<>();

    /**
     * Defaults to 7 and can be changed through setMaxAttachments.
     */
    public int maxAttachments = 7;

    /**
     * Set to 0 in the constructor and posted again only by addImage, addVideo and
     * removePendingImage, so it follows pendingImages.size() and ignores uploads, files and links.
     */
    @NotNull
    public MediatorLiveData<Integer> attachmentCountLiveData = new MediatorLiveData<>();

    @NotNull
    public MediatorLiveData<Boolean> hasLocationLiveData = new MediatorLiveData<>();

    /**
     * A MediatorLiveData forwards source changes only while it has an active observer, so these
     * derived flags refresh only while something observes them. createLocation and clearLocation
     * therefore also call updateHasAttachments directly, so the flag is updated without relying on
     * that dispatch.
     */
    public ComposeViewModel() {
        attachmentCountLiveData.postValue(0);
        hasAttachmentsLiveData.addSource(pendingImagesLiveData, new Observer<List<AttachmentSelection>>() {
            public final void onChanged(List<AttachmentSelection> list) {
                updateHasAttachments();
            }
        });
        hasAttachmentsLiveData.addSource(uploadsLiveData, new Observer<List<? extends ComposeAttachment>>() {
            public final void onChanged(List<? extends ComposeAttachment> list) {
                updateHasAttachments();
            }
        });
        hasAttachmentsLiveData.addSource(fileAttachmentsLiveData, new Observer<ArrayList<Attachment>>() {
            public final void onChanged(ArrayList<Attachment> list) {
                updateHasAttachments();
            }
        });
        hasAttachmentsLiveData.addSource(linkAttachmentsLiveData, new Observer<ArrayList<Attachment>>() {
            public final void onChanged(ArrayList<Attachment> list) {
                updateHasAttachments();
            }
        });
        // Location changes feed both flags, because a location on its own is enough to make
        // hasAttachments true.
        hasLocationLiveData.addSource(locationLiveData, new Observer<Location>() {
            public final void onChanged(Location location2) {
                updateHasAttachments();
                updateHasLocation();
            }
        });
    }

    /**
     * Sums the four plain lists rather than the LiveData values, so the result is current even
     * before earlier posts are delivered. Example: no images, uploads, files or links, but a
     * location is set: size is 0, hasLocation() is true, and true is posted.
     */
    public final void updateHasAttachments() {
        boolean hasAttachments;
        int size = pendingImages.size() + uploads.size() + fileAttachments.size() + linkAttachments.size();
        if (size > 0 || hasLocation()) {
            hasAttachments = true;
        } else {
            hasAttachments = false;
        }
        hasAttachmentsLiveData.postValue(hasAttachments);
    }

    /**
     * Every link whose uuid equals linkId is updated, including duplicates. Objects.equals lets a
     * null linkId match links with a null uuid. Nothing is posted, so observers see the new URL
     * only on the next post of linkAttachments.
     */
    public final void updateLinkUrl(@Nullable String linkId, @Nullable String url) {
        for (Attachment attachment : linkAttachments) {
            if (Objects.equals(attachment.getUuid(), linkId)) {
                attachment.setUrl(url);
            }
        }
    }

    /**
     * When linkId is null, the uuid keeps whatever default Attachment gives it. Links are never
     * flagged for upload.
     */
    public final void addLink(@Nullable String url, @Nullable String linkId) {
        Attachment attachment = new Attachment();
        if (linkId != null) {
            attachment.setUuid(linkId);
        }
        attachment.setUrl(url);
        attachment.setNeedToUpload(false);
        attachment.setCategory(AttachmentCategory.ATTACHMENT);
        attachment.setAttachmentType(AttachmentType.LINK);
        linkAttachments.add(attachment);
        linkAttachmentsLiveData.postValue(linkAttachments);
    }

    /**
     * List.remove(int) throws IndexOutOfBoundsException if id is not a valid index into uploads.
     * The image list is trimmed only when it has been set and reaches that index.
     */
    public final void removeUpload(int id) {
        uploads.remove(id);
        uploadsLiveData.postValue(uploads);
        ArrayList<Attachment> arrayList = imageAttachments;
        if (arrayList != null) {
            ArrayList<Attachment> arrayList2 = imageAttachments;
            Integer imageCount = null;
            if (arrayList2 != null) {
                imageCount = Integer.valueOf(arrayList2.size());
            }
            // Example: with three image attachments and id 3, the check 3 > 3 fails and nothing is
            // removed. imageCount cannot be null here because the list was non-null just above.
            if (imageCount.intValue() > id) {
                if (imageAttachments != null) {
                    Attachment remove = imageAttachments.remove(id);
                }
            }
        }
    }

    /**
     * Same index rules as removeUpload. The count is posted last, after the removal, so it
     * reflects the new size.
     */
    public final void removePendingImage(int id) {
        pendingImages.remove(id);
        pendingImagesLiveData.postValue(pendingImages);
        ArrayList<Attachment> arrayList = imageAttachments;
        if (arrayList != null) {
            ArrayList<Attachment> arrayList2 = imageAttachments;
            Integer imageCount = null;
            if (arrayList2 != null) {
                imageCount = Integer.valueOf(arrayList2.size());
            }
            if (imageCount.intValue() > id) {
                if (imageAttachments != null) {
                    Attachment remove = imageAttachments.remove(id);
                }
            }
        }
        pendingImages.isEmpty();
        attachmentCountLiveData.postValue(pendingImages.size());
    }

    /**
     * Posts fileAttachments as it is, then removes index id from videoAttachments only when that
     * list is set and id is below its size.
     */
    public final void removeVideo(int id) {
        fileAttachmentsLiveData.postValue(fileAttachments);
        ArrayList<Attachment> arrayList = videoAttachments;
        if (arrayList != null) {
            ArrayList<Attachment> arrayList2 = videoAttachments;
            Integer videoCount = null;
            if (arrayList2 != null) {
                videoCount = Integer.valueOf(arrayList2.size());
            }
            if (videoCount.intValue() > id) {
                if (videoAttachments != null) {
                    Attachment remove = videoAttachments.remove(id);
                }
            }
        }
    }

    /**
     * Posts linkAttachments as it is, then removes index id from secondaryAttachments only when
     * that list is set and id is below its size.
     */
    public final void removeLink(int id) {
        linkAttachmentsLiveData.postValue(linkAttachments);
        ArrayList<Attachment> arrayList = secondaryAttachments;
        if (arrayList != null) {
            ArrayList<Attachment> arrayList2 = secondaryAttachments;
            Integer secondaryCount = null;
            if (arrayList2 != null) {
                secondaryCount = Integer.valueOf(arrayList2.size());
            }
            if (secondaryCount.intValue() > id) {
                if (secondaryAttachments != null) {
                    Attachment remove = secondaryAttachments.remove(id);
                }
            }
        }
    }

    /**
     * new File(path) throws NullPointerException for a null path, so path must be non-null despite
     * the annotation.
     */
    public final void addFile(@Nullable String path, boolean needToUpload) {
        Attachment attachment = new Attachment();
        attachment.setFile(new File(path));
        attachment.setNeedToUpload(needToUpload);
        attachment.setCategory(AttachmentCategory.ATTACHMENT);
        attachment.setAttachmentType(AttachmentType.FILE);
        fileAttachments.add(attachment);
        fileAttachmentsLiveData.postValue(fileAttachments);
    }

    /**
     * Both coordinates are required and the address is not checked. This is stricter than
     * hasLocation, which accepts any non-null Location.
     */
    public final boolean isLocationValid(@Nullable Location location2) {
        return (location2 == null || location2.getLat() == null || location2.getLng() == null) ? false : true;
    }

    /**
     * needToUpload is stored as the selection's ready flag. The count posted is the size of
     * pendingImages after the add.
     */
    public final void addImage(@NotNull File file, boolean needToUpload) {
        AttachmentSelection attachmentSelection = new AttachmentSelection();
        attachmentSelection.setCancelled(false);
        attachmentSelection.setFile(file);
        attachmentSelection.setType(AttachmentType.IMAGE);
        attachmentSelection.setReady(needToUpload);
        pendingImages.add(attachmentSelection);
        pendingImagesLiveData.postValue(pendingImages);
        attachmentCountLiveData.postValue(pendingImages.size());
    }

    /**
     * Videos go into the same pendingImages list as images, so they raise the same attachment
     * count.
     */
    public final void addVideo(@NotNull File file, boolean needToUpload) {
        AttachmentSelection attachmentSelection = new AttachmentSelection();
        attachmentSelection.setCancelled(false);
        attachmentSelection.setFile(file);
        attachmentSelection.setType(AttachmentType.VIDEO);
        attachmentSelection.setReady(needToUpload);
        pendingImages.add(attachmentSelection);
        pendingImagesLiveData.postValue(pendingImages);
        attachmentCountLiveData.postValue(pendingImages.size());
    }

    @Nullable
    public final ArrayList<Attachment> getImageAttachments() {
        return imageAttachments;
    }

    public final void setImageAttachments(@Nullable ArrayList<Attachment> imageAttachments) {
        this.imageAttachments = imageAttachments;
    }

    @Nullable
    public final ArrayList<Attachment> getVideoAttachments() {
        return videoAttachments;
    }

    public final void setVideoAttachments(@Nullable ArrayList<Attachment> videoAttachments) {
        this.videoAttachments = videoAttachments;
    }

    @Nullable
    public final ArrayList<Attachment> getSecondaryAttachments() {
        return secondaryAttachments;
    }

    public final void setSecondaryAttachments(@Nullable ArrayList<Attachment> secondaryAttachments) {
        this.secondaryAttachments = secondaryAttachments;
    }

    @Nullable
    public final ArrayList<Attachment> getTertiaryAttachments() {
        return tertiaryAttachments;
    }

    @Nullable
    public final Location getLocation() {
        return location;
    }

    public final void setLocation(@Nullable Location location) {
        this.location = location;
    }

    /**
     * Replaces any earlier location with a new POINT location. The null checks always pass because
     * the field was assigned one line earlier.
     */
    public final void createLocation(double latitude, double longitude, @Nullable String address) {
        location = new Location();
        Location location2 = location;
        if (location2 != null) {
            location2.setLat(Double.valueOf(latitude));
        }
        Location location3 = location;
        if (location3 != null) {
            location3.setLng(Double.valueOf(longitude));
        }
        Location location4 = location;
        if (location4 != null) {
            location4.setAddress(address);
        }
        Location location5 = location;
        if (location5 != null) {
            location5.setLocationType(LocationType.POINT);
        }
        // The post reaches the mediators later; the direct call reads the field that was just set,
        // so hasAttachments is recomputed at once. hasLocationLiveData is updated only when the
        // post is delivered.
        locationLiveData.postValue(location);
        updateHasAttachments();
    }

    @NotNull
    public final MutableLiveData<List<ComposeAttachment>> getUploadsLiveData() {
        return uploadsLiveData;
    }

    @NotNull
    public final List<AttachmentSelection> getPendingImages() {
        return pendingImages;
    }

    @NotNull
    public final MutableLiveData<List<AttachmentSelection>> getPendingImagesLiveData() {
        return pendingImagesLiveData;
    }

    /**
     * Returns the same list as getFileAttachments. Changes made through either getter are not
     * posted to fileAttachmentsLiveData.
     */
    @Nullable
    public final ArrayList<Attachment> getFileAttachmentList() {
        return fileAttachments;
    }

    @NotNull
    public final ArrayList<Attachment> getFileAttachments() {
        return fileAttachments;
    }

    @NotNull
    public final MutableLiveData<ArrayList<Attachment>> getFileAttachmentsLiveData() {
        return fileAttachmentsLiveData;
    }

    @Nullable
    public final ArrayList<Attachment> getLinkAttachmentList() {
        return linkAttachments;
    }

    @NotNull
    public final ArrayList<Attachment> getLinkAttachments() {
        return linkAttachments;
    }

    @NotNull
    public final MutableLiveData<ArrayList<Attachment>> getLinkAttachmentsLiveData() {
        return linkAttachmentsLiveData;
    }

    public final void setMaxAttachments(int maxAttachments) {
        this.maxAttachments = maxAttachments;
    }

    public final int getMaxAttachments() {
        return maxAttachments;
    }

    @NotNull
    public final MediatorLiveData<Integer> getAttachmentCountLiveData() {
        return attachmentCountLiveData;
    }

    @NotNull
    public final MediatorLiveData<Location> getLocationLiveData() {
        return locationLiveData;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getHasAttachmentsLiveData() {
        return hasAttachmentsLiveData;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getHasLocationLiveData() {
        return hasLocationLiveData;
    }

    // Returns false only when no location is set
    public final boolean hasLocation() {
        // Trace: a null location enters the block, both inner checks see null, and false is
        // returned. Any non-null Location skips the block and returns true, even when lat and lng
        // are unset.
        Location location2 = location;
        if (location2 == null) {
            if ((location2 != null ? location2.getLat() : null) == null) {
                Location location3 = location;
                if ((location3 != null ? location3.getLng() : null) == null) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void updateHasLocation() {
        boolean hasLocation = hasLocation();
        hasLocationLiveData.postValue(Boolean.valueOf(hasLocation));
    }

    /**
     * Posting null makes the location mediator recompute both flags, and the direct call updates
     * hasAttachments immediately from the cleared field.
     */
    public final void clearLocation() {
        location = null;
        locationLiveData.postValue(location);
        updateHasAttachments();
    }
}
