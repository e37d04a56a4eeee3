/*
 * Maps a message to a single attachment type, then uses stored user settings to decide whether
 * that attachment may be fetched automatically. getAttachmentType reads only the first attachment
 * of a message, and isAutoDownloadAllowed builds on it to choose which stored setting to parse.
 * One shared instance is exposed both as INSTANCE and through Companion.getInstance.
 */
package unnamed;

import android.content.Context;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.l4b.app.repository.constant.FMAttachmentType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentTypeResolver {
    @NotNull
    public static final AttachmentTypeResolver INSTANCE = new AttachmentTypeResolver();
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final FMAttachmentType getAttachmentType(@NotNull FMMessage fmMessage) {
        // Only the first attachment counts. A null or empty list gives a null attachment and so
        // UNKNOWN.
        List<FMAttachment> attachments = fmMessage.getAttachments();
        FMAttachment attachment;
        if (attachments != null) {
            attachment = CollectionsKt.firstOrNull(attachments);
        } else {
            attachment = null;
        }
        // Both conditions must hold: a message of any other type yields UNKNOWN even when it
        // carries attachments.
        if (attachment != null && fmMessage.getType() == FMMessageType.ATTACHMENT) {
            String attachmentType = attachment.getAttachmentType();
            // The stored string is compared against each enum value in turn, and the first match
            // wins. A string matching none of the seven falls through to UNKNOWN.
            if (Intrinsics.areEqual(attachmentType, FMAttachmentType.IMAGE.getValue())) {
                return FMAttachmentType.IMAGE;
            }
            if (Intrinsics.areEqual(attachmentType, FMAttachmentType.VIDEO.getValue())) {
                return FMAttachmentType.VIDEO;
            }
            if (Intrinsics.areEqual(attachmentType, FMAttachmentType.INSTANT_VIDEO.getValue())) {
                return FMAttachmentType.INSTANT_VIDEO;
            }
            if (Intrinsics.areEqual(attachmentType, FMAttachmentType.AUDIO.getValue())) {
                return FMAttachmentType.AUDIO;
            }
            if (Intrinsics.areEqual(attachmentType, FMAttachmentType.CONTACT.getValue())) {
                return FMAttachmentType.CONTACT;
            }
            if (Intrinsics.areEqual(attachmentType, FMAttachmentType.FILE.getValue())) {
                return FMAttachmentType.FILE;
            }
            if (Intrinsics.areEqual(attachmentType, FMAttachmentType.LOCATION.getValue())) {
                return FMAttachmentType.LOCATION;
            }
        }
        return FMAttachmentType.UNKNOWN;
    }

    public final boolean isAutoDownloadAllowed(@NotNull FMMessage fmMessage, @NotNull Context context) {
        // Stays 0 for every type other than image, video and file, so audio, contact, location,
        // instant video and unknown attachments always return false. For example, a VIDEO message
        // with stored setting "1" returns false while Wi-Fi is off, and with "2" it returns true.
        int option = 0;
        if (getAttachmentType(fmMessage) == FMAttachmentType.IMAGE) {
            option = Integer.parseInt(SharedPreferencesManager.getImageAutoDownloadSetting(context));
        } else if (getAttachmentType(fmMessage) == FMAttachmentType.VIDEO) {
            option = Integer.parseInt(SharedPreferencesManager.getVideoAutoDownloadSetting(context));
        } else if (getAttachmentType(fmMessage) == FMAttachmentType.FILE) {
            option = Integer.parseInt(SharedPreferencesManager.getFileAutoDownloadSetting(context));
        }
        // 2 always downloads, 1 downloads only on Wi-Fi
        if (option == 2 || (option == 1 && DateFormatter.isWifiConnected(context))) {
            return true;
        }
        return false;
    }

    public static final AttachmentTypeResolver access$getINSTANCE$cp() {
        return INSTANCE;
    }

    /**
     * getInstance returns the existing INSTANCE, so creating a Companion never creates a second
     * resolver.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final AttachmentTypeResolver getInstance() {
            return AttachmentTypeResolver.access$getINSTANCE$cp();
        }
    }
}
