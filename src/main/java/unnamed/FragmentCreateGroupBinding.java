/*
 * Binds the group-creation layout, a name field above a list of chosen users, with the variables
 * viewModel and colorPalette. Each setter sets its bit (1 or 2) and requests a rebind, and
 * invalidateAll sets 4. executeBindings only repaints the root background, and only when the
 * palette bit or the full-rebind bit is set. The name flows the other way: a TextWatcher added in
 * the constructor copies every edit into the view model's title LiveData.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.latch.app.R;

/**
 * the new group's name (kept in the view model's title) above its chosen members; variables viewModel and colorPalette (the background).
 */
public class FragmentCreateGroupBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // et_group_name and rv_users take indices 1 and 2 of the three-slot mapped array, with the
        // root at 0.
        viewsWithIds.put(R.id.et_group_name, 1);
        viewsWithIds.put(R.id.rv_users, 2);
    }

    public final LinearLayout rootLayout;
    public final EditText etGroupName;
    public final RecyclerView rvUsers;
    public CreateGroupViewModel viewModel;
    public ThemeColorPalette colorPalette;
    // Pending changes: one bit per variable in declaration order, 4 full rebind
    public long dirtyFlags = -1L;

    public FragmentCreateGroupBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private FragmentCreateGroupBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        etGroupName = (EditText) objects[1];
        rvUsers = (RecyclerView) objects[2];
        // The watcher is attached once, before any view model exists. It reads the viewModel field
        // on each edit, so setViewModel can come later or replace the model without adding another
        // watcher.
        etGroupName.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // The typed name is the view model's title (what createGroup reads).
                if (viewModel != null) {
                    // LiveData.setValue must run on the main thread, which is where the EditText
                    // delivers TextWatcher callbacks.
                    viewModel.getTitleLiveData().setValue(s.toString());
                }
            }
        });
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(CreateGroupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and clear happen under one lock, so a bit set by a setter on another thread is
            // not lost in between.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // Mask 6 is bits 2 and 4. setViewModel alone leaves flags at 1, and 1 & 6 = 0, so nothing
        // is redrawn. setColorPalette gives 2 & 6 = 2 and repaints; an unparseable colour string
        // makes Color.parseColor throw.
        if ((flags & 6L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits, including the initial -1, with the full-rebind bit.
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
