/*
 * Binds the post-comments layout: mapBindings collects the root and twenty id-bearing views into a
 * 21-slot array. The private constructor passes slots 1 to 20 positionally to
 * ActivityChannelsCommentsBindingBase and keeps the root itself. setPresenter and setViewModel
 * store into the base's public fields, set dirty bits 1 and 2 under the object lock and request a
 * rebind. executeBindings reads only the presenter palette and uses it to recolour the root,
 * toolbar, editor and empty title.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;

/**
 * Binding of activity_channels_comments, a post's comments (ChannelCommentsActivity finds its
 * views by id): toolbar, the comment list in its scroll view with the load-more row, the loader
 * and empty notice, the editor with its buttons. The palette (presenter) colours the toolbar,
 * screen and editor; viewModel is held for the activity.
 */
public class ActivityChannelsCommentsBinding extends ActivityChannelsCommentsBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers follow the constructor's argument order, so adding a view means updating
        // this table, the array size 21 and the casts together.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.load_more_lottie, 1);
        viewsWithIds.put(R.id.app_bar_layout, 2);
        viewsWithIds.put(R.id.fragment_container, 3);
        viewsWithIds.put(R.id.iv_play, 4);
        viewsWithIds.put(R.id.iv_send, 5);
        viewsWithIds.put(R.id.iv_separator, 6);
        viewsWithIds.put(R.id.iv_add_attachment, 7);
        viewsWithIds.put(R.id.iv_arrow, 8);
        viewsWithIds.put(R.id.rly, 9);
        viewsWithIds.put(R.id.lyt_load_more, 10);
        viewsWithIds.put(R.id.lyt_empty, 11);
        viewsWithIds.put(R.id.animation_view_content, 12);
        viewsWithIds.put(R.id.lyt_loader, 13);
        viewsWithIds.put(R.id.lyt_empty_description, 14);
        viewsWithIds.put(R.id.lyt_composer, 15);
        viewsWithIds.put(R.id.nsv_scroll_view, 16);
        viewsWithIds.put(R.id.rv_comments, 17);
        viewsWithIds.put(R.id.toolbar, 18);
        viewsWithIds.put(R.id.tv_editor, 19);
        viewsWithIds.put(R.id.tv_empty_title, 20);
    }

    public final LinearLayout rootLayout;
    // Pending changes: 1 presenter, 2 viewModel, 4 full rebind
    public long dirtyFlags = -1L;

    public ActivityChannelsCommentsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, includes, viewsWithIds));
    }

    private ActivityChannelsCommentsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The base's names differ from the ids: slot 17 (rv_comments) becomes locationRecycler, 18
        // (toolbar) becomes toolbar2, 19 (tv_editor) becomes textBox and 20 (tv_empty_title)
        // becomes topLayoutText. A view whose class no longer matches its cast fails here with a
        // ClassCastException.
        super(bindingComponent, view, 0, (LottieAnimationView) objects[1], (AppBarLayout) objects[2],
                (FrameLayout) objects[3], (ImageView) objects[4], (ImageView) objects[5], (ImageView) objects[6],
                (ImageView) objects[7], (ImageView) objects[8], (RelativeLayout) objects[9],
                (LinearLayout) objects[10], (RelativeLayout) objects[11], (LottieAnimationView) objects[12],
                (LinearLayout) objects[13], (LinearLayout) objects[14], (LinearLayout) objects[15],
                (NestedScrollView) objects[16], (RecyclerView) objects[17], (Toolbar) objects[18],
                (EditText) objects[19], (TextView) objects[20]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(KeyedSyncRepository keyedSyncRepository) {
        this.viewModel = keyedSyncRepository;
        synchronized (this) {
            // Bit 2 lies outside mask 5 in executeBindings, so setting only the view model runs a
            // pass that changes no view.
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(ThemeColorPalette themeColorPalette) {
        this.presenter = themeColorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = presenter;
        // Mask 5 is bit 1 (presenter) or bit 4 (full rebind). Example: setPresenter(p) followed by
        // setViewModel(v) before the pass leaves flags at 3; 3 & 5 is 1, so the colours are
        // applied once. A null presenter skips all seven updates.
        if ((flags & 5L) != 0L && palette != null) {
            // The root and the empty title go through Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot read; the other five colours go
            // through ViewColorBinder.
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
            ViewColorBinder.setToolbarBackgroundColor(toolbar2, palette.getPrimaryColor());
            ViewColorBinder.setToolbarTitleColor(toolbar2, palette.getPrimaryHeadingColor());
            // The hint grey colour serves both the toolbar icons and the editor hint.
            ViewColorBinder.setToolbarIconColor(toolbar2, palette.getHintGreyColor());
            ViewColorBinder.setEditTextColor(textBox, palette.getPrimaryTextColor());
            ViewColorBinder.setEditTextHintColor(textBox, palette.getHintGreyColor());
            topLayoutText.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
