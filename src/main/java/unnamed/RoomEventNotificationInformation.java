/*
 * Immutable value holding a notification's description, message arrival time and room, with JSON
 * names given by Gson's @SerializedName. The constructor throws on a null description or room.
 * equals, hashCode and toString all cover the same three fields, so two instances with equal
 * fields act as the same map key.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RoomEventNotificationInformation {

    @SerializedName("description")
    @NotNull
    public final String description;

    @SerializedName("message_arrival_time")
    public final long messageArrivalTime;

    @SerializedName("room")
    @NotNull
    public final FMRoom room;

    public RoomEventNotificationInformation(@NotNull String description, long messageArrivalTime, @NotNull FMRoom room) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(room, "room");
        this.description = description;
        this.messageArrivalTime = messageArrivalTime;
        this.room = room;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final long getMessageArrivalTime() {
        return this.messageArrivalTime;
    }

    @NotNull
    public final FMRoom getRoom() {
        return this.room;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once. Otherwise the other object must be of this
        // class and match on all three fields, with description and room compared null-safely by
        // equals.
        if (this != other) {
            if (other instanceof RoomEventNotificationInformation) {
                RoomEventNotificationInformation that = (RoomEventNotificationInformation) other;
                if (Intrinsics.areEqual(this.description, that.description) && this.messageArrivalTime == that.messageArrivalTime && Intrinsics.areEqual(this.room, that.room)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String description = this.description;
        int roomHash = 0;
        int descriptionHash;
        // A null description or room counts as 0.
        if (description != null) {
            descriptionHash = description.hashCode();
        } else {
            descriptionHash = 0;
        }

        byte multiplier = 31;
        // Example: description hash 1, arrival time 2 and room hash 3 give (1 * 31 + 2) * 31 + 3 =
        // 1026. Long.hashCode(2) is 2 because the high 32 bits are zero.
        int result = (descriptionHash * multiplier + Long.hashCode(this.messageArrivalTime)) * multiplier;
        FMRoom room = this.room;
        if (room != null) {
            roomHash = room.hashCode();
        }

        return result + roomHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "RoomEventNotificationInformation(description=" + this.description + ", messageArrivalTime=" + this.messageArrivalTime + ", room=" + this.room + ")";
    }
}
