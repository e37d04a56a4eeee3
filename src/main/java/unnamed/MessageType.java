/*
 * Lists message kinds, each paired with a lowercase label; IMAGE's label is photo, so label and
 * constant name do not always match.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum MessageType {
    IMAGE("photo"),
    LOCATION("location"),
    LINK("link"),
    TEXT("text"),
    TAG_ME("tag_me"),
    CONTACT("contact"),
    FILE("file"),
    UNKNOWN("unknown"),
    VIDEO("video"),
    AUDIO("audio"),
    PLACE("place"),
    SYSTEM("system"),
    SOS("sos"),
    CHANNEL("channel"),
    CONTENT("content"),
    DELETED("deleted");

    /**
     * Set once per constant by the private constructor; getLabel returns this same value.
     */
    @NotNull
    public final String label;

    private MessageType(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
