/*
 * Kotlin fragment for the profile screen. It shows the user's workspaces, a row of contact avatars
 * and a set of settings entries, and it can zoom the profile picture. It binds the layout to a
 * shared ProfileViewViewModel and fills the screen from that model's LiveData. Tapping a workspace
 * calls loadWorkspaceDetail, then switchWorkspace, then starts a users sync. Leaving a workspace
 * watches deleteResult and then either switches to the next workspace or logs out. The workspaces
 * observer sets workspaceName and currentWorkspace, which the dialogs read later. The expand
 * animation saves cardRect and scaleFactor, and the collapse handler that setupOverlayClick
 * installs reads them back.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4b.app.aboutAndHelp.AboutActivity
import com.l4b.app.contacts.UserListActivity
import com.l4b.app.groups.GroupListActivity
import com.l4b.app.profile.ProfileViewActivity
import com.l4b.app.registration.RegistrationActivity
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.Status.ERROR
import com.l4b.app.repository.constant.Status.LOADING
import com.l4b.app.repository.constant.Status.SUCCESS
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.worker.GetUsersWorker
import com.l4b.app.settings.ChatSettingsPreferenceActivity
import com.l4b.app.settings.NotificationsSettingsActivity
import com.l4b.app.settings.ThemeSettingsActivity
import com.latch.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.jetbrains.annotations.NotNull

/**
 * Passes itself to WorkspaceAdapter to receive taps on workspace items. The host registers the
 * four click callbacks through the setters below; each of them is nullable and is skipped while
 * unset.
 */
class ProfileViewFragment : Fragment(), WorkspaceAdapter.OnItemClickListener {

    /**
     * The model is fetched lazily from the shared ViewModel owner, so this fragment and any other
     * that uses getSharedViewModel work on one instance and its LiveData.
     */
    val viewModel: ProfileViewViewModel by lazy {
        getSharedViewModel<ProfileViewViewModel>()
    }

    private val colorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }

    private val contactsAnalytics by lazy {
        getKoin().get<ContactsAnalytics>()
    }

    private val appAnalytics: AppAnalytics by lazy {
        getKoin().get<AppAnalytics>()
    }

    /**
     * Glide options for the zoomed avatar: it is center-cropped, then its corners are rounded with
     * a radius of 15 pixels.
     */
    private val requestOptions: RequestOptions = RequestOptions()
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(15)))

    private var primaryClickListener: PrimaryClickListener? = null
    private var secondaryClickListener: SecondaryClickListener? = null
    private var tertiaryClickListener: TertiaryClickListener? = null
    private var workspaceClickListener: WorkspaceClickListener? = null

    private lateinit var binding: ProfileViewBinding
    private var workspaceAdapter: WorkspaceAdapter? = null
    /**
     * Holds the AnimatorSet that is running for the zoom or collapse, and null when idle. A new
     * animation cancels it so that the two never fight over ivExpand.
     */
    private var expandAnimator: Animator? = null
    private var animationDuration: Int = 0
    /**
     * Thumbnail bounds relative to expandContainer, saved by expandAvatarView so the collapse
     * animation can return ivExpand to the same spot.
     */
    private var cardRect: RectF? = null
    /**
     * Ratio of thumbnail size to container size, saved at expand time and reused as the collapse
     * end scale. It is null until the first expansion.
     */
    private var scaleFactor: Float? = null
    /**
     * Name of the first entry in the workspaces list, shown as the current workspace and used in
     * the leave and confirmation messages.
     */
    private var workspaceName: String? = null
    /**
     * Second entry in the workspaces list, or null when there is only one. A non-null value means
     * there is a workspace to switch to after leaving.
     */
    private var currentWorkspace: Workspace? = null
    private val options: RequestOptions =
        RequestOptions().placeholder(R.drawable.user_placeholder).transform(CircleCrop())

    /**
     * Shows the shared blocking progress dialog with the workspace-switching text. The LOADING
     * branches call it, and dismissLoadingDialog hides it again.
     */
    private fun showLoadingDialog(activity: Activity) {
        LoadingDialog.show(
            activity!!,
            activity.resources.getString(R.string.please_wait),
            activity.resources.getString(R.string.workspace_switching)
        )
    }

    /**
     * NEW_TASK with CLEAR_TASK launches the target in a fresh task, so no signed-in screen is left
     * behind it.
     */
    private fun startNewTaskAndFinish(@NotNull intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // The activity that hosts this fragment is finished too, so that back cannot return to it.
        requireActivity().finish()
    }

    /**
     * Zooms the tapped thumbnail into ivExpand over expandContainer and shows the overlay. Its
     * saved state lets the collapse handler reverse it.
     */
    private fun expandAvatarView(view: View, currentPhotoPath: String?) {
        // If there's an animation in progress, cancel it immediately and proceed with this one.
        expandAnimator?.cancel()
        // The picture loads in the background with a cross-fade while the zoom runs, so the first
        // frames may show the previous image.
        Glide.with(this.requireActivity()).load(currentPhotoPath)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivExpand)
        // Calculate the starting and ending bounds for the zoomed-in image.
        val startBoundsInt = Rect()
        val finalBoundsInt = Rect()
        val globalOffset = Point()
        // The start bounds are the global visible rectangle of the thumbnail, and the
        // final bounds are the global visible rectangle of the container view. Also
        // set the container view's offset as the origin for the bounds, since that's
        // the origin for the positioning animation properties (X, Y).
        view.getGlobalVisibleRect(startBoundsInt)
        // Passing globalOffset gives the container's screen origin. Subtracting it from both
        // rectangles converts them to container coordinates, which is the space that View.X and
        // View.Y use.
        binding.expandContainer
            .getGlobalVisibleRect(finalBoundsInt, globalOffset)
        // Example: the container is at screen (0, 200) and the thumbnail at screen (40, 260). The
        // thumbnail's start becomes (40, 60) inside the container.
        startBoundsInt.offset(-globalOffset.x, -globalOffset.y)
        finalBoundsInt.offset(-globalOffset.x, -globalOffset.y)
        cardRect = RectF(startBoundsInt)
        val finalBounds = RectF(finalBoundsInt)
        // Calculate the start scaling factor (the end scaling factor is always 1.0).
        if (finalBounds.width() / finalBounds.height() > cardRect!!.width() / cardRect!!.height()) {
            scaleFactor = cardRect!!.height() / finalBounds.height()
            val deltaWidth: Float = 0f
            cardRect!!.left -= deltaWidth.toInt()
            cardRect!!.right += deltaWidth.toInt()
        } else {
            // The width ratio is used when the container is relatively taller than the thumbnail.
            // ivExpand then matches the thumbnail's width at the start frame.
            scaleFactor = cardRect!!.width() / finalBounds.width()
            val deltaHeight: Float = 0f
            cardRect!!.top -= deltaHeight.toInt()
            cardRect!!.bottom += deltaHeight.toInt()
        }
        // Show the zoomed-in view. When the animation begins,
        // it will position the zoomed-in view in the place of the thumbnail.
        binding.ivExpand.visibility = View.VISIBLE
        // The pivot sits at the top-left corner, so scaling grows the view from its X/Y origin.
        // That is why the translation starts exactly at the thumbnail's left and top.
        binding.ivExpand.pivotX = 0f
        binding.ivExpand.pivotY = 0f
        // Construct and run the parallel animation of the four translation and scale
        // properties (X, Y, SCALE_X, and SCALE_Y).
        val set = AnimatorSet()
        // The four animators run together. X goes from the thumbnail's left to half the
        // container's centerX, so a container 1000 wide at x 0 ends at 250. Y goes to 100 pixels
        // below the container top, and the scale goes from scaleFactor to 1.
        set
            .play(
                ObjectAnimator.ofFloat(
                    binding.ivExpand, View.X,
                    cardRect!!.left, (finalBounds.centerX() / 2).toFloat()
                )
            )
            .with(
                ObjectAnimator.ofFloat(
                    binding.ivExpand, View.Y,
                    cardRect!!.top, finalBounds.top + 100
                )
            )
            .with(
                ObjectAnimator.ofFloat(
                    binding.ivExpand, View.SCALE_X,
                    scaleFactor!!, 1f
                )
            )
            .with(
                ObjectAnimator.ofFloat(
                    binding.ivExpand, View.SCALE_Y,
                    scaleFactor!!, 1f
                )
            )
        // animationDuration is read from the platform's short animation time at the end of
        // onCreateView, before any tap can reach this method.
        set.duration = animationDuration.toLong()
        set.interpolator = DecelerateInterpolator()
        // Either way the animation ends, the listener clears expandAnimator so that a later
        // cancel() does not act on a finished set.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                expandAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                expandAnimator = null
            }
        })
        set.start()
        // The set is saved after start(), so a cancel coming from a nested call can only see the
        // previous animator.
        expandAnimator = set
        // The overlay catches taps outside the zoomed picture. setupOverlayClick wires those taps,
        // and taps on the picture itself, to the collapse animation.
        binding.ivOverlay.visibility = View.VISIBLE
        setupOverlayClick()
    }

    /**
     * Shows the overflow marker in the last slot when there are more contacts than avatar slots.
     * Its height is set from its width to keep it square.
     */
    private fun showOverflowAvatar(view: ImageView) {
        view.layoutParams.height = view.width
        BitmapUtils.loadCircularImageColor(
            view,
            R.drawable.avatar_overflow,
            true,
            colorPalette.getPrimaryColor()
        )
    }

    /**
     * Loads the persona's ICON attachment as a circular image tinted with the theme's primary
     * color. If no icon exists, a null URL is passed.
     */
    private fun loadPersonaAvatarView(persona: Persona?, view: ImageView) {
        view.layoutParams.height = view.width
        BitmapUtils.loadCircularImageColor(
            view,
            persona?.attachments?.find { it.category == AttachmentCategory.ICON }?.url,
            true,
            colorPalette.getPrimaryColor()
        )
    }

    /**
     * Same square, circular load as the persona avatar, but from a drawable resource. The contacts
     * row uses it for users without an icon.
     */
    private fun loadAvatarResourceView(resource: Int?, view: ImageView) {
        view.layoutParams.height = view.width
        BitmapUtils.loadCircularImageColor(view, resource, true, colorPalette.getPrimaryColor())
    }

    /**
     * Refreshes workspaces and clears the session before asking, so the app is already signed out
     * of the workspace while the message shows. Only the OK button leads to logout and
     * registration.
     */
    private fun showErrorDialog(message: String) {
        viewModel.refreshWorkspaces()
        viewModel.clearSession()
        val builder =
            AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton(
            R.string.ok
        ) { dialog: DialogInterface?, which: Int -> navigateToRegistrationScreen() }
        // The dialog keeps its default cancelable setting, so dismissing it with back skips
        // navigateToRegistrationScreen.
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * These setters store the host's callbacks. Each bound button collapses the zoomed avatar and
     * then calls its callback, if one is set.
     */
    fun setWorkspaceClickListener(clickListener: WorkspaceClickListener) {
        this.workspaceClickListener = clickListener;
    }

    fun setPrimaryClickListener(clickListener: PrimaryClickListener) {
        this.primaryClickListener = clickListener;
    }

    fun setTertiaryClickListener(clickListener: TertiaryClickListener) {
        this.tertiaryClickListener = clickListener;
    }

    fun setSecondaryClickListener(clickListener: SecondaryClickListener) {
        this.secondaryClickListener = clickListener;
    }

    /**
     * Plain informational dialog. The OK button only dismisses it, and a null message shows an
     * empty body.
     */
    private fun showMessageDialog(message: String?) {
        val alertDialogStyle = AppPreferences.instance.alertDialogStyle
        val alertDialogBuilder =
            AlertDialog.Builder(
                requireActivity(),
                alertDialogStyle
            )
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setNegativeButton(R.string.ok, null)
        val dialog = alertDialogBuilder.create()
        dialog.show()
    }

    private fun dismissLoadingDialog() {
        LoadingDialog.dismiss()
    }


    /**
     * Handles a tap on a workspace card. Each guard below returns early, and only a reachable,
     * non-current workspace starts the detail load and switch chain.
     */
    override fun onItemClick(view: View?, position: Int) {
        // Collapses the zoomed avatar first. Before any expansion, ivExpand has no click listener,
        // so this call does nothing.
        binding.ivExpand.callOnClick()

        // A load already in progress blocks new taps, so switches cannot overlap.
        if (viewModel.loading.value == true)
            return

        // Position 0 is the workspace whose name is shown as current (see the workspacesResult
        // observer), so tapping it does nothing.
        if (position == 0)
            return

        // The connection is checked before any request, so an offline tap gives a dialog instead
        // of a failed load.
        if (!isNetworkConnected()) {
            showNoInternetDialog()
            return
        }

        val workspace = workspaceAdapter?.getItem(position)

            // Both observers are bound to the fragment's own lifecycle, not the view's, so they
            // stay attached until the fragment is destroyed.
            viewModel.loadWorkspaceDetail(workspace)
                .observe(this, Observer { data ->
                    when (data.status) {
                        SUCCESS -> {
                            // data.data is true when the workspace detail is usable. Only then
                            // does the switch begin; otherwise the loading dialog just closes.
                            if (data.data == true) {
                                Logger2.info("Switching workspace")
                                viewModel.switchWorkspace(workspace)
                                    .observe(this, Observer { data ->
                                        when (data.status) {
                                            SUCCESS -> {
                                                // After a successful switch, a users sync is queued
                                                // and the users list is refreshed, so the contacts
                                                // row shows the new workspace's people.
                                                enqueueUsersSync()
                                                viewModel.refreshUsersList()
                                                Logger2.info("Switched workspace")
                                            }
                                            LOADING -> {
                                                Logger2.info("Switching workspace")
                                            }
                                            // A failed switch follows the same steps as
                                            // showErrorDialog: refresh the workspaces, clear the
                                            // session, then send the user to registration on OK.
                                            ERROR -> {
                                                Logger2.info("Workspace switch failed")
                                                viewModel.refreshWorkspaces()
                                                viewModel.clearSession()
                                                val builder =
                                                    AlertDialog.Builder(
                                                        requireActivity(),
                                                        AppPreferences.instance.alertDialogStyle
                                                    )
                                                builder.setMessage(getString(R.string.workspace_switch_error_message))
                                                builder.setPositiveButton(
                                                    R.string.ok
                                                ) { dialog: DialogInterface?, which: Int ->
                                                    navigateToRegistrationScreen()
                                                }
                                                val dialog = builder.create()
                                                dialog.show()
                                            }
                                            else -> {}
                                        }
                                    })
                            }
                            // Runs on SUCCESS whether or not a switch was started. The nested
                            // switch shows no loading dialog of its own, since its LOADING branch
                            // only logs.
                            dismissLoadingDialog()
                        }
                        LOADING -> {
                            Logger2.info("Getting workspace")
                            showLoadingDialog(requireActivity())
                        }
                        ERROR -> {
                            Logger2.info("Workspace get failed")
                            dismissLoadingDialog()
                        }
                        else -> {}
                    }
                })
    }

    /**
     * Returns true only when the system reports an active network that is connected. The result is
     * false when there is no active network at all.
     */
    private fun isNetworkConnected(): Boolean {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Only subscribes to deleteResult and reacts to its states. A leave finishes in one of two
     * ways: switching to the next workspace or logging out.
     */
    private fun observeLeaveWorkspace() {
        viewModel.deleteResult.observe(this,
            {
                when (it.status) {
                    SUCCESS -> {
                        dismissLoadingDialog()
                        // currentWorkspace holds the second list entry, if any. With one, the user
                        // is offered a switch; without one, leaving ends in logout and
                        // registration.
                        if (currentWorkspace != null) {
                            showWorkspaceSwitched()
                        } else {
                            showErrorDialog("You have left " + workspaceName + " workspace successfully and will now be logged out of the app.")
                        }

                    }
                    ERROR -> {
                        dismissLoadingDialog()
                        // The server's error body message is preferred, and the resource's own
                        // message is the fallback.
                        showMessageDialog(if (it.errorBody?.message != null) it.errorBody?.message else it.message)
                    }
                    LOADING -> {
                        showLoadingDialog(requireActivity())
                    }
                    else -> {}
                }
            })
    }

    /**
     * Switches to currentWorkspace, the next available workspace, after a leave. On failure it
     * falls back to the logout path through showErrorDialog.
     */
    private fun observeWorkspaceSwitch() {
        viewModel.switchWorkspace(currentWorkspace).observe(
            this,
            Observer { data ->
                when (data.status) {
                    SUCCESS -> {
                        enqueueUsersSync()
                        viewModel.refreshUsersList()
                        Logger2.info("Switched workspace")
                    }
                    LOADING -> {
                        Logger2.info("Switching workspace")
                    }
                    ERROR -> {
                        Logger2.info("Workspace switch failed")
                        showErrorDialog(getString(R.string.workspace_switch_error_message))
                    }
                    else -> {}
                }
            })

    }

    /**
     * Pull-to-refresh reloads invites and the workspace list. The updates come in through the
     * existing observers.
     */
    private fun onRefresh() {
        // The spinner is stopped right away rather than when the data arrives, so it only marks
        // the gesture.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.refreshInvites()
        viewModel.refreshWorkspaceList()
    }

    /**
     * Installs the collapse behavior. It must run after expandAvatarView has set cardRect and
     * scaleFactor, because the handler dereferences both with !!.
     */
    private fun setupOverlayClick() {
        // A tap on the overlay forwards to ivExpand, so both places share one collapse path.
        binding.ivOverlay.setOnClickListener { binding.ivExpand.callOnClick() }

        // Collapse handler. Once installed it stays on ivExpand, so later callOnClick calls replay
        // the collapse on the hidden view, which ends GONE again.
        binding.ivExpand.setOnClickListener {
            binding.ivOverlay.visibility = View.GONE

            // If there's an animation in progress, cancel it immediately and proceed with this one.
            expandAnimator?.cancel()

            // Animate the four positioning/sizing properties in parallel, back to their
            // original values.
            val set = AnimatorSet()
            // Each animator gives only an end value, so each starts from the view's current value.
            // This lets a collapse that interrupts an expand reverse smoothly from mid-flight.
            set.play(
                ObjectAnimator.ofFloat(
                    binding.ivExpand,
                    View.X,
                    cardRect!!.left
                )
            )
                .with(
                    ObjectAnimator.ofFloat(
                        binding.ivExpand, View.Y,
                        cardRect!!.top
                    )
                )
                .with(
                    ObjectAnimator.ofFloat(
                        binding.ivExpand, View.SCALE_X,
                        scaleFactor!!
                    )
                )
                .with(
                    ObjectAnimator.ofFloat(
                        binding.ivExpand, View.SCALE_Y,
                        scaleFactor!!
                    )
                )
            set.duration = animationDuration.toLong()
            set.interpolator = DecelerateInterpolator()
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // On both end and cancel, the thumbnail's alpha is restored and the zoomed
                    // view is hidden, so an interrupted collapse still leaves a consistent screen.
                    binding.ivUserIcon.setAlpha(1f)
                    binding.ivExpand.visibility = View.GONE
                    expandAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.ivUserIcon.setAlpha(1f)
                    binding.ivExpand.visibility = View.GONE
                    expandAnimator = null
                }
            })
            set.start()
            expandAnimator = set
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Lets onOptionsItemSelected receive the toolbar home item.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_view_new, container, false)

        val swipeRefreshController = SwipeRefreshStyler(binding.swipeRefreshLayout)
        // View.setOnScrollChangeListener exists only from API 23. On those versions any scroll of
        // the profile collapses the zoomed avatar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.profileScrollView.setOnScrollChangeListener { _, _, _, _, oldScrollY ->
                binding.ivExpand.callOnClick()
            }
        }

        binding.nsvScrollView.isHorizontalScrollBarEnabled = false

        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        binding.setColorPalette(colorPalette)
        binding.recyclerViewWorkspaces.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Entry 0 is treated as the current workspace and entry 1, if present, as the next one.
        // Both fields are refreshed on every emission, which is when the adapter is rebuilt.
        viewModel.workspacesResult.observe(viewLifecycleOwner) { data: Resource<List<Workspace>> ->
            if (data.data != null && data.data.isNotEmpty()) {
                val workspace =  data.data[0];

                // With a single workspace this is null, which sends a later leave down the logout
                // path.
                currentWorkspace = if (data.data.size > 1) data.data[1] else null;

                workspaceAdapter = WorkspaceAdapter(data.data, this)
                    binding.recyclerViewWorkspaces.adapter = workspaceAdapter
                if(data.data.size!=0){
                    // The minimum width grows by 180 pixels per workspace, so three workspaces
                    // give 540.
                    binding.recyclerViewWorkspaces.minimumWidth = data.data.size* 180
                }
                binding.executePendingBindings()
                    // The new adapter is scrolled back to the first card, the current workspace,
                    // after bindings are flushed.
                    if (workspaceAdapter?.itemCount!! > 0)
                        binding.recyclerViewWorkspaces.scrollToPosition(0)
                // The name and the leave label come from entry 0. The confirmation and result
                // dialogs read workspaceName later.
                workspaceName = workspace?.name
                binding.tvWorkspaceName.text = workspaceName
                binding.tvLeaveWorkspace.text = "Leave $workspaceName workspace"
            }
        }

        binding.workspacesButton.setOnClickListener {
            binding.ivExpand.callOnClick()
            workspaceClickListener?.onClick();
        }

        // Only logs persona changes. The user-icon click handler reads selectedPersona.value
        // directly.
        viewModel.selectedPersona.observe(
            viewLifecycleOwner,
            Observer { persona ->
                Logger2.info("My persona: $persona")
            }
        )

        // Fills ten fixed slots: nine contact avatars and one overflow marker. The current
        // workspace user is left out of the list.
        viewModel.usersResult.observe(
            viewLifecycleOwner,
            Observer { data ->
                if (data.data != null && data.data.isNotEmpty()) {
                    val users = ArrayList<Persona?>()
                    val avatarViews = ArrayList<ImageView>()
                    avatarViews.add(binding.contactListHorizontal.findViewById(ViewIds.iv_contacts_1))
                    avatarViews.add(binding.contactListHorizontal.findViewById(ViewIds.iv_contacts_2))
                    avatarViews.add(binding.contactListHorizontal.findViewById(ViewIds.iv_contacts_3))
                    avatarViews.add(binding.contactListHorizontal.findViewById(ViewIds.iv_contacts_4))
                    avatarViews.add(binding.contactListHorizontal.findViewById(ViewIds.iv_contacts_5))
                    avatarViews.add(binding.contactListHorizontal.findViewById(ViewIds.iv_contacts_6))
                    avatarViews.add(binding.contactListHorizontal.findViewById(ViewIds.iv_contacts_7))
                    avatarViews.add(binding.contactListHorizontal.findViewById(ViewIds.iv_contacts_8))
                    avatarViews.add(binding.contactListHorizontal.findViewById(ViewIds.iv_contacts_9))
                    avatarViews.add(binding.contactListHorizontal.findViewById(ViewIds.iv_contacts_enumerate))

                    // The user whose uuid matches the current workspace user uuid is skipped. The
                    // remaining personas keep their list order.
                    for (i in 0 until data.data.size) {
                        if (data.data[i].user.userUuid != AppPreferences.instance.getCurrentWorkspaceUserUuid())
                            users.add(data.data[i].persona)
                    }

                    var enumerateShown = false;
                    var index = 0;
                    // Worked cases for the slot loop. With 4 other users, slots 1–4 show avatars
                    // and the other 6 are INVISIBLE. With exactly 9, all nine show and the
                    // overflow slot is INVISIBLE. With 12, nine show and the tenth slot shows the
                    // overflow marker.
                    for (avatarView in avatarViews) {
                        if (!enumerateShown) {
                            if (index < users.size) {
                                // index only grows when a contact is shown or a slot is hidden, so
                                // it matches the slot number. The tenth slot is reached with index
                                // 9.
                                if (index < 9) {
                                    val hasAvatar = users[index]?.attachments?.any { a -> a.category == AttachmentCategory.ICON } ?: false
                                    if (hasAvatar) {
                                        loadPersonaAvatarView(users[index], avatarView!!)
                                    } else {
                                        loadAvatarResourceView(resource = R.drawable.user_placeholder, view = avatarView!!)
                                    }

                                    index++
                                } else {
                                    // Once the overflow marker is drawn, enumerateShown stops all
                                    // later slots from being touched.
                                    showOverflowAvatar(avatarView!!)
                                    enumerateShown = true
                                }
                                avatarView!!.visibility = View.VISIBLE
                            } else {
                                if (index < 10) {
                                    avatarView!!.visibility = View.INVISIBLE
                                    index++
                                } else {
                                    enumerateShown = true
                                }
                            }
                        }
                    }
                }

                // The status is only logged. The avatars above are redrawn whenever data is
                // present, whatever the status.
                when (data.status) {
                    SUCCESS -> {
                        Logger2.info("getWorkspaceUsers SUCCESS")
                    }
                    ERROR -> {
                        Logger2.info("getWorkspaceUsers ERROR")
                    }
                    LOADING -> {
                        Logger2.info("getWorkspaceUsers LOADING")
                    }
                    else -> {
                    }
                }
            }
        )

        binding.setContactsClickListener(
            View.OnClickListener { v: View? ->
                binding.ivExpand.callOnClick()
                contactsAnalytics.logContactsOpened()
                startActivity(UserListActivity.createIntent(requireActivity()))
            }
        )
        // Unlike the other entries, this one opens the groups screen without collapsing the zoomed
        // avatar first.
        binding.setGroupsClickListener(
            View.OnClickListener { v: View? ->
                startActivity(GroupListActivity.Companion().createIntent(requireActivity()))
            }
        )

        binding.setPrimaryClickListener(
            View.OnClickListener { v: View? ->
                binding.ivExpand.callOnClick()
                primaryClickListener?.onClick()
            }
        )

        binding.setSecondaryClickListener(
            View.OnClickListener { v: View? ->
                binding.ivExpand.callOnClick()
                secondaryClickListener?.onClick()
            }
        )
        binding.setTertiaryClickListener(
            View.OnClickListener { v: View? ->
                binding.ivExpand.callOnClick()
                tertiaryClickListener?.onClick()
            }
        )
        // Only asks for confirmation here. Confirming starts observing the leave result.
        binding.setLeaveWorkspaceClickListener(
            View.OnClickListener { v: View? ->
                showLeaveWorkspaceConfirm()
            }
        )

        binding.setNotificationsClickListener(
            View.OnClickListener { v: View? ->
                binding.ivExpand.callOnClick()
                val intent = NotificationsSettingsActivity.newIntent(activity)
                startActivity(intent)
            }
        )

        binding.setHelpClickListener(
            View.OnClickListener { v: View? ->
                binding.ivExpand.callOnClick()
                val helpUrl = requireActivity().resources.getString(R.string.url_help_faqs)
                val openBrowserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl))
                startActivity(openBrowserIntent)
            }
        )

        binding.setAboutClickListener(
            View.OnClickListener { v: View? ->
                binding.ivExpand.callOnClick()
                val intent = AboutActivity.newIntent(activity)
                startActivity(intent)
            }
        )

        binding.setAutoDownloadClickListener(
            View.OnClickListener { v: View? ->
                binding.ivExpand.callOnClick()

                // Swaps the hosting activity's fragment_container to the auto-download settings
                // and adds the change to the back stack, so back returns to this profile.
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, AutoDownloadSettingsFragment())
                    addToBackStack(null)
                    commit()
                }
            }
        )

        binding.setThemeClickListener(
            View.OnClickListener { v: View? ->
                binding.ivExpand.callOnClick()


                val intent = ThemeSettingsActivity.newIntent(activity)
                startActivity(intent)
            }
        )

        binding.setChatSettingsClickListener(
            View.OnClickListener { v: View? ->
                binding.ivExpand.callOnClick()
                val intent = Intent(activity, ChatSettingsPreferenceActivity::class.java)
                startActivity(intent)
            }
        )

        // Toggles the zoom. A visible zoomed view collapses. Otherwise the picture expands only
        // when the selected persona has a non-empty attachment list, and then the first
        // attachment's URL is used whatever its category.
        binding.ivUserIcon.setOnClickListener {
            appAnalytics.logProfilePictureTapped()

            if(binding.ivExpand.visibility == View.VISIBLE) {
                binding.ivExpand.callOnClick()
            } else {
                if (viewModel.selectedPersona.value != null) {

                    if (viewModel.selectedPersona.value?.attachments != null && viewModel.selectedPersona.value?.attachments!!.isNotEmpty()) {
                        val value = viewModel.selectedPersona.value?.attachments?.get(0)?.url

                        expandAvatarView(it, value)
                    }
                }
            }
        }

        binding.contentLayout.setOnClickListener {
            binding.ivExpand.callOnClick()
        }

        // The platform's short animation duration is shared by the expand and collapse animators.
        animationDuration =
            resources.getInteger(android.R.integer.config_shortAnimTime);

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Home finishes the activity only when the host is ProfileViewActivity. In any other host the
     * item is still consumed by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (requireActivity() is ProfileViewActivity) {
                    requireActivity().finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Flushes pending data-binding updates so the views show the model's latest values as soon
        // as the screen returns.
        binding.executePendingBindings()
    }

    /**
     * The message uses the name captured from the workspace list. Before any list arrives,
     * Kotlin's string template prints the null name as the word null.
     */
    private fun showLeaveWorkspaceConfirm() {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)

        builder.setTitle(getString(R.string.leave_workspace))
        builder.setMessage("Are you sure you want to leave $workspaceName workspace? " +
                "\n \nYou will be removed from all channels and chats in the workspace. " +
                "\n\nYour channels and chat history will still be available to others in the workspace.")
        builder.setPositiveButton(getString(R.string.group_info_leave_button)) { dialog, id ->
            observeLeaveWorkspace()
        }

        builder.setNegativeButton(getString(R.string.cancel), null)

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Informational only: OK dismisses it and no retry is offered.
     */
    private fun showNoInternetDialog() {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setTitle(this.requireActivity().getString(R.string.contact_detail_no_internet_connection_title))
        builder.setMessage(this.requireActivity().getString(R.string.contact_detail_no_internet_connection_message))
        builder.setPositiveButton(this.requireActivity().getString(R.string.ok), null)
        builder.show()
    }

    /**
     * Shown after a successful leave when another workspace exists. Its OK button starts the
     * switch to currentWorkspace.
     */
    private fun showWorkspaceSwitched() {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)

        builder.setTitle(getString(R.string.leave_workspace))
        builder.setMessage("You have left " + workspaceName + " workspace successfully and will now be logged into the next available workspace.")
        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
            observeWorkspaceSwitch()
        }
        // Not cancelable, so the user must press OK and the switch always starts.
        builder.setCancelable(false)

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Logs out first, then restarts at registration in a fresh task.
     */
    private fun navigateToRegistrationScreen() {
        LogoutHelper.logout(requireActivity(), 0)

        startNewTaskAndFinish(Intent(requireActivity(), RegistrationActivity::class.java))
    }

    /**
     * Queues a one-time users fetch that waits for a connected network. The unique name GET_USERS
     * with KEEP means that while one such request is pending or running, new ones are dropped.
     */
    fun enqueueUsersSync() {
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

        val getUserRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<GetUsersWorker>().setConstraints(constraints).build()
        WorkManager.getInstance().beginUniqueWork("GET_USERS", ExistingWorkPolicy.KEEP, getUserRequest).enqueue();
    }

    /**
     * Host callback interfaces, each with a single onClick. The setters above register them, and
     * the matching bound buttons call them.
     */
    interface WorkspaceClickListener {
        fun onClick()
    }

    interface PrimaryClickListener {
        fun onClick()
    }

    interface TertiaryClickListener {
        fun onClick()
    }

    interface SecondaryClickListener {
        fun onClick()
    }
}
