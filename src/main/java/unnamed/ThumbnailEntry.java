/*
 * Holds a thumbnail's title and subtitle, both fixed at construction, plus a bitmap that starts
 * null and is set later through setBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public class ThumbnailEntry {

    public final String title;

    public final String subtitle;

    public Bitmap bitmap;

    public ThumbnailEntry(
            int width,
            int height,
            String title,
            String category,
            String contactName)
    {
        this.title = title;
        // The subtitle is taken from the category argument.
        this.subtitle = category;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

}
