/*
 * Holds final references to the views of an inflated form, in the order the constructor receives
 * them, plus four bound variables that a concrete subclass fills. The getters read the protected
 * fields directly. The setters are abstract, so each subclass decides how a new value is stored
 * and when the views are redrawn. Because every view field is final and set once in the
 * constructor, one instance serves only the view tree it was built with.
 */
package unnamed;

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

/**
 * Binding of fragment_create_legal_litigation_detail (LegalCaseBinding builds it), the litigation
 * form LegalCaseDetailFragment fills: court name, case number, materiality, the parties, the
 * currency list and the responsible user; variables legalCase, editable, colorPalette, viewModel.
 */
public abstract class LegalCaseBindingBase extends ViewDataBinding {
    /**
     * These are the form's text inputs. Each field holds exactly the view passed to the
     * constructor, so a subclass must pass its views in the parameter order below, or views end up
     * under the wrong names.
     */
    public final EditText materialityInput;
    public final EditText caseNumberInput;
    public final EditText courtNameInput;
    public final EditText partyInput1;
    public final EditText partyInput2;
    public final ImageView iconImage;
    public final ImageView bannerImage;
    public final ImageView ivDropDownArrow;
    public final ImageView ivDropUpArrow;
    public final LinearLayout currencyListContainer;
    public final ScrollView nsvScrollView;
    public final RelativeLayout materialityInputLayout;
    public final RelativeLayout responsibleUserRow;
    public final RelativeLayout partiesLayout;
    public final RelativeLayout secondPartyLayout;
    public final RelativeLayout partiesLabelRow;
    public final RelativeLayout caseNumberLayout;
    public final RelativeLayout courtNameLayout;
    /**
     * Neither RecyclerView is given an adapter or layout manager in this class, so whatever owns
     * the binding must attach them before any rows show.
     */
    public final RecyclerView currencyList;
    public final RecyclerView partiesRecycler;
    public final RelativeLayout partiesRow;
    public final RelativeLayout rytCurrency;
    public final RelativeLayout rytCurrencySelected;
    public final RelativeLayout responsibleLayout;
    public final RelativeLayout rytSelectCurrency;
    public final ConstraintLayout rytTitleContent;
    public final TextView responsibleUserText;
    public final TextView caseNumberLabel;
    public final TextView partySelectionText;
    public final TextView courtNameLabel;
    public final TextView materialityLabel;
    public final TextView responsibleLabel;
    public final TextView currencyText;
    public final TextView partiesLabel;

    /**
     * These fields hold the current variable values. They are protected so a subclass's setters
     * can write them. This class never assigns them, so each stays null until a subclass does.
     */
    protected ChannelLegalCase mLegalCase;
    /**
     * This is a boxed Boolean, so besides true and false it can be null. Code that reads it as a
     * plain boolean must check for null first, or unboxing throws a NullPointerException.
     */
    protected Boolean mEditable;
    protected ThemeColorPalette mColorPalette;
    protected CreateChannelViewModel mViewModel;

    protected LegalCaseBindingBase(Object bindingComponent, View root, int localFieldCount,
            EditText materialityInput, EditText caseNumberInput, EditText courtNameInput, EditText partyInput1,
            EditText partyInput2, ImageView iconImage, ImageView bannerImage, ImageView ivDropDownArrow,
            ImageView ivDropUpArrow, LinearLayout currencyListContainer, ScrollView nsvScrollView,
            RelativeLayout materialityInputLayout, RelativeLayout responsibleUserRow, RelativeLayout partiesLayout,
            RelativeLayout secondPartyLayout, RelativeLayout partiesLabelRow, RelativeLayout caseNumberLayout,
            RelativeLayout courtNameLayout, RecyclerView currencyList, RecyclerView partiesRecycler,
            RelativeLayout partiesRow, RelativeLayout rytCurrency, RelativeLayout rytCurrencySelected,
            RelativeLayout responsibleLayout, RelativeLayout rytSelectCurrency, ConstraintLayout rytTitleContent,
            TextView responsibleUserText, TextView caseNumberLabel, TextView partySelectionText,
            TextView courtNameLabel, TextView materialityLabel, TextView responsibleLabel, TextView currencyText,
            TextView partiesLabel) {
        // ViewDataBinding keeps root as the binding's root view and uses localFieldCount to size
        // its table of observed fields. A subclass that passes 0 observes no field changes.
        super(bindingComponent, root, localFieldCount);
        this.materialityInput = materialityInput;
        this.caseNumberInput = caseNumberInput;
        this.courtNameInput = courtNameInput;
        this.partyInput1 = partyInput1;
        this.partyInput2 = partyInput2;
        this.iconImage = iconImage;
        this.bannerImage = bannerImage;
        this.ivDropDownArrow = ivDropDownArrow;
        this.ivDropUpArrow = ivDropUpArrow;
        this.currencyListContainer = currencyListContainer;
        this.nsvScrollView = nsvScrollView;
        this.materialityInputLayout = materialityInputLayout;
        this.responsibleUserRow = responsibleUserRow;
        this.partiesLayout = partiesLayout;
        this.secondPartyLayout = secondPartyLayout;
        this.partiesLabelRow = partiesLabelRow;
        this.caseNumberLayout = caseNumberLayout;
        this.courtNameLayout = courtNameLayout;
        this.currencyList = currencyList;
        this.partiesRecycler = partiesRecycler;
        this.partiesRow = partiesRow;
        this.rytCurrency = rytCurrency;
        this.rytCurrencySelected = rytCurrencySelected;
        this.responsibleLayout = responsibleLayout;
        this.rytSelectCurrency = rytSelectCurrency;
        this.rytTitleContent = rytTitleContent;
        this.responsibleUserText = responsibleUserText;
        this.caseNumberLabel = caseNumberLabel;
        this.partySelectionText = partySelectionText;
        this.courtNameLabel = courtNameLabel;
        this.materialityLabel = materialityLabel;
        this.responsibleLabel = responsibleLabel;
        this.currencyText = currencyText;
        this.partiesLabel = partiesLabel;
    }

    /**
     * The getters return each field as stored, with no copy or default, so each returns null until
     * a value has been stored.
     */
    public ChannelLegalCase getLegalCase() {
        return mLegalCase;
    }

    public Boolean getEditable() {
        return mEditable;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public CreateChannelViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Callers should change the variables through these setters rather than the fields, because
     * only the subclass's implementation decides whether a change schedules a rebind.
     */
    public abstract void setLegalCase(ChannelLegalCase legalCase);

    public abstract void setEditable(Boolean editable);

    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    public abstract void setViewModel(CreateChannelViewModel viewModel);
}
