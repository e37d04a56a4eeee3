package unnamed;

/**
 * Listens to changes in the pdf document zoom.
 */
public interface ZoomChangeListener {
  /**
   * Called for zoom changes.
   */
  void onZoomChanged(float zoom, float zoomCenterX, float zoomCenterY);
}
