/*
 * Mutable holder for one attachment choice: its type, its file, and two flags for whether it is
 * ready or was cancelled. Every field is public and nullable, so callers may read and write it
 * directly or through the getters and setters.
 */
package unnamed;

import com.l4b.app.repository.constant.AttachmentType;

import java.io.File;

import org.jetbrains.annotations.Nullable;

public final class AttachmentSelection {

    @Nullable
    public AttachmentType type;

    @Nullable
    public File file;

    @Nullable
    public Boolean ready;

    @Nullable
    public Boolean cancelled;

    /**
     * Starts with both flags false rather than null, while type and file stay null until set.
     */
    public AttachmentSelection() {
        this.ready = false;
        this.cancelled = false;
    }

    @Nullable
    public AttachmentType getType() {
        return this.type;
    }

    public void setType(@Nullable AttachmentType type) {
        this.type = type;
    }

    @Nullable
    public File getFile() {
        return this.file;
    }

    public void setFile(@Nullable File file) {
        this.file = file;
    }

    @Nullable
    public Boolean getReady() {
        return this.ready;
    }

    public void setReady(@Nullable Boolean ready) {
        this.ready = ready;
    }

    @Nullable
    public Boolean getCancelled() {
        return this.cancelled;
    }

    public void setCancelled(@Nullable Boolean cancelled) {
        this.cancelled = cancelled;
    }
}
