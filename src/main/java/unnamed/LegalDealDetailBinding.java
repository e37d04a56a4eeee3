/*
 * Binds one inflated deal form. The constructor collects 21 views from the tree, and the colour
 * palette is the only variable that changes what they show. setColorPalette and invalidateAll each
 * set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and, when a palette is present, paints the background, text, hint and accent colours.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.ChannelLegalDeal;
import com.latch.app.R;

/**
 * Binding of fragment_create_legal_deal_detail, the deal form LegalDealDetailFragment fills
 * (division, responsibility, value, currency list, parties, responsible user). The palette
 * colours the form; legalDeal, channelViewModel and editable are held for the fragment.
 */
public class LegalDealDetailBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // This map gives each view id its slot in the array that mapBindings returns. Slot 0 is
        // kept for the root, which has no id here, so the mapped slots run from 1 to 20 and the
        // array holds 21.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_court_title, 1);
        viewsWithIds.put(R.id.et_court_name, 2);
        viewsWithIds.put(R.id.tv_case_title, 3);
        viewsWithIds.put(R.id.et_case_number, 4);
        viewsWithIds.put(R.id.tv_materiality_title, 5);
        viewsWithIds.put(R.id.et_case_materiality, 6);
        viewsWithIds.put(R.id.ryt_currency_selected, 7);
        viewsWithIds.put(R.id.tv_selected_currency, 8);
        viewsWithIds.put(R.id.iv_drop_down_arrow, 9);
        viewsWithIds.put(R.id.ryt_select_currency, 10);
        viewsWithIds.put(R.id.recycler_view_currencies, 11);
        viewsWithIds.put(R.id.iv_close_currency, 12);
        viewsWithIds.put(R.id.et_party_one, 13);
        viewsWithIds.put(R.id.et_party_two, 14);
        viewsWithIds.put(R.id.ryt_add_party, 15);
        viewsWithIds.put(R.id.btn_add_party, 16);
        viewsWithIds.put(R.id.tv_add_party, 17);
        viewsWithIds.put(R.id.recycler_view_parties, 18);
        viewsWithIds.put(R.id.tv_case_responsible, 19);
        viewsWithIds.put(R.id.iv_add_responsible, 20);
    }

    public final LinearLayout rootLayout;
    public final TextView tvCourtTitle;
    public final EditText etCourtName;
    public final TextView tvCaseTitle;
    public final EditText etCaseNumber;
    public final TextView tvMaterialityTitle;
    public final EditText etCaseMateriality;
    public final RelativeLayout rytCurrencySelected;
    public final TextView tvSelectedCurrency;
    public final ImageView ivDropDownArrow;
    public final RelativeLayout rytSelectCurrency;
    public final RecyclerView recyclerViewCurrencies;
    public final ImageView ivCloseCurrency;
    public final EditText etPartyOne;
    public final EditText etPartyTwo;
    public final RelativeLayout rytAddParty;
    public final ImageView btnAddParty;
    public final TextView tvAddParty;
    public final RecyclerView recyclerViewParties;
    public final TextView tvCaseResponsible;
    public final ImageView ivAddResponsible;
    protected ChannelLegalDeal mLegalDeal;
    protected CreateChannelViewModel mChannelViewModel;
    protected ThemeColorPalette mColorPalette;
    protected Boolean mEditable;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public LegalDealDetailBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings places every view whose id is in viewsWithIds at its slot. The private
        // constructor then casts each slot to its view type, so a view of a different type fails
        // with ClassCastException.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, includes, viewsWithIds));
    }

    private LegalDealDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The binding declares zero local fields, so it observes no observable objects. This is
        // also why onFieldChange always returns false.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        tvCourtTitle = (TextView) objects[1];
        etCourtName = (EditText) objects[2];
        tvCaseTitle = (TextView) objects[3];
        etCaseNumber = (EditText) objects[4];
        tvMaterialityTitle = (TextView) objects[5];
        etCaseMateriality = (EditText) objects[6];
        rytCurrencySelected = (RelativeLayout) objects[7];
        tvSelectedCurrency = (TextView) objects[8];
        ivDropDownArrow = (ImageView) objects[9];
        rytSelectCurrency = (RelativeLayout) objects[10];
        recyclerViewCurrencies = (RecyclerView) objects[11];
        ivCloseCurrency = (ImageView) objects[12];
        etPartyOne = (EditText) objects[13];
        etPartyTwo = (EditText) objects[14];
        rytAddParty = (RelativeLayout) objects[15];
        btnAddParty = (ImageView) objects[16];
        tvAddParty = (TextView) objects[17];
        recyclerViewParties = (RecyclerView) objects[18];
        tvCaseResponsible = (TextView) objects[19];
        ivAddResponsible = (ImageView) objects[20];
        setRootTag(view);
        // Sets bit 2 and requests a rebind, so a first binding pass runs even before any variable
        // is set. With no palette yet, that pass changes nothing.
        invalidateAll();
    }

    public ChannelLegalDeal getLegalDeal() {
        return mLegalDeal;
    }

    /**
     * Only stores the deal; it sets no flag and requests no rebind, because executeBindings never
     * reads it. The same holds for setChannelViewModel and setEditable.
     */
    public void setLegalDeal(ChannelLegalDeal legalDeal) {
        this.mLegalDeal = legalDeal;
    }

    public CreateChannelViewModel getChannelViewModel() {
        return mChannelViewModel;
    }

    public void setChannelViewModel(CreateChannelViewModel channelViewModel) {
        this.mChannelViewModel = channelViewModel;
    }

    public Boolean getEditable() {
        return mEditable;
    }

    public void setEditable(Boolean editable) {
        this.mEditable = editable;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        // The flag is set under the same lock that executeBindings uses to read and clear it. A
        // palette set during a binding pass is therefore not lost and triggers the next pass.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and then zeroed under the lock, so a change made while the
            // views are being painted sets a fresh bit for the following pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = mColorPalette;
        // Mask 3 covers bit 1 (palette set) and bit 2 (full rebind). After setColorPalette, flags
        // is 1 and 1 & 3 = 1, so the colours are applied. A null palette leaves every view with
        // its current colours. Color.parseColor throws IllegalArgumentException on a colour string
        // it cannot read.
        if ((flags & 3L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
            int text = Color.parseColor(palette.getPrimaryTextColor());
            int hint = Color.parseColor(palette.getHintGreyColor());
            // EditText extends TextView, so the five inputs get the same text and hint colours as
            // the five labels. tvSelectedCurrency is left out of this loop and gets the accent
            // colour instead.
            for (TextView view : new TextView[] {tvCourtTitle, tvCaseTitle, tvMaterialityTitle, tvAddParty,
                    tvCaseResponsible, etCourtName, etCaseNumber, etCaseMateriality, etPartyOne, etPartyTwo}) {
                view.setTextColor(text);
                view.setHintTextColor(hint);
            }
            tvSelectedCurrency.setTextColor(Color.parseColor(palette.getAccentPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any flag is set, that is, after a setColorPalette or
            // invalidateAll call that no binding pass has handled yet.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
