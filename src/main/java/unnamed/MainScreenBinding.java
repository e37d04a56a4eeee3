/*
 * Abstract data-binding class for a screen layout whose constructor takes the layout's views in a
 * fixed positional order. It passes the binding component, root view and local field count to
 * ViewDataBinding and keeps a chosen subset of the views as public final fields. The two model
 * fields, mPageModel and mItemModel, are declared here, while setting and applying them is left to
 * the concrete subclass through setPageModel and setItemModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding extends ViewDataBinding {

    /**
     * The view fields are assigned once in the constructor and never reassigned, so they hold the
     * views passed in for the life of the binding.
     */
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    public final android.widget.ImageView avatarImage;

    /**
     * Declared as RoundedImageView rather than ImageView, so callers get that type without a cast,
     * unlike avatarImage.
     */
    public final com.makeramen.roundedimageview.RoundedImageView roundedAvatar;

    public final android.widget.ImageView backIcon;

    public final android.widget.ImageView closeIcon;

    public final android.widget.ImageView addIcon;

    public final android.widget.ImageView deleteIcon;

    public final android.widget.ImageView shareIcon;

    public final android.widget.ImageView editIcon;

    public final android.widget.ImageView menuIcon;

    public final android.widget.ImageView infoIcon;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.RelativeLayout headerLayout;

    public final android.widget.RelativeLayout footerLayout;

    public final android.widget.ScrollView scrollContainer;

    public final android.widget.RelativeLayout topPanel;

    public final android.widget.RelativeLayout bottomPanel;

    /**
     * Four RecyclerView references of the same type; since they are passed by position, swapping
     * two in the constructor call compiles but binds the wrong lists.
     */
    public final androidx.recyclerview.widget.RecyclerView listView;

    public final androidx.recyclerview.widget.RecyclerView gridView;

    public final androidx.recyclerview.widget.RecyclerView historyList;

    public final androidx.recyclerview.widget.RecyclerView sideList;

    /**
     * The numbered panels are six of the many RelativeLayout parameters; the constructor's
     * assignments fix which parameter feeds each field.
     */
    public final android.widget.RelativeLayout firstPanel;

    public final android.widget.RelativeLayout secondPanel;

    public final android.widget.RelativeLayout thirdPanel;

    public final android.widget.RelativeLayout fourthPanel;

    public final android.widget.RelativeLayout fifthPanel;

    public final android.widget.RelativeLayout sixthPanel;

    public final android.widget.Switch toggleSwitch;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * searchInput and nameInput are declared here but arrive second and third in the constructor's
     * parameter list, straight after appbarBar.
     */
    public final android.widget.EditText searchInput;

    public final android.widget.EditText nameInput;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView captionText;

    public final android.widget.TextView valueText;

    public final android.widget.TextView labelText;

    public final android.widget.TextView hintText;

    public final android.widget.TextView statusText;

    public final android.widget.TextView detailText;

    public final android.widget.TextView summaryText;

    public final android.widget.TextView countText;

    public final android.widget.TextView timeText;

    public final android.widget.TextView dateText;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final android.view.View divider;

    /**
     * Public and mutable, unlike the view fields; the subclass's setPageModel decides how it is
     * written and used.
     */
    public unnamed.ThemeColorPalette mPageModel;

    /**
     * Same arrangement as mPageModel, paired with setItemModel.
     */
    public CreateChannelTaskViewModel mItemModel;

    /**
     * Callers must supply every argument in exact positional order. Many neighbouring parameters
     * share a type (ImageView, RelativeLayout, TextView), so a misordered call still compiles.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appbarBar, android.widget.EditText searchInput,
            android.widget.EditText nameInput,
            com.google.android.material.floatingactionbutton.FloatingActionButton fab,
            android.widget.FrameLayout mainContainer, android.widget.ImageView avatarImage,
            com.makeramen.roundedimageview.RoundedImageView roundedAvatar, android.widget.ImageView backIcon,
            android.widget.ImageView closeIcon, android.widget.ImageView addIcon, android.widget.ImageView deleteIcon,
            android.widget.ImageView filterIcon, android.widget.ImageView shareIcon, android.widget.ImageView editIcon,
            android.widget.ImageView menuIcon, android.widget.ImageView searchIcon, android.widget.ImageView infoIcon,
            android.widget.LinearLayout contentLayout, android.widget.RelativeLayout headerLayout,
            android.widget.RelativeLayout footerLayout, android.widget.ScrollView scrollContainer,
            android.widget.RelativeLayout topPanel, android.widget.RelativeLayout bottomPanel,
            androidx.recyclerview.widget.RecyclerView listView, androidx.recyclerview.widget.RecyclerView gridView,
            androidx.recyclerview.widget.RecyclerView historyList, androidx.recyclerview.widget.RecyclerView sideList,
            android.widget.RelativeLayout firstPanel, android.widget.RelativeLayout leftPanel,
            android.widget.RelativeLayout rightPanel, android.widget.RelativeLayout secondPanel,
            android.widget.RelativeLayout thirdPanel, android.widget.RelativeLayout centerPanel,
            android.widget.RelativeLayout endPanel, android.widget.RelativeLayout fourthPanel,
            android.widget.RelativeLayout fifthPanel, android.widget.RelativeLayout bottomPanelExt,
            android.widget.RelativeLayout sixthPanel, android.widget.RelativeLayout auxPanel,
            android.widget.Switch toggleSwitch, androidx.appcompat.widget.Toolbar toolbar,
            android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView captionText,
            android.widget.TextView valueText, android.widget.TextView labelText,
            android.widget.TextView hintText, android.widget.TextView statusText, android.widget.TextView detailText,
            android.widget.TextView summaryText, android.widget.TextView countText,
            android.widget.TextView timeText, android.widget.TextView dateText, android.view.View divider) {
        // Java runs this before the field assignments; ViewDataBinding takes the binding
        // component, the root view and the number of local fields the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one parameter into the field of the same name, and because the
        // fields are final, each must be assigned exactly once here.
        this.fab = fab;
        this.avatarImage = avatarImage;
        this.roundedAvatar = roundedAvatar;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.addIcon = addIcon;
        this.deleteIcon = deleteIcon;
        this.shareIcon = shareIcon;
        this.editIcon = editIcon;
        this.menuIcon = menuIcon;
        this.infoIcon = infoIcon;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.scrollContainer = scrollContainer;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.listView = listView;
        this.gridView = gridView;
        this.historyList = historyList;
        this.sideList = sideList;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.sixthPanel = sixthPanel;
        this.toggleSwitch = toggleSwitch;
        this.toolbar = toolbar;
        // Assigned after the view groups even though these two parameters come early, so
        // assignment order does not follow parameter order.
        this.searchInput = searchInput;
        this.nameInput = nameInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.countText = countText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.divider = divider;
    }

    /**
     * The subclass implements this and decides what happens to the given model, including whether
     * mItemModel is updated.
     */
    public abstract void setItemModel(CreateChannelTaskViewModel itemModel);

    /**
     * Counterpart for the page model; how a null argument is handled is up to the subclass.
     */
    public abstract void setPageModel(unnamed.ThemeColorPalette pageModel);

}
