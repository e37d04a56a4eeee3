/*
 * Lets the user delete their account, but only after they type their own phone number. The view
 * model's country code is shown as a prefix. On every text change, the prefix plus the typed
 * digits are checked with isOwnPhoneNumber, and the delete button's click listener is swapped
 * between a warning toast and a confirmation dialog. Confirming subscribes to the view model's
 * saveResult. SUCCESS clears session state and then offers a dialog whose OK logs out and restarts
 * at registration in a fresh task. ERROR shows the result's message.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.l4b.app.profile.ProfileViewActivity
import com.l4b.app.registration.RegistrationActivity
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import androidx.appcompat.app.AlertDialog
class AccountDeleteFragment : Fragment() {

    private lateinit var binding: FragmentSettingsAccountDeleteBinding

    /**
     * Activity-scoped view model, resolved on first access, so this fragment sees the same state
     * as the profile screens of the host activity.
     */
    val viewModel: ProfileViewViewModel by lazy {
        getSharedViewModel<ProfileViewViewModel>()
    }

    val colorPalette: ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }

    /**
     * NEW_TASK plus CLEAR_TASK makes the target the root of a new task, so Back cannot return to
     * the profile screens; finishing the host ends it at once.
     */
    private fun launchActivityClearingTask(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun observeDeleteResult() {
        // Bound to viewLifecycleOwner, so the observer is dropped when this fragment's view is
        // destroyed.
        viewModel.saveResult.observe(viewLifecycleOwner, Observer {
            // Runs on every emission, LOADING included; only the SUCCESS and ERROR branches
            // dismiss it.
            showLoadingDialog()
            when (it.status) {
                com.l4b.app.repository.constant.Status.SUCCESS -> {
                    // Local workspace, session and SDK state are reset before the confirmation
                    // dialog appears, so the account is already logged out locally while the
                    // dialog is shown.
                    viewModel.refreshWorkspaces()
                    viewModel.clearSession()
                    viewModel.logOutFmSdk()

                    val builder = AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle)
                    builder.setMessage(getString(R.string.account_deleted_message))
                    // Navigation waits for the OK tap; dismissing the dialog another way leaves
                    // the user on this screen.
                    builder.setPositiveButton(R.string.ok) { _, _ ->
                        navigateToRegistration()
                    }
                    builder.create().show()

                    hideLoadingDialog()
                    Logger2.info("Successfully deleted account")
                }
                // The result's message is shown as given, with no fallback text.
                com.l4b.app.repository.constant.Status.ERROR -> {
                    val builder = AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle)
                    builder.setMessage(it.message)
                    builder.setPositiveButton(R.string.ok, null)
                    builder.create().show()
                    hideLoadingDialog()
                    Logger2.info("Error deleting account")
                }
                com.l4b.app.repository.constant.Status.LOADING -> {
                    Logger2.info("Busy deleting account")
                }
                else -> {}
            }
        })
    }

    private fun hideLoadingDialog() {
        LoadingDialog.dismiss()
    }

    private fun showLoadingDialog() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    /**
     * A view keeps a single click listener, so this replaces the toast listener; whichever setup
     * ran last decides what a tap does.
     */
    private fun setupDeleteClick() {
        binding.btnDeleteAccount.setOnClickListener {
            val builder = AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle)
            builder.setMessage(getString(R.string.account_delete_check))
            builder.setPositiveButton(R.string.yes) { _, _ ->
                observeDeleteResult()
            }
            builder.setNegativeButton(R.string.cancel, null)
            builder.create().show()
        }
    }

    /**
     * Default state: a tap only explains that the user's own number must be entered first.
     */
    private fun setupDisabledDeleteClick() {
        binding.btnDeleteAccount.setOnClickListener {
            Toast.makeText(requireActivity(), getString(R.string.account_delete_insert_number), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupPhoneNumberWatcher() {
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // For example, prefix "+31" and typed "612345678" give "+31612345678". If
                // showPhonePrefix set nothing, the prefix is whatever text the layout holds.
                val phone = binding.tvNumberPrefix.text.toString() + editable.toString()

                // Checked after every edit, so editing away from a matching number disables the
                // button again.
                if (viewModel.isOwnPhoneNumber(phone)) {
                    binding.tvDeleteAccount.setTextColor(resources.getColor(R.color.red_standard))
                    setupDeleteClick()
                } else {
                    // parseColor throws IllegalArgumentException if the palette's string is not a
                    // valid color.
                    binding.tvDeleteAccount.setTextColor(Color.parseColor(colorPalette.getPrimaryColor()))
                    setupDisabledDeleteClick()
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun showPhonePrefix() {
        // Without a country code the prefix view is left untouched.
        if (viewModel.getCountryCode() != null) {
            binding.tvNumberPrefix.text = "+${viewModel.getCountryCode()}"
        }
    }

    private fun navigateToRegistration() {
        LogoutHelper.logout(requireActivity(), 0)
        launchActivityClearingTask(Intent(requireActivity(), RegistrationActivity::class.java))
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so that onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true)
        (requireActivity() as ProfileViewActivity).setToolbarTitle(getString(R.string.settings_delete_account))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings_account_delete,
            container,
            false
        )

        binding.lifecycleOwner = this
        binding.colorPalette = colorPalette
        binding.viewModel = viewModel

        setHasOptionsMenu(true)
        showPhonePrefix()
        setupPhoneNumberWatcher()


        // The watcher only fires on text changes, so the disabled listener is set here for the
        // initial, empty field.
        setupDisabledDeleteClick()

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home pops this fragment and restores the account settings title, since the title was
            // changed on entry.
            android.R.id.home -> {
                requireActivity().supportFragmentManager.popBackStack()
                (requireActivity() as ProfileViewActivity).setToolbarTitle(getString(R.string.profile_settings_account))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
