/*
 * Data binding for the export screen. Each setter stores its value, ORs its bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * reapplies only the views whose inputs changed. The view model is stored, but no view reads it,
 * so setting it schedules a pass that changes nothing. invalidateAll sets the full-rebind bit, 16,
 * and every mask in executeBindings includes that bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * fragment_account_information_request, the "my data" export screen: the request row (runs
 * requestClickListener) with the request's date and description, and the ready report's row (runs
 * reportClickListener) with its date and availability. ExportRequestFragment fills the texts.
 * Dirty bits: 1 viewModel, 2 colorPalette, 4 requestClickListener, 8 reportClickListener,
 * 16 full rebind.
 */
public class FragmentAccountInformationRequestBinding extends ViewDataBinding {
    /**
     * Views 3, 4, 6 and 7 are found by id. The others are found by the tags that the constructor
     * clears afterwards.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_request_date, 3);
        sViewsWithIds.put(R.id.tv_request_report_description, 4);
        sViewsWithIds.put(R.id.tv_report_result, 6);
        sViewsWithIds.put(R.id.tv_availability, 7);
    }

    public final LinearLayout rootLayout;
    public final ConstraintLayout clAccountInfo;
    public final TextView tvAccountInfo;
    public final TextView tvRequestDate;
    public final TextView tvRequestReportDescription;
    public final ConstraintLayout clRequestResult;
    public final TextView tvReportResult;
    public final TextView tvAvailability;
    protected ProfileViewViewModel mViewModel;
    protected ThemeColorPalette mColorPalette;
    protected View.OnClickListener mRequestClickListener;
    protected View.OnClickListener mReportClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 16.
     */
    public long mDirtyFlags = -1L;

    public FragmentAccountInformationRequestBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the number of bound views, matching the bindings array indexes 0 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private FragmentAccountInformationRequestBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields: nothing here is watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) bindings[0];
        clAccountInfo = (ConstraintLayout) bindings[1];
        tvAccountInfo = (TextView) bindings[2];
        tvRequestDate = (TextView) bindings[3];
        tvRequestReportDescription = (TextView) bindings[4];
        clRequestResult = (ConstraintLayout) bindings[5];
        tvReportResult = (TextView) bindings[6];
        tvAvailability = (TextView) bindings[7];
        rootLayout.setTag(null);
        clAccountInfo.setTag(null);
        tvAccountInfo.setTag(null);
        clRequestResult.setTag(null);
        setRootTag(view);
        // Ensures the first pass applies colours and both listeners, whatever was set beforehand.
        invalidateAll();
    }

    public ProfileViewViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ProfileViewViewModel viewModel) {
        mViewModel = viewModel;
        markDirty(1L);
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        mColorPalette = colorPalette;
        markDirty(2L);
    }

    public View.OnClickListener getRequestClickListener() {
        return mRequestClickListener;
    }

    public void setRequestClickListener(View.OnClickListener requestClickListener) {
        mRequestClickListener = requestClickListener;
        markDirty(4L);
    }

    public View.OnClickListener getReportClickListener() {
        return mReportClickListener;
    }

    public void setReportClickListener(View.OnClickListener reportClickListener) {
        mReportClickListener = reportClickListener;
        markDirty(8L);
    }

    /**
     * Sets the bit under the lock and then schedules the pass outside it. Bits pile up until
     * executeBindings clears them, so several setters called before one pass are applied together.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears in one locked step, so a setter running during the pass sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColorPalette palette = mColorPalette;
        // 18 is 16 | 2, so colours apply on a full rebind or a palette change. For example, after
        // setColorPalette the flags are 2, and 2 & 18 = 2. A null palette leaves the current
        // colours in place.
        if ((dirtyFlags & 18L) != 0L && palette != null) {
            ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
            ViewColorBinder.setTextViewTextColor(tvAccountInfo, palette.getAccentPrimaryColor());
            ViewColorBinder.setTextViewTextColor(tvRequestDate, palette.getTextTertiaryColor());
            ViewColorBinder.setTextViewTextColor(tvRequestReportDescription, palette.getPrimaryTextColor());
            ViewColorBinder.setTextViewTextColor(tvReportResult, palette.getAccentPrimaryColor());
            ViewColorBinder.setTextViewTextColor(tvAvailability, palette.getTextTertiaryColor());
        }
        // 20 is 16 | 4. A null listener is also passed on, which removes the request row's click
        // handler.
        if ((dirtyFlags & 20L) != 0L) {
            clAccountInfo.setOnClickListener(mRequestClickListener);
        }
        // 24 is 16 | 8, which does the same for the report row.
        if ((dirtyFlags & 24L) != 0L) {
            clRequestResult.setOnClickListener(mReportClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean executeBindings still has work to do.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a field change to react to.
        return false;
    }
}
