/*
 * Registration screen where the user picks a workspace, links a new one by token or deep link, or
 * moves on to create one, and then signs in to the messaging SDK. onActivityCreated binds views,
 * builds the adapter, checks the activity intent for a deep link and loads the workspace list
 * through the activity-shared view model. Tapping a workspace or Continue fetches its detail, then
 * loginFmAccount configures the SDK and logs in, and a successful login notifies the host listener
 * once. selectedWorkspace, callbackSent and pendingDeepLink are shared across these steps, and
 * onPause and onResume hold back and re-post the delayed deep-link dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.ixvobex.messenger.sdk.config.FMConfig
import com.ixvobex.messenger.sdk.main.FMAccountService
import com.ixvobex.messenger.sdk.main.FMMain
import com.ixvobex.messenger.sdk.repository.models.FMAccount
import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.l4b.app.registration.RegistrationActivity
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.entity.WorkspaceDetail
import com.l4b.app.repository.models.view.WorkspaceDetailView
import com.l4b.app.viewModel.DeepLinkWorkspace
import com.latch.app.R

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Created through newInstance so that requireArguments in onCreateView finds a bundle.
 */
class BusinessSelectFragment : Fragment() {

    /**
     * Fired from notifyRegistrationFinished only, after the SDK login succeeds and only while the
     * host is a RegistrationActivity that is not finishing.
     */
    interface RegistrationFinishedListener {
        fun onRegistrationFinished()
    }

    /**
     * Stays null until onActivityCreated, and updateButtons dereferences it with !!, so it must
     * run after the adapter is created.
     */
    private var workspaceAdapter: WorkspaceSelectAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var createWorkspaceLayout: RelativeLayout? = null
    private var viewMoreText: TextView? = null
    private var continueButton: Button? = null
    private var joinWorkspaceButton: Button? = null
    private var submitTokenButton: Button? = null
    private var cancelTokenButton: Button? = null
    private var tokenEditText: EditText? = null
    private var tokenDialog: Dialog? = null
    private var deepLinkDialog: Dialog? = null
    private var loaderView: LottieAnimationView? = null
    /**
     * Stays null until a list item is tapped; fetchWorkspaceDetail then falls back to the
     * adapter's first workspace.
     */
    private var selectedWorkspace: Workspace? = null
    private var callbackListener: RegistrationFinishedListener? = null
    /**
     * Set true by notifyRegistrationFinished and reset in onActivityCreated, so a repeated login
     * success does not fire the listener a second time.
     */
    private var callbackSent = false
    /**
     * Runs the deep-link dialog one second after it is requested; onPause takes the queued
     * runnable off it.
     */
    private val deepLinkHandler = Handler()
    /**
     * Holds the deep-link dialog runnable until it runs, and the runnable sets it back to null.
     * onPause leaves it set so that onResume can post it again.
     */
    private var pendingDeepLink: Runnable? = null

    /**
     * The Koin lookups are lazy, so each dependency is resolved on first use rather than when the
     * fragment is built.
     */
    private val sessionRepository by lazy { getKoin().get<AccountRepository>() }
    private val customDialog by lazy { getKoin().get<DialogCallback>() }
    /**
     * Scoped to the activity, so other fragments of the same activity see the same workspace data.
     */
    private val viewModel by sharedViewModel<AccountViewModel>()
    private val appExecutors by lazy { getKoin().get<AppExecutors>() }
    val userRepo by lazy { getKoin().get<UserRepository>() }


    /**
     * Built once with this fragment, and the same instance is put in the container each time
     * openNextScreen runs.
     */
    private val nextFragment = AddWorkspaceFragment()

    /**
     * The order matters: bindViews reads the view made in onCreateView, and the adapter must exist
     * before updateButtons and loadWorkspaces touch it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViews()

        workspaceAdapter = WorkspaceSelectAdapter(requireActivity() as AppCompatActivity)
        workspaceAdapter?.setListener(object : ClickListener<Workspace> {
            override fun onClick(clickedObject: Workspace) {
                // Remembering the choice first lets fetchWorkspaceDetail, and any retry from its
                // error dialog, use this workspace instead of the first one.
                selectedWorkspace = clickedObject

                fetchWorkspaceDetail()
            }
        })

        recyclerView?.adapter = workspaceAdapter
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        // Removes the intent extra as it reads it, so the onResume call that follows on first
        // start finds nothing and posts nothing again.
        handleDeepLinkIntent()

        updateButtons()
        loadWorkspaces()

        callbackSent = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.registration_business_select_page, container, false)

        // These keys match newInstance; requireArguments throws IllegalStateException if the
        // fragment was created without a bundle.
        val zkNumber = requireArguments().getString("extra_zk_number")
        val isoCode = requireArguments().getString("extra_iso_code")

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Closes both dialogs and takes the queued deep-link runnable off the handler. pendingDeepLink
     * itself is kept, so the dialog can appear after the fragment resumes.
     */
    override fun onPause() {
        dismissTokenDialog()
        dismissDeepLinkDialog()
        pendingDeepLink?.let { deepLinkHandler.removeCallbacks(it) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The dialog that onPause held back is posted again; removing it first keeps a post made
        // just before (the first onActivityCreated) from running twice.
        pendingDeepLink?.let {
            deepLinkHandler.removeCallbacks(it)
            deepLinkHandler.postDelayed(it, 1000)
        }
        handleDeepLinkIntent()
    }

    /**
     * Shows the dialog at most once for each intent, because the extra is removed at once;
     * showDeepLinkDialog ignores a null parcelable.
     */
    private fun handleDeepLinkIntent() {
        if (requireActivity().intent.extras != null) {
            if (requireActivity().intent.hasExtra("ARG_DEEP_LINK_WORKSPACE")) {
                showDeepLinkDialog(requireActivity().intent.getParcelableExtra("ARG_DEEP_LINK_WORKSPACE"))

                requireActivity().intent.removeExtra("ARG_DEEP_LINK_WORKSPACE")
            }
        }
    }

    /**
     * Looks up ids inside the fragment's view, so each field is null if called before
     * onCreateView; the token dialog's views are found separately in showTokenDialog.
     */
    private fun bindViews() {

        recyclerView = view?.findViewById(R.id.recycler_view)
        continueButton = view?.findViewById(R.id.btn_registration_continue)
        joinWorkspaceButton = view?.findViewById(R.id.btn_join_workspace)
        createWorkspaceLayout = view?.findViewById(R.id.ryt_create_workspace)
        viewMoreText = view?.findViewById(R.id.tv_view_more)
        loaderView = view?.findViewById(R.id.lottie_loader)
    }

    /**
     * With 0 workspaces Continue is invisible; with 3 it is shown; with 6, View more is shown as
     * well. The method only ever sets View more to visible. It runs again after each list load,
     * and setOnClickListener replaces the earlier listeners rather than adding to them.
     */
    private fun updateButtons() {
        requireActivity()

        if (workspaceAdapter!!.workspaceCount > 0) {
            if (workspaceAdapter!!.workspaceCount > 5) viewMoreText?.visibility = View.VISIBLE

            continueButton?.visibility = View.VISIBLE
        } else {
            continueButton?.visibility = View.INVISIBLE
        }

        viewMoreText?.setOnClickListener {
            // The label follows the adapter's isExpanded state, so the button reads "view less"
            // while the full list is shown.
            if (workspaceAdapter != null && !workspaceAdapter!!.isExpanded) {
                workspaceAdapter?.expand()

                viewMoreText?.text = getString(R.string.channel_post_content_view_less)
            } else {
                workspaceAdapter?.collapse()

                viewMoreText?.text = getString(R.string.channel_post_content_view_more)
            }
        }

        joinWorkspaceButton?.setOnClickListener {
            showTokenDialog()
        }

        // With nothing tapped, Continue fetches the detail of the first listed workspace.
        continueButton?.setOnClickListener {
            fetchWorkspaceDetail()
        }

        createWorkspaceLayout?.setOnClickListener {
            openNextScreen()
        }

        hideKeyboard()
    }

    /**
     * Shows the loading dialog, then requests the detail only when both a workspace uuid and a
     * signed-in account exist; otherwise no request is made.
     */
    private fun fetchWorkspaceDetail() {
        showCustomDialog()

        // For example, with no tap made, a list of A, B, C sends A's uuid from adapter position 0.
        var workspaceUuid = selectedWorkspace?.uuid
        if (workspaceUuid == null) {
            workspaceUuid = workspaceAdapter?.getWorkspace(0)?.uuid
        }

        val session = sessionRepository.account

        if (workspaceUuid != null && session != null) {

            // Observed with this fragment's lifecycle, so no result reaches it once it is gone.
            viewModel.getWorkspaceDetail(workspaceUuid)
                .observe(this,
                    Observer<Resource<WorkspaceDetailView>> {
                        when (it?.status) {
                            // A SUCCESS with no data goes to the retry dialog. Otherwise login
                            // gets the detail plus the tapped workspace's fmDomainId, which is
                            // null when the first-item fallback was used.
                            com.l4b.app.repository.constant.Status.SUCCESS -> {
                                if (it.data == null) {
                                    showRetryError()
                                } else {
                                    loginFmAccount(session, it.data.workspaceDetail, selectedWorkspace?.fmDomainId)
                                }
                            }
                            com.l4b.app.repository.constant.Status.ERROR -> {
                                // Posts the dialog to the UI thread through the activity rather
                                // than showing it inline.
                                requireActivity().runOnUiThread { showRetryError() }
                            }
                            else -> {
                            }
                        }
                    })
        }
    }


    /**
     * LOADING shows the loading dialog, and SUCCESS fills the adapter and refreshes the buttons.
     * ERROR shows a dialog whose Retry calls this method again. Each call attaches a new observer
     * to the LiveData the view model returns.
     */
    private fun loadWorkspaces() {

        viewModel.getWorkspaces()
            .observe(this, Observer<Resource<List<Workspace>>> {
                when (it?.status) {
                    com.l4b.app.repository.constant.Status.SUCCESS -> {
                        Logger2.info("Successfully requested businesses")
                        if (it.data != null) {
                            workspaceAdapter?.updateWorkspaces(it.data)

                            updateButtons()
                        }

                        hideCustomDialog()
                    }
                    com.l4b.app.repository.constant.Status.ERROR -> {
                        Logger2.info("Request businesses post failed")
                        hideCustomDialog()
                        showErrorDialog(it.message)
                    }
                    com.l4b.app.repository.constant.Status.LOADING -> {
                        Logger2.debug("Loading")
                        showCustomDialog()
                    }

                    else -> {

                    }
                }
            })
    }
    /**
     * Needs both applicationId and accessToken from the stored login details; if either is missing
     * it goes straight to the retry dialog.
     */
    private fun loginFmAccount(userAccount: Account, workspaceDetail: WorkspaceDetail?, url: String?) {
        val loginDetails = AppPreferences.instance.getFmLoginDetails()
        if (loginDetails?.applicationId != null && loginDetails.accessToken != null) {

            // The messaging server is the server setting's, its socket at the same host.
            val server = SharedPreferencesManager.getCurrentServer(requireContext())
            val config = FMConfig.Builder()
                .setApplicationToken(loginDetails.applicationId!!)
                .setMessageQueueEnabled(false)
                .setEnabledLogs(false)
                .setBaseURL(server)
                .setSocketURL(server.replaceFirst("^http".toRegex(), "ws").replaceFirst("/?$".toRegex(), "/socket"))
                .build()

            // The SDK is configured again on every call, before login is requested.
            FMMain.getShared().initWithConfig(config)

            // Observed with the view's lifecycle, so the result is dropped once this fragment's
            // view is destroyed.
            FMAccountService.getShared().login(loginDetails.accessToken!!).observe(viewLifecycleOwner,
                Observer<FMResult<FMAccount>> {
                    when (it.status) {
                        com.ixvobex.messenger.sdk.repository.constant.Status.SUCCESS -> {
                            // url is the selected workspace's fmDomainId; the active domain is set
                            // only when one exists.
                            url?.let {
                                FMAccountService.getShared().setActiveDomain(it)
                            }
                            // The session is cleared on the disk executor, off the main thread.
                            appExecutors.diskIO().execute {
                                userRepo.clearSession()
                            }

                            if (!callbackSent) {
                                notifyRegistrationFinished()
                            }
                        }
                        com.ixvobex.messenger.sdk.repository.constant.Status.ERROR -> {
                            Logger2.info("FMSDK Login failed")
                            showRetryError()
                        }
                        else -> {}
                    }
                })
        } else {
            showRetryError()
        }
    }

    /**
     * Retry reloads the workspace list; the loading dialog is hidden either way.
     */
    private fun showErrorDialog(message: String?) {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)

        builder.setMessage(message)
        builder.setPositiveButton(R.string.retry, DialogInterface.OnClickListener { _, _ ->
            loadWorkspaces()
        })
        builder.create().show()
        hideCustomDialog()
    }


    /**
     * Retry calls fetchWorkspaceDetail again, which falls back to the first workspace if none was
     * tapped; Cancel only closes the dialog.
     */
    private fun showRetryError() {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)

        builder.setMessage(R.string.error_try_again)
        builder.setPositiveButton(R.string.retry, DialogInterface.OnClickListener { _, _ ->
            fetchWorkspaceDetail()
        })
        builder.setNegativeButton(getString(R.string.cancel), null)
        builder.create().show()
        hideCustomDialog()
    }

    /**
     * Hands the activity and a null argument to the injected DialogCallback; hideCustomDialog
     * calls its onCancel.
     */
    private fun showCustomDialog() {
        customDialog.onResult(requireActivity() as AppCompatActivity, null)
    }

    private fun hideCustomDialog() {
        customDialog.onCancel()
    }

    private fun showDeepLinkDialog(workspace: DeepLinkWorkspace?) {
        // Skips a null workspace and does nothing while a deep-link dialog is already on screen.
        if (workspace != null && (deepLinkDialog == null || !deepLinkDialog!!.isShowing)) {
            // show dialog after a short delay
            pendingDeepLink = Runnable {
                // Cleared as soon as the runnable runs, so onResume will not post a dialog that
                // has already been shown.
                pendingDeepLink = null
                val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)

                builder.setTitle(getString(R.string.workspace_deep_link_title))
                builder.setMessage(getString(R.string.workspace_deep_link_description, workspace.url))
                builder.setNegativeButton(getString(R.string.cancel), null)
                // The workspace's name is passed to linkWorkspace as the token.
                builder.setPositiveButton(getString(R.string.workspace_deep_link_link_now), DialogInterface.OnClickListener { _, _ ->
                    linkWorkspace(workspace.name)
                })

                deepLinkDialog = builder.create()
                deepLinkDialog?.show()

                // The extra is removed again here, in case the intent was given it again during
                // the one-second wait.
                if ((requireActivity().intent.extras) != null) {
                    if (requireActivity().intent.hasExtra("ARG_DEEP_LINK_WORKSPACE")) {
                        requireActivity().intent.removeExtra("ARG_DEEP_LINK_WORKSPACE")
                    }
                }
            }
            // Posted 1000 ms later; onResume uses the same delay when it posts it again.
            deepLinkHandler.postDelayed(pendingDeepLink!!, 1000)
        }
    }

    private fun openNextScreen() {
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // The four animations cover enter, exit and the reverse pair for the back press.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        fragmentTransaction.replace(R.id.fragment_container, nextFragment)
        // Because it is added to the back stack, Back brings this fragment back.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Creates a new Dialog on every tap and finds its views after setContentView; the transparent
     * window lets the layout's own background show.
     */
    private fun showTokenDialog() {
        tokenDialog = Dialog(requireActivity())
        tokenDialog!!.setContentView(R.layout.workspace_token_dialog)
        tokenDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tokenDialog!!.show()

        tokenEditText = tokenDialog!!.findViewById(R.id.edt_token)
        submitTokenButton = tokenDialog!!.findViewById(R.id.btn_submit_token)
        cancelTokenButton = tokenDialog!!.findViewById(R.id.btn_cancel_token)

        bindTokenListeners()
    }

    /**
     * Closes the dialog but keeps the reference, so it can be dismissed again safely on the next
     * pause.
     */
    private fun dismissTokenDialog() {
        if (tokenDialog != null) tokenDialog!!.dismiss()
    }

    /**
     * Nulling the field lets showDeepLinkDialog pass its "not already showing" check next time.
     */
    private fun dismissDeepLinkDialog() {
        if (deepLinkDialog != null && deepLinkDialog!!.isShowing) {
            deepLinkDialog!!.dismiss()
            deepLinkDialog = null
        }
    }
    /**
     * Hides the keyboard from whichever view has focus, then sets the activity window's soft-input
     * mode to always hidden.
     */
    private fun hideKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = requireActivity().currentFocus
        if (view != null) {
            if (view.windowToken != null)
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * lastLength is local to each dialog, so every new token dialog starts counting from 0.
     */
    private fun bindTokenListeners() {
        var lastLength = 0

        continueButton?.setOnClickListener {
            fetchWorkspaceDetail()
        }

        cancelTokenButton?.setOnClickListener {
            dismissTokenDialog()
        }

        submitTokenButton?.setOnClickListener {
            if (tokenEditText?.text != null && !tokenEditText?.text.isNullOrBlank()) {
                // The text keeps its " - " separators; linkWorkspace strips them before the
                // request.
                linkWorkspace(tokenEditText?.text.toString())

                hideKeyboard()
            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.workspace_invalid_token,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        tokenEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            //Used to format the token by dashes while entering
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Acts only while the text grows, so deleting back past 4, 11 or 18 adds nothing.
                // Reaching 4, 11 or 18 characters appends " - ", which splits the input into
                // groups of four, for example 1234 - 5678 - 9012 - , and the cursor is moved to
                // the end.
                if (s.length > lastLength) when (s.length) {
                    4,
                    11,
                    -> {
                        tokenEditText?.setText(tokenEditText?.getText()?.append(" - "))

                        tokenEditText?.setSelection(s.length)
                    }
                    18,
                    -> {
                        tokenEditText?.setText(tokenEditText?.getText()?.append(" - "))

                        tokenEditText?.setSelection(s.length)
                    }
                }
                lastLength = s.length
            }
        })
    }

    /**
     * callbackSent is set before the listener is called. A null listener means the loading dialog
     * is only hidden.
     */
    private fun notifyRegistrationFinished() {
        if (requireActivity() is RegistrationActivity && !(requireActivity() as RegistrationActivity).isFinishing) {
            callbackSent = true

            hideCustomDialog()

            if (callbackListener != null) {
                callbackListener!!.onRegistrationFinished()
            }
        }
    }


    private fun linkWorkspace(token: String?) {
        // For example, "1234 - 5678" is sent as "12345678"; a null token stays null.
        viewModel.loadWorkspace(token?.replace(" - ", ""))
            .observe(viewLifecycleOwner, Observer<Resource<WorkspaceHolder>> {

                val dialog: Dialog?
                when (it?.status) {
                    com.l4b.app.repository.constant.Status.SUCCESS -> {
                        Logger2.info("linkWorkspace SUCCESS")

                        // The list is reloaded so that the newly linked workspace shows up.
                        loadWorkspaces()

                        loaderView?.visibility = View.GONE

                        dismissTokenDialog()

                        val builder = AlertDialog.Builder(requireActivity(),
                            AppPreferences.instance.alertDialogStyle)

                        builder.setTitle(getString(R.string.success))
                        builder.setMessage(getString(R.string.workspace_token_success_registration,
                            it.data?.workspace?.name))
                        builder.setPositiveButton(getString(R.string.ok), null)
                        dialog = builder.create()
                        dialog.show()
                    }
                    com.l4b.app.repository.constant.Status.ERROR -> {
                        Logger2.info("linkWorkspace ERROR")

                        loaderView?.visibility = View.GONE

                        val builder = AlertDialog.Builder(requireActivity(),
                            AppPreferences.instance.alertDialogStyle)

                        builder.setTitle(getString(R.string.error))
                        builder.setMessage(getString(R.string.error_try_again))
                        builder.setPositiveButton(getString(R.string.ok), null)
                        dialog = builder.create()
                        dialog.show()
                    }
                    com.l4b.app.repository.constant.Status.LOADING -> {
                        Logger2.info("linkWorkspace LOADING")

                        loaderView?.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * A plain field: a fragment that the system recreates starts with no listener until the host
     * sets one again.
     */
    fun setCallbackListener(onclickListener: RegistrationFinishedListener) {
        callbackListener = onclickListener
    }

    companion object {
        /**
         * Stores both values under the keys that onCreateView reads; either value may be null.
         */
        fun newInstance(zkNumber: String?, isoCode: String?): BusinessSelectFragment {
            val args = Bundle()
            val fragment = BusinessSelectFragment()

            args.putString("extra_zk_number", zkNumber)
            args.putString("extra_iso_code", isoCode)
            fragment.arguments = args

            return fragment
        }
    }
}
