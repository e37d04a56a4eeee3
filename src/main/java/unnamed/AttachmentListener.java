package unnamed;

/**
 * Told which attachment of the viewer's grid (AttachmentViewerAdapter's rows) was tapped, by its
 * position.
 */
public interface AttachmentListener {
    void onAttachmentClick(int position);
}
