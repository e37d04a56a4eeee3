/*
 * Clears badges in the background while a non-cancelable spinner dialog blocks the screen. The
 * background step clears badges, stops channel polling and clears the cache store, in that order.
 * onPostExecute always dismisses the spinner. It shows a success dialog only when all three steps
 * finished without an exception.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.latch.app.R;

import org.koin.java.KoinJavaComponent;
import androidx.appcompat.app.AlertDialog;

public class ClearBadgesTask extends AsyncTask<Void, Void, Boolean> {

    public Activity activity;
    /**
     * Created in onPreExecute and dismissed in onPostExecute; AsyncTask runs these in that order
     * on the UI thread, so it is set before use.
     */
    public ProgressDialog progressDialog;

    public ClearBadgesTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(activity.getString(R.string.settings_please_wait));
        progressDialog.setMessage(activity.getString(R.string.settings_busy_clearing_badges));
        progressDialog.show();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // The first exception skips the remaining steps; for example, if stopPolling throws, the
        // cache is not cleared, and the error is only logged.
        try {
            NavigationHelper.clearBadges(activity);
            KoinJavaComponent.inject(ChannelRepository.class).getValue().stopPolling();
            KoinJavaComponent.inject(CacheStore.class).getValue().clear();
        } catch (Exception e) {
            Logger2.logError(e);
            return false;
        }

        // True only when every step succeeded, so the success dialog appears only then.
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        progressDialog.dismiss();
        // Comparing against Boolean.TRUE also treats a null result as failure, so the success
        // dialog is not shown.
        if (Boolean.TRUE.equals(result)) {
            showDialog(activity.getString(R.string.settings_clearing_badges_success), null);
        }
    }

    /**
     * A null listener, as passed from onPostExecute, gives the OK button no callback of its own.
     */
    public final void showDialog(String status, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AppPreferences.INSTANCE.getAlertDialogStyle());
        builder.setTitle(activity.getString(R.string.success));
        builder.setMessage(status);
        builder.setPositiveButton(activity.getResources().getString(R.string.ok), onClickListener);
        builder.create().show();
    }
}
