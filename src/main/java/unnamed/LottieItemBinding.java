/*
 * Data binding for a list item with a Lottie animation, an avatar, a title and a remove label; it
 * recolors the content background, title and avatar icon from a ThemeColorPalette. Setters raise
 * bits in dirtyFlags and request a rebind. executeBindings consumes those bits under the lock
 * before applying the colors through ViewColorBinder. setActivity only stores the context.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

public class LottieItemBinding extends BaseLottieBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * These views are found by id rather than by binding tag, and are placed in slots 4, 5 and 6
     * of the seven-slot bindings array.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.tv_remove, 4);
        VIEW_ID_MAP.put(R.id.iv_avatar, 5);
        VIEW_ID_MAP.put(R.id.animation_view_content, 6);
    }

    /**
     * Bit 0x1 marks a palette change and 0x2 a full invalidate; -1 starts with every bit set.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;

    public LottieItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEW_ID_MAP));
    }

    public LottieItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 6, 5, 3, 4 and 2 go to the base class as the animation view, two image views and
        // two text views. Slots 0 and 1 are kept here as the root and content layouts.
        super(dataBindingComponent, view, 0, (LottieAnimationView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColorPalette viewModel = this.mColorPalette;
        String backgroundColor = null;
        String titleTextColor = null;
        String iconColor = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    backgroundColor = viewModel.getBackgroundPrimaryColor();
                    titleTextColor = viewModel.getPrimaryHeadingColor();
                    // The avatar tint uses the palette's hint grey color, not a primary color.
                    iconColor = viewModel.getHintGreyColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewColorBinder.setImageViewFilterColor(this.avatarView, iconColor);
            ViewColorBinder.setBackgroundColor(this.contentLayout, backgroundColor);
            ViewColorBinder.setTextViewTextColor(this.titleView, titleTextColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending 0x1 bit, which is harmless because the 0x3 mask treats
            // both bits alike.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setColorPalette(ThemeColorPalette viewModel) {
        this.mColorPalette = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setActivity(Context activity) {
        // No dirty bit is set and no rebind is requested, since executeBindings never reads the
        // activity.
        this.mActivity = activity;
    }
}
