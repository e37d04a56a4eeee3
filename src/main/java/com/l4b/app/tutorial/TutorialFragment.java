/*
 * Holds the text and resource ids for one tutorial page and carries it across a Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: title, body, then
 * image, colour and icon. The two must be changed together. Each Integer resource is written as a
 * presence byte, followed by the int only when the value is non-null, so null survives the round
 * trip.
 */
package com.l4b.app.tutorial;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for the tutorial fragment
 */
public class TutorialFragment implements Parcelable {

    public String title;
    public String body;
    public Integer colorResource;
    public Integer imageResource;
    public Integer iconResource;

    /**
     * The argument order is image then colour, which differs from the order of the field
     * declarations, so callers must pass them positionally in this order.
     */
    public TutorialFragment(String title, String body, Integer imageResource, Integer colorResource, Integer iconResource) {
        this.title = title;
        this.body = body;
        this.imageResource = imageResource;
        this.colorResource = colorResource;
        this.iconResource = iconResource;
    }

    public TutorialFragment(Parcel in) {
        title = in.readString();
        body = in.readString();
        // A zero byte means the writer stored null and no int follows, so the int is read only
        // after a non-zero flag. For example, a null image writes just 0, and the next byte read
        // is the colour's flag.
        imageResource = in.readByte() == 0 ? null : in.readInt();
        colorResource = in.readByte() == 0 ? null : in.readInt();
        iconResource = in.readByte() == 0 ? null : in.readInt();
    }

    public static final Creator<TutorialFragment> CREATOR = new Creator<TutorialFragment>() {
        @Override
        public TutorialFragment createFromParcel(Parcel in) {
            return new TutorialFragment(in);
        }

        @Override
        public TutorialFragment[] newArray(int size) {
            return new TutorialFragment[size];
        }
    };

    public Integer getColorResource() {
        return colorResource;
    }

    public String getBody() {
        return body;
    }

    public Integer getImageResource() {
        return imageResource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public Integer getIconResource() { return iconResource; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        if (imageResource == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(imageResource);
        }
        if (colorResource == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(colorResource);
        }
        if(iconResource == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iconResource);
        }
    }
}
