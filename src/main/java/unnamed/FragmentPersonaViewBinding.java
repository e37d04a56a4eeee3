/*
 * Binds the persona list screen to its variables. Each setter stores a value, raises its bit in
 * dirtyFlags and requests a rebind; executeBindings later applies only the parts whose bits are
 * raised. The persona list comes from the view model as LiveData watched in observable slot 0.
 * Each emission marks it dirty through onFieldChange, so the next pass hands the new list to the
 * recycler's adapter. The palette colours the add row's text, and the add listener is set on that
 * row.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.l4b.app.repository.models.Persona;
import com.latch.app.R;
import java.util.List;

/**
 * Binding of fragment_persona_view, the persona list (PersonaViewFragment): the personas of the
 * view model's persona list, handed to the list's PersonaListAdapter, and the row to add one;
 * variables colorPalette, viewModel, handler (the fragment), addClickListener.
 */
public class FragmentPersonaViewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each id to its index in the array that mapBindings fills. Index 0, the root layout,
        // has no entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_add_persona, 1);
        viewsWithIds.put(R.id.swipe_refresh_layout, 2);
        viewsWithIds.put(R.id.recycler_view, 3);
    }

    public final LinearLayout rootLayout;
    public final TextView tvAddPersona;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    public ThemeColorPalette colorPalette;
    public ProfileViewViewModel viewModel;
    public PersonaListAdapter.ClickListener handler;
    public View.OnClickListener addClickListener;
    // Pending changes: 1 colorPalette, 2 viewModel, 4 handler, 8 addClickListener, 16 the personas, 32 full rebind
    public long dirtyFlags = -1L;

    public FragmentPersonaViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private FragmentPersonaViewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One observable slot, used for the persona LiveData.
        super(bindingComponent, view, 1);
        rootLayout = (LinearLayout) objects[0];
        tvAddPersona = (TextView) objects[1];
        swipeRefreshLayout = (SwipeRefreshLayout) objects[2];
        recyclerView = (RecyclerView) objects[3];
        rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the all-bits-set starting value with only the full rebind bit (32), so the
        // first pass applies every part.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            // The field is written first and the bit is raised under the lock. A pass that has
            // already taken its flags leaves this bit for the next pass.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public ProfileViewViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProfileViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public PersonaListAdapter.ClickListener getHandler() {
        return handler;
    }

    public void setHandler(PersonaListAdapter.ClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    public View.OnClickListener getAddClickListener() {
        return addClickListener;
    }

    public void setAddClickListener(View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so bits raised after this wait for
            // the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // 33 is colorPalette (1) or full rebind (32). A null palette leaves the colour as it is.
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        if ((flags & 33L) != 0L && palette != null) {
            tvAddPersona.setTextColor(Color.parseColor(palette.getPrimaryColor()));
        }
        if ((flags & 40L) != 0L) {
            tvAddPersona.setOnClickListener(addClickListener);
        }
        // 50 is viewModel (2), a persona emission (16) or full rebind (32). For example, a new
        // view model gives 2 & 50 = 2, so slot 0 is re-registered to its LiveData and the current
        // list is pushed.
        if ((flags & 50L) != 0L) {
            ProfileViewViewModel model = viewModel;
            LiveData<List<Persona>> personas = model != null ? model.getPersonaListResult() : null;
            updateLiveDataRegistration(0, personas);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // The list is handed on only when the recycler already holds a PersonaListAdapter.
            // With no view model, or no value yet, the adapter gets null.
            if (adapter instanceof PersonaListAdapter) {
                ((PersonaListAdapter) adapter).setPersonas(personas != null ? personas.getValue() : null);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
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
        // A watched LiveData emitted: its slot is bound again.
        synchronized (this) {
            // Slot 0 maps to bit 16, the persona bit tested in executeBindings. Returning true has
            // the base class request a rebind.
            dirtyFlags |= 16L << localFieldId;
        }
        return true;
    }
}
