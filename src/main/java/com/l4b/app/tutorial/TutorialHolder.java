/*
 * Bundles a title, an Intent and a list of tutorial pages so they can travel inside an Intent
 * extra as a Parcelable. A nested Builder collects pages through chained addFragment calls, and
 * build() hands its state to the holder's constructor. Parceling writes the title, the Intent
 * through writeValue, then a presence byte and the list. The Parcel constructor reads them back in
 * that same order.
 */
package com.l4b.app.tutorial;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Holder class for the tutorial screen
 * Builder class is used for creating the object of the tutorial holder.
 */
public class TutorialHolder implements Parcelable {

    public String title;
    public Intent intent;
    public ArrayList<TutorialFragment> fragments;


    public TutorialHolder(Builder builder) {
        title = Builder.getTitle(builder);
        intent = Builder.getIntent(builder);
        // The holder keeps the builder's own list rather than a copy, so pages added to the
        // builder after build() also appear in this holder.
        fragments = Builder.getFragments(builder);
    }

    public TutorialHolder(Parcel in) {
        title = in.readString();
        intent = (Intent) in.readValue(Intent.class.getClassLoader());

        // Flag 0x01 means a list follows; any other byte restores a null list, matching the 0x00
        // written for null.
        if (in.readByte() == 0x01) {
            fragments = new ArrayList<TutorialFragment>();
            in.readList(fragments, TutorialFragment.class.getClassLoader());
        } else {
            fragments = null;
        }
    }

    public static final Creator<TutorialHolder> CREATOR = new Creator<TutorialHolder>() {
        @Override
        public TutorialHolder createFromParcel(Parcel in) {
            return new TutorialHolder(in);
        }

        @Override
        public TutorialHolder[] newArray(int size) {
            return new TutorialHolder[size];
        }
    };

    public ArrayList<TutorialFragment> getFragments() {
        return fragments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeValue(intent);
        if (fragments == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeList(fragments);
        }
    }


    /**
     * Builder class for creating the object of the tutorial holder class
     */
    public static class Builder {

        public String title;
        public Intent intent;
        public ArrayList<TutorialFragment> fragments;

        public Builder(String title, Intent intent) {
            this.title = title;
            this.intent = intent;
            // Starting with an empty list means a holder built without any addFragment call gets
            // an empty list, not null.
            fragments = new ArrayList<>();
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static Intent getIntent(Builder builder) {
            return builder.intent;
        }

        public static ArrayList getFragments(Builder builder) {
            return builder.fragments;
        }


        public Builder addFragment(String title, String body, Integer imageResource, Integer colorResource, Integer iconResource) {
            TutorialFragment tutorialFragment = new TutorialFragment(title, body, imageResource, colorResource, iconResource);
            fragments.add(tutorialFragment);
            return this;
        }

        public TutorialHolder build() {
            return new TutorialHolder(this);
        }
    }
}
