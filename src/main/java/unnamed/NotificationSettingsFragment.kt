/*
 * Notification settings screen built on a data-bound layout that receives an injected color
 * palette and view model. Tapping the master switch asks the view model to update the master
 * setting. The fragment then observes the returned LiveData through loading, success and error
 * states, showing a progress dialog and reverting the switch when the update fails or returns no
 * settings. If no network is active when the view is created, a non-cancelable dialog appears
 * whose OK button finishes the activity.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.RemoteSettingsHolder
import com.latch.app.R
import org.koin.android.ext.android.inject

import androidx.appcompat.app.AlertDialog
class NotificationSettingsFragment : Fragment() {

    private lateinit var binding: SettingItemBindingBase
    private val colorPalette by inject<ThemeColorPalette>()
    private val notificationsSettingsViewModel by inject<NotificationSettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_notification_settings_new,
            container, false
        )
        // The check only shows a dialog; the view is still bound and returned, so the screen
        // renders behind it.
        if (!isNetworkConnected()) {
            showNetworkErrorDialog()
        }
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.colorPalette = colorPalette
        binding.notificationsSettingsViewModel = notificationsSettingsViewModel
        setupMasterSwitch()
        return binding.root
    }

    private fun setupMasterSwitch(){
        binding.listener = object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The switch's current checked state is sent as the requested value for the master
                // setting.
                val settingUpdate = notificationsSettingsViewModel.updateSetting(binding.switchNotificationsMaster.isChecked, notificationsSettingsViewModel.masterSetting)
                settingUpdate
                    .observe(viewLifecycleOwner, object : Observer<Resource<RemoteSettingsHolder>> {
                    override fun onChanged(t: Resource<RemoteSettingsHolder>) {
                        when (t.status) {
                            Status.LOADING -> {
                                showLoading()
                            }
                            Status.SUCCESS -> {
                                settingUpdate.removeObserver(this)
                                dismissLoading()
                                // An empty settings list means the change was not applied, so revert the switch
                                if (t.data?.remoteSettings?.isEmpty() == true) {
                                    binding.switchNotificationsMaster.isChecked = !binding.switchNotificationsMaster.isChecked
                                } else {
                                    // Only a non-empty or null settings list reaches here, and the
                                    // new switch state is recorded in the view model.
                                    notificationsSettingsViewModel.setNotificationsEnabled(binding.switchNotificationsMaster.isChecked)
                                }
                            }
                            Status.ERROR -> {
                                settingUpdate.removeObserver(this)
                                dismissLoading()
                                // Flipping the switch again restores the state it had before the
                                // click. An error without a message shows no dialog.
                                binding.switchNotificationsMaster.isChecked = !binding.switchNotificationsMaster.isChecked
                                t.message?.let { showErrorDialog(it) }
                            }
                            else -> {
                            }
                        }
                    }
                })
            }
        }
    }

    private fun showLoading() {
        // Both the title and message come from string resources. dismissLoading must be called on
        // both terminal states to close it.
        LoadingDialog.show(requireActivity(), resources.getString(R.string.please_wait), resources.getString(R.string.channel_update_profile_loading))
    }

    private fun dismissLoading(){
        LoadingDialog.dismiss()
    }

    private fun showErrorDialog(message: String) {
        // Uses the app-wide dialog theme from AppPreferences.
        val dialogBuilder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(R.string.ok, NoOpDialogClickListener())
        dialogBuilder.setCancelable(true)
        dialogBuilder.create().show()
    }

    /**
     * Checks the network connection of the device
     */
    private fun isNetworkConnected(): Boolean {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, so both null and
        // not-connected count as offline.
        return activeNetwork != null && activeNetwork.isConnected
    }

    private fun showNetworkErrorDialog() {
        val dialogNetworkBuilder =
            AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        // Because the dialog is non-cancelable, the only way out is OK, which finishes the hosting
        // activity rather than just closing the dialog.
        dialogNetworkBuilder.setCancelable(false)
        dialogNetworkBuilder.setTitle(getString(R.string.network_issue_and_flight_mode_title))
        dialogNetworkBuilder.setMessage(getString(R.string.network_error_and_flight_mode))
        dialogNetworkBuilder.setPositiveButton(getString(R.string.ok), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                requireActivity().finish()
            }
        })
        dialogNetworkBuilder.create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
