package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * One row of a post form's attachment list (PostFormAttachmentAdapter): its title and description, its
 * order and whether it may be used. DetailedItem (a location with its coordinates) is one.
 */
public interface ComposeAttachment {
    @Nullable
    String getTitle();

    @Nullable
    String getDescription();

    @Nullable
    Integer getPriority();

    @Nullable
    Boolean isEnabled();
}
