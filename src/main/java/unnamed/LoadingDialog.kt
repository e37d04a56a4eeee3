/*
 * Keeps at most one ProgressDialog in a static field, so any caller can close a dialog that
 * another part of the app opened. Every alias method routes to show or hide.
 */
package unnamed

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context

/**
 * One app-wide "please wait" dialog: show replaces any dialog still open, hide/dismiss closes it.
 */
class LoadingDialog {
    companion object {
        private var dialog: ProgressDialog? = null

        @JvmStatic
        fun show(activity: Context?, title: String?, message: String?) {
            hide()
            // A finishing or destroyed activity cannot host a new window, so no dialog is created
            // for it.
            if (activity == null || (activity is Activity && (activity.isFinishing || activity.isDestroyed))) return
            val progress = ProgressDialog(activity)
            progress.setTitle(title)
            progress.setMessage(message)
            progress.isIndeterminate = true
            progress.setCancelable(false)
            progress.show()
            dialog = progress
        }

        @JvmStatic
        fun hide() {
            val open = dialog ?: return
            // The field is cleared before dismissing, so even a failing dismiss leaves no dialog
            // tracked.
            dialog = null
            try {
                if (open.isShowing) open.dismiss()
            } catch (e: IllegalArgumentException) {
                // The window's activity is already gone.
                Logger2.log("LoadingDialog: window already detached")
            }
        }

        @JvmStatic
        fun dismiss() = hide()

        @JvmStatic
        fun stop() = hide()

        @JvmStatic
        fun showLoading(activity: Context?, title: String?, message: String?) = show(activity, title, message)

        @JvmStatic
        fun hideLoading() = hide()
    }
}
