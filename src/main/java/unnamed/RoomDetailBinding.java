/*
 * Binds a room detail layout: the room's title and description go into two text inputs, and
 * palette colours go onto the inputs, images and layouts. setUser and setRoom each set one bit of
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits, then reruns only the
 * colour part (bit 0x1) or the text part (bit 0x2); bit 0x4 from invalidateAll runs both. No
 * LiveData is observed, so views change only after a setter call or a full invalidate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RoomDetailBinding extends RoomDetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps two view ids to slots 8 and 9 of the 10-slot array, so the constructor can take those
     * views by index.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * Starts as -1 but is replaced with 0x4 by the constructor's invalidateAll before any bind.
     */
    public long dirtyFlags = -1;
    /**
     * These are views that only this class holds, taken from fixed array slots in the constructor.
     */
    public final ImageView avatarImage;
    public final ImageView editImage;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameLayout;
    public final NestedScrollView scrollView;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.ryt_avatar_selector, 8);
        viewIdToIndex.put(R.id.iv_avatar_selector, 9);
    }

    public RoomDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Builds a 10-slot view array, indices 0 to 9, from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
    }

    public RoomDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed LiveData slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (EditText) bindings[7]
                , (EditText) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[8]
        );
        // Resets the tag of each view once it has been taken out of the array.
        this.descriptionInput.setTag(null);
        this.titleInput.setTag(null);
        this.imageView4.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.editImage = (ImageView) bindings[5];
        this.editImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so both the colours and the texts
        // get their initial values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-refresh bit 0x4, which both the 0x5 and 0x6
            // masks include.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the bits and clears the field while holding the lock, so a setter called
            // during the pass sets a fresh bit for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixvobex.messenger.sdk.repository.models.FMRoom room = this.room;
        java.lang.String roomTitle = null;
        java.lang.String description = null;
        java.lang.String primaryColor = null;
        java.lang.String textColor = null;
        ThemeColorPalette user = this.user;
        java.lang.String surfaceColor = null;
        java.lang.String errorColor = null;
        java.lang.String iconColor = null;

        // 0x5 is setUser's bit or a full refresh. With a null user all five colours stay null and
        // are passed as null below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.primaryColor
                    primaryColor = user.getPrimaryColor();
                    // read user.textColor
                    textColor = user.getPrimaryTextColor();
                    // read user.surfaceColor
                    surfaceColor = user.getBackgroundSecondaryColor();
                    // read user.iconColor
                    iconColor = user.getHintGreyColor();
                    // read user.errorColor
                    errorColor = user.getErrorColor();
                }
        }
        // 0x6 is setRoom's bit or a full refresh. A null room leaves both strings null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (room != null) {
                    // read room.description
                    description = room.getDescription();
                    // read room.title
                    roomTitle = room.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both inputs use primaryColor as foreground and textColor as background; the layouts
            // use surfaceColor, scrollView uses errorColor, and the images are tinted with
            // iconColor.
            ViewColorBinder.bindForegroundColor(this.descriptionInput, primaryColor);
            ViewColorBinder.bindBackgroundColor(this.descriptionInput, textColor);
            ViewColorBinder.bindForegroundColor(this.titleInput, primaryColor);
            ViewColorBinder.bindBackgroundColor(this.titleInput, textColor);
            ViewColorBinder.bindBackgroundColor(this.imageView4, surfaceColor);
            ViewColorBinder.bindBackgroundColor(this.scrollView, errorColor);
            ViewColorBinder.bindTintColor(this.avatarImage, iconColor);
            ViewColorBinder.bindBackgroundColor(this.contentLayout, surfaceColor);
            ViewColorBinder.bindTintColor(this.editImage, iconColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null room both inputs are set to null text.
            TextViewBindingAdapter.setText(this.descriptionInput, description);
            TextViewBindingAdapter.setText(this.titleInput, roomTitle);
        }
    }

    @Override
    public void setUser(ThemeColorPalette User) {
        this.user = User;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setRoom(FMRoom Room) {
        this.room = Room;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): room
        flag 2 (0x4L): null
    flag mapping end*/
}
