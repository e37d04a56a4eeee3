/*
 * Lets the user add a workspace from the profile screen, either by creating one under a typed name
 * or by joining one with a token typed into a pop-up dialog. Both paths call the activity-shared
 * AccountViewModel and observe the returned LiveData for the fragment's view lifetime. LOADING
 * shows LoadingDialog, and SUCCESS or ERROR hides it and shows an AlertDialog. onCreateView
 * inflates the binding and hands it the palette, and onViewCreated wires the two buttons and keeps
 * the name field. The token dialog's views live in fields that showTokenDialog replaces each time,
 * just before bindTokenDialog wires them.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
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

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.entity.Workspace
import com.latch.app.R

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileAddWorkspaceFragment : Fragment() {

    /**
     * Assigned in onCreateView. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileAddNewWorkspaceBinding
    private val colorPalette: ThemeColorPalette by inject()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same instance.
     */
    private val viewModel: AccountViewModel by sharedViewModel()
    /**
     * A single object is reused across attempts. createWorkspace only overwrites its name before
     * each request.
     */
    private var workspace: Workspace = Workspace()
    /**
     * This field, submitTokenButton, cancelTokenButton and tokenInput stay null until the first
     * showTokenDialog, which replaces them each time it runs.
     */
    private var tokenDialog: Dialog? = null
    private var submitTokenButton: Button? = null
    private var cancelTokenButton: Button? = null
    private var joinButton : Button? = null
    private var tokenInput: EditText? = null
    private var nameInput: EditText? = null

    /**
     * Each call adds a new observer to the LiveData that loadWorkspace returns. The observer is
     * tied to viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    private fun linkWorkspace(name: String?) {
        // Strips the separators added while typing, so "ABCD - EFGH" is sent as "ABCDEFGH".
        viewModel.loadWorkspace(name?.replace(" - ", "")).observe(viewLifecycleOwner, object : Observer<Resource<WorkspaceHolder>> {
            override fun onChanged(tn: Resource<WorkspaceHolder>?) {
                val d: Dialog
                // Only SUCCESS and ERROR reach the show call below. Both first close the token
                // dialog, so the result dialog takes its place.
                when (tn?.status) {
                    Status.SUCCESS -> {
                        Logger2.log("linkWorkspace SUCCESS")
                        dismissTokenDialog()
                        val alertDialognstance = AlertDialog.Builder(requireActivity(), AppPreferences.getDialogTheme())
                        alertDialognstance.setTitle(getString(R.string.success))
                        // tn is non-null here because its status matched, so only data, workspace
                        // or name can be null.
                        val name = tn?.data?.workspace?.name
                        alertDialognstance.setMessage(getString(R.string.workspace_token_success_profile, name))
                        alertDialognstance.setPositiveButton(getString(R.string.ok), null)
                        d = alertDialognstance.create()
                    }
                    Status.ERROR -> {
                        Logger2.log("linkWorkspace ERROR")
                        dismissTokenDialog()
                        val alertDialog = AlertDialog.Builder(requireActivity(), AppPreferences.getDialogTheme())
                        alertDialog.setTitle(getString(R.string.error))
                        alertDialog.setMessage(getString(R.string.error_try_again))
                        alertDialog.setPositiveButton(getString(R.string.ok), null)
                        d = alertDialog.create()
                    }
                    // Returns before d.show() and hideLoadingDialog(), so the loading dialog stays
                    // up until SUCCESS or ERROR arrives. A null status is ignored.
                    Status.LOADING -> {
                        Logger2.log("linkWorkspace LOADING")
                        showLoading()
                        return
                    }
                    else -> return
                }

                d.show()
                hideLoadingDialog()
            }
        })
    }

    /**
     * Shown when a create fails, with the message chosen in createWorkspace's ERROR branch.
     */
    private fun showRetryDialog(message:String){

        val alertDialog = AlertDialog.Builder(requireActivity(), AppPreferences.getDialogTheme())
        alertDialog.setMessage(message)
        // Retry reads the name input again and starts a new request.
        alertDialog.setPositiveButton(R.string.retry) { _, _ -> createWorkspace() }
        // Cancel has no handler, so it only closes the dialog.
        alertDialog.setNegativeButton(getString(R.string.cancel), null)

        val d = alertDialog.create()
        d.show()

    }
    /**
     * Starts a create request through selectWorkspace and reacts to its status updates. The same
     * path runs again from the retry button.
     */
    private fun createWorkspace() {
        // Sends whatever is in the field, including an empty name; there is no check here.
        workspace.name = nameInput?.text.toString()
        viewModel.selectWorkspace(workspace)
                .observe(viewLifecycleOwner, object : Observer<Resource<WorkspaceHolder>> {
                    override fun onChanged(tn: Resource<WorkspaceHolder>?) {
                        // A null resource or any other status does nothing.
                        when(tn?.status){
                            Status.SUCCESS->{
                                Logger2.log("Created workspace")
                                // The loading dialog is hidden before the success dialog appears.
                                // The success dialog's OK button leads back to the profile.
                                hideLoadingDialog()
                                showSuccessDialog()
                            }
                            Status.LOADING->{
                                showLoading()
                                Logger2.log("Creating workspace")
                            }
                            Status.ERROR->{
                                Logger2.log("Error creating workspace")
                                hideLoadingDialog()
                                // Prefers the error's message, then the resource message. If both
                                // are null it shows the generic try-again message.
                                showRetryDialog(tn.errorBody?.message ?: tn.message ?: getString(R.string.error_try_again))

                            }
                            else -> {}
                        }
                    }
                })
    }

    private fun hideLoadingDialog() {
        LoadingDialog.dismiss()
    }

    /**
     * Uses the activity's focused view and window, not a view owned by this fragment.
     */
    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus can be null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        if (requireActivity().currentFocus != null) {
            if (requireActivity().currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
            }
        }

        // Applies to the whole activity window, not just this fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
    /**
     * Does nothing before the first showTokenDialog, while tokenDialog is still null.
     */
    private fun dismissTokenDialog(){

        tokenDialog?.dismiss()
    }

    /**
     * Reads the token views that showTokenDialog has just assigned, so it must run after them. A
     * view that was not found leaves its listener unset.
     */
    private fun bindTokenDialog() {

        // Starts at zero on every bind; showTokenDialog builds a fresh dialog and input each time.
        var currentTextLength = 0

        submitTokenButton?.setOnClickListener {
            // A null or whitespace-only token shows a toast and sends nothing.
            if (!tokenInput?.text.isNullOrBlank()) {
                linkWorkspace(tokenInput?.text.toString())
                // Called once the request has started. The result arrives later through
                // linkWorkspace's observer.
                hideKeyboard()
            } else {
                Toast.makeText(requireActivity(), R.string.workspace_invalid_token, Toast.LENGTH_SHORT).show()
            }
        }
        cancelTokenButton?.setOnClickListener { dismissTokenDialog() }

        tokenInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(e: Editable) {

            }

            override fun beforeTextChanged(e: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(e: CharSequence, start: Int, before: Int, count: Int) {

                // Insert a separator after each group while the token is being typed
                if (e.length > currentTextLength) {
                    when (e.length) {
                        // Each group is four characters and each separator three. Typing the
                        // fourth character gives length 4 and "ABCD - ", the next four characters
                        // reach 4 + 3 + 4 = 11, and the third group ends at 18.
                        4, 11, 18 -> {
                            tokenInput?.apply {
                                setText(text?.append(" - "))
                            }
                            tokenInput?.setSelection(e.length)
                        }
                    }
                }
                // Stored after the check, so the next call compares against this length.
                currentTextLength = e.length
            }
        })

    }

    /**
     * Shared by both flows for their LOADING status.
     */
    private fun showLoading() {
        val message = requireActivity().resources.getString(R.string.please_wait)
        val title = requireActivity().resources.getString(R.string.loading_underscore)
        LoadingDialog.show(requireActivity(), message, title)
    }

    /**
     * Shown only after a successful create. The join flow builds its own success dialog in
     * linkWorkspace.
     */
    private fun showSuccessDialog() {

        val alertDialog = AlertDialog.Builder(requireActivity(), AppPreferences.getDialogTheme())

        alertDialog.setTitle(R.string.success)
        alertDialog.setMessage(R.string.workspace_success_message)
        alertDialog.setPositiveButton(R.string.ok) { _, _ ->
            val activity = requireActivity() as? com.l4b.app.profile.ProfileViewActivity
            activity?.showProfileFragment()
        }
        // Not cancelable, so leaving goes only through OK. That leads to the profile only when the
        // host is ProfileViewActivity, and does nothing otherwise.
        alertDialog.setCancelable(false)

        val d = alertDialog.create()
        d.show()

    }

    /**
     * Builds a new dialog and new view references on every tap of the join button. The previous
     * dialog object is no longer held here.
     */
    private fun showTokenDialog() {
        tokenDialog = Dialog(requireActivity())
        // Content must be set before the findViewById calls below, or they return null.
        tokenDialog?.setContentView(R.layout.workspace_token_dialog)
        // Transparent so only the layout's own background shows around the dialog content.
        tokenDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Shown before the views are looked up. findViewById only needs the content view set
        // above.
        tokenDialog?.show()
        tokenInput = tokenDialog?.findViewById(R.id.edt_token)
        submitTokenButton = tokenDialog?.findViewById(R.id.btn_submit_token)
        cancelTokenButton = tokenDialog?.findViewById(R.id.btn_cancel_token)
        // Listeners go on the views just found, and the separator length counter starts over at
        // zero.
        bindTokenDialog()


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, b: Bundle?): View? {
        val view: View?

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_add_new_workspace, container, false)
        // Setting the palette marks the binding dirty. The colours are applied on its next binding
        // pass.
        binding.colorPalette = colorPalette
        view = binding.root

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The home (up) item does the same as the success dialog's OK button. It returns to the
     * profile only when the host is ProfileViewActivity, and is still reported as handled
     * otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {

                val activity = requireActivity() as? com.l4b.app.profile.ProfileViewActivity
                activity?.showProfileFragment()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, the home item never reaches onOptionsItemSelected.
        setHasOptionsMenu(true)

        // These are the same views the binding holds as btnWorkspaceContinue, btnJoinWorkspace and
        // etWorkspaceName, looked up again by id.
        val btnContinue: AppCompatButton = view.findViewById(R.id.btn_workspace_continue)
        joinButton = view.findViewById(R.id.btn_join_workspace)
        btnContinue.setOnClickListener {
            createWorkspace()
        }
        joinButton?.setOnClickListener {
            showTokenDialog()
        }

        // Kept so that createWorkspace reads the field's text at the moment of each click.
        nameInput = view.findViewById(R.id.et_workspace_name)

    }
}
