/*
 * Shows a summary of channel notifications and call logs in two lists, backed by a view model that
 * Koin scopes to the host activity. Creating the view builds both adapters, their click listeners
 * and the data binding. Changes to hasNotifications or hasCallLogs invalidate the options menu,
 * and onPrepareOptionsMenu then picks the clear-all icon. onCreateView must run before onResume,
 * because onResume uses the lateinit adapters and binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4b.app.profile.NotificationsCallsActivity
import com.l4b.app.profile.NotificationsChannelsActivity
import com.l4b.app.repository.models.CallLog
import com.l4b.app.repository.models.Notification
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationsSummaryFragment : Fragment(), NotificationsAdapter.OnItemClickListener {

    /**
     * Scoped to the activity, so other fragments of the same activity see this same view model and
     * its state.
     */
    private val viewModel by sharedViewModel<ProfileNotificationsViewModel>()
    private val colorPalette by inject<ThemeColorPalette>()
    private lateinit var channelsNotificationsAdapter: NotificationsAdapter
    private lateinit var callsNotificationsAdapter: CallsNotificationsAdapter
    private lateinit var binding: ProfileNotificationsBinding

    /**
     * The notification may be null and is passed on unchanged; the badge is refreshed only after
     * ChannelNavigation has handled it.
     */
    override fun onItemClick(view: View?, notification: Notification?) {
        ChannelNavigation.Companion.handleNotification(
            requireActivity() as AppCompatActivity,
            viewModel.notificationRepo,
            notification
        )

        NavigationHelper.updateBadge(requireActivity())
    }

    /**
     * Clears call logs before notifications, then refreshes both the navigation and the badge
     * against the emptied data.
     */
    private fun clearAllNotifications() {
        viewModel.clearCallLogs()
        viewModel.clearNotifications()
        NavigationHelper.updateNavigation(requireActivity())
        NavigationHelper.updateBadge(requireActivity())
    }

    private fun openCallsScreen() {
        startActivity(NotificationsCallsActivity.companion.createIntent(requireActivity()))
    }

    private fun openChannelsScreen() {
        startActivity(NotificationsChannelsActivity.companion.createIntent(requireActivity()))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops any items already in the menu, so after inflation it holds only this resource's
        // items.
        menu.clear()
        inflater.inflate(R.menu.fragment_notifications_summary, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked.
        setHasOptionsMenu(true)
        // Passing this routes list item clicks to onItemClick above.
        channelsNotificationsAdapter = NotificationsAdapter(requireActivity() as AppCompatActivity, this)
        callsNotificationsAdapter = CallsNotificationsAdapter(requireActivity() as AppCompatActivity)
        callsNotificationsAdapter.setClickListener(object : ClickListener<CallLog> {
            override fun onClick(clickedObject: CallLog) {
                // A fresh CallLogHandler is created for each click, and navigation is refreshed
                // after it runs.
                CallLogHandler().handleCallLog(requireActivity(), clickedObject)
                NavigationHelper.updateNavigation(requireActivity())
            }
        })

        // Handle Data Binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_notifications, container, false)
        // Lets LiveData used in the layout update the views only while the view lifecycle is
        // active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.rvChannels.adapter = channelsNotificationsAdapter
        binding.rvCalls.adapter = callsNotificationsAdapter
        binding.rvChannels.layoutManager = LinearLayoutManager(context)
        binding.rvCalls.layoutManager = LinearLayoutManager(context)
        binding.viewModel = viewModel
        binding.colorPalette = colorPalette
        binding.itemClickListener = this
        binding.channelsClickListener = View.OnClickListener { openChannelsScreen() }
        binding.callsClickListener = View.OnClickListener { openCallsScreen() }

        // Update summary menu when we have notifications
        viewModel.hasNotifications.observe(viewLifecycleOwner, Observer { requireActivity().invalidateOptionsMenu() })
        // Both observers only invalidate the menu; onPrepareOptionsMenu reads the current values
        // itself.
        viewModel.hasCallLogs.observe(viewLifecycleOwner, Observer { requireActivity().invalidateOptionsMenu() })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Show the "Clear all" action and update its icon depending on notifications and call logs
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val clearMenuItem = menu.findItem(R.id.menu_clear_all_notifications)
        // The item uses a custom action view, and such views do not deliver clicks to
        // onOptionsItemSelected, so the listener is set on the view.
        clearMenuItem?.setVisible(true)
        val clearAllNotifications = clearMenuItem?.actionView
        clearAllNotifications?.setOnClickListener { clearAllNotifications() }

        // Update the "Mark all as read" icon (filled if there are notifications or call logs)
        val markAllAsRead = clearAllNotifications?.findViewById<ImageView>(R.id.tv_notification)
        if (markAllAsRead != null) {
            // The == true checks turn a null LiveData value into false. If hasCallLogs is null and
            // hasNotifications is false, the outline icon is shown.
            if (viewModel.hasCallLogs.value == true || viewModel.hasNotifications.value == true) {
                val icon =
                    requireActivity().getDrawable(R.drawable.mark_all_as_read_filled)
                MenuHelper.tintIcon(icon)
                markAllAsRead.setImageDrawable(icon)
            } else {
                val icon =
                    requireActivity().getDrawable(R.drawable.mark_all_as_read_outline)
                MenuHelper.tintIcon(icon)
                markAllAsRead.setImageDrawable(icon)
            }
        }

        // Hide options that don't apply here
        menu.findItem(R.id.action_search)?.setVisible(false)
        menu.findItem(R.id.menu_add_channel)?.setVisible(false)
        menu.findItem(R.id.menu_filter_groups)?.setVisible(false)
    }


    override fun onResume() {
        // Both adapters are released first. Then executePendingBindings applies any pending
        // binding changes at once instead of on the next frame.
        channelsNotificationsAdapter.releaseBindings()
        callsNotificationsAdapter.releaseBindings()
        binding.executePendingBindings()
        super.onResume()
    }


}
