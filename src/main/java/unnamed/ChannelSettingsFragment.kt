/*
 * Shows a channel's settings screen: a horizontal strip of follower avatars, rows that open the
 * channel's media, files, links and locations, an invite row and a notifications switch. onAttach
 * reads the channel uuid from the arguments and gets a view model shared with the activity, built
 * with that uuid. onViewCreated sets up the avatar adapter and observes two sources. Each
 * workspace detail update stores the user and reruns updateActions, which works out the viewer
 * state and binds the listeners. Follower results are trimmed for the avatar preview, and the
 * auto-open flag set by the factory methods is consumed once in updateActions.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.latch.app.R
import com.l4b.app.channels.ChannelFileAttachmentsActivity
import com.l4b.app.channels.ChannelFollowersActivity
import com.l4b.app.channels.ChannelLinkAttachmentsActivity
import com.l4b.app.channels.ChannelLocationAttachmentsActivity
import com.l4b.app.channels.ChannelMediaAttachmentsActivity
import com.l4b.app.channels.ChannelMemberInviteActivity
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.constant.UserRole
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.User
import unnamed.ThemeColorPalette
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Default channel settings
 * Displays channel media, files, links and locations with the ability to open them
 * Provides the ability for owners and admins to invite new users to become followers, and enable / disable notifications
 */
class ChannelSettingsFragment : Fragment(), KoinComponent, UserIconAdapter.OnItemClickListener {
    val colorPalette: ThemeColorPalette by inject()
    private val channelAnalytics: ChannelsAnalytics by inject()

    /**
     * Assigned in onAttach, which runs before onCreateView binds it to the layout.
     */
    lateinit var viewModel: ChannelInfoViewModel
        private set
    var channelUuid: String? = null
        private set
    private var user: User? = null
    private var channel: Channel? = null
    private var adapter: UserIconAdapter? = null
    /**
     * Holds at most six followers from the latest successful load and stays null until the first
     * one.
     */
    private var users: ArrayList<User>? = null

    /**
     * Starts true and changes only in updateActions. A privileged role sets it false and a VIEWER
     * channel role sets it true, and only when the channel uuid is non-empty; any other role
     * leaves the previous value. It is passed to every follower screen intent.
     */
    private var isViewer = true

    fun showErrorDialog(message: String) {
        // Builds a cancelable dialog whose only button closes it.
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok) { _, _ -> }
        builder.setCancelable(true)
        builder.create().show()
    }

    override fun onItemClick(view: View?, position: Int) {
        // Any avatar position opens the full follower list. It prefers the channel's uuid, falls
        // back to the argument uuid, and does nothing if both are null.
        val uuid = channel?.uuid ?: channelUuid ?: return
        startActivity(ChannelFollowersActivity.createIntent(requireActivity(), uuid, isViewer))
    }

    private lateinit var binding: ChannelSettingsBinding
    /**
     * Create new instance
     * @param channelUuid uuid of channel
     */
    companion object {
        fun newInstance(channelUuid: String, channel: Channel): ChannelSettingsFragment {
            val fragment = ChannelSettingsFragment()
            val args = Bundle()
            args.putString("ARG_CHANNEL_UUID", channelUuid)
            fragment.arguments = args
            // The channel is held only in this field, not in the arguments Bundle; a fragment
            // rebuilt from its arguments alone takes it from the shared view model in updateActions.
            fragment.channel = channel
            // Clears the flag so a fragment built here does not auto-open the follower screen. The
            // flag is read through BooleanFlags and not held per instance.
            BooleanFlags.secondFlag = false
            return fragment
        }

        fun newInstanceAutoOpen(channelUuid: String, channel: Channel): ChannelSettingsFragment {
            val fragment = ChannelSettingsFragment()
            val args = Bundle()
            args.putString("ARG_CHANNEL_UUID", channelUuid)
            fragment.arguments = args
            fragment.channel = channel
            // Sets the flag that the first updateActions call with a channel, user and context
            // present consumes to open the follower screen.
            BooleanFlags.secondFlag = true
            return fragment
        }
    }

    /**
     * Called when fragment is first attached.
     * Initialize ViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps channelUuid null when no argument was passed; the view model is then built with a
        // null parameter.
        if (arguments != null && arguments!!.getString("ARG_CHANNEL_UUID") != null) {
            channelUuid = arguments!!.getString("ARG_CHANNEL_UUID")
        }
        // The uuid is handed to the view model definition as a Koin parameter. Because the model
        // is shared with the activity, other fragments there see the same channel and follower
        // data.
        viewModel = getSharedViewModel { parametersOf(channelUuid) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_settings, container, false)
        // Lets LiveData bound in the layout update only while the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.colorPalette = colorPalette
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty; updateFollowerPreview fills it after each successful follower load.
        adapter = UserIconAdapter(ArrayList(), this, requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        // Null values are ignored. Each non-null update refreshes the user and reruns
        // updateActions, so every listener is bound again.
        viewModel.getWorkspaceDetailLiveData().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                user = it.user?.user
                updateActions()
            }
        })

        // The animation shows while followers load and is hidden on success or error.
        val workspaceProgressBar: LottieAnimationView = binding.animationViewFollowers
        viewModel.getChannelFollowers().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    Logger2.debug("getChannelFollowers loading")
                    workspaceProgressBar?.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    users = ArrayList()

                    // users for icon preview - limit to 6
                    // if it's more, we'll use 5 icons + overflow avatar
                    var count = 0
                    it.data?.let { list ->
                        for (follower in list) {
                            // Keeps the first six followers and skips the rest. With 10 followers,
                            // users holds 6, and the sixth only signals that more than five exist.
                            if (count != 6) {
                                users?.add(follower.user!!)
                                count++
                            }
                        }
                    }

                    // Runs on every success, including an empty list, which clears the avatar
                    // strip.
                    updateFollowerPreview()

                    Logger2.debug("getChannelFollowers success")
                    workspaceProgressBar?.visibility = View.GONE
                }
                Status.ERROR -> {
                    Logger2.debug("getChannelFollowers error")
                    workspaceProgressBar?.visibility = View.GONE
                }
                else -> {
                }
            }
        })
    }

    /**
     * Update followers avatar
     */
    private fun updateFollowerPreview() {
        val userList = ArrayList<User>()
        // With 4 users all are shown and the overflow avatar is hidden. With 6 users, including
        // exactly six followers, the overflow avatar appears, removeAt(5) drops the sixth, and
        // five avatars are shown.
        if (users!!.size <= 5) {
            binding.imgFollowersOverflow?.visibility = View.GONE
            userList.addAll(users!!)
        } else {
            binding.imgFollowersOverflow?.visibility = View.VISIBLE
            // The overflow avatar also opens the follower list when clicked.
            bindOverflowAvatar(binding.imgFollowersOverflow)

            userList.addAll(users!!)
            userList.removeAt(5)
        }
        adapter?.replaceUsers(userList)
    }

    /**
     * Update view
     */
    private fun updateActions() {
        // All three must be present: channel from the factory method (or, rebuilt from the
        // arguments, the one the shared view model loaded), user from workspace details, and an
        // attached context. This runs on every workspace detail update and reassigns every
        // listener each time.
        if (channel == null) channel = viewModel.getChannelLiveData().value?.data
        if (channel == null || context == null || user == null) {
            return
        }

        // news channel does not have notifications
        if (channel?.channelType == ChannelType.NEWS) {
            // No branch makes this row visible again, so it stays hidden for the life of the view.
            val layout = binding.rytNotifications
            layout?.visibility = View.GONE
        }

        // check privileges
        if (channel?.role == ChannelFollowerRole.PRIMARY_OWNER ||
            channel?.role == ChannelFollowerRole.SECONDARY_OWNER ||
            channel?.role == ChannelFollowerRole.CHANNEL_ADMIN ||
            user?.role == UserRole.PRIMARY_OWNER ||
            user?.role == UserRole.SECONDARY_OWNER ||
            user?.role == UserRole.ADMIN) {
            // A channel-level owner or admin role, or a workspace-level owner or admin role, is
            // enough to drop viewer status.
            if (channel?.uuid?.isNotEmpty() == true) {
                isViewer = false
            }
        } else if (channel?.role == ChannelFollowerRole.VIEWER) {
            if (channel?.uuid?.isNotEmpty() == true) {
                isViewer = true
            }
        }

        // owners and admins of an approved channel can invite members
        if (!isViewer) {
            // The invite row is only ever made visible here and never hidden again.
            if (channel?.channelMemberState == ChannelMemberState.APPROVED) {
                val addFollowers = binding.rytInvite
                addFollowers.visibility = View.VISIBLE
                addFollowers.setOnClickListener {
                    openMemberInvite()
                }
            }
        }

        // Sets the layout's click listener variable. The switch state is read at click time, after
        // it has already toggled.
        binding.setClickListener {
            val notificationsSwitch = binding.switchNotifications
            // Sends the switch state after the click. Each click subscribes to a new LiveData,
            // observed while the fragment's view lives.
            viewModel.muteNotifications(notificationsSwitch.isChecked).observe(viewLifecycleOwner, Observer {
                // LOADING returns without touching the switch. SUCCESS with null data, or with
                // non-empty remote settings, returns and keeps the new state. SUCCESS with null or
                // empty settings and ERROR fall through to the revert below.
                when (it.status) {
                    Status.LOADING -> {
                        showLoadingDialog()
                        return@Observer
                    }
                    Status.SUCCESS -> {
                        dismissLoadingDialog()
                        val holder = it.data ?: return@Observer

                        // switch is only reverted when no settings came back
                        val rs = holder.remoteSettings
                        if (rs != null && !rs.isEmpty()) {
                            return@Observer
                        }
                    }
                    Status.ERROR -> {
                        dismissLoadingDialog()
                        if (it.message != null) {
                            showErrorDialog(it.message)
                        }
                    }
                    else -> {
                        return@Observer
                    }
                }

                // Flips the switch back to its state before the click. If the user turns it on and
                // the call fails, it returns to off.
                binding.switchNotifications.isChecked = !binding.switchNotifications.isChecked
            })
        }

        // auto-open the follower screen once when requested
        if (BooleanFlags.secondFlag == true) {
            // Cleared before starting the activity so later updateActions runs do not open the
            // screen again.
            BooleanFlags.secondFlag = false
            startActivity(ChannelFollowersActivity.createIntent(requireActivity(), channel?.uuid!!, isViewer))
        }

        binding.rytMedia?.setOnClickListener {
            // track action
            channelAnalytics.onSelectionChanged(ApiKey.MEDIA)
            // The attachment screens use the argument uuid, not the channel's. The analytics event
            // is still recorded when that uuid is null and nothing opens.
            channelUuid?.let {
                startActivity(ChannelMediaAttachmentsActivity.createIntent(requireActivity(), it))
            }
        }

        binding.rytFiles?.setOnClickListener {
            // track action
            channelAnalytics.onSelectionChanged(ApiKey.FILES)
            channelUuid?.let {
                startActivity(ChannelFileAttachmentsActivity.createIntent(requireActivity(), it))
            }
        }

        binding.rytLinks?.setOnClickListener {
            // track action
            channelAnalytics.onSelectionChanged(ApiKey.LINKS)
            channelUuid?.let {
                startActivity(ChannelLinkAttachmentsActivity.onLaunch(requireActivity(), it))
            }
        }

        binding.rytLocations?.setOnClickListener {
            // track action
            channelAnalytics.onSelectionChanged(ApiKey.LOCATIONS)
            channelUuid?.let {
                startActivity(ChannelLocationAttachmentsActivity.createIntent(requireActivity(), it))
            }
        }
    }

    /**
     * open member invite screen
     */
    private fun openMemberInvite() {
        // Uses the argument uuid, which can be null when no argument was passed.
        val intent = ChannelMemberInviteActivity.createIntent(requireActivity(), channelUuid)
        startActivity(intent)
    }

    /**
     * Helper method. Used to bind overflow avatar
     * @param imageView view to bind
     */
    private fun bindOverflowAvatar(imageView: ImageView?) {
        imageView?.let {

            // Loads the overflow drawable as a circular image on a grey background.
            BitmapUtils.loadCircularImage(it, R.drawable.avatar_overflow, true, R.color.background_grey)

            it.setOnClickListener {
                // Uses the same uuid fallback as onItemClick.
                val uuid = channel?.uuid ?: channelUuid ?: return@setOnClickListener
                val intent = ChannelFollowersActivity.createIntent(requireActivity(), uuid, isViewer)
                startActivity(intent)
            }
        }
    }

    /**
     * Helper method. Used to dismiss loading dialog
     */
    private fun dismissLoadingDialog() {
        LoadingDialog.dismiss()
    }

    /**
     * Helper method. Used to show loading dialog
     */
    private fun showLoadingDialog() {
        val title = resources.getString(R.string.please_wait)
        val message = resources.getString(R.string.channel_update_profile_loading)
        LoadingDialog.show(requireActivity(), title, message)
    }
}
