/*
 * Binds the map screen's layout. It exposes the toolbar, a ring-shaped loader, the location row,
 * the map view and the geolocation row and text, and colours only the root from the palette
 * variable. setPalette stores the palette, sets bit 1 and requests a rebind. executeBindings
 * clears the bits unread and repaints the root whenever a palette is set.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

/**
 * Binding of activity_location_map_view; its views and variables are the ones LocationSelectActivity.java, LocationViewActivity.java uses.
 */
public class ActivityLocationMapViewBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.geolocation_loader, 2);
        viewsWithIds.put(R.id.lyt_location, 3);
        viewsWithIds.put(R.id.map, 4);
        viewsWithIds.put(R.id.ryt_geolocation, 5);
        // Slots 1 to 6 are found by id and slot 0 is the root. mapBindings is told 7 slots so that
        // index 6 fits.
        viewsWithIds.put(R.id.tv_geolocation, 6);
    }

    public final View rootView;
    public final Toolbar toolbar;
    public final ColorfulRingProgressView geolocationLoader;
    public final LinearLayout lytLocation;
    /**
     * The map and the geolocation row are typed as plain View, so callers must cast them to use
     * anything View does not declare.
     */
    public final View map;
    public final View rytGeolocation;
    public final TextView tvGeolocation;
    private ThemeColorPalette palette;
    /**
     * -1 marks everything pending until the constructor's invalidateAll sets bit 2 alone.
     */
    private long dirtyFlags = -1L;

    public ActivityLocationMapViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewsWithIds));
    }

    private ActivityLocationMapViewBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        toolbar = (Toolbar) views[1];
        geolocationLoader = (ColorfulRingProgressView) views[2];
        lytLocation = (LinearLayout) views[3];
        map = (View) views[4];
        rytGeolocation = (View) views[5];
        tvGeolocation = (TextView) views[6];
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ThemeColorPalette getPalette() {
        return palette;
    }

    public void setPalette(ThemeColorPalette palette) {
        this.palette = palette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        if (palette != null) {
            // Only the root is recoloured; the toolbar and the other views keep their layout
            // colours. A null palette changes nothing.
            rootView.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
