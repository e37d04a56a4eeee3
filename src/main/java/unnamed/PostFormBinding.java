/*
 * Binds a post form layout to two models: a ThemeColorPalette whose color strings are pushed onto
 * most views through ViewColorBinder, and a CreateChannelTaskViewModel whose notifyAssignees
 * LiveData drives a switch both ways. Setters and the LiveData observer only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * reapplies just the groups they cover. Bit 0x1 is the LiveData, 0x2 the palette, 0x4 the view
 * model and 0x8 a full refresh, so a palette change recolors views without touching the switch.
 * Toggling the switch runs checkedListener, which writes the new state back into the LiveData.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PostFormBinding extends MainScreenBinding  {

        /**
         * No included layouts are declared, so mapBindings has none to expand.
         */
        public static final ViewDataBinding.IncludedLayouts sIncludes =        null;
            /**
             * Resource ids of views that mapBindings finds by id rather than by tag; each maps to
             * its slot, 40 to 61, in the bindings array.
             */
            public static final SparseIntArray sViewsWithIds =        new SparseIntArray();
            static {
sViewsWithIds.put(com.latch.app.R.id.app_bar_layout,        40);
        sViewsWithIds.put(com.latch.app.R.id.nsv_scroll_view,        41);
        sViewsWithIds.put(com.latch.app.R.id.ryt_posting_as_content,        42);
        sViewsWithIds.put(com.latch.app.R.id.ryt_currently_selected,        43);
        sViewsWithIds.put(com.latch.app.R.id.iv_currently_selected,        44);
        sViewsWithIds.put(com.latch.app.R.id.recycler_view_publisher,        45);
        sViewsWithIds.put(com.latch.app.R.id.ryt_title_content,        46);
        sViewsWithIds.put(com.latch.app.R.id.ryt_country_code_title,        47);
        sViewsWithIds.put(com.latch.app.R.id.ryt_description_content,        48);
        sViewsWithIds.put(com.latch.app.R.id.ryt_country_code_description,        49);
        sViewsWithIds.put(com.latch.app.R.id.ryt_date,        50);
        sViewsWithIds.put(com.latch.app.R.id.ryt_date_click,        51);
        sViewsWithIds.put(com.latch.app.R.id.iv_right_date,        52);
        sViewsWithIds.put(com.latch.app.R.id.ryt_responsible_person,        53);
        sViewsWithIds.put(com.latch.app.R.id.ryt_reactions_enable,        54);
        sViewsWithIds.put(com.latch.app.R.id.ryt_attachments,        55);
        sViewsWithIds.put(com.latch.app.R.id.recycler_view_media,        56);
        sViewsWithIds.put(com.latch.app.R.id.recycler_view_documents,        57);
        sViewsWithIds.put(com.latch.app.R.id.recycler_view_links,        58);
        sViewsWithIds.put(com.latch.app.R.id.iv_left_location,        59);
        sViewsWithIds.put(com.latch.app.R.id.iv_location_close,        60);
        sViewsWithIds.put(com.latch.app.R.id.fragment_container,        61);
            }
            /**
             * These rows are held only by this class, read from slots not passed to the super
             * constructor, and still receive colors in executeBindings.
             */
            public final RelativeLayout contentRow;
        public final RelativeLayout titleRow;
        public final RelativeLayout descriptionRow;
        public final RelativeLayout dateRow;
        public final RelativeLayout responsibleRow;
        public final RelativeLayout reactionsRow;
        public final RelativeLayout countryRow;
        public final RelativeLayout attachmentsRow;
                // Writes the switch state back to the view model
                public InverseBindingListener checkedListener = new InverseBindingListener(){
@Override
public void onChange(){
    boolean checkedValue;
    checkedValue = toggleSwitch.isChecked();
    CreateChannelTaskViewModel model = mItemModel;
    // With no view model or no LiveData the new switch state is dropped and nothing is written
    // back.
    if (model != null) {
        MutableLiveData notifyAssignees = model.getNotifyAssignees();
        if (notifyAssignees != null) {
            // If the binding observes this LiveData, setting it marks bit 0x1 and the switch is
            // rebound from this value; setChecked skips the write when the state already matches,
            // so this does not loop.
            notifyAssignees.setValue(checkedValue);
        }
        }
        }
        };
        /**
         * Starts with every bit set so hasPendingBindings is true even before the constructor's
         * invalidateAll narrows it to 0x8.
         */
        public long mDirtyFlags = -1L;
        public PostFormBinding(DataBindingComponent bindingComponent, View root){
        // mapBindings fills a 62-slot array, indexes 0 to 61, from tagged views and sViewsWithIds,
        // and the three-argument constructor takes each view from its slot.
        this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,62,sIncludes,sViewsWithIds));
        }
        public PostFormBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
        // The 1 reserves one observed local field slot; it is id 0, used for the notifyAssignees
        // LiveData in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent,root,1
                ,(com.google.android.material.appbar.AppBarLayout)bindings[40]
                ,(android.widget.EditText)bindings[15]
                ,(android.widget.EditText)bindings[11]
                ,(com.google.android.material.floatingactionbutton.FloatingActionButton)bindings[32]
                ,(android.widget.FrameLayout)bindings[61]
                ,(android.widget.ImageView)bindings[35]
                ,(com.makeramen.roundedimageview.RoundedImageView)bindings[44]
                ,(android.widget.ImageView)bindings[2]
                ,(android.widget.ImageView)bindings[37]
                ,(android.widget.ImageView)bindings[7]
                ,(android.widget.ImageView)bindings[36]
                ,(android.widget.ImageView)bindings[59]
                ,(android.widget.ImageView)bindings[38]
                ,(android.widget.ImageView)bindings[39]
                ,(android.widget.ImageView)bindings[60]
                ,(android.widget.ImageView)bindings[52]
                ,(android.widget.ImageView)bindings[24]
                ,(android.widget.LinearLayout)bindings[34]
                ,(android.widget.RelativeLayout)bindings[14]
                ,(android.widget.RelativeLayout)bindings[10]
                ,(android.widget.ScrollView)bindings[41]
                ,(android.widget.RelativeLayout)bindings[13]
                ,(android.widget.RelativeLayout)bindings[9]
                ,(androidx.recyclerview.widget.RecyclerView)bindings[57]
                ,(androidx.recyclerview.widget.RecyclerView)bindings[58]
                ,(androidx.recyclerview.widget.RecyclerView)bindings[56]
                ,(androidx.recyclerview.widget.RecyclerView)bindings[45]
                ,(android.widget.RelativeLayout)bindings[55]
                ,(android.widget.RelativeLayout)bindings[49]
                ,(android.widget.RelativeLayout)bindings[47]
                ,(android.widget.RelativeLayout)bindings[43]
                ,(android.widget.RelativeLayout)bindings[50]
                ,(android.widget.RelativeLayout)bindings[51]
                ,(android.widget.RelativeLayout)bindings[48]
                ,(android.widget.RelativeLayout)bindings[29]
                ,(android.widget.RelativeLayout)bindings[42]
                ,(android.widget.RelativeLayout)bindings[54]
                ,(android.widget.RelativeLayout)bindings[53]
                ,(android.widget.RelativeLayout)bindings[46]
                ,(android.widget.Switch)bindings[27]
                ,(androidx.appcompat.widget.Toolbar)bindings[1]
                ,(android.widget.TextView)bindings[28]
                ,(android.widget.TextView)bindings[6]
                ,(android.widget.TextView)bindings[16]
                ,(android.widget.TextView)bindings[19]
                ,(android.widget.TextView)bindings[12]
                ,(android.widget.TextView)bindings[31]
                ,(android.widget.TextView)bindings[3]
                ,(android.widget.TextView)bindings[26]
                ,(android.widget.TextView)bindings[25]
                ,(android.widget.TextView)bindings[23]
                ,(android.widget.TextView)bindings[20]
                ,(android.widget.TextView)bindings[8]
                ,(android.view.View)bindings[33]
                );
                // Clears the binding tag that mapBindings read to locate this view.
                this.searchInput.setTag(null);
            this.nameInput.setTag(null);
            this.fab.setTag(null);
            this.avatarImage.setTag(null);
            this.backIcon.setTag(null);
            this.closeIcon.setTag(null);
            this.addIcon.setTag(null);
            this.deleteIcon.setTag(null);
            this.shareIcon.setTag(null);
            this.editIcon.setTag(null);
            this.infoIcon.setTag(null);
            this.contentLayout.setTag(null);
            this.headerLayout.setTag(null);
            this.footerLayout.setTag(null);
            // These eight rows come from slots not handed to super, so their fields are assigned
            // here before their tags are cleared.
            this.contentRow =(android.widget.RelativeLayout)bindings[0];
            this.contentRow.setTag(null);
            this.titleRow =(android.widget.RelativeLayout)bindings[17];
            this.titleRow.setTag(null);
            this.descriptionRow =(android.widget.RelativeLayout)bindings[18];
            this.descriptionRow.setTag(null);
            this.dateRow =(android.widget.RelativeLayout)bindings[21];
            this.dateRow.setTag(null);
            this.responsibleRow =(android.widget.RelativeLayout)bindings[22];
            this.responsibleRow.setTag(null);
            this.reactionsRow =(android.widget.RelativeLayout)bindings[30];
            this.reactionsRow.setTag(null);
            this.countryRow =(android.widget.RelativeLayout)bindings[4];
            this.countryRow.setTag(null);
            this.attachmentsRow =(android.widget.RelativeLayout)bindings[5];
            this.attachmentsRow.setTag(null);
            this.topPanel.setTag(null);
            this.bottomPanel.setTag(null);
            this.fourthPanel.setTag(null);
            this.toggleSwitch.setTag(null);
            this.toolbar.setTag(null);
            this.titleText.setTag(null);
            this.subtitleText.setTag(null);
            this.captionText.setTag(null);
            this.valueText.setTag(null);
            this.labelText.setTag(null);
            this.hintText.setTag(null);
            this.statusText.setTag(null);
            this.detailText.setTag(null);
            this.summaryText.setTag(null);
            this.countText.setTag(null);
            this.timeText.setTag(null);
            this.dateText.setTag(null);
            this.divider.setTag(null);
            // Attaches this binding to the root view so it can be looked up from that view.
            setRootTag(root);
            // Runs last so the first bind sees every view field assigned.
            invalidateAll();
            }

            @Override
            public void invalidateAll(){
            synchronized(this){
            // 0x8 alone satisfies all three masks in executeBindings (0xa, 0xd and 0x8), so the
            // next pass rebinds colors, switch state and switch listener.
            mDirtyFlags = 0x8L;
            }
            requestRebind();
            }

            @Override
            public boolean hasPendingBindings(){
            synchronized(this){
            // Any remaining bit, including the initial -1, means a bind is still owed.
            if (mDirtyFlags !=0){
            return true;
            }
            }
            return false;
            }

            @Override
            public void setPageModel(ThemeColorPalette PageModel){
            this.mPageModel = PageModel;
            synchronized(this){
            // Only the palette bit is set: a palette change on a bound screen gives flags 0x2, and
            // 0x2 & 0xa is nonzero so colors are reapplied, while 0x2 & 0xd and 0x2 & 0x8 are
            // zero, leaving the switch alone.
            mDirtyFlags |= 0x2L;
            }
            // Notifies observers that property id 87 changed before the rebind is scheduled.
            notifyPropertyChanged(87);
            super.requestRebind();
            }
            @Override
            public void setItemModel(CreateChannelTaskViewModel ItemModel){
            this.mItemModel = ItemModel;
            synchronized(this){
            // 0x4 appears only in mask 0xd, so a new view model re-reads notifyAssignees and moves
            // the LiveData observation to it but leaves colors as they are.
            mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
            }
            @Override
            public boolean onFieldChange(int localFieldId,Object object,int fieldId){
            // Local field 0, the notifyAssignees LiveData, is the only one registered; any other
            // id reports no change.
            switch (localFieldId){
            case 0 :
            return onChangeCheckedData((androidx.lifecycle.LiveData<java.lang.Boolean>)object, fieldId);
            }
            return false;
            }
            public final boolean onChangeCheckedData(androidx.lifecycle.LiveData<java.lang.Boolean>CheckedData,int fieldId){
            // Field id 0 is the LiveData's value; other ids return false so no rebind is
            // requested. Returning true after marking 0x1, which only mask 0xd covers, refreshes
            // just the switch.
            if (fieldId == 0){
            synchronized(this){
            mDirtyFlags |= 0x1L;
            }
            return true;
            }
            return false;
            }

            @Override
            public void executeBindings(){
            long dirtyFlags =0;
            // Flags are taken and zeroed under the lock, so a setter that runs during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            synchronized(this){
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
            // The models are read once into locals so one pass works with a single palette and
            // view model even if a setter replaces them meanwhile.
            ThemeColorPalette pageModel =this.mPageModel;
            boolean checkedData =false;
            java.lang.String pageModelTextColor=null;
            java.lang.String pageModelAccentColor =null;
            java.lang.String pageModelSurfaceColor =null;
            java.lang.String pageModelBackgroundColor=null;
            java.lang.String pageModelIconColor =null;
            java.lang.String pageModelHintColor =null;
            java.lang.String pageModelSecondaryIconColor=null;
            java.lang.String pageModelTitleColor=null;
            CreateChannelTaskViewModel itemModel =this.mItemModel;
            LiveData itemModelNotifyAssignees =null;
            java.lang.Boolean javaLangBooleanItemModelNotifyAssignees =null;

            // With no palette every color stays null, and those nulls are still passed to
            // ViewColorBinder below.
            if ((dirtyFlags &0xaL)!=0){
            if (pageModel !=null){
            pageModelTextColor = pageModel.getPrimaryTextColor();
            pageModelAccentColor = pageModel.getAccentPrimaryColor();
            pageModelSurfaceColor = pageModel.getBackgroundSecondaryColor();
            pageModelBackgroundColor = pageModel.getBackgroundPrimaryColor();
            // Icon and hint colors both come from getHintGreyColor, so they always match.
            pageModelIconColor = pageModel.getHintGreyColor();
            pageModelHintColor = pageModel.getHintGreyColor();
            pageModelSecondaryIconColor = pageModel.getAccentSecondaryColor();
            pageModelTitleColor = pageModel.getPrimaryHeadingColor();
            }
            }
            if ((dirtyFlags &0xdL)!=0){

            if (itemModel !=null){
            itemModelNotifyAssignees = itemModel.getNotifyAssignees();
            }

            // Moves observation slot 0 to the current LiveData, or releases it when the model or
            // its LiveData is null, so later value changes arrive through onFieldChange.
            updateLiveDataRegistration(0, itemModelNotifyAssignees);

            if (itemModelNotifyAssignees !=null){
            javaLangBooleanItemModelNotifyAssignees = (java.lang.Boolean) itemModelNotifyAssignees.getValue();
            }

            // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
            // leaves the switch unchecked.
            boolean data_notifyAssignees_ViewModelGetButtonSelected =androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanItemModelNotifyAssignees);
            checkedData = data_notifyAssignees_ViewModelGetButtonSelected;
            }

            if ((dirtyFlags &0xaL)!=0){
            ViewColorBinder.setEditTextColor(this.searchInput, pageModelTextColor);
            ViewColorBinder.setEditTextHintColor(this.searchInput, pageModelHintColor);
            ViewColorBinder.setEditTextColor(this.nameInput, pageModelTextColor);
            ViewColorBinder.setEditTextHintColor(this.nameInput, pageModelHintColor);
            ViewColorBinder.setFloatingActionButtonBackgroundTint(this.fab, pageModelAccentColor);
            ViewColorBinder.setImageViewFilterColor(this.avatarImage, pageModelIconColor);
            ViewColorBinder.setImageViewFilterColor(this.backIcon, pageModelSecondaryIconColor);
            ViewColorBinder.setImageViewFilterColor(this.closeIcon, pageModelIconColor);
            ViewColorBinder.setImageViewFilterColor(this.addIcon, pageModelTextColor);
            ViewColorBinder.setImageViewFilterColor(this.deleteIcon, pageModelIconColor);
            ViewColorBinder.setImageViewFilterColor(this.shareIcon, pageModelIconColor);
            ViewColorBinder.setImageViewFilterColor(this.editIcon, pageModelIconColor);
            ViewColorBinder.setImageViewFilterColor(this.infoIcon, pageModelIconColor);
            ViewColorBinder.setLinearLayoutBackgroundColor(this.contentLayout, pageModelBackgroundColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.headerLayout, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.footerLayout, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundColor(this.contentRow, pageModelBackgroundColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.titleRow, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.descriptionRow, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.dateRow, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.responsibleRow, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.reactionsRow, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.countryRow, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.attachmentsRow, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.topPanel, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.bottomPanel, pageModelSurfaceColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.fourthPanel, pageModelSurfaceColor);
            // The switch tint uses the icon color, not the accent color.
            ViewColorBinder.setSwitchBackgroundTintColor(this.toggleSwitch, pageModelIconColor);
            ViewColorBinder.setToolbarBackgroundColor(this.toolbar, pageModelBackgroundColor);
            ViewColorBinder.setToolbarTitleColor(this.toolbar, pageModelTitleColor);
            ViewColorBinder.setToolbarIconColor(this.toolbar, pageModelIconColor);
            ViewColorBinder.setTextViewTextColor(this.titleText, pageModelTextColor);
            ViewColorBinder.setTextViewTextColor(this.subtitleText, pageModelTextColor);
            ViewColorBinder.setTextViewTextColor(this.captionText, pageModelTextColor);
            ViewColorBinder.setTextViewTextColor(this.valueText, pageModelTextColor);
            // valueText and countText get both a text color and a hint color.
            ViewColorBinder.setTextViewHintColor(this.valueText, pageModelHintColor);
            ViewColorBinder.setTextViewTextColor(this.labelText, pageModelTextColor);
            ViewColorBinder.setTextViewTextColor(this.hintText, pageModelHintColor);
            ViewColorBinder.setTextViewTextColor(this.statusText, pageModelTextColor);
            ViewColorBinder.setTextViewTextColor(this.detailText, pageModelHintColor);
            ViewColorBinder.setTextViewTextColor(this.summaryText, pageModelTextColor);
            ViewColorBinder.setTextViewTextColor(this.countText, pageModelTextColor);
            ViewColorBinder.setTextViewHintColor(this.countText, pageModelHintColor);
            ViewColorBinder.setTextViewTextColor(this.timeText, pageModelTextColor);
            ViewColorBinder.setTextViewTextColor(this.dateText, pageModelTextColor);
            ViewColorBinder.setViewBackgroundColor(this.divider, pageModelSurfaceColor);
            }
            if ((dirtyFlags &0xdL)!=0){

            // setChecked writes only when the state differs, which keeps this from re-firing
            // checkedListener in a loop.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, checkedData);
            }
            if ((dirtyFlags &0x8L)!=0){

            // The listener object never changes, so it is attached only on a full refresh such as
            // the first bind; the null means no extra change listener is chained.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, (null), checkedListener);
            }
            }
        }
