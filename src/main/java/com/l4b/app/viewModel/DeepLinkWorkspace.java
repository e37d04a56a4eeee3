/*
 * Carries the URL and name of a workspace from a deep link, both nullable, and makes them
 * Parcelable. writeToParcel stores url then name, and the Parcel constructor reads them back in
 * that order. Swapping either side would exchange the two values.
 */
package com.l4b.app.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model class for the deepLink of a workspace
 *
 */

public final class DeepLinkWorkspace implements Parcelable {

    @Nullable
    public String url;


    @Nullable
    public String name;

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // writeString accepts null, so an unset url or name round-trips as null.
        parcel.writeString(this.url);
        parcel.writeString(this.name);
    }

    public DeepLinkWorkspace(@NotNull Parcel parcel) {
        this();
        this.url = parcel.readString();
        this.name = parcel.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, so it
     * must keep this name.
     */
    public static final DeepLinkWorkspaceCreator CREATOR = new DeepLinkWorkspaceCreator();

    public DeepLinkWorkspace() {
    }

    public static final class DeepLinkWorkspaceCreator implements Parcelable.Creator<DeepLinkWorkspace> {
        public DeepLinkWorkspaceCreator() {
        }

        @Override
        @NotNull
        public DeepLinkWorkspace createFromParcel(@NotNull Parcel parcel) {
            return new DeepLinkWorkspace(parcel);
        }

        @Override
        @NotNull
        public DeepLinkWorkspace[] newArray(int size) {
            return new DeepLinkWorkspace[size];
        }
    }
}
