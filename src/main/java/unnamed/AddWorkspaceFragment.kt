/*
 * Lets the user either create a workspace from a typed name or join one by entering a token in a
 * popup dialog. The create button calls createWorkspace and the join button opens the token
 * dialog, whose submit button calls linkWorkspace. Both paths observe LiveData from the
 * activity-scoped AccountViewModel: a LOADING status shows a shared loading dialog, and SUCCESS or
 * ERROR hides it and shows a result dialog. View references are nullable fields filled in
 * onViewCreated and showTokenDialog, and the token dialog's fields must be set before its
 * listeners are attached.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.l4b.app.profile.ProfileViewActivity
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.entity.Workspace
import com.latch.app.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import androidx.appcompat.app.AlertDialog
class AddWorkspaceFragment : Fragment() {
    /**
     * Obtained through Koin's sharedViewModel, so the instance is scoped to the hosting activity
     * and shared with its other fragments.
     */
    private val viewModel by sharedViewModel<AccountViewModel>()

    private var nameInput: EditText? = null
    private var tokenInput: EditText? = null
    /**
     * The same instance is sent on every create attempt, including retries; only its name is
     * overwritten each time.
     */
    private var workspace = Workspace()

    /**
     * Holds only the most recent token dialog, so dismissTokenDialog closes just that one.
     */
    private var tokenDialog: Dialog? = null

    private var joinButton: Button? = null
    private var submitTokenButton: Button? = null
    private var cancelTokenButton: Button? = null

    /**
     * For example, a typed "ABCD - EFGH" is sent as "ABCDEFGH"; a null token stays null.
     */
    private fun linkWorkspace(token: String?) {
        // The token is typed with " - " separators, which are stripped before sending
        viewModel.loadWorkspace(token?.replace(" - ", "")).observe(
            viewLifecycleOwner,
            Observer { tokenRes ->
                val dialog: AlertDialog

                // Every branch that falls through to the show call assigns dialog; LOADING and any
                // other status return early, which is why the val can stay uninitialised here.
                when (tokenRes.status) {
                    Status.SUCCESS -> {
                        Logger2.log("linkWorkspace SUCCESS")

                        // The token dialog is closed on both success and error, so the result
                        // dialog does not stack on top of it.
                        dismissTokenDialog()

                        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
                        builder.setTitle(getString(R.string.success))

                        val wkname = tokenRes.data?.workspace?.name
                        builder.setMessage(getString(R.string.workspace_token_success_profile, wkname))
                        builder.setPositiveButton(getString(R.string.ok), null)
                        dialog = builder.create()
                    }
                    Status.ERROR -> {
                        Logger2.log("linkWorkspace ERROR")
                        dismissTokenDialog()

                        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
                        builder.setTitle(getString(R.string.error))
                        builder.setMessage(getString(R.string.error_try_again))
                        builder.setPositiveButton(getString(R.string.ok), null)
                        dialog = builder.create()
                    }
                    Status.LOADING -> {
                        Logger2.log("linkWorkspace LOADING")
                        showLoading()
                        // Returning here keeps the loading dialog visible and skips the result
                        // dialog until a final status arrives.
                        return@Observer
                    }
                    else -> {
                        return@Observer
                    }
                }
                // The result dialog is shown first and the loading dialog is hidden only
                // afterwards.
                dialog.show()
                hideLoading()
            }
        )
    }

    private fun showRetryDialog(msg: String?) {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle).apply {
            setMessage(msg)
            // Retry re-enters createWorkspace, which reads the current name again and observes a
            // fresh LiveData.
            setPositiveButton(R.string.retry) { _, _ -> createWorkspace() }
            setNegativeButton(getString(R.string.cancel), null)
        }
        builder.create().show()
    }

    private fun createWorkspace() {
        // The name is read at each call, so edits made before a retry are picked up.
        workspace.name = nameInput?.text.toString()

        // Each call registers a new observer tied to the view lifecycle, so it stops receiving
        // updates once the view is destroyed.
        viewModel.selectWorkspace(workspace).observe(
            viewLifecycleOwner,
            { space ->
                when (space.status) {
                    Status.SUCCESS -> {
                        Logger2.log("Created workspace")
                        hideLoading()
                        showSuccessDialog()
                    }
                    Status.LOADING -> {
                        showLoading()
                        Logger2.log("Creating workspace")
                    }
                    Status.ERROR -> {
                        Logger2.log("Error creating workspace")
                        hideLoading()

                        // Prefers the error's own message and falls back to the resource message.
                        // If both are null, the generic try-again message is shown.
                        val msg = space.errorBody?.let {
                            space.errorBody?.message
                        } ?: space.message

                        showRetryDialog(msg ?: getString(R.string.error_try_again))
                    }
                    else -> {
                    }
                }
            }
        )
    }

    private fun hideLoading() {
        LoadingDialog.hide()
    }

    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only if some view has focus and is attached to a window.
        if (requireActivity().currentFocus != null && requireActivity().currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
        // This mode is set on the activity window, so it lasts beyond this fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun dismissTokenDialog() {
        tokenDialog?.dismiss()
    }

    private fun setupTokenDialogListeners() {
        cancelTokenButton?.setOnClickListener { dismissTokenDialog() }

        submitTokenButton?.setOnClickListener {
            // Whitespace-only input counts as blank and only shows a toast, without sending a
            // request.
            if (tokenInput?.text.isNullOrBlank()) {
                Toast.makeText(requireActivity(), R.string.workspace_invalid_token, Toast.LENGTH_SHORT).show()
            } else {
                linkWorkspace(tokenInput?.text.toString())
                hideKeyboard()
            }
        }

        tokenInput?.addTextChangedListener(
            object : TextWatcher {
                // Kept between callbacks so that separators are added only while the text grows,
                // never while deleting.
                var previousLength = 0
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // Inserts " - " separators while the token is typed
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // With four-character groups, separators go in at lengths 4, 11 and 18: four
                    // characters plus " - " make 7, four more make 11, and so on.
                    if (s.length > previousLength) {
                        when (s.length) {
                            4 -> {
                                tokenInput?.setText(tokenInput?.text?.append(" - "))
                                // Places the cursor at s.length after the text is replaced.
                                tokenInput?.setSelection(s.length)
                            }
                            11 -> {
                                tokenInput?.setText(tokenInput?.text?.append(" - "))
                                tokenInput?.setSelection(s.length)
                            }
                            18 -> {
                                tokenInput?.setText(tokenInput?.text?.append(" - "))
                                tokenInput?.setSelection(s.length)
                            }
                        }
                    }
                    // For example, deleting from 7 characters down to 4 gives a shrinking length,
                    // so no separator is inserted again.
                    previousLength = s.length
                }
            }
        )
    }

    private fun showLoading() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    private fun showSuccessDialog() {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle).apply {
            setTitle(R.string.success)
            setMessage(R.string.workspace_success_message)
            // Not cancelable, so the user must press OK, which pops the activity's fragment back
            // stack and leaves this screen.
            setCancelable(false)
            setPositiveButton(R.string.ok) { _, _ -> requireActivity().supportFragmentManager.popBackStack() }
        }
        builder.create().show()
    }

    private fun showTokenDialog() {
        tokenDialog = Dialog(requireActivity()).apply {
            setContentView(R.layout.workspace_token_dialog)
            // A colour value of 0 is fully transparent, so only the layout's own background is
            // visible.
            window?.setBackgroundDrawable(ColorDrawable(0))
            show()

            // These lookups run after setContentView inside apply, so they find the dialog's
            // views; setupTokenDialogListeners depends on them and therefore runs afterwards.
            tokenInput = findViewById(R.id.edt_token)
            submitTokenButton = findViewById(R.id.btn_submit_token)
            cancelTokenButton = findViewById(R.id.btn_cancel_token)
        }
        setupTokenDialogListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_new_workspace, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            // Up navigation returns to the profile fragment only when the host is a
            // ProfileViewActivity; the event is still consumed otherwise.
            android.R.id.home -> {
                (requireActivity() as? ProfileViewActivity)?.showProfileFragment()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Required for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).let {
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.findViewById<Toolbar>(R.id.toolbar)!!.alpha = 1F
            it.findViewById<Toolbar>(R.id.toolbar)!!.background =
                ColorDrawable(ContextCompat.getColor(requireActivity(), R.color.white))
        }
        val createButton: AppCompatButton = view.findViewById(R.id.btn_workspace_continue)
        joinButton = view.findViewById(R.id.btn_join_workspace)
        createButton.setOnClickListener { createWorkspace() }
        joinButton?.setOnClickListener { showTokenDialog() }
        nameInput = view.findViewById(R.id.et_workspace_name)
    }
}
