/*
 * Binds the task-editing screen's views to two inputs: a ThemeColorPalette, whose color strings
 * are pushed through ViewColorBinder onto nearly every view, and an EditChannelTaskViewModel,
 * whose reactions-disabled LiveData drives the switch in both directions. Setters and LiveData
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and applies just the groups they select. The constructor must run first: it
 * maps the inflated hierarchy into the objects array, hands the views to the superclass, clears
 * their binding tags and marks everything dirty so the first pass applies all of it.
 */
package unnamed;

import android.util.SparseIntArray;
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.latch.app.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class ActivityEditTaskBindingImpl extends ChannelTaskEditBinding
{

	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps each layout id to its slot in the objects array, here 40 through 61, so mapBindings can
	 * place views found by id; slots 0 to 39 are filled from binding tags instead.
	 */
	public static final SparseIntArray viewsWithIds;

	static
	{
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.app_bar_layout, 40);
		viewsWithIds.put(R.id.nsv_scroll_view, 41);
		viewsWithIds.put(R.id.ryt_posting_as_content, 42);
		viewsWithIds.put(R.id.ryt_currently_selected, 43);
		viewsWithIds.put(R.id.iv_currently_selected, 44);
		viewsWithIds.put(R.id.recycler_view_publisher, 45);
		viewsWithIds.put(R.id.ryt_title_content, 46);
		viewsWithIds.put(R.id.ryt_country_code_title, 47);
		viewsWithIds.put(R.id.ryt_description_content, 48);
		viewsWithIds.put(R.id.ryt_country_code_description, 49);
		viewsWithIds.put(R.id.ryt_date, 50);
		viewsWithIds.put(R.id.ryt_date_click, 51);
		viewsWithIds.put(R.id.iv_right_date, 52);
		viewsWithIds.put(R.id.ryt_responsible_person, 53);
		viewsWithIds.put(R.id.ryt_reactions_enable, 54);
		viewsWithIds.put(R.id.ryt_attachments, 55);
		viewsWithIds.put(R.id.recycler_view_media, 56);
		viewsWithIds.put(R.id.recycler_view_documents, 57);
		viewsWithIds.put(R.id.recycler_view_links, 58);
		viewsWithIds.put(R.id.iv_left_location, 59);
		viewsWithIds.put(R.id.iv_location_close, 60);
		viewsWithIds.put(R.id.fragment_container, 61);
	}

	public final RelativeLayout rootLayout;
	// Pending changes: 1 switch state, 2 theme, 4 form view model, 8 full rebind
	public long dirtyFlags = -1L;
	public final RelativeLayout rytLocation;
	public final RelativeLayout rytPlace;
	public final RelativeLayout rytTagPicker;
	public final RelativeLayout rytSchedule;
	public final RelativeLayout rytRecipients;
	public final RelativeLayout rytHeader;
	public final RelativeLayout rytFooter;

	// Writes the switch state back into the form view model
	public InverseBindingListener switchListener = new InverseBindingListener()
	{
		@Override
		public void onChange()
		{

			boolean isChecked = switchAnonymous.isChecked();

			EditChannelTaskViewModel formViewModel = ActivityEditTaskBindingImpl.this.mViewModel;
			boolean hasViewModel = formViewModel != null;
			if (hasViewModel)
			{

				MutableLiveData switchLiveData = formViewModel.getReactionsDisabled();
				boolean hasLiveData = switchLiveData != null;
				if (hasLiveData)
				{
					switchLiveData.setValue(isChecked);
				}
			}
		}


	};

	/**
	 * Inflation entry point: collects the 62 views of the hierarchy into an array indexed as in
	 * viewsWithIds and passes it to the main constructor.
	 */
	public ActivityEditTaskBindingImpl(DataBindingComponent dataBindingComponent, View view)
	{
		this(dataBindingComponent, view, ViewDataBinding
				.mapBindings(dataBindingComponent, view, 62, includes, viewsWithIds));
	}

	public ActivityEditTaskBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects)
	{
		// The 1 is the number of observable local fields, matching the single LiveData registered
		// at slot 0 in executeBindings; each cast must match the view type at that index or
		// construction throws ClassCastException.
		super(dataBindingComponent, view, 1, (AppBarLayout) objects[40],
				(EditText) objects[15], (EditText) objects[11],
				(FloatingActionButton) objects[32], (FrameLayout) objects[61],
				(ImageView) objects[35], (RoundedImageView) objects[44], (ImageView) objects[2],
				(ImageView) objects[37], (ImageView) objects[7], (ImageView) objects[36],
				(ImageView) objects[59], (ImageView) objects[38], (ImageView) objects[39],
				(ImageView) objects[60], (ImageView) objects[52], (ImageView) objects[24],
				(LinearLayout) objects[34], (RelativeLayout) objects[14],
				(RelativeLayout) objects[10], (ScrollView) objects[41], (RelativeLayout) objects[13],
				(RelativeLayout) objects[9], (RecyclerView) objects[57],
				(RecyclerView) objects[58], (RecyclerView) objects[56],
				(RecyclerView) objects[45], (RelativeLayout) objects[55],
				(RelativeLayout) objects[49], (RelativeLayout) objects[47],
				(RelativeLayout) objects[43], (RelativeLayout) objects[50],
				(RelativeLayout) objects[51], (RelativeLayout) objects[48],
				(RelativeLayout) objects[29], (RelativeLayout) objects[42],
				(RelativeLayout) objects[54], (RelativeLayout) objects[53],
				(RelativeLayout) objects[46], (Switch) objects[27], (Toolbar) objects[1],
				(TextView) objects[28], (TextView) objects[6], (TextView) objects[16],
				(TextView) objects[19], (TextView) objects[12], (TextView) objects[31],
				(TextView) objects[3], (TextView) objects[26], (TextView) objects[25],
				(TextView) objects[23], (TextView) objects[20], (TextView) objects[8],
				(View) objects[33]);
		// These views were located by their binding tags; clearing the tags leaves getTag() free
		// for other use.
		et1.setTag(null);
		et2.setTag(null);
		fab.setTag(null);
		ivAddImages.setTag(null);
		ivToolbarAction.setTag(null);
		ivAddLinks.setTag(null);
		ivHeaderIcon.setTag(null);
		ivAddDocuments.setTag(null);
		ivAddLocation.setTag(null);
		ivAddTag.setTag(null);
		ivScheduleIcon.setTag(null);
		linearFormContent.setTag(null);
		rytInputFirst.setTag(null);
		rytInputSecond.setTag(null);
		// The eight layouts declared in this class are only tinted by the theme and are not
		// exposed through the superclass.
		rootLayout = (RelativeLayout) objects[0];
		rootLayout.setTag(null);
		rytLocation = (RelativeLayout) objects[17];
		rytLocation.setTag(null);
		rytPlace = (RelativeLayout) objects[18];
		rytPlace.setTag(null);
		rytTagPicker = (RelativeLayout) objects[21];
		rytTagPicker.setTag(null);
		rytSchedule = (RelativeLayout) objects[22];
		rytSchedule.setTag(null);
		rytRecipients = (RelativeLayout) objects[30];
		rytRecipients.setTag(null);
		rytHeader = (RelativeLayout) objects[4];
		rytHeader.setTag(null);
		rytFooter = (RelativeLayout) objects[5];
		rytFooter.setTag(null);
		rytFieldFirst.setTag(null);
		rytFieldSecond.setTag(null);
		rytSwitchSection.setTag(null);
		switchAnonymous.setTag(null);
		toolbar.setTag(null);
		tvSwitchLabel.setTag(null);
		tvHeaderTitle.setTag(null);
		tvFirstFieldLabel.setTag(null);
		tvPlace.setTag(null);
		tvSecondFieldLabel.setTag(null);
		assignees.setTag(null);
		tvToolbarTitle.setTag(null);
		tvOptionDescription.setTag(null);
		tvOptionTitle.setTag(null);
		tvDateSelected.setTag(null);
		tvPlaceDetail.setTag(null);
		tvHeaderSubtitle.setTag(null);
		viewSeparator.setTag(null);
		// setRootTag ties the binding to its root view; invalidateAll then replaces the initial -1
		// with the full-rebind bit, so the first executeBindings applies theme, switch state and
		// listener.
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		long j;
		synchronized (this)
		{
			// Flags are copied and zeroed under the lock, so changes marked while bindings run are
			// kept for the next pass instead of being lost.
			j = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ThemeColorPalette viewModelTheme = mColorPalette;
		EditChannelTaskViewModel viewModelForm = mViewModel;
		String str2 = null;
		String str3 = null;
		String str4 = null;
		String str5 = null;
		String str6 = null;
		String str7 = null;
		String str8 = null;
		String str9 = null;
		// Bit 2 (theme) or bit 8 (full) selects the color block. Example: after only
		// setColorPalette, j is 2 and j & 10 is 2, so colors are applied, while j & 13 and j & 8
		// are both 0 and the switch is left alone.
		long j3 = j & 10;
		// With a null palette the strings stay null and are still passed to ViewColorBinder below,
		// because that block checks only j3.
		if (j3 != 0 && viewModelTheme != null)
		{
			str9 = viewModelTheme.getPrimaryTextColor();
			str7 = viewModelTheme.getSecondaryColor();
			str6 = viewModelTheme.getBackgroundPrimaryColor();
			str5 = viewModelTheme.getPrimaryColor();
			str4 = viewModelTheme.getHintGreyColor();
			str3 = viewModelTheme.getHintGreyColor();
			str2 = viewModelTheme.getAccentSecondaryColor();
			str8 = viewModelTheme.getPrimaryHeadingColor();
		}
		boolean switchChecked = false;
		// Bits 1, 4 and 8: the LiveData's value changed, the view model was replaced, or a full
		// rebind was requested.
		if ((j & 13) != 0)
		{
			LiveData switchIsChecked = viewModelForm != null ? viewModelForm.getReactionsDisabled() : null;
			// Points the slot-0 observer at the current LiveData, so a replaced view model's old
			// LiveData no longer triggers rebinds.
			updateLiveDataRegistration(0, switchIsChecked);
			// A missing view model, LiveData or value unboxes to false, so the switch then shows
			// unchecked.
			switchChecked = ViewDataBinding.safeUnbox(switchIsChecked != null ? (Boolean) switchIsChecked.getValue() : null);
		}
		if (j3 != 0)
		{
			ViewColorBinder.setEditTextColor(et1, str9);
			ViewColorBinder.setEditTextHintColor(et1, str3);
			ViewColorBinder.setEditTextColor(et2, str9);
			ViewColorBinder.setEditTextHintColor(et2, str3);
			ViewColorBinder.setFabBackgroundColor(fab, str7);
			ViewColorBinder.setImageViewFilterColor(ivAddImages, str4);
			ViewColorBinder.setImageViewFilterColor(ivToolbarAction, str2);
			ViewColorBinder.setImageViewFilterColor(ivAddLinks, str4);
			ViewColorBinder.setImageViewFilterColor(ivHeaderIcon, str9);
			ViewColorBinder.setImageViewFilterColor(ivAddDocuments, str4);
			ViewColorBinder.setImageViewFilterColor(ivAddLocation, str4);
			ViewColorBinder.setImageViewFilterColor(ivAddTag, str4);
			ViewColorBinder.setImageViewFilterColor(ivScheduleIcon, str4);
			ViewColorBinder.setLinearLayoutBackgroundColor(linearFormContent, str5);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytInputFirst, str6);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytInputSecond, str6);
			ViewColorBinder.setRelativeLayoutBackgroundColor(rootLayout, str5);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytLocation, str6);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytPlace, str6);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytTagPicker, str6);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytSchedule, str6);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytRecipients, str6);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytHeader, str6);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytFooter, str6);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytFieldFirst, str6);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytFieldSecond, str6);
			ViewColorBinder.setRelativeLayoutBackgroundTint(rytSwitchSection, str6);
			ViewColorBinder.setSwitchBackgroundTintColor(switchAnonymous, str4);
			ViewColorBinder.setToolbarBackgroundColor(toolbar, str5);
			ViewColorBinder.setToolbarTitleColor(toolbar, str8);
			ViewColorBinder.setToolbarIconColor(toolbar, str4);
			ViewColorBinder.setTextViewTextColor(tvSwitchLabel, str9);
			ViewColorBinder.setTextViewTextColor(tvHeaderTitle, str9);
			ViewColorBinder.setTextViewTextColor(tvFirstFieldLabel, str9);
			ViewColorBinder.setTextViewTextColor(tvPlace, str9);
			ViewColorBinder.setTextViewHintColor(tvPlace, str3);
			ViewColorBinder.setTextViewTextColor(tvSecondFieldLabel, str9);
			ViewColorBinder.setTextViewTextColor(assignees, str3);
			ViewColorBinder.setTextViewTextColor(tvToolbarTitle, str9);
			ViewColorBinder.setTextViewTextColor(tvOptionDescription, str3);
			ViewColorBinder.setTextViewTextColor(tvOptionTitle, str9);
			ViewColorBinder.setTextViewTextColor(tvDateSelected, str9);
			ViewColorBinder.setTextViewHintColor(tvDateSelected, str3);
			ViewColorBinder.setTextViewTextColor(tvPlaceDetail, str9);
			ViewColorBinder.setTextViewTextColor(tvHeaderSubtitle, str9);
			ViewColorBinder.setViewBackgroundColor(viewSeparator, str6);
		}
		if ((j & 13) != 0)
		{
			CompoundButtonBindingAdapter.setChecked(switchAnonymous, switchChecked);
		}
		// The null first argument means no plain OnCheckedChangeListener is set; only the inverse
		// listener is attached.
		if ((j & 8) != 0)
		{
			CompoundButtonBindingAdapter
					.setListeners(switchAnonymous, null, switchListener);
		}
	}

	@Override
	public void setViewModel(EditChannelTaskViewModel formViewModel)
	{
		// Stores the model first, then marks bit 4 so the next pass re-registers and re-reads the
		// switch LiveData; requestRebind schedules that pass after observers of this binding are
		// notified.
		this.mViewModel = formViewModel;
		synchronized (this)
		{
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(46);
		super.requestRebind();
	}

	@Override
	public void setColorPalette(ThemeColorPalette themeViewModel)
	{
		// Same sequence as setViewModel but with bit 2, which re-applies only the color block.
		this.mColorPalette = themeViewModel;
		synchronized (this)
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(87);
		super.requestRebind();
	}

	/**
	 * Marks the switch for re-binding only when the observed LiveData reports fieldId 0; any other
	 * fieldId returns false, so no rebind is requested.
	 */
	public final boolean onSwitchChanged(androidx.lifecycle.LiveData<Boolean> liveData, int fieldId)
	{
		if (fieldId != 0)
		{
			return false;
		}

		synchronized (this)
		{
			this.dirtyFlags |= 1L;
		}

		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object obj, int fieldId)
	{
		// Slot 0 is the only registered observable, the one set up by
		// updateLiveDataRegistration(0, ...).
		if (localFieldId != 0)
		{
			return false;
		}
		return onSwitchChanged((androidx.lifecycle.LiveData) obj, fieldId);
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Any set bit counts as pending, including the initial -1 before invalidateAll runs.
			if (this.dirtyFlags != 0L)
			{
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Assigns rather than ORs: bit 8 alone is enough, because every group mask in
			// executeBindings (10, 13 and 8) includes it.
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}
}
