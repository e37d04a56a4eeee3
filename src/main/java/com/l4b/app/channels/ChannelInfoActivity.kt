/*
 * Shows one channel's details, found by a UUID from saved state or the launching intent, and lets
 * the user follow, accept or decline an invitation, unfollow, edit or share it. onCreate creates
 * the view model for that UUID and observes three LiveData sources in a fixed chain. A channel
 * success stores the channel and asks for workspace detail, and the workspace-detail result stores
 * the user and calls bindChannel, so the channel must arrive before binding. bindChannel sets the
 * text, images, buttons and leave row from the channel's member state and the roles, and mounts
 * the settings and type fragments. Two launch flags are kept in BooleanFlags and read later by
 * bindChannel and the Up handler.
 */
package com.l4b.app.channels

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.l4b.app.analytics.AnalyticsHelper
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.constant.ChannelState
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.constant.UserRole
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.User
import com.latch.app.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import unnamed.ActivityChannelInfoBinding
import unnamed.ActivityNavigator
import unnamed.AttachmentImageBinder
import unnamed.BooleanFlags
import unnamed.ChannelInfoViewModel
import unnamed.ChannelSettingsFragment
import unnamed.ChannelTypeLabels
import unnamed.ChannelsAnalytics
import unnamed.ColorHelper
import unnamed.EmptyScreenHelper
import unnamed.LegalCaseDetailFragment
import unnamed.LegalDealDetailFragment
import unnamed.LoadingDialog
import unnamed.Logger2
import unnamed.MenuHelper
import unnamed.ProfileNotificationsViewModel
import unnamed.ShareWithLinkHelper
import unnamed.ThemeColorPalette
import java.util.ArrayList

class ChannelInfoActivity : AppCompatActivity() {

    /**
     * Created in onCreate with the channel UUID as its Koin parameter, so any code that reads it
     * must run after that point.
     */
    lateinit var viewModel: ChannelInfoViewModel
    /**
     * Last channel delivered by the channel LiveData. It is null until the first success, and
     * getChannel, showTypeFragment and the Up handler all read it.
     */
    private var channelState: Channel? = null
    /**
     * User from the workspace-detail result. Its role decides whether the edit item and the
     * settings fragment are shown.
     */
    private var user: User? = null
    /**
     * Kept from onCreateOptionsMenu so bindChannel can change menu_edit. While it is null,
     * bindChannel skips the menu step.
     */
    private var menu: Menu? = null
    private lateinit var binding: ActivityChannelInfoBinding
    /**
     * Replaced with a new list on every follower success and holds at most six users.
     */
    private var followerUsers: ArrayList<User>? = null
    /**
     * Options for the banner image: a placeholder while loading, scaled with FitCenter.
     */
    private val coverRequestOptions = RequestOptions()
        .placeholder(R.drawable.channel_cover_placeholder)
        .transform(FitCenter())
    /**
     * Options for the channel icon: its own placeholder, cropped to a circle.
     */
    private val profileRequestOptions = RequestOptions()
        .placeholder(R.drawable.channel_profile_placeholder)
        .transform(CircleCrop())
    /**
     * Koin-injected delegates, resolved on first access.
     */
    private val channelsAnalytics: ChannelsAnalytics by inject()
    private val profileNotificationsViewModel: ProfileNotificationsViewModel by inject()
    val colorPalette: ThemeColorPalette by inject()

    /**
     * Only stores the channel. Nothing on screen changes until bindChannel runs.
     */
    fun setChannel(channel: Channel?) {
        channelState = channel
    }

    fun setUser(user: User?) {
        this.user = user
    }

    /**
     * Every error dialog built here has a single button that finishes the activity, so each path
     * through it ends the screen. A null title falls back to the generic error string.
     */
    private fun showError(message: String?, title: String?) {

        val builder = AlertDialog.Builder(this, ColorHelper.getDialogTheme())
        builder.setTitle(title ?: getString(R.string.error))
            .setMessage(message)
            .setNegativeButton(R.string.ok) { _, _ -> finish() }
        builder.create().show()
        return
    }

    /**
     * Toggles the empty-screen layout and the Lottie animation together. Both views are read with
     * !!, so the layout must contain them.
     */
    fun setEmptyStateVisible(visible: Boolean) {
        val empty = findViewById<View>(R.id.lyt_empty_screen)!!
        if (visible) {
            EmptyScreenHelper(this, empty)
                .show(R.drawable.content_empty, R.string.empty_screen_latest_title, null, null, null)
            empty.visibility = View.VISIBLE
            val animationViewContent = findViewById<LottieAnimationView>(R.id.animation_view_content)!!
            animationViewContent.visibility = View.VISIBLE
            return
        }
        val animationViewContent = findViewById<LottieAnimationView>(R.id.animation_view_content)!!
        animationViewContent.visibility = View.GONE
        // Only the hide path invalidates the menu, so onPrepareOptionsMenu runs again once a
        // channel has been bound.
        invalidateOptionsMenu()
        empty.visibility = View.GONE
    }

    /**
     * Leave-row visibility is written in up to four steps, and the last write wins. For example, a
     * CHANNEL_ADMIN role with APPROVED channel and member states is set VISIBLE, then enters the
     * settings branch and stays VISIBLE. A PRIMARY_OWNER role is GONE in both passes.
     */
    private fun bindChannel(channel: Channel) {
        setEmptyStateVisible(false)
        val tvChannelType = findViewById<TextView>(R.id.tv_channel_type)!!
        tvChannelType.text = ChannelTypeLabels.getChannelTypeLabel(this, channel.channelType)
        val tvTitle = findViewById<TextView>(R.id.tv_title)!!
        tvTitle.text = channel.title
        val tvDescription = findViewById<TextView>(R.id.tv_description)!!
        // bindChannel runs again after each update, so a description added later shows the row again.
        if (channel.description.isNullOrEmpty()) {
            tvDescription.visibility = View.GONE
        } else {
            tvDescription.visibility = View.VISIBLE
        }
        tvDescription.text = channel.description

        // Runs on every bind, including the rebinds after accept or decline.
        channelsAnalytics.trackChannelInfoView()
        val btnAccept = findViewById<Button>(R.id.btn_accept)!!
        val btnDecline = findViewById<Button>(R.id.btn_decline)!!
        val rytLeaveChannel = findViewById<RelativeLayout>(R.id.ryt_leave_channel)!!
        rytLeaveChannel?.setOnClickListener {
            confirmUnfollow()
        }
        // First pass by channel role. Owners cannot leave, while admins, viewers and a null role
        // can.
        when (channel.role) {
            ChannelFollowerRole.PRIMARY_OWNER -> {
                rytLeaveChannel.visibility = View.GONE
            }

            ChannelFollowerRole.SECONDARY_OWNER -> {
                rytLeaveChannel.visibility = View.GONE
            }

            ChannelFollowerRole.CHANNEL_ADMIN -> {
                rytLeaveChannel.visibility = View.VISIBLE
            }

            ChannelFollowerRole.VIEWER -> {
                rytLeaveChannel.visibility = View.VISIBLE
            }

            null -> {
                rytLeaveChannel.visibility = View.VISIBLE
            }

            else -> {}
        }

        // Only makes the edit item visible and never hides it. onPrepareOptionsMenu also sets it
        // whenever the menu is prepared.
        if (menu != null) {
            val menuEdit = menu!!.findItem(R.id.menu_edit)
            when (user?.role) {
                UserRole.PRIMARY_OWNER -> {
                    menuEdit.setVisible(true)
                }

                UserRole.SECONDARY_OWNER -> {
                    menuEdit.setVisible(true)
                }

                UserRole.ADMIN -> {
                    menuEdit.setVisible(true)
                }

                else -> {}
            }
        }

        // A user who does not follow the channel has nothing to leave, whatever their role.
        when (channel.channelMemberState) {
            ChannelMemberState.NOT_FOLLOWING -> {
                rytLeaveChannel.visibility = View.GONE
            }
            else -> {}
        }

        val ivIcon = findViewById<ImageView>(R.id.iv_icon)!!
        // Takes the first ICON attachment. When there is none, or attachments is null, null is
        // passed on to the binder.
        val iconAttachment =
            channel.attachments?.firstOrNull() { it.category == AttachmentCategory.ICON }
        AttachmentImageBinder.bindAttachmentImage(
            ivIcon,
            iconAttachment,
            Glide.with(this),
            profileRequestOptions
        )

        val ivBanner = findViewById<ImageView>(R.id.iv_banner)!!
        // Same lookup as the icon, for the BANNER category, using the cover options.
        val bannerAttachment =
            channel.attachments?.firstOrNull { it.category == AttachmentCategory.BANNER }
        AttachmentImageBinder.bindAttachmentImage(
            ivBanner,
            bannerAttachment,
            Glide.with(this),
            coverRequestOptions
        )

        val tvFollow = findViewById<Button>(R.id.btn_follow)!!
        // && binds tighter than ||, so this reads as (channel APPROVED and member APPROVED) or a
        // user role of primary owner, secondary owner or admin. A workspace admin who has not
        // joined the channel still gets the settings section.
        if (channel.channelState == ChannelState.APPROVED && channel.channelMemberState == ChannelMemberState.APPROVED || user?.role == UserRole.PRIMARY_OWNER || user?.role == UserRole.SECONDARY_OWNER || user?.role == UserRole.ADMIN) {
            val fragmentContainerSettings = findViewById<View>(R.id.fragment_container_settings)!!
            fragmentContainerSettings.visibility = View.VISIBLE
            // BooleanFlags.firstFlag holds ARG_IS_FROM_CHANNEL. When it is true, the settings fragment
            // is created with the auto-open variant.
            val fragment =
                if (BooleanFlags.firstFlag == true) ChannelSettingsFragment.newInstanceAutoOpen(
                    viewModel.getChannelId(),
                    channel
                ) else ChannelSettingsFragment.newInstance(
                    viewModel.getChannelId(),
                    channel
                )
            // replace, rather than add, so each rebind swaps in a fresh settings fragment instead
            // of stacking another one.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_settings, fragment).commit()
            // Adds the detail fragment only for legal deal or legal case channels.
            showTypeFragment()
            // Final say on the leave row inside the settings branch.
            if (channel.role == ChannelFollowerRole.PRIMARY_OWNER || channel.role == ChannelFollowerRole.SECONDARY_OWNER || channel.channelMemberState == ChannelMemberState.NOT_FOLLOWING) {
                rytLeaveChannel.visibility = View.GONE
            } else {
                rytLeaveChannel.visibility = View.VISIBLE
            }
        } else {
            val fragmentContainerSettings = findViewById<View>(R.id.fragment_container_settings)!!
            // Users who fail the condition above get no settings section.
            fragmentContainerSettings.visibility = View.GONE
        }
        // Only NOT_FOLLOWING shows the follow button, and only INVITED shows accept and decline.
        // Every other listed state hides all three, and unlisted states leave them as they were.
        when (channel.channelMemberState) {
            ChannelMemberState.NOT_FOLLOWING -> {
                tvFollow.visibility = View.VISIBLE
                btnAccept.visibility = View.GONE
                btnDecline.visibility = View.GONE
            }

            ChannelMemberState.DECLINED -> {
                tvFollow.visibility = View.GONE
                btnAccept.visibility = View.GONE
                btnDecline.visibility = View.GONE
            }

            ChannelMemberState.BANNED -> {
                tvFollow.visibility = View.GONE
                btnAccept.visibility = View.GONE
                btnDecline.visibility = View.GONE
            }

            ChannelMemberState.INVITED -> {
                btnAccept.visibility = View.VISIBLE
                btnDecline.visibility = View.VISIBLE
                tvFollow.visibility = View.GONE
            }

            ChannelMemberState.APPROVED -> {
                tvFollow.visibility = View.GONE
                btnAccept.visibility = View.GONE
                btnDecline.visibility = View.GONE

            }

            ChannelMemberState.PENDING -> {
                tvFollow.visibility = View.GONE
                btnAccept.visibility = View.GONE
                btnDecline.visibility = View.GONE
            }

            else -> {}
        }

    }

    /**
     * Shows a non-cancelable spinner, then observes the LiveData returned by
     * fetchApprovedFollowers for this activity's lifecycle. Success and error both dismiss the
     * spinner, while loading only shows a toast.
     */
    private fun acceptInvite() {
        val loadingProgress = ProgressDialog(this)
        loadingProgress.setCancelable(false)
        loadingProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        loadingProgress.setTitle(R.string.please_wait)
        loadingProgress.setMessage(getString(R.string.channel_info_subscribing))
        loadingProgress.show()

        viewModel.fetchApprovedFollowers().observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    Toast.makeText(
                        this,
                        getString(R.string.channel_follow_loading),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                Status.SUCCESS -> {
                    loadingProgress.dismiss()
                    // Rebinds from the channel already stored here. Nothing is fetched again at
                    // this point, and a null channel skips the rebind.
                    getChannel()?.let {
                        bindChannel(it)
                    }
                    Toast.makeText(
                        this,
                        getString(R.string.channel_follow_success),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                Status.ERROR -> {
                    loadingProgress.dismiss()
                    val message: String
                    val title: String
                    // A 404 code selects the invalid-invite message and title. Any other code uses
                    // the generic error title. Either way, showError finishes the activity.
                    if (it?.code == 404) {
                        message = getString(R.string.channel_invite_invalid)
                        title = getString(R.string.channel_invite_invalid_title)
                    } else {
                        message = getString(R.string.channel_invite_decline_error)
                        title = getString(R.string.error)
                    }
                    showError(message, title)
                }

                else -> {}
            }
        }
    }

    /**
     * Only the positive button goes on to unfollowChannel. Cancel just dismisses the dialog.
     */
    private fun confirmUnfollow() {
        val builder = AlertDialog.Builder(this, ColorHelper.getDialogTheme())
        builder.setMessage(getString(R.string.channel_un_follow_description))

        builder.setPositiveButton(R.string.channels_unfollow) { _, _ -> unfollowChannel() }
        builder.setNegativeButton(R.string.cancel, null)
        builder.create().show()
        return
    }

    /**
     * Same pattern as acceptInvite, but it observes getChannelDeleteStatus through a safe call and
     * finishes the activity on success.
     */
    private fun declineInvite() {
        val loadingProgress = ProgressDialog(this)
        loadingProgress.setCancelable(false)
        loadingProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        loadingProgress.setTitle(R.string.please_wait)
        loadingProgress.setMessage(getString(R.string.channel_decline_progress))
        loadingProgress.show()
        val resultLiveData = viewModel.getChannelDeleteStatus()
        resultLiveData?.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    Toast.makeText(
                        this,
                        getString(R.string.channel_invite_decline_busy),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                Status.SUCCESS -> {
                    loadingProgress.dismiss()
                    getChannel()?.let {
                        bindChannel(it)
                    }
                    Toast.makeText(
                        this,
                        getString(R.string.channel_invite_decline_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Finishes right after rebinding and the toast, so the user leaves the channel
                    // screen after declining.
                    finish()
                }

                Status.ERROR -> {
                    loadingProgress.dismiss()
                    val message: String
                    val title: String
                    if (it?.code == 404) {
                        message = getString(R.string.channel_invite_invalid)
                        title = getString(R.string.channel_invite_invalid_title)
                    } else {
                        message = getString(R.string.channel_invite_decline_error)
                        title = getString(R.string.error)
                    }
                    showError(message, title)
                }

                else -> {}
            }


        }
    }


    /**
     * Uses the shared LoadingDialog rather than a local ProgressDialog. It is paired with
     * hideLoader in unfollowChannel.
     */
    private fun showLoader() {
        val title = resources.getString(R.string.please_wait)
        val message = resources.getString(R.string.loading_underscore)
        LoadingDialog.show(this, title, message)
    }

    private fun hideLoader() {
        LoadingDialog.hide()
    }

    /**
     * Registers an observer on getFollowers from within viewModelScope. LOADING shows the spinner
     * again, ERROR dismisses it and shows a dialog that finishes the activity, and SUCCESS decides
     * where to go next.
     */
    private fun followChannel() {
        val loadingProgress = ProgressDialog(this)
        loadingProgress.setCancelable(false)
        loadingProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        loadingProgress.setTitle(R.string.please_wait)
        loadingProgress.setMessage(getString(R.string.channel_info_subscribing))
        loadingProgress.show()
        viewModel.viewModelScope.launch {
            viewModel.getFollowers()!!.observe(this@ChannelInfoActivity) {
                when (it.status) {
                    Status.LOADING -> {
                        loadingProgress.show()
                    }

                    Status.ERROR -> {
                        loadingProgress.dismiss()

                        // A 403 on a PRIVATE channel gets a specific message. For example, a 403
                        // on a CLOSED channel shows the server's message instead.
                        if (it.code == 403 && getChannel()?.channelAccessType == ChannelAccessType.PRIVATE) {
                            showError(
                                getString(R.string.private_channel_follow_error),
                                getString(R.string.error)
                            )
                        } else {
                            showError(it.message, getString(R.string.error))
                        }
                    }

                    Status.SUCCESS -> {
                        channelsAnalytics.onChannelFollowed(
                            viewModel.getChannelLiveData().value?.data?.title,
                            viewModel.getChannelLiveData().value?.data?.channelType
                        )
                        // Closed and private channels need approval. The user is told the request
                        // is pending, and the caller receives RESULT_OK with shouldClose=true.
                        if (getChannel() != null && (getChannel()?.channelAccessType == ChannelAccessType.CLOSED || getChannel()?.channelAccessType == ChannelAccessType.PRIVATE)) {
                            AlertDialog.Builder(this@ChannelInfoActivity, ColorHelper.getDialogTheme())
                                .setMessage(getString(R.string.channels_link_pending_description))
                                .setPositiveButton(R.string.ok) { _, _ ->
                                    val intent = Intent()
                                    intent.putExtra("shouldClose", true)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                                .setCancelable(false)
                                .create()
                                .show()
                        } else if (getChannel() != null && getChannel()?.channelAccessType != ChannelAccessType.CLOSED && getChannel()?.channelAccessType != ChannelAccessType.PRIVATE && it.data?.channelFollower?.channelFollowerState == ChannelMemberState.APPROVED) {
                            // Reached only for other access types when the response reports an
                            // APPROVED follower state. It opens the channel and closes this
                            // screen. Any other state leaves the screen open.
                            ActivityNavigator.navigate(
                                this@ChannelInfoActivity,
                                getChannel()?.uuid,
                                false
                            )
                            finish()
                        }
                        // The tracking call is wrapped so that an analytics failure cannot skip
                        // the dismiss below. The elvis applies to the whole concatenation, so the
                        // label is the title when there is one, and otherwise " [uuid]".
                        try {
                            AnalyticsHelper.trackEvent(
                                this@ChannelInfoActivity,
                                AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventChannelFollowPressed,
                                viewModel.getChannelLiveData().value?.data?.title
                                    ?: " [" + viewModel.getChannelId() + "]"
                            )
                        } catch (err: Exception) {
                            Logger2.logError(err)
                        }
                        // Dismissed after every success outcome, including those that finish the
                        // activity.
                        loadingProgress.dismiss()
                    }

                    else -> {}
                }
            }
        }

    }

    fun getChannel(): Channel? {
        return channelState
    }

    /**
     * Order matters here. Binding and the toolbar come first, then the UUID and flags are read,
     * and the activity finishes if the UUID is empty before a view model, observers or click
     * listeners are created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_info)
        binding.setColorPalette(colorPalette)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setTitle(R.string.channel_info_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        var channelUuid: String? = null
        // Saved state wins over the intent, so a recreated activity keeps the UUID that
        // onSaveInstanceState stored.
        if (savedInstanceState != null && savedInstanceState.containsKey("ARG_CHANNEL_UUID")) {
            channelUuid = savedInstanceState.getString("ARG_CHANNEL_UUID")
        } else {
            channelUuid = intent.getStringExtra("ARG_CHANNEL_UUID")
        }
        profileNotificationsViewModel.removeChannelNotifications(channelUuid)
        // Each flag takes the saved-state value when its key is present, and otherwise the intent
        // extra, defaulting to false. onSaveInstanceState saves only the UUID, so after recreation
        // both flags come from the intent again.
        BooleanFlags.secondFlag = if (savedInstanceState != null && savedInstanceState.containsKey(
                "ARG_OPEN_MEMBER_LIST"
            )
        ) {
            savedInstanceState.getBoolean("ARG_OPEN_MEMBER_LIST")
        } else {
            intent.getBooleanExtra("ARG_OPEN_MEMBER_LIST", false)
        }
        BooleanFlags.firstFlag =
            if (savedInstanceState != null && savedInstanceState.containsKey(
                    "ARG_IS_FROM_CHANNEL"
                )
            ) {
                savedInstanceState.getBoolean("ARG_IS_FROM_CHANNEL")
            } else {
                intent.getBooleanExtra("ARG_IS_FROM_CHANNEL", false)
            }

        // Catches both a null and an empty UUID.
        if (channelUuid.isNullOrEmpty()) {
            finish()
            return
        }

        viewModel = getViewModel(parameters = { parametersOf(channelUuid) })
        // The empty screen and animation stay visible until the first bind hides them.
        setEmptyStateVisible(true)

        // Each non-null emission stores the user and rebinds. The !! needs setChannel to have run
        // already, which holds when this is triggered by fetchWorkspaceDetail in the channel
        // observer.
        viewModel.getWorkspaceDetailLiveData().observe(this) {
            Logger2.info("workspaceDetailLiveData success")
            it?.let {
                setUser(it.user?.user)
                bindChannel(getChannel()!!)
            }
        }
        viewModel.getChannelFollowers().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    followerUsers = ArrayList()
                    var count = 0
                    // Only the first six followers are kept
                    for (channelFollower in it.data.orEmpty()) {
                        // With ten followers, the first six are added and the loop skips the
                        // remaining four. The user !! applies only to those first six.
                        if (count == 6) {
                            continue
                        }
                        followerUsers?.add(channelFollower.user!!)
                        count++
                    }


                    Logger2.info("getChannelFollowers success")
                }

                Status.ERROR -> {
                    Logger2.info("getChannelFollowers error")
                }

                Status.LOADING -> {
                    Logger2.info("getChannelFollowers loading")
                }

                else -> {}
            }
        }
        // On success, stores the channel, pushes it to data binding, requests workspace detail
        // (which leads to bindChannel) and refreshes the menu.
        viewModel.getChannelLiveData().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it ->
                        Logger2.info("channel success")
                        setChannel(it)
                        binding.setChannel(getChannel())
                        viewModel.fetchWorkspaceDetail()
                        invalidateOptionsMenu()
                    }

                }

                // Both error branches hide the loading animation and go through showError, which
                // finishes the activity. A 404 gets the channel-removed message.
                Status.ERROR -> {
                    val animationViewContent =
                        findViewById<LottieAnimationView>(R.id.animation_view_content)!!
                    animationViewContent.visibility = View.GONE
                    when (it.code) {
                        404 -> {
                            showError(
                                getString(R.string.channel_removed_message),
                                getString(R.string.channel_invite_invalid_title)
                            )
                        }

                        else -> {
                            showError(
                                it.message,
                                getString(R.string.error)
                            )
                        }
                    }

                    Logger2.info("channel error")
                }

                else -> {}
            }
        }

        // The follow button carries the same id that bindChannel shows or hides by member state.
        val btnTabLetterHead = findViewById<Button>(R.id.btn_follow)!!
        btnTabLetterHead.setOnClickListener {
            followChannel()
        }

        findViewById<Button>(R.id.btn_accept)!!.setOnClickListener {
            acceptInvite()
        }
        findViewById<Button>(R.id.btn_decline)!!.setOnClickListener {
            declineInvite()
        }


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Stored so bindChannel can reach menu_edit later.
        this.menu = menu
        menuInflater.inflate(R.menu.activity_channel_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Menu actions either handled here return true. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                openEditChannel()
            }

            R.id.menu_share_to_link -> {
                // Both !! need the channel LiveData to hold loaded data, or this throws.
                ShareWithLinkHelper.shareChannel(this, viewModel.getChannelLiveData().value!!.data!!)
            }

            // RESULT_CANCELED is set first and is only overwritten if navigation leads to another
            // result.
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                // BooleanFlags.secondFlag is read with !!, so it must have been set in onCreate. Up
                // from an approved membership opens the channel, unless the screen was opened for
                // the member list. Every other case finishes with RESULT_CANCELED.
                if (!BooleanFlags.secondFlag!! && channelState != null && channelState?.uuid != null && channelState?.channelMemberState == ChannelMemberState.APPROVED) {
                    ActivityNavigator.navigate(
                        this@ChannelInfoActivity,
                        channelState!!.uuid, true
                    )
                } else {
                    finish()
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Channel owners and admins always see the edit item. A VIEWER sees it only with a workspace
     * role of primary owner, secondary owner or admin. A null or unlisted role leaves the item as
     * declared in the menu resource.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        when (viewModel.getChannelLiveData().value?.data?.role) {
            ChannelFollowerRole.PRIMARY_OWNER -> {
                menu?.findItem(R.id.menu_edit)?.setVisible(true)
            }

            ChannelFollowerRole.SECONDARY_OWNER -> {
                menu?.findItem(R.id.menu_edit)?.setVisible(true)
            }

            ChannelFollowerRole.CHANNEL_ADMIN -> {
                menu?.findItem(R.id.menu_edit)?.setVisible(true)
            }

            ChannelFollowerRole.VIEWER -> {
                menu?.findItem(R.id.menu_edit)
                    ?.setVisible(user?.role == UserRole.PRIMARY_OWNER || user?.role == UserRole.SECONDARY_OWNER || user?.role == UserRole.ADMIN)
            }

            else -> {}
        }

        // Tinting runs on every prepare, so items shown after invalidateOptionsMenu are tinted
        // too.
        MenuHelper.tint(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    fun openEditChannel() {
        // Opens the editor for the UUID the view model was created with.
        val intent = ChannelEditActivity.launcher.createIntent(this, viewModel.getChannelId())
        startActivity(intent)
    }

    /**
     * LEGAL_DEAL and LEGAL_CASE channels each get their detail fragment in
     * fragment_container_edit. Any other type, or a null channel, returns without touching the
     * container.
     */
    fun showTypeFragment() {
        var fragment: Fragment? = null
        if (channelState?.channelType == ChannelType.LEGAL_DEAL) {
            fragment = LegalDealDetailFragment.newInstance(
                viewModel.getChannelId(),
                channelState
                    ?: throw NullPointerException(), false
            )
        } else if (channelState?.channelType == ChannelType.LEGAL_CASE) {
            fragment = LegalCaseDetailFragment.newInstance(
                viewModel.getChannelId(),
                channelState
                    ?: throw NullPointerException(), false
            )
        } else {
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_edit, fragment).commit()
    }

    /**
     * The unfollow event label is built as "title [uuid]". This method observes
     * getFollowersLiveData, showing the shared loader while it is loading.
     */
    private fun unfollowChannel() {
        try {
            AnalyticsHelper.trackEvent(
                this, AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventChannelUnFollowPressed,
                viewModel.getChannelLiveData().value?.data?.title + " [" + viewModel.getChannelId() + "]"
            )
        } catch (err: Exception) {
            Logger2.logError(err)
        }

        viewModel.getFollowersLiveData().observe(this) {
            when (it.status) {
                Status.LOADING -> showLoader()
                // This error dialog only dismisses, unlike showError, so the user stays on the
                // screen and can try again.
                Status.ERROR -> {
                    hideLoader()
                    AlertDialog.Builder(this, ColorHelper.getDialogTheme())
                        .setMessage(it.message)
                        .setPositiveButton(R.string.ok, null)
                        .create()
                        .show()
                }

                Status.SUCCESS -> {
                    hideLoader()
                    channelsAnalytics.onChannelUnfollowed(
                        viewModel.getChannelLiveData().value?.data?.title,
                        viewModel.getChannelLiveData().value?.data?.channelType
                    )
                    // Not cancelable, so the only way out is OK, which runs
                    // UnsubscribeSuccessListener.
                    AlertDialog.Builder(this, ColorHelper.getDialogTheme())
                        .setMessage(getString(R.string.channels_unsubscribe_success))
                        .setPositiveButton(R.string.ok, UnsubscribeSuccessListener(this))
                        .setCancelable(false)
                        .create()
                        .show()
                }

                else -> {}
            }
        }
    }

    /**
     * Sets RESULT_OK with shouldClose=true and finishes the activity. This is the same result the
     * pending-approval dialog in followChannel returns, so the caller handles both cases alike.
     */
    class UnsubscribeSuccessListener(private val activity: ChannelInfoActivity) :
        DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
            val intent = Intent()
            intent.putExtra("shouldClose", true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the UUID is saved. The two flags are read from the intent again on recreation.
        outState.putString("ARG_CHANNEL_UUID", viewModel.getChannelId())
        super.onSaveInstanceState(outState)
    }

    /**
     * Every factory puts the UUID under ARG_CHANNEL_UUID, which onCreate requires to be non-empty.
     */
    companion object {
        /**
         * Sets no flags, so both BooleanFlags values default to false.
         */
        fun newIntent(context: Context, channelUuid: String?): Intent {
            val intent = Intent(context, ChannelInfoActivity::class.java)
            intent.putExtra("ARG_CHANNEL_UUID", channelUuid)
            return intent
        }

        fun newIntentFromChannel(
            context: Context,
            channelUuid: String?,
            isFromChannel: Boolean
        ): Intent {
            val intent = Intent(context, ChannelInfoActivity::class.java)
            intent.putExtra("ARG_CHANNEL_UUID", channelUuid)
            // Becomes BooleanFlags.firstFlag, which makes bindChannel use the auto-open settings
            // fragment.
            intent.putExtra("ARG_IS_FROM_CHANNEL", isFromChannel)
            return intent
        }

        fun newMemberListIntent(context: Context, channelUuid: String?): Intent {
            val intent = Intent(context, ChannelInfoActivity::class.java)
            intent.putExtra("ARG_CHANNEL_UUID", channelUuid)
            // Becomes BooleanFlags.secondFlag. When it is true, Up finishes this screen instead of
            // opening the channel.
            intent.putExtra("ARG_OPEN_MEMBER_LIST", true)
            return intent
        }


    }
}
