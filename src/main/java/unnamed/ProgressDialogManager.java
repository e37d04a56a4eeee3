/*
 * Shows a modal, non-cancelable progress dialog over an activity, with an optional title, and
 * closes it on cancel. Each onResult inflates a fresh layout, dismisses any earlier dialog whose
 * activity is still alive, builds a new Dialog sized to 70% of the screen width and shows it
 * unless the activity is finishing. The dialog and activity fields are shared state between
 * onResult and onCancel.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.text.StringsKt;

public final class ProgressDialogManager implements DialogCallback {
    @NotNull
    public CustomProgressDialogBinding binding;
    public Dialog dialog;
    public AppCompatActivity activity;

    @Override
    public void onResult(@NotNull AppCompatActivity activity, @Nullable String title) {
        // A new binding is inflated on every call without a parent, so each dialog gets its own
        // view hierarchy.
        ViewDataBinding inflated = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.custom_progress_dialog, null, false);
        this.binding = (CustomProgressDialogBinding) inflated;
        ViewDataBinding viewBinding = this.binding;
        viewBinding.setLifecycleOwner(activity);
        if (this.dialog != null) {
            // A destroyed activity's window went with it, so only a live one's dialog is dismissed.
            if (this.activity != null && !this.activity.isDestroyed()) {
                this.dialog.dismiss();
            }
            this.dialog = null;
        }
        this.activity = activity;

        this.dialog = new Dialog(activity);
        Dialog dialogDoNotPass = this.dialog;
        if (dialogDoNotPass != null) {
            viewBinding = this.binding;
            dialogDoNotPass.setContentView(viewBinding.getRoot());
        }

        // Dialog content takes 70% of the screen width
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        viewBinding = this.binding;
        View root = viewBinding.getRoot();
        // Example: on a screen 1080 px wide the content is 1080 × 0.7 = 756 px wide.
        root.getLayoutParams().width = (int)((float)width * 0.7F);
        boolean titleIsBlank;
        // A null or blank title leaves the layout's own title text in place.
        if (title != null && !StringsKt.isBlank(title)) {
            titleIsBlank = false;
        } else {
            titleIsBlank = true;
        }

        if (!titleIsBlank) {
            TextView titleView = this.binding.tvTitle;
            titleView.setText(title);
        }

        dialogDoNotPass = this.dialog;
        if (dialogDoNotPass != null) {
            // Back presses and outside touches do not close the dialog; only onCancel or the next
            // onResult does.
            dialogDoNotPass.setCancelable(false);
        }

        Activity currentActivity = this.activity;
        // Showing is skipped while the activity is finishing, and a BadTokenException from a
        // window that is no longer valid is logged instead of crashing.
        if (currentActivity == null || !currentActivity.isFinishing()) {
            try {
                dialogDoNotPass = this.dialog;
                if (dialogDoNotPass != null) {
                    dialogDoNotPass.show();
                }
            } catch (WindowManager.BadTokenException e) {
                Logger2.logException(e);
            }

        }
    }

    @Override
    public void onCancel() {
        Activity currentActivity = this.activity;
        // While the activity is finishing, the dialog and the field are left as they are.
        if (currentActivity == null || !currentActivity.isFinishing()) {
            Dialog currentDialog = this.dialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }

            this.dialog = null;
        }
    }

    public ProgressDialogManager() {
    }
}
