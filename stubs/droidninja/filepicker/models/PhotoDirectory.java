package droidninja.filepicker.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FilePicker's PhotoDirectory model (com.droidninja:filepicker is not served): a
 * MediaStore bucket (folder) with the media files found in it; two are the same folder when their
 * bucket ids are.
 */
public class PhotoDirectory {
    private String bucketId;
    private String name;
    private long dateAdded;
    private final List<Media> medias = new ArrayList<>();

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    /** Adds a media file (MediaStore media_type mediaType) to the folder. */
    public void addPhoto(int id, String name, String path, int mediaType) {
        medias.add(new Media(id, name, path, mediaType));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PhotoDirectory)) {
            return false;
        }
        String other = ((PhotoDirectory) o).bucketId;
        return bucketId == null ? other == null : bucketId.equals(other);
    }

    @Override
    public int hashCode() {
        return bucketId == null ? 0 : bucketId.hashCode();
    }

    /** One media file of a folder. */
    public static class Media extends BaseFile {
        private final int mediaType;

        Media(int id, String name, String path, int mediaType) {
            super(id, name, path);
            this.mediaType = mediaType;
        }

        public int getMediaType() {
            return mediaType;
        }
    }
}
