/*
 * A base activity that its subclasses build on for shared work. It watches connectivity, turning
 * the loading flag on and showing a non-cancelable error dialog when a network is lost, and
 * undoing both when one becomes available. It prompts the user to link a deep-linked workspace,
 * then shows a success or error dialog once the fetch finishes. It also preloads medium-quality
 * feed images through Glide, pages through messenger rooms, and enqueues a unique background fetch
 * of users. The fields dialog, alertDialog and deepLinkPrompt hold the state these flows share,
 * and onPause and onResume cancel and re-post a pending prompt.
 */
package com.l4b.app

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.ixvobex.messenger.sdk.main.FMRoomQuery
import com.ixvobex.messenger.sdk.repository.constant.Status as FMStatus
import com.l4b.app.profile.ProfileViewActivity
import unnamed.FirebaseConfigRepo
import com.l4b.app.repository.constant.AttachmentQualityCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.worker.GetUsersWorker
import unnamed.DeepLinkViewModel
import com.l4b.app.viewModel.DeepLinkWorkspace
import com.l4b.app.viewModel.MainViewModel
import unnamed.ProfileNotificationsViewModel
import unnamed.ProfileViewViewModel
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.AppPreferences
import unnamed.LoadingDialog
import unnamed.Logger2

abstract class MainActivityKt : AppCompatActivity() {

        /**
         * The deep-link prompt dialog built by scheduleDeepLinkPrompt and closed by dismissDialog;
         * the success and error dialogs from linkWorkspace are not stored here.
         */
        private var dialog: Dialog? = null

        /**
         * The network error dialog; each showNetworkErrorDialog call replaces it, and onAvailable
         * dismisses it when it is showing.
         */
        private var alertDialog: AlertDialog? = null

        /**
         * Bound to the main looper, so the posted prompt builds its dialog on the UI thread.
         */
        private val deepLinkHandler = Handler(Looper.getMainLooper())

        /**
         * Non-null while a prompt is scheduled but has not run yet; onPause and onResume use it to
         * cancel and re-post the prompt.
         */
        private var deepLinkPrompt: Runnable? = null

        /**
         * Lazy, so the view model is resolved on first access rather than while the activity is
         * being constructed.
         */
        val mainViewModel by lazy { getViewModel<MainViewModel>() }
        val notificationsViewModel by lazy { getViewModel<ProfileNotificationsViewModel>() }
        val firebaseConfigRepo: FirebaseConfigRepo by inject()
        val profileViewViewModel: ProfileViewViewModel by inject()
        private val deepLinkViewModel: DeepLinkViewModel by inject()

        /**
         * ConnectivityManager invokes these callbacks off the main thread; onLost switches to the
         * UI thread with runOnUiThread before building its dialog.
         */
        private val networkCallback: ConnectivityManager.NetworkCallback =
                object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {
                                Logger2.debug("Network available")
                                mainViewModel.setLoading(false)
                                if (alertDialog != null && alertDialog!!.isShowing) {
                                        alertDialog?.dismiss()
                                }
                        }

                        override fun onLost(network: Network) {
                                Logger2.debug("Network UNavailable")
                                // The loading flag is set to true on loss and back to false in
                                // onAvailable.
                                mainViewModel.setLoading(true)

                                runOnUiThread { showNetworkErrorDialog() }
                        }
                }

        /**
         * Shows a prompt to link the given workspace after a short delay
         */
        protected fun scheduleDeepLinkPrompt(deepLinkWorkspace: DeepLinkWorkspace) {
                // The prompt is shown one second after scheduling, on the main looper.
                deepLinkPrompt = Runnable {
                        // Cleared before the dialog is built, so an onResume after the prompt has
                        // run does not post it again.
                        deepLinkPrompt = null
                        val builder = AlertDialog.Builder(
                                this,
                                AppPreferences.instance.alertDialogStyle
                        )
                        builder.setTitle(getString(R.string.workspace_deep_link_title))
                        builder.setMessage(
                                getString(
                                        R.string.workspace_deep_link_description,
                                        deepLinkWorkspace.url
                                )
                        )
                        builder.setNegativeButton(getString(R.string.cancel), null)
                        // Only the positive button starts the workspace fetch; cancel just closes
                        // the dialog.
                        builder.setPositiveButton(getString(R.string.workspace_deep_link_link_now)) { _, _ ->
                                linkWorkspace(deepLinkWorkspace.name)
                        }

                        // Kept in the field so dismissDialog, which onPause calls, can close it.
                        dialog = builder.create()
                        dialog?.show()

                        // Removed after showing, so later reads of this intent no longer find the
                        // deep-link workspace extra.
                        if (intent.extras != null && intent.hasExtra("ARG_DEEP_LINK_WORKSPACE")) {
                            intent.removeExtra("ARG_DEEP_LINK_WORKSPACE")
                        }
                }
                // A fixed 1000 ms delay; onResume re-posts with the same delay when the prompt is
                // still pending.
                deepLinkHandler.postDelayed(deepLinkPrompt!!, 1000)
        }

        private fun linkWorkspace(name: String?) {
                // Observed with the activity as lifecycle owner, so each status emission runs this
                // block while the activity is active. The when yields a created AlertDialog,
                // despite the name builder. LOADING opens the wait dialog and returns early.
                // SUCCESS and ERROR fall through to show their dialog and hide the wait dialog,
                // and any other status returns without doing either.
                deepLinkViewModel.fetchWorkspace(name).observe(this) { tAuthResponseResource ->
                        val builder = when (tAuthResponseResource.status) {
                                com.l4b.app.repository.constant.Status.SUCCESS -> {
                                        Logger2.debug("linkWorkspace SUCCESS")
                                        AlertDialog.Builder(
                                                this,
                                                AppPreferences.instance.alertDialogStyle
                                        ).run {
                                                setTitle(getString(R.string.success))
                                                // The workspace name may be null here if the
                                                // response carries no data or workspace.
                                                val workspaceName = tAuthResponseResource.data?.workspace?.name
                                                setMessage(
                                                        getString(
                                                                R.string.workspace_token_success_profile,
                                                                workspaceName
                                                        )
                                                )
                                                // Pressing OK on the success dialog opens the
                                                // profile view.
                                                setPositiveButton(getString(R.string.ok)) { _, _ ->
                                                        openProfileView()
                                                }
                                                create()
                                        }
                                }
                                com.l4b.app.repository.constant.Status.ERROR -> {
                                        Logger2.debug("linkWorkspace ERROR")
                                        AlertDialog.Builder(
                                                this,
                                                AppPreferences.instance.alertDialogStyle
                                        ).run {
                                                setTitle(getString(R.string.error))
                                                setMessage(getString(R.string.error_try_again))
                                                setPositiveButton(getString(R.string.ok), null)
                                                create()
                                        }
                                }
                                com.l4b.app.repository.constant.Status.LOADING -> {
                                        Logger2.debug("linkWorkspace LOADING")
                                        // Show loading dialog
                                        showPleaseWaitDialog()
                                        // Avoid showing dialogs
                                        return@observe
                                }
                                else -> return@observe
                        }

                        // Shows the result dialog and then hides the wait dialog opened for
                        // LOADING.
                        builder.show()
                        hideLoading()
                }
        }

        protected fun dismissDialog() {
                // The field is cleared only when the dialog is showing; a dialog that is no longer
                // showing stays referenced.
                if (dialog != null && dialog!!.isShowing) {
                        dialog?.dismiss()
                        dialog = null
                }
        }

        private fun hideLoading() {
               LoadingDialog.hide()
        }

        protected fun observeFeedImages() {
                // Each emission that is not LOADING is processed. An ERROR emission is processed
                // too, as long as it carries data.
                mainViewModel.getContentFeed().observe(this, { resource ->
                        Logger2.debug("MainActivityKt: Feed results : $resource")
                        if (resource.status != com.l4b.app.repository.constant.Status.LOADING) {
                                Logger2.debug("MainActivityKt: Finish job")
                                val videos = resource.data
                                if (videos != null) {
                                        for (view in videos) {
                                                // Only IMAGE attachments are preloaded; attachments
                                                // of any other type are skipped.
                                                view.content?.attachments?.let { attachments ->
                                                        for (attachment in attachments) {
                                                                if (attachment.attachmentType == AttachmentType.IMAGE) {
                                                                        Logger2.debug("MainActivityKt: Loading attachments")

                                                                        // Picks the URL of the MEDIUM quality and falls back
                                                                        // to attachment.url in three cases: when qualities
                                                                        // is null or empty, when none is MEDIUM, or when the
                                                                        // MEDIUM url is null. For example, qualities [SMALL,
                                                                        // MEDIUM] gives the MEDIUM url, while [SMALL] gives
                                                                        // null from the loop and so attachment.url. When
                                                                        // several entries are MEDIUM, the last one wins.
                                                                        val path: String? = attachment.qualities
                                                                                .takeIf { !it.isNullOrEmpty() }?.run {
                                                                                        var qualityUrl: String? = null
                                                                                        for (quality in this) {
                                                                                                if (quality.reference == AttachmentQualityCategory.MEDIUM) {
                                                                                                        qualityUrl = quality.url
                                                                                                }
                                                                                        }
                                                                                        qualityUrl
                                                                                }
                                                                                ?: attachment.url


                                                                        // Glide requests bound to this activity; preload()
                                                                        // fetches the image into Glide's cache without
                                                                        // displaying it.
                                                                        Glide.with(this)
                                                                                .load(path)
                                                                                .preload()
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                })
        }

        override fun onPause() {
                // Closes the prompt dialog and removes the pending prompt from the handler.
                // deepLinkPrompt stays non-null, so onResume re-posts it.
                dismissDialog()
                deepLinkPrompt?.let { deepLinkHandler.removeCallbacks(it) }
                super.onPause()
        }

        override fun onResume() {
                super.onResume()
                // Re-posts only a prompt that was scheduled but has not run yet, giving it a fresh
                // one-second delay.
                deepLinkPrompt?.let { deepLinkHandler.postDelayed(it, 1000) }
        }

        /**
         * Returns false when there is no active network. Otherwise it returns whether the active
         * network reports that it is connected.
         */
        fun isNetworkConnected(): Boolean {
                val connectivityManager =
                        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

        private fun openProfileView() {
                startActivity(ProfileViewActivity.Companion().newIntent(this))
        }

        /**
         * On API 24 and above, the callback follows the system default network. Below that, it
         * receives events for every network with the INTERNET capability, so onLost can fire for
         * one network while another is still up. Callers should balance this with
         * unregisterNetworkListener, which removes the same callback instance.
         */
        protected fun registerNetworkListener() {
                val cm =
                        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cm.registerDefaultNetworkCallback(networkCallback)
                } else {
                        val builder = NetworkRequest.Builder()
                        cm.registerNetworkCallback(
                                builder.addCapability(
                                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                                ).build(), networkCallback
                        )
                }
        }

        protected fun showNetworkErrorDialog() {
                // The previous network dialog is dismissed first, so at most one is kept in the
                // field.
                alertDialog?.dismiss()

                val builder = AlertDialog.Builder(this, AppPreferences.instance.alertDialogStyle)
                // Non-cancelable, so back presses and outside touches do not close it; only the OK
                // button or onAvailable does.
                builder.setCancelable(false)
                builder.setTitle(getString(R.string.network_issue_and_flight_mode_title))
                builder.setMessage(getString(R.string.network_error_and_flight_mode))
                builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                        if (alertDialog != null) {
                                runOnUiThread {
                                        alertDialog!!.dismiss()
                                }
                        }
                }

                alertDialog = builder.create()
                alertDialog?.show()
        }

        /**
         * Opens the shared wait dialog that linkWorkspace closes through hideLoading.
         */
        private fun showPleaseWaitDialog() {
                val title = resources.getString(R.string.please_wait)
                val message = resources.getString(R.string.channel_update_profile_loading)

                LoadingDialog.show(this, title, message)
        }

        fun syncRooms() {
                // Each page requests 20 rooms with 20 messages each.
                val roomQuery = FMRoomQuery().apply {
                        setAmountOfMessages(20)
                        setLimit(20)
                }

                // The observer drives paging. Each SUCCESS loads the next page while hasMore() is
                // true; when it is false or null, the initial room sync is marked done in
                // preferences. An ERROR logs the problem and stops paging, leaving the flag unset.
                roomQuery.registerCallback().observe(this) {
                        when (it.status) {
                                FMStatus.SUCCESS -> {
                                        // hasMore() is compared with true, so a null result counts
                                        // as no more pages.
                                        if (roomQuery.hasMore() == true) {
                                                roomQuery.loadNextPage()
                                        } else {
                                                AppPreferences.instance.setIsInitialRoomSync(true)
                                        }
                                }
                                FMStatus.ERROR -> {
                                        Logger2.error(
                                                it.errorBody?.toString() ?: it.message
                                                ?: "Room sync failed"
                                        )
                                }
                                else -> {
                                }
                        }
                }

                // Loads the first page. The observer requests every later page.
                roomQuery.loadNextPage()
        }

        protected fun unregisterNetworkListener() {
                val cm =
                        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // Must be given the same callback instance that registerNetworkListener
                // registered.
                cm.unregisterNetworkCallback(networkCallback)
        }

        protected fun enqueueGetUsersWork() {
                // The work waits until some network is connected before it runs.
                val constraints = androidx.work.Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()

                val getUsersWorkRequest =
                        OneTimeWorkRequest.Builder(GetUsersWorker::class.java).setConstraints(
                                constraints
                        ).build()

                // Unique work named GET_USERS with KEEP. If GET_USERS work is already pending or
                // running, this new request is dropped rather than queued or replacing it.
                WorkManager
                        .getInstance()
                        .beginUniqueWork(
                                "GET_USERS",
                                ExistingWorkPolicy.KEEP,
                                getUsersWorkRequest
                        )
                        .enqueue()
        }



}
