/*
 * Binds the inflated layout to a ThemeColorPalette and recolors its views from that palette.
 * Construction collects 21 views with ViewDataBinding.mapBindings, hands fourteen of them to the
 * ChannelDetailBinding superclass, keeps seven itself, and then marks everything dirty.
 * setViewModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock and pushes every color through
 * ViewColorBinder. dirtyFlags is the only state reached from several paths, so each read or write
 * of it is synchronized.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;

public class ActivityAboutBindingImpl extends ChannelDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Makes mapBindings place the view with id app_bar_layout in slot 20 of the bindings array,
     * which the constructor then casts to AppBarLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.app_bar_layout, 20);
    }

    public final LinearLayout rootLayout;

    public final ImageView coverImage;

    public final ImageView badgeImage;

    public final ImageView thumbImage;

    public final ImageView logoImage;

    public final ImageView closeImage;

    public final ImageView shareImage;

    /**
     * Bit 0 (value 1) marks a view model change and bit 1 (value 2) marks a full rebind. The
     * initial -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ActivityAboutBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 21 is the size of the bindings array, and the next constructor reads every index from 0
        // to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }

    public ActivityAboutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes fourteen mapped views in the order the superclass constructor expects. A wrong
        // index here would cast the wrong view and either fail with ClassCastException or recolor
        // the wrong view.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[20], (ImageView) bindings[3], (ImageView) bindings[18], (ImageView) bindings[4], (LinearLayout) bindings[2], (Toolbar) bindings[1], (TextView) bindings[19], (TextView) bindings[17], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[5]);
        // Each view's tag is cleared once the view has been mapped.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[10];
        this.logoImage.setTag(null);
        this.badgeImage = (ImageView) bindings[12];
        this.badgeImage.setTag(null);
        this.thumbImage = (ImageView) bindings[14];
        this.thumbImage.setTag(null);
        this.coverImage = (ImageView) bindings[16];
        this.coverImage.setTag(null);
        this.closeImage = (ImageView) bindings[6];
        this.closeImage.setTag(null);
        this.shareImage = (ImageView) bindings[8];
        this.shareImage.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.label1Text.setTag(null);
        this.label2Text.setTag(null);
        this.label3Text.setTag(null);
        this.label4Text.setTag(null);
        this.label5Text.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // pass, so colors are applied even if setViewModel is never called; with no view model,
        // that pass hands null for every color.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // The flags are read and reset in one locked step. A setViewModel that races with this
        // pass either lands before the snapshot or leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ThemeColorPalette viewModel = this.viewModel;
        // Only bits 0 and 1 count. Example: after invalidateAll, dirtyFlags is 2 and 2 & 3 = 2, so
        // the views are updated; after a finished pass it is 0 and nothing is touched.
        final long dirtyBits = dirtyFlags & 3L;
        String backgroundColor = null;
        String titleColor = null;
        String primaryTextColor = null;
        String accentColor = null;
        String secondaryColor = null;
        String iconColor = null;
        String secondaryTextColor = null;
        // With a null view model the colors stay null, but the block below still runs and hands
        // null to every ViewColorBinder call.
        if (dirtyBits != 0L && viewModel != null) {
            primaryTextColor = viewModel.getPrimaryTextColor();
            secondaryTextColor = viewModel.getTextTertiaryColor();
            accentColor = viewModel.getAccentPrimaryColor();
            iconColor = viewModel.getHintGreyColor();
            secondaryColor = viewModel.getSecondaryColor();
            backgroundColor = viewModel.getBackgroundPrimaryColor();
            titleColor = viewModel.getPrimaryHeadingColor();
        }
        if (dirtyBits != 0L) {
            ViewColorBinder.setImageViewBackgroundColor(imageView1, backgroundColor);
            ViewColorBinder.setImageViewFilterColor(imageView2, iconColor);
            ViewColorBinder.setImageViewFilterColor(imageView3, accentColor);
            ViewColorBinder.setLinearLayoutBackgroundColor(container, backgroundColor);
            ViewColorBinder.setLinearLayoutBackgroundColor(rootLayout, backgroundColor);
            ViewColorBinder.setImageViewFilterColor(logoImage, iconColor);
            ViewColorBinder.setImageViewFilterColor(badgeImage, iconColor);
            ViewColorBinder.setImageViewFilterColor(thumbImage, iconColor);
            ViewColorBinder.setImageViewFilterColor(coverImage, iconColor);
            ViewColorBinder.setImageViewFilterColor(closeImage, iconColor);
            ViewColorBinder.setImageViewFilterColor(shareImage, iconColor);
            ViewColorBinder.setToolbarBackgroundColor(toolbar, backgroundColor);
            ViewColorBinder.setToolbarIconColor(toolbar, secondaryColor);
            ViewColorBinder.setToolbarTitleColor(toolbar, titleColor);
            ViewColorBinder.setTextViewTextColor(titleText, primaryTextColor);
            ViewColorBinder.setTextViewTextColor(subtitleText, secondaryTextColor);
            ViewColorBinder.setTextViewTextColor(descriptionText, secondaryTextColor);
            ViewColorBinder.setTextViewTextColor(label1Text, secondaryTextColor);
            ViewColorBinder.setTextViewTextColor(label2Text, secondaryTextColor);
            ViewColorBinder.setTextViewTextColor(label3Text, secondaryTextColor);
            ViewColorBinder.setTextViewTextColor(label4Text, secondaryTextColor);
            ViewColorBinder.setTextViewTextColor(label5Text, secondaryColor);
        }
    }

    @Override
    public void setViewModel(final ThemeColorPalette viewModel) {
        // The field is set before the flag, so the pass triggered by requestRebind reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops a pending bit 0. Bit 1 alone still passes
            // the mask in executeBindings, so the next pass runs either way.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

}
