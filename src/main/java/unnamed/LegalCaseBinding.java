/*
 * Wires the case-form layout into this binding once, in the constructor, and redraws it in
 * executeBindings from three inputs: the editable flag, the ThemeColorPalette and the legal case.
 * Each setter stores its input, ORs its bit into dirtyFlags under the instance lock and requests a
 * rebind. executeBindings takes and clears those bits, then redraws only the affected group:
 * palette changes recolor inputs, labels and containers, while editable or case changes recompute
 * which sections are shown. invalidateAll marks a full rebind, so the first pass draws both
 * groups.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.ChannelLegalCase;
import com.l4b.app.repository.models.LegalParty;

import java.util.List;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a ChannelLegalCase to the case form. Theme colors go to inputs, labels and containers. A
 * section is hidden when its field is empty, unless editable is true. Dirty bits: 2 is
 * editable, 4 the theme palette, 8 the legal case and 32 a full rebind.
 */
public class LegalCaseBinding extends LegalCaseBindingBase  {

    /**
     * No other layouts are included, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views that carry only an id are placed at fixed slots 30 to 42 of the bindings array, one
     * slot per id.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.latch.app.R.id.nsv_scroll_view, 30);
        viewsWithIds.put(com.latch.app.R.id.ryt_title_content, 31);
        viewsWithIds.put(com.latch.app.R.id.ryt_add_party, 32);
        viewsWithIds.put(com.latch.app.R.id.iv_add_party, 33);
        viewsWithIds.put(com.latch.app.R.id.iv_add_responsible, 34);
        viewsWithIds.put(com.latch.app.R.id.ryt_currency, 35);
        viewsWithIds.put(com.latch.app.R.id.ryt_currency_selected, 36);
        viewsWithIds.put(com.latch.app.R.id.iv_drop_down_arrow, 37);
        viewsWithIds.put(com.latch.app.R.id.ryt_select_currency, 38);
        viewsWithIds.put(com.latch.app.R.id.iv_drop_up_arrow, 39);
        viewsWithIds.put(com.latch.app.R.id.lyt_currencies_drop_down, 40);
        viewsWithIds.put(com.latch.app.R.id.recycler_view_currencies, 41);
        viewsWithIds.put(com.latch.app.R.id.recycler_view_parties, 42);
    }
    /**
     * Views the base class does not take are held here; each is recolored by the palette, and
     * materialityLayout also has its visibility set.
     */
    public final ConstraintLayout rootLayout;
    public final RelativeLayout courtNameInputContainer;
    public final RelativeLayout caseNumberInputContainer;
    public final RelativeLayout responsibleInputContainer;
    public final RelativeLayout firstPartyInputContainer;
    public final RelativeLayout materialityLayout;
    public final RelativeLayout materialityInputContainer;
    public final RelativeLayout secondPartyInputContainer;
    public final RelativeLayout partySelectionContainer;
    /**
     * Pending-change bits; after construction they are read and written only while holding this
     * object's lock.
     */
    public long dirtyFlags;
    public LegalCaseBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns an array of 43 views, indices 0 to 42, which the next constructor
        // splits between the base class and this class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 43, includedLayouts, viewsWithIds));
    }
    public LegalCaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields; none are registered, so onFieldChange never
        // asks for a rebind. Each cast throws ClassCastException at once if a slot holds a
        // different view type.
        super(bindingComponent, root, 0
                , (EditText) bindings[24]
                , (EditText) bindings[15]
                , (EditText) bindings[12]
                , (EditText) bindings[3]
                , (EditText) bindings[6]
                , (ImageView) bindings[33]
                , (ImageView) bindings[34]
                , (ImageView) bindings[37]
                , (ImageView) bindings[39]
                , (LinearLayout) bindings[40]
                , (ScrollView) bindings[30]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[10]
                , (RecyclerView) bindings[41]
                , (RecyclerView) bindings[42]
                , (RelativeLayout) bindings[32]
                , (RelativeLayout) bindings[35]
                , (RelativeLayout) bindings[36]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[38]
                , (ConstraintLayout) bindings[31]
                , (TextView) bindings[19]
                , (TextView) bindings[27]
                , (TextView) bindings[9]
                , (TextView) bindings[26]
                , (TextView) bindings[29]
                , (TextView) bindings[28]
                , (TextView) bindings[21]
                , (TextView) bindings[25]
        );
        // All bits are set until invalidateAll at the end narrows the value to 32.
        this.dirtyFlags = -1L;
        // Each mapped view has its tag cleared once it has been located.
        this.materialityInput.setTag(null);
        this.caseNumberInput.setTag(null);
        this.courtNameInput.setTag(null);
        this.partyInput1.setTag(null);
        this.partyInput2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.courtNameInputContainer = (RelativeLayout) bindings[11];
        this.courtNameInputContainer.setTag(null);
        this.caseNumberInputContainer = (RelativeLayout) bindings[14];
        this.caseNumberInputContainer.setTag(null);
        this.responsibleInputContainer = (RelativeLayout) bindings[18];
        this.responsibleInputContainer.setTag(null);
        this.firstPartyInputContainer = (RelativeLayout) bindings[2];
        this.firstPartyInputContainer.setTag(null);
        this.materialityLayout = (RelativeLayout) bindings[20];
        this.materialityLayout.setTag(null);
        this.materialityInputContainer = (RelativeLayout) bindings[23];
        this.materialityInputContainer.setTag(null);
        this.secondPartyInputContainer = (RelativeLayout) bindings[5];
        this.secondPartyInputContainer.setTag(null);
        this.partySelectionContainer = (RelativeLayout) bindings[8];
        this.partySelectionContainer.setTag(null);
        this.materialityInputLayout.setTag(null);
        this.responsibleUserRow.setTag(null);
        this.partiesLayout.setTag(null);
        this.secondPartyLayout.setTag(null);
        this.partiesLabelRow.setTag(null);
        this.caseNumberLayout.setTag(null);
        this.courtNameLayout.setTag(null);
        this.responsibleLayout.setTag(null);
        this.responsibleUserText.setTag(null);
        this.caseNumberLabel.setTag(null);
        this.partySelectionText.setTag(null);
        this.courtNameLabel.setTag(null);
        this.materialityLabel.setTag(null);
        this.responsibleLabel.setTag(null);
        this.currencyText.setTag(null);
        this.partiesLabel.setTag(null);
        // setRootTag tags the root view with this binding so the binding can be found from the
        // view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long j;
        // Snapshot and clear under the lock: a setter that runs during this pass sets its bit
        // again, so its change is drawn on the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The inputs are read after the lock is released, and any of them may be null.
        Boolean bool = mEditable;
        ThemeColorPalette themeColorPalette = mColorPalette;
        ChannelLegalCase channelLegalCase = mLegalCase;
        String str;
        String str2;
        String str3;
        String str4;
        // Mask 36 is the palette bit 4 plus the full-rebind bit 32; with a null palette all four
        // colors stay null.
        if ((j & 36) != 0 && themeColorPalette != null) {
            str = themeColorPalette.getPrimaryTextColor();
            str2 = themeColorPalette.getAccentPrimaryColor();
            str3 = themeColorPalette.getBackgroundSecondaryColor();
            str4 = themeColorPalette.getBackgroundPrimaryColor();
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        }
        // Mask 42 covers editable (2), the legal case (8) and a full rebind (32), since
        // visibility depends on all three.
        long j2 = j & 42;
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        boolean z5;
        boolean z6;
        if (j2 != 0) {
            String str5;
            String str6;
            String str7;
            List<LegalParty> legalParties;
            String str8;
            // A null case leaves every field null, so every section counts as empty.
            if (channelLegalCase != null) {
                str5 = channelLegalCase.getResponsibleUserUuid();
                str6 = channelLegalCase.getCourtName();
                str7 = channelLegalCase.getCaseNumber();
                legalParties = channelLegalCase.getLegalParties();
                str8 = channelLegalCase.getMateriality();
            } else {
                str5 = null;
                str6 = null;
                str7 = null;
                legalParties = null;
                str8 = null;
            }
            // Null and empty both give length 0; for example a court name of "" or null gives i2 =
            // 0, so z2 is true.
            int i = str5 != null ? str5.length() : 0;
            int i2 = str6 != null ? str6.length() : 0;
            int i3 = str7 != null ? str7.length() : 0;
            int i4 = legalParties != null ? legalParties.size() : 0;
            int i5 = str8 != null ? str8.length() : 0;
            // z to z6 mean empty: responsible user id, court name, case number, fewer than two
            // parties, no parties, materiality.
            z = i < 1;
            z2 = i2 < 1;
            z3 = i3 < 1;
            // Parties feed two tests; with one party z4 is true and z5 false, so only the
            // second-party row can hide.
            z4 = i4 < 2;
            z5 = i4 < 1;
            z6 = i5 < 1;
            // Each test records its outcome in the local j only, as one bit of a pair such as
            // 32768 (empty responsible id) or 16384 (not empty); dirtyFlags is not touched.
            if (j2 != 0) {
                j |= z ? 32768L : 16384L;
            }
            if ((j & 42) != 0) {
                j |= z2 ? 2097152L : 1048576L;
            }
            if ((j & 42) != 0) {
                j |= z3 ? 131072L : 65536L;
            }
            if ((j & 42) != 0) {
                j |= z4 ? 512L : 256L;
            }
            if ((j & 42) != 0) {
                j |= z5 ? 8192L : 4096L;
            }
            if ((j & 42) != 0) {
                j |= z6 ? 536870912L : 268435456L;
            }
        } else {
            z = false;
            z2 = false;
            z3 = false;
            z4 = false;
            z5 = false;
            z6 = false;
        }
        // Empty fields are hidden only while editable is not set
        boolean z7;
        // The mask is the union of the empty-branch bits set above, so editable is read only
        // when at least one field is empty. A null editable unboxes to false, so empty
        // sections hide.
        if ((j & 0x2022a200L) != 0) {
            z7 = !ViewDataBinding.safeUnbox(bool);
        } else {
            z7 = false;
        }
        // Every bit ORed into j above is 256 or higher, so j & 42 still equals j2.
        long j3 = j & 42;
        int i6;
        int i7;
        int i8;
        int i9;
        int i10;
        int i11;
        // Worked case: court name "", case number "A-1", one party, other fields filled, editable
        // false gives z7 true, so the court name section and second-party row hide while case
        // number and the parties block stay shown.
        if (j3 != 0) {
            // A section hides only when its field is empty and editable is not true.
            boolean z8 = z4 ? z7 : false;
            boolean z9 = z5 ? z7 : false;
            boolean z10 = z ? z7 : false;
            boolean z11 = z3 ? z7 : false;
            boolean z12 = z2 ? z7 : false;
            boolean z13 = z6 ? z7 : false;
            if (j3 != 0) {
                j |= z9 ? 128L : 64L;
            }
            boolean a = ViewDataBinding.safeUnbox(z8);
            // 8 and 0 are the Android View visibility values GONE and VISIBLE.
            i6 = z9 ? 8 : 0;
            boolean a2 = ViewDataBinding.safeUnbox(z10);
            boolean a3 = ViewDataBinding.safeUnbox(z11);
            boolean a4 = ViewDataBinding.safeUnbox(z12);
            boolean a5 = ViewDataBinding.safeUnbox(z13);
            if ((j & 42) != 0) {
                j |= a ? 2048L : 1024L;
            }
            if ((j & 42) != 0) {
                j |= a2 ? 524288L : 262144L;
            }
            if ((j & 42) != 0) {
                j |= a3 ? 8388608L : 4194304L;
            }
            if ((j & 42) != 0) {
                j |= a4 ? 134217728L : 67108864L;
            }
            if ((j & 42) != 0) {
                j |= a5 ? 33554432L : 16777216L;
            }
            i7 = a ? 8 : 0;
            i8 = a2 ? 8 : 0;
            i9 = a3 ? 8 : 0;
            i10 = a4 ? 8 : 0;
            i11 = a5 ? 8 : 0;
        } else {
            i6 = 0;
            i7 = 0;
            i8 = 0;
            i9 = 0;
            i10 = 0;
            i11 = 0;
        }
        // Colors are redrawn only for a palette change or full rebind; text uses the primary text
        // color, input containers the secondary background and the root the primary background.
        if ((j & 36) != 0) {
            ViewColorBinder.setEditTextColor(this.materialityInput, str);
            ViewColorBinder.setEditTextColor(this.caseNumberInput, str);
            ViewColorBinder.setEditTextColor(this.courtNameInput, str);
            ViewColorBinder.setEditTextColor(this.partyInput1, str);
            ViewColorBinder.setEditTextColor(this.partyInput2, str);
            ViewColorBinder.setConstraintLayoutBackgroundColor(this.rootLayout, str4);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.courtNameInputContainer, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.caseNumberInputContainer, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.responsibleInputContainer, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.firstPartyInputContainer, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.materialityInputContainer, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.secondPartyInputContainer, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.partySelectionContainer, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.materialityInputLayout, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.responsibleUserRow, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.partiesLayout, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.secondPartyLayout, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.partiesLabelRow, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.caseNumberLayout, str3);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.courtNameLayout, str3);
            ViewColorBinder.setTextViewTextColor(this.responsibleUserText, str);
            ViewColorBinder.setTextViewTextColor(this.caseNumberLabel, str);
            ViewColorBinder.setTextViewTextColor(this.partySelectionText, str);
            ViewColorBinder.setTextViewTextColor(this.courtNameLabel, str);
            ViewColorBinder.setTextViewTextColor(this.materialityLabel, str);
            ViewColorBinder.setTextViewTextColor(this.responsibleLabel, str);
            // The currency text is the one view colored with the accent color.
            ViewColorBinder.setTextViewTextColor(this.currencyText, str2);
            ViewColorBinder.setTextViewTextColor(this.partiesLabel, str);
        }
        // Each section's layout and label receive the same value, so they show and hide together;
        // input containers and responsibleUserText are not changed here.
        if ((j & 42) != 0) {
            this.materialityLayout.setVisibility(i11);
            // partiesLayout hides only when there are no parties, while secondPartyLayout already
            // hides when there are fewer than two.
            this.partiesLayout.setVisibility(i6);
            this.secondPartyLayout.setVisibility(i7);
            this.caseNumberLayout.setVisibility(i9);
            this.courtNameLayout.setVisibility(i10);
            this.responsibleLayout.setVisibility(i8);
            this.caseNumberLabel.setVisibility(i9);
            this.courtNameLabel.setVisibility(i10);
            this.materialityLabel.setVisibility(i11);
            this.responsibleLabel.setVisibility(i8);
            this.partiesLabel.setVisibility(i6);
        }
    }
    /**
     * Replaces any pending bits with 32, which falls in both the palette mask 36 and the
     * visibility mask 42, so the next pass redraws everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }
    /**
     * True while any bit is set, including right after construction before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * No observable fields are registered here, so field changes never cause a rebind.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    /**
     * The value is stored before bit 2 is set under the lock, so the pass that picks up the bit
     * reads the new value; null is treated as false.
     */
    @Override
    public void setEditable(Boolean bool) {
        this.mEditable = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // The property id is announced to observers before the rebind is requested;
        // setColorPalette and setLegalCase follow the same steps with bits 4 and 8.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setColorPalette(ThemeColorPalette themeColorPalette) {
        this.mColorPalette = themeColorPalette;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setLegalCase(ChannelLegalCase channelLegalCase) {
        this.mLegalCase = channelLegalCase;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CreateChannelViewModel createChannelViewModel) {
    }
}
