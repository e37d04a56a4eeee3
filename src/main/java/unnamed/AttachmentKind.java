/*
 * Sixteen named attachment kinds; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum AttachmentKind {

    UNKNOWN,

    AUDIO,

    VIDEO,

    IMAGE,

    CONTACT,

    COOL_STUFF,

    GOOGLE_PLACE,

    LOCATION,

    TEXT,

    SHADOW,

    SYSTEM,

    PANIC,

    CHANNEL_SHARE,

    CONTENT_SHARE,

    FILE,

    LINK
}
