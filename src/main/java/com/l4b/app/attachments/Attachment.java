package com.l4b.app.attachments;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Attachment class (or POJO) for files, videos and images.
 * It contains a bunch of data points such as the type of attachment as well as a
 * thumbnail (if you actually choose to store one on the model).
 *
 */

public class Attachment implements Parcelable
{
    /**
     * Static enum representing the type of attachment that we are dealing with.
     */
    public enum AttachmentType2
    {
        /**
         * The parcel stores this enum by ordinal, so reordering or inserting constants changes how
         * an already written parcel is read back.
         */
        Image,
        Video,
        File
    }

    /**
     * All fields are public, so they can be changed without going through the setters.
     */
    public AttachmentType2 type;
    public String path;
    public Bitmap thumbnail;
    public Integer width;
    public Integer height;
    public String caption;

    /**
     * Main constructor for the class.
     *
     * @param type The type of Attachment (Image/Video/File).
     * @param path The local path of the file attachment.
     */
    public Attachment(AttachmentType2 type, String path)
    {
        // Defaults.
        width = 0;
        // Width and height start with different defaults, 0 and -1. Code reading them should not
        // assume one shared "unknown" value.
        height = -1;
        caption = "";
        thumbnail = null;

        this.type = type;
        this.path = path;
    }

    /**
     * Method for getting the type of the attachment.
     *
     * @return The AttachmentType value.
     */
    public AttachmentType2 getType()
    {
        return this.type;
    }

    /**
     * Method for storing a thumbnail for the attachment on the model.
     *
     * @param thumbnail The Bitmap thumbnail that you want to use.
     */
    public void setThumbnail(Bitmap thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    /**
     * Method for setting the width of the attachment.
     *
     * @param width The (Integer) width of the attachment.
     */
    public void setWidth(Integer width)
    {
        this.width = width;
    }

    /**
     * Method for setting the caption of the attachment.
     *
     * @param caption The String caption that you want to use.
     */
    public void setCaption(String caption)
    {
        this.caption = caption;
    }

    /**
     * Method for getting the caption of the attachment.
     *
     * @return The String caption of the attachment.
     */
    public String getCaption()
    {
        return this.caption;
    }

    /**
     * Method for setting the height of the attachment.
     *
     * @param height The (Integer) height of the attachment.
     */
    public void setHeight(Integer height)
    {
        this.height = height;
    }

    /**
     * Method for setting the path of the attachment.
     *
     * @param path The String path that you want to use.
     */
    public void setPath(String path)
    {
        this.path = path;
    }

    /**
     * Method for getting the width of the attachment.
     *
     * @return The Integer width of the attachment.
     */
    public Integer getWidth()
    {
        return this.width;
    }

    /**
     * Method for getting the height of the attachment.
     *
     * @return The Integer height of the attachment.
     */
    public Integer getHeight()
    {
        return this.height;
    }

    /**
     * Method for Parcelable requirements.
     *
     * @return Irrelevant for us.
     */
    public int describeContents()
    {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Method for getting the path to the local copy of the attachment.
     *
     * @return The String path to the local file.
     */
    public String getPath()
    {
        return this.path;
    }

    /**
     * Method for getting the thumbnail.
     *
     * @return The Bitmap thumbnail if assigned or null.
     */
    public Bitmap getThumbnail()
    {
        return this.thumbnail;
    }

    /**
     * Method for Parcelable requirements.
     *
     * @param parcel Parcelable object to be used for object serialization.
     * @param flags  Irrelevant for us.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The write order here must match the read order in Attachment(Parcel). The thumbnail is
        // never written, so it is always null after a parcel round trip.
        parcel.writeInt(type.ordinal());
        parcel.writeString(path);
        // writeInt unboxes width and height. If either was set to null, parcelling throws
        // NullPointerException.
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeString(this.caption);
    }

    /**
     * Method for Parcelable requirements.
     */
    public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>()
    {
        public Attachment createFromParcel(Parcel in)
        {
            return new Attachment(in);
        }

        public Attachment[] newArray(int size)
        {
            return new Attachment[size];
        }
    };

    /**
     * Method for Parcelable requirements.
     *
     * @param parcel Parcelable object to be used for object serialization.
     */
    public Attachment(Parcel parcel)
    {
        thumbnail = null;
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
        type = AttachmentType2.values()[parcel.readInt()];
        path = parcel.readString();
        width = parcel.readInt();
        height = parcel.readInt();
        caption = parcel.readString();
    }
}
