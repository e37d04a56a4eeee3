/*
 * Binds the post-reactions screen. The constructor maps eleven views plus the included
 * empty_screen_1 binding, and four setters each store a value, set their own bit and request a
 * rebind. executeBindings takes and clears the bits under the lock, recolours the root, toolbar
 * and count text from the palette, and sets the count text. It then runs the included binding's
 * pending work. invalidateAll and hasPendingBindings also reach into the included binding, so the
 * parent and the included binding stay in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;
import java.lang.Boolean;
import java.lang.String;

/**
 * Binding of activity_content_like (ContentReactionsActivity): the post on top, the five reaction filters,
 * the list of who reacted and its empty state; variables colorPalette, viewModel and isEditable
 * (isEditable false hides nothing here: the screen only lists reactions).
 */
public class ActivityContentLikeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits inside slot 0, the root, and fills slot 11 with an empty_screen_1
        // binding; 12 is one above that highest slot.
        sIncludes.setIncludes(0, new String[] {"empty_screen_1"}, new int[] {11}, new int[] {R.layout.empty_screen_1});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 10.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.iv_reaction_like, 3);
        sViewsWithIds.put(R.id.iv_reaction_love, 4);
        sViewsWithIds.put(R.id.iv_reaction_congrats, 5);
        sViewsWithIds.put(R.id.iv_reaction_hands_clap, 6);
        sViewsWithIds.put(R.id.iv_reaction_thumb_down, 7);
        sViewsWithIds.put(R.id.tv_reactions_count, 8);
        sViewsWithIds.put(R.id.animation_view, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final FrameLayout fragmentContainer;
    public final ImageView ivReactionLike;
    public final ImageView ivReactionLove;
    public final ImageView ivReactionCongrats;
    public final ImageView ivReactionHandsClap;
    public final ImageView ivReactionThumbDown;
    public final TextView tvReactionsCount;
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;
    public final EmptyScreen1Binding emptyScreen;
    protected ThemeColorPalette mColorPalette;
    protected ContentReactionsViewModel mViewModel;
    protected Boolean mIsEditable;
    protected String mReactionCount;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public ActivityContentLikeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityContentLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local-field slots given to the base binding.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.ivReactionLike = (ImageView) bindings[3];
        this.ivReactionLove = (ImageView) bindings[4];
        this.ivReactionCongrats = (ImageView) bindings[5];
        this.ivReactionHandsClap = (ImageView) bindings[6];
        this.ivReactionThumbDown = (ImageView) bindings[7];
        this.tvReactionsCount = (TextView) bindings[8];
        this.animationView = (LottieAnimationView) bindings[9];
        this.recyclerView = (RecyclerView) bindings[10];
        this.emptyScreen = (EmptyScreen1Binding) bindings[11];
        // Makes this binding the container of the included one, so rebind requests from the
        // included binding go through this one.
        setContainedBinding(this.emptyScreen);
        setRootTag(root);
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            // Bit 1 is colorPalette; the order goes on with 2 for viewModel, 4 for isEditable, 8
            // for reactionCount and 16 for a full rebind.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public ContentReactionsViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ContentReactionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    public Boolean getIsEditable() {
        return mIsEditable;
    }

    public void setIsEditable(Boolean isEditable) {
        this.mIsEditable = isEditable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    public String getReactionCount() {
        return mReactionCount;
    }

    public void setReactionCount(String reactionCount) {
        this.mReactionCount = reactionCount;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 17 is palette (1) or full rebind (16). For example, after only setReactionCount the
        // bits are 8, and 8 & 17 is 0, so the colours are left as they were.
        if ((dirtyFlags & 17L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            // A null palette skips all three colour calls even on a full rebind.
            if (palette != null) {
                ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
                ViewColorBinder.setToolbarBackgroundColor(toolbar, palette.getPrimaryColor());
                ViewColorBinder.setTextViewTextColor(tvReactionsCount, palette.getPrimaryTextColor());
            }
        }
        // Mask 24 is reaction count (8) or full rebind (16), so the 8 from the example above
        // passes and the text is set. A null count clears the text, since TextView treats null as
        // empty.
        if ((dirtyFlags & 24L) != 0L) {
            tvReactionsCount.setText(mReactionCount);
        }
        // Runs after this binding's own work on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.emptyScreen);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // Passes the full rebind on to the included binding so its views are rebound on the next
        // pass too.
        this.emptyScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // bits are clear.
        if (this.emptyScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
