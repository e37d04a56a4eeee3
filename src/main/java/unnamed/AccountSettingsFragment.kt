/*
 * Runs the account settings screen inside ProfileViewActivity, where it sets the toolbar title and
 * handles the home button. It keeps an analytics consent switch in step with a flag in the default
 * SharedPreferences, and it opens the export and account delete screens in the activity's fragment
 * container. Sign-out goes through a network check and then a confirm dialog. observeSignOut then
 * verifies the stored FCM token through the shared view model, and signOut resets the theme and
 * clears the session. navigateToRegistration then restarts the app on the registration screen in a
 * fresh task. A shared loading dialog opens on LOADING, and it is closed before any result is
 * acted on.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.l4b.app.profile.ProfileViewActivity
import com.l4b.app.registration.RegistrationActivity
import com.l4b.app.repository.constant.Status
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class AccountSettingsFragment : Fragment() {

    /**
     * Created once per fragment instance, so every call to showContentFragment puts this same
     * instance in the container.
     */
    private val contentFragment = ExportRequestFragment()

    /**
     * Resolved through Koin at first use, so the fragment must be attached by then. The view model
     * is shared with the host activity's scope.
     */
    private val viewModel: ProfileViewViewModel by lazy {
        getSharedViewModel<ProfileViewViewModel>()
    }
    private val colorPalette: ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }

    /**
     * Assigned in onCreateView. The click listeners and finishRefresh read it, so they only work
     * once the view exists.
     */
    private lateinit var binding: FragmentSettingsAccountBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, the home item is not routed to onOptionsItemSelected.
        setHasOptionsMenu(true)
        (requireActivity() as ProfileViewActivity).setToolbarTitle(getString(R.string.profile_settings_account))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings_account,
            container,
            false
        )
        SwipeRefreshStyler(binding.swipeRefreshLayout)
        // The listener hides the spinner at once and then asks the view model to reload personas.
        binding.swipeRefreshLayout.setOnRefreshListener { finishRefresh() }

        val analyticsPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key reads as false, so the switch starts off until consent has been stored.
        binding.switchAnalytics.isChecked =
            analyticsPrefs.getBoolean("key_collect_analytics_data", false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.colorPalette = colorPalette
        binding.viewModel = viewModel
        // This runs after the switch has toggled, so isChecked holds the new state. Turning the
        // switch on stores nothing yet and asks through a dialog, while turning it off stores
        // false at once.
        binding.switchClickListener = View.OnClickListener {
            if (binding.switchAnalytics.isChecked) showAnalyticsDialog()
            else {
                analyticsPrefs.edit {
                    putBoolean("key_collect_analytics_data", false)
                }
            }
        }
        binding.contentClickListener = View.OnClickListener { showContentFragment() }
        // Added to the back stack so that Back returns to this screen.
        binding.deleteAccountClickListener = View.OnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    AccountDeleteFragment()
                )
                .addToBackStack(null)
                .commit()
        }
        binding.signOutClickListener = View.OnClickListener {
            // When offline, only the no-internet dialog is shown and no sign-out step runs.
            if (isNetworkAvailable()) {
                AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle).apply {
                    setMessage(getString(R.string.account_sign_out_check))
                    setPositiveButton(R.string.yes) { _, _ -> observeSignOut() }
                    setNegativeButton(R.string.cancel, null)
                }.create().show()

            } else {
                showNoInternetDialog()
            }
        }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to consume the home press. Any other item falls through to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            if (requireActivity() is ProfileViewActivity) {
                (requireActivity() as ProfileViewActivity).showProfileFragment()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called from the confirm dialog's Yes button.
     */
    private fun observeSignOut() {
        val fcmToken = AppPreferences.getFcmToken()
        // Without a stored token there is nothing to verify, so sign out right away
        if (fcmToken == null) {
            signOut()
        } else {
            // Observed on the fragment's view lifecycle. LOADING opens the loading dialog, and both
            // SUCCESS and ERROR close it before acting.
            val tokenCheck = viewModel.verifyToken(fcmToken)
            // On SUCCESS and ERROR the observer removes itself, so a later emission from the same
            // LiveData cannot run sign-out or show an error a second time.
            tokenCheck.observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        tokenCheck.removeObservers(viewLifecycleOwner)
                        stopLoading()
                        signOut()
                    }
                    Status.ERROR -> {
                        tokenCheck.removeObservers(viewLifecycleOwner)
                        stopLoading()
                        // The server error body's message takes priority over the general message.
                        // If both are null, no dialog appears.
                        if (it.errorBody?.message != null) {
                            showMessageDialog(
                                it.errorBody!!.message!!
                            )
                        } else it.message?.let { message ->
                            showMessageDialog(message)
                        }
                    }
                    Status.LOADING -> showLoading()
                    else -> {}
                }
            })
        }
    }

    /**
     * Resets the theme to light and clears the session before the dialog opens. Leaving the screen
     * waits for the user to press OK.
     */
    private fun signOut() {
        colorPalette.setPalette(colorPalette.createLightPalette())
        AppPreferences.setThemeSelection("light")
        viewModel.refreshWorkspaces()
        viewModel.clearSession()
        viewModel.logOutFmSdk()

        AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle).apply {
            setMessage(getString(R.string.account_sign_out_message))
            setPositiveButton(R.string.ok) { _, _ -> navigateToRegistration() }
        }.create().show()

        // This path is also reached straight from observeSignOut when no token is stored, and
        // there no loading dialog was opened.
        stopLoading()
    }

    private fun navigateToRegistration() {
        LogoutHelper.logout(requireActivity(), 0)
        // Runs the logout helper first, then restarts on the registration screen.
        restartWithIntent(Intent(requireActivity(), RegistrationActivity::class.java))
        requireActivity().finish()
    }

    private fun showContentFragment() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, contentFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun finishRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        // The spinner is cleared before the reload is requested, so it does not wait for the
        // personas to load.
        viewModel.refreshPersonas()
    }

    private fun showAnalyticsDialog() {
        // The dialog cannot be cancelled, so the user must choose. Each button writes the flag
        // explicitly.
        android.app.AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle)
            .setTitle(getString(R.string.analytics_title))
            .setMessage(getString(R.string.analytic_permission))
            .setPositiveButton(getString(R.string.allow)) { _, _ ->
                val analyticsPrefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
                analyticsPrefs.edit {
                    putBoolean("key_collect_analytics_data", true)
                }
            }
            .setNegativeButton(getString(R.string.no_thanks)) { _, _ ->
                val analyticsPrefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
                analyticsPrefs.edit {
                    putBoolean("key_collect_analytics_data", false)
                    // Unchecks the switch so that the screen matches the stored false after a
                    // refusal.
                    binding.switchAnalytics.isChecked = false
                }
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun showNoInternetDialog() {
        AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle).apply {
            setTitle(requireActivity().getString(R.string.contact_detail_no_internet_connection_title))
            setMessage(requireActivity().getString(R.string.contact_detail_no_internet_connection_message))
            setPositiveButton(requireActivity().getString(R.string.ok), null)
        }.show()
    }

    /**
     * The loading dialog is shared through LoadingDialog. Every path in observeSignOut that opens
     * it later reaches stopLoading.
     */
    private fun showLoading() {
        LoadingDialog.show(
            activity = requireActivity(),
            title = requireActivity().resources.getString(R.string.please_wait),
            message = requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    private fun stopLoading() {
        LoadingDialog.stop()
    }

    /**
     * The OK button only dismisses the dialog, and tapping outside it also closes it.
     */
    private fun showMessageDialog(message: String) {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle)
        with(builder) {
            setMessage(message)
            setPositiveButton(R.string.ok) { _, _ -> }
            setCancelable(true)
            create().show()
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network info is null when there is no default network, so the method returns
        // false.
        val netInfo = connectivityManager.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

    private fun restartWithIntent(intent: Intent) {
        // NEW_TASK with CLEAR_TASK starts the activity in a fresh task, so no signed-in screen
        // stays behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        requireActivity().finish()
    }

}
