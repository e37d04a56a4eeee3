package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the gallery picker library (not served): a builder whose start opens
 * MediaPickerActivity, which lets the user pick images (and videos when asked) through the
 * system's document picker and returns their copies' paths under "SELECTED_PHOTOS".
 */
public final class MediaPicker {
    static final String EXTRA_LIMIT = "media_picker_limit";
    static final String EXTRA_MULTI = "media_picker_multi";
    static final String EXTRA_VIDEOS = "media_picker_videos";
    static final String EXTRA_TITLE = "media_picker_title";

    private int selectionLimit = 1;
    private boolean multiSelect;
    private boolean showVideos = true;
    private String title;

    private MediaPicker() {
    }

    public static MediaPicker create() {
        return new MediaPicker();
    }

    public MediaPicker setSelectionLimit(int limit) {
        this.selectionLimit = limit;
        return this;
    }

    public MediaPicker setThemeResource(int theme) {
        return this;
    }

    public MediaPicker setCropping(boolean cropping) {
        return this;
    }

    public MediaPicker setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public MediaPicker setShowCamera(boolean showCamera) {
        return this;
    }

    public MediaPicker setShowVideos(boolean showVideos) {
        this.showVideos = showVideos;
        return this;
    }

    public MediaPicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public MediaPicker setSourceType(int sourceType) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MediaPickerActivity.class)
                .putExtra(EXTRA_LIMIT, selectionLimit)
                .putExtra(EXTRA_MULTI, multiSelect)
                .putExtra(EXTRA_VIDEOS, showVideos)
                .putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }
}
