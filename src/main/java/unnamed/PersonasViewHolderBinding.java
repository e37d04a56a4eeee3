/*
 * Holds one list row's views and fills them from three variables: the palette colours the name,
 * contact and edit texts, the persona supplies the name and contact strings, and active shows or
 * hides the in-use mark. Each setter marks its bit and asks for a rebind. executeBindings reads
 * and clears the bits under the binding's lock and reapplies only the parts whose bit, or the
 * full-rebind bit 8, is set. The variables are also public fields; only the setters mark them for
 * rebinding.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.l4b.app.repository.models.Persona;
import com.latch.app.R;

/**
 * Binding of personas_view_holder, one persona of the persona list (PersonaListAdapter): its
 * picture, its name and contact (e-mail address or number), a mark when it is the persona the user
 * shows in this workspace, and the row to edit it; variables colorPalette, persona, active.
 */
public class PersonasViewHolderBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ryt_persona, 1);
        viewsWithIds.put(R.id.iv_persona_icon, 2);
        viewsWithIds.put(R.id.tv_persona_name, 3);
        viewsWithIds.put(R.id.tv_persona_contact, 4);
        viewsWithIds.put(R.id.iv_persona_active, 5);
        viewsWithIds.put(R.id.tv_edit_persona, 6);
    }

    public final LinearLayout rootLayout;
    public final RelativeLayout rytPersona;
    public final ImageView ivPersonaIcon;
    public final TextView tvPersonaName;
    public final TextView tvPersonaContact;
    public final ImageView ivPersonaActive;
    public final TextView tvEditPersona;

    public ThemeColorPalette colorPalette;
    public Persona persona;
    public Boolean active;
    // Pending changes: 1 colorPalette, 2 persona, 4 active, 8 full rebind
    public long dirtyFlags = -1L;

    public PersonasViewHolderBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the length of the view array: the root plus the six ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private PersonasViewHolderBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rytPersona = (RelativeLayout) objects[1];
        ivPersonaIcon = (ImageView) objects[2];
        tvPersonaName = (TextView) objects[3];
        tvPersonaContact = (TextView) objects[4];
        ivPersonaActive = (ImageView) objects[5];
        tvEditPersona = (TextView) objects[6];
        rootLayout.setTag(null);
        setRootTag(view);
        // The full-rebind bit makes the first pass set texts and the mark even for variables never
        // set: with a null persona both texts become null and the mark is hidden.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public Persona getPersona() {
        return persona;
    }

    public void setPersona(Persona persona) {
        this.persona = persona;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
        synchronized (this) {
            dirtyFlags |= 4L;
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
        ThemeColorPalette palette = colorPalette;
        // 9 is the palette bit 1 plus 8; a null palette leaves the colours unchanged.
        if ((flags & 9L) != 0L && palette != null) {
            tvPersonaName.setTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
            tvPersonaContact.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            tvEditPersona.setTextColor(Color.parseColor(palette.getPrimaryColor()));
        }
        // 10 is the persona bit 2 plus 8. The display name is used when set; otherwise first and
        // last names are joined, with a space added only before a present last name: first "x" and
        // last "y" give "x y", only last "y" gives " y", only first "x" gives "x", and neither
        // gives an empty string.
        if ((flags & 10L) != 0L) {
            Persona shown = persona;
            String name = null;
            String contact = null;
            if (shown != null) {
                name = shown.getDisplayName();
                if (name == null) {
                    name = (shown.getFirstName() != null ? shown.getFirstName() : "") + (shown.getLastName() != null ? " " + shown.getLastName() : "");
                }
                // The e-mail address is shown when present, else the number, which may itself be
                // null; a null persona clears both texts.
                contact = shown.getEmailAddress() != null ? shown.getEmailAddress() : shown.getPhoneNumber();
            }
            tvPersonaName.setText(name);
            tvPersonaContact.setText(contact);
        }
        // 12 is the active bit 4 plus 8; safeUnbox turns a null active into false, so an unset
        // flag hides the mark with GONE, which also frees its space.
        if ((flags & 12L) != 0L) {
            ivPersonaActive.setVisibility(ViewDataBinding.safeUnbox(active) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any single bits with 8, which every mask in executeBindings includes.
            dirtyFlags = 8L;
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
