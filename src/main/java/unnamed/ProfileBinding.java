/*
 * Binds one chat-room row by looking up its views by id, wrapping the included avatar as a nested
 * binding, and tinting the title text and badge background from the palette when bindings run. A
 * dirty-flag word guarded by synchronized(this) drives rebinding. setViewModel and invalidateAll
 * set bits and request a rebind, and executeBindings clears the word. hasPendingBindings reports
 * any set bit or pending avatar work.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * Binding of view_holder_chat_message, one room of the chat list (MessageListAdapter,
 * ContactViewHolder): the room's avatar (an included content_contact_avatar), title, last message,
 * time, unread badge and read overlay; variables upperModel (tap) and lowerModel (long press)
 * listeners, and viewModel the palette.
 */
public class ProfileBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
     * view, so the ids start at 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.constraint_layout_main, 1);
        viewsWithIds.put(R.id.content_contact_avatar, 2);
        viewsWithIds.put(R.id.text_view_title, 3);
        viewsWithIds.put(R.id.text_view_description_1, 4);
        viewsWithIds.put(R.id.text_view_time, 5);
        viewsWithIds.put(R.id.text_view_badge, 6);
        viewsWithIds.put(R.id.read_overlay, 7);
    }

    public final ConstraintLayout constraintLayoutMain;

    public final ContactAvatarBinding contentContactAvatar;

    public final TextView textViewTitle;

    public final TextView textViewDescription1;

    public final TextView textViewTime;

    public final TextView textViewBadge;

    public final View readOverlay;

    public ThemeColorPalette mViewModel;

    public ClickListener<Object> mUpperModel;

    public ClickListener<Object> mLowerModel;

    private long dirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root plus the seven mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        constraintLayoutMain = (ConstraintLayout) views[1];
        // The included avatar layout arrives as a plain view in slot 2 and gets its own binding
        // here.
        contentContactAvatar = new ContentContactAvatarBinding(bindingComponent, (View) views[2]);
        // Registered as contained in this one, so it is bound along with it.
        setContainedBinding(this.contentContactAvatar);
        textViewTitle = (TextView) views[3];
        textViewDescription1 = (TextView) views[4];
        textViewTime = (TextView) views[5];
        textViewBadge = (TextView) views[6];
        readOverlay = (View) views[7];
        ((View) views[0]).setTag(null);
        setRootTag(view);
        // Marks everything dirty at construction so the first binding pass applies the palette and
        // binds the avatar.
        invalidateAll();
    }

    /**
     * Returns the last stored listener.
     */
    public ClickListener<Object> getUpperModel() {
        return mUpperModel;
    }

    /**
     * The listener setters only store the value; they set no dirty bit and request no rebind.
     */
    public void setUpperModel(@Nullable ClickListener<Object> upperModel) {
        mUpperModel = upperModel;
    }

    public ClickListener<Object> getLowerModel() {
        return mLowerModel;
    }

    public void setLowerModel(@Nullable ClickListener<Object> lowerModel) {
        mLowerModel = lowerModel;
    }

    public void setViewModel(@Nullable ThemeColorPalette viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before mViewModel is read, so a setViewModel arriving during this pass sets
            // bit 1 again and schedules another pass instead of being lost.
            dirtyFlags = 0L;
        }
        if (mViewModel != null) {
            // Colours are applied only for a non-null palette, so clearing it leaves the last
            // colours on screen; Color.parseColor throws IllegalArgumentException for a string it
            // cannot parse.
            textViewTitle.setTextColor(Color.parseColor(mViewModel.getPrimaryTextColor()));
            textViewBadge.setBackgroundColor(Color.parseColor(mViewModel.getAccentPrimaryColor()));
        }
        executeBindingsOn(contentContactAvatar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2; either value counts as
            // pending.
            dirtyFlags = 2L;
        }
        contentContactAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return contentContactAvatar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
