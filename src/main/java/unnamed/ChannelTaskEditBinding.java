/*
 * Holds the views of the task edit form and its two layout variables in one abstract binding. The
 * constructor receives 54 views in a fixed order and keeps each in a public final field, so the
 * activity and any subclass reach them without lookups and cannot reassign them. The view model
 * and colour palette are read through plain getters but written only through abstract setters.
 * Storing the value and refreshing the views is left to a concrete subclass. Both getters return
 * null until their setter has run.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of activity_edit_task (ActivityEditTaskBindingImpl builds it), the task edit form
 * ChannelTaskEditActivity shows: title and description inputs, date, assignees, reactions switch,
 * attachments, publisher choice, send button; variables viewModel, colorPalette.
 */
public abstract class ChannelTaskEditBinding extends ViewDataBinding {
    /**
     * The app bar and the toolbar further down head the form; this class attaches no listeners to
     * either.
     */
    public final AppBarLayout appBarLayout;
    /**
     * et1 and et2 are the only editable text fields in the binding; every other text element is a
     * TextView.
     */
    public final EditText et1;
    public final EditText et2;
    public final FloatingActionButton fab;
    public final FrameLayout fragmentContainer;
    public final ImageView ivAddImages;
    /**
     * ivCurrentlySelected is a RoundedImageView from a third-party library, the one image field
     * not typed as a plain ImageView, so code that needs its rounding methods relies on this type.
     */
    public final RoundedImageView ivCurrentlySelected;
    public final ImageView ivToolbarAction;
    public final ImageView ivAddLinks;
    public final ImageView ivHeaderIcon;
    public final ImageView ivAddDocuments;
    public final ImageView ivLeftLocation;
    public final ImageView ivAddLocation;
    public final ImageView ivAddTag;
    public final ImageView ivLocationClose;
    public final ImageView ivRightDate;
    public final ImageView ivScheduleIcon;
    public final LinearLayout linearFormContent;
    public final RelativeLayout rytInputFirst;
    public final RelativeLayout rytInputSecond;
    /**
     * nsvScrollView is a ScrollView that sits among the RelativeLayouts in parameter order,
     * between rytInputSecond and rytFieldFirst; a subclass passing views by position must keep it
     * there.
     */
    public final ScrollView nsvScrollView;
    public final RelativeLayout rytFieldFirst;
    public final RelativeLayout rytFieldSecond;
    /**
     * Four RecyclerViews hold the documents, links, media and publisher lists; this class sets no
     * adapter on any of them.
     */
    public final RecyclerView recyclerViewDocuments;
    public final RecyclerView recyclerViewLinks;
    public final RecyclerView recyclerViewMedia;
    public final RecyclerView recyclerViewPublisher;
    public final RelativeLayout rytAttachments;
    public final RelativeLayout rytCountryCodeDescription;
    public final RelativeLayout rytCountryCodeTitle;
    public final RelativeLayout rytCurrentlySelected;
    public final RelativeLayout rytDate;
    public final RelativeLayout rytDateClick;
    public final RelativeLayout rytDescriptionContent;
    public final RelativeLayout rytSwitchSection;
    public final RelativeLayout rytPostingAsContent;
    public final RelativeLayout rytReactionsEnable;
    public final RelativeLayout rytResponsiblePerson;
    public final RelativeLayout rytTitleContent;
    /**
     * This is the form's single Switch; this class neither reads nor writes its checked state.
     */
    public final Switch switchAnonymous;
    public final Toolbar toolbar;
    public final TextView tvSwitchLabel;
    public final TextView tvHeaderTitle;
    public final TextView tvFirstFieldLabel;
    public final TextView tvPlace;
    public final TextView tvSecondFieldLabel;
    public final TextView assignees;
    public final TextView tvToolbarTitle;
    public final TextView tvOptionDescription;
    public final TextView tvOptionTitle;
    public final TextView tvDateSelected;
    public final TextView tvPlaceDetail;
    public final TextView tvHeaderSubtitle;
    /**
     * viewSeparator is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    public final View viewSeparator;

    /**
     * These are protected and unassigned here; a subclass's setters write them.
     */
    protected EditChannelTaskViewModel mViewModel;
    protected ThemeColorPalette mColorPalette;

    /**
     * Parameters run in the same order as the fields. Sixteen RelativeLayouts, twelve TextViews
     * and eleven ImageViews sit in the list, so swapping two of the same type still compiles but
     * wires the wrong view, and nothing here checks for it.
     */
    protected ChannelTaskEditBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, EditText et1, EditText et2, FloatingActionButton fab,
            FrameLayout fragmentContainer, ImageView ivAddImages, RoundedImageView ivCurrentlySelected,
            ImageView ivToolbarAction, ImageView ivAddLinks, ImageView ivHeaderIcon, ImageView ivAddDocuments,
            ImageView ivLeftLocation, ImageView ivAddLocation, ImageView ivAddTag, ImageView ivLocationClose,
            ImageView ivRightDate, ImageView ivScheduleIcon, LinearLayout linearFormContent,
            RelativeLayout rytInputFirst, RelativeLayout rytInputSecond, ScrollView nsvScrollView,
            RelativeLayout rytFieldFirst, RelativeLayout rytFieldSecond, RecyclerView recyclerViewDocuments,
            RecyclerView recyclerViewLinks, RecyclerView recyclerViewMedia, RecyclerView recyclerViewPublisher,
            RelativeLayout rytAttachments, RelativeLayout rytCountryCodeDescription,
            RelativeLayout rytCountryCodeTitle, RelativeLayout rytCurrentlySelected, RelativeLayout rytDate,
            RelativeLayout rytDateClick, RelativeLayout rytDescriptionContent, RelativeLayout rytSwitchSection,
            RelativeLayout rytPostingAsContent, RelativeLayout rytReactionsEnable,
            RelativeLayout rytResponsiblePerson, RelativeLayout rytTitleContent, Switch switchAnonymous,
            Toolbar toolbar, TextView tvSwitchLabel, TextView tvHeaderTitle, TextView tvFirstFieldLabel,
            TextView tvPlace, TextView tvSecondFieldLabel, TextView assignees, TextView tvToolbarTitle,
            TextView tvOptionDescription, TextView tvOptionTitle, TextView tvDateSelected, TextView tvPlaceDetail,
            TextView tvHeaderSubtitle, View viewSeparator) {
        // The superclass call must come first in a Java constructor; localFieldCount passes
        // through unchanged and sizes ViewDataBinding's tracking of observable fields.
        super(bindingComponent, root, localFieldCount);
        // Each assignment stores the reference as passed with no null check, so a missing view
        // shows up only when a caller touches that field.
        this.appBarLayout = appBarLayout;
        this.et1 = et1;
        this.et2 = et2;
        this.fab = fab;
        this.fragmentContainer = fragmentContainer;
        this.ivAddImages = ivAddImages;
        this.ivCurrentlySelected = ivCurrentlySelected;
        this.ivToolbarAction = ivToolbarAction;
        this.ivAddLinks = ivAddLinks;
        this.ivHeaderIcon = ivHeaderIcon;
        this.ivAddDocuments = ivAddDocuments;
        this.ivLeftLocation = ivLeftLocation;
        this.ivAddLocation = ivAddLocation;
        this.ivAddTag = ivAddTag;
        this.ivLocationClose = ivLocationClose;
        this.ivRightDate = ivRightDate;
        this.ivScheduleIcon = ivScheduleIcon;
        this.linearFormContent = linearFormContent;
        this.rytInputFirst = rytInputFirst;
        this.rytInputSecond = rytInputSecond;
        this.nsvScrollView = nsvScrollView;
        this.rytFieldFirst = rytFieldFirst;
        this.rytFieldSecond = rytFieldSecond;
        this.recyclerViewDocuments = recyclerViewDocuments;
        this.recyclerViewLinks = recyclerViewLinks;
        this.recyclerViewMedia = recyclerViewMedia;
        this.recyclerViewPublisher = recyclerViewPublisher;
        this.rytAttachments = rytAttachments;
        this.rytCountryCodeDescription = rytCountryCodeDescription;
        this.rytCountryCodeTitle = rytCountryCodeTitle;
        this.rytCurrentlySelected = rytCurrentlySelected;
        this.rytDate = rytDate;
        this.rytDateClick = rytDateClick;
        this.rytDescriptionContent = rytDescriptionContent;
        this.rytSwitchSection = rytSwitchSection;
        this.rytPostingAsContent = rytPostingAsContent;
        this.rytReactionsEnable = rytReactionsEnable;
        this.rytResponsiblePerson = rytResponsiblePerson;
        this.rytTitleContent = rytTitleContent;
        this.switchAnonymous = switchAnonymous;
        this.toolbar = toolbar;
        this.tvSwitchLabel = tvSwitchLabel;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvFirstFieldLabel = tvFirstFieldLabel;
        this.tvPlace = tvPlace;
        this.tvSecondFieldLabel = tvSecondFieldLabel;
        this.assignees = assignees;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvOptionDescription = tvOptionDescription;
        this.tvOptionTitle = tvOptionTitle;
        this.tvDateSelected = tvDateSelected;
        this.tvPlaceDetail = tvPlaceDetail;
        this.tvHeaderSubtitle = tvHeaderSubtitle;
        this.viewSeparator = viewSeparator;
    }

    /**
     * Returns the last model the subclass stored, or null before setViewModel has run.
     */
    public EditChannelTaskViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Likewise for the palette, which stays null until setColorPalette has run.
     */
    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    /**
     * Abstract, so how a new model reaches the views, and whether it is applied at once, is up to
     * the concrete binding.
     */
    public abstract void setViewModel(EditChannelTaskViewModel viewModel);

    /**
     * A concrete binding decides which views take colours from the palette; this class applies
     * none.
     */
    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
