/*
 * Shows one contact's profile (name, email, phone, avatar and groups) with panels to start or
 * delete a one-to-one chat, open shared media, files, links and locations, send email, copy
 * contact fields and change the contact's workspace role. onCreate reads the arguments and gets
 * the activity-scoped ContactDetailViewModel for the user UUID, onCreateView inflates the binding
 * and group list, and onViewCreated starts observeUser. observeUser stores userView, derives the
 * role flags that drive the options menu and calls bindUserView, which fills the layout and looks
 * up an existing single room into room. A role change edits user.role in place, confirms it in a
 * dialog and sends it through changeRole; cancelling restores roleBeforeUpdate.
 */
package unnamed

import com.l4b.app.rooms.RoomDetailViewModel
import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.ixvobex.messenger.sdk.main.FMAccountService
import com.ixvobex.messenger.sdk.main.FMRoomService
import com.ixvobex.messenger.sdk.repository.RepoCallback
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant
import com.ixvobex.messenger.sdk.rooms.FMRoomBuilder
import com.l4b.app.MainActivity
import com.l4b.app.general.ImageViewerActivity
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.UserRole
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Group
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.view.UserView
import com.l4b.app.rooms.RoomDetailActivity
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import androidx.appcompat.app.AlertDialog
import com.kennyc.bottomsheet.BottomSheet
import com.kennyc.bottomsheet.BottomSheetListener
import com.l4b.app.repository.constant.Status as ResourceStatus

/**
 * Implements the group click listener so taps in the horizontal group list open group detail.
 */
class ContactDetailFragment : Fragment(), GroupListAdapter.GroupClickListener<Group> {
    /**
     * Resolved from Koin on first use; here it only removes the contact's call log entry when user
     * data arrives.
     */
    private val profileNotificationsViewModel: ProfileNotificationsViewModel by lazy {
        getKoin().get<ProfileNotificationsViewModel>()
    }
    private val colorPalette : ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }
    private val chatAnalytics : ChatAnalytics by lazy {
        getKoin().get<ChatAnalytics>()
    }
    private val appExecutors : AppExecutors by lazy {
        getKoin().get<AppExecutors>()
    }
    /**
     * Assigned in onCreate; every later lifecycle step reads it.
     */
    private lateinit var viewModel : ContactDetailViewModel
    /**
     * Assigned in onCreateView, which runs before onViewCreated starts observeUser, so
     * bindUserView finds it set.
     */
    private lateinit var adapter : GroupListAdapter


    /**
     * Latest contact from observeUser; null until data arrives, so before then the copy actions
     * copy null and the chat actions skip their lookup.
     */
    private var userView : UserView? = null
    /**
     * Read with == true, so null and false behave the same.
     */
    var fromChat: Boolean? = null
    var fromNotification: Boolean ?= null
    /**
     * Comes from the arguments and is passed as the view model's Koin parameter.
     */
    private var userUuid : String? = null
    /**
     * Becomes true when userMediator emits a PRIMARY_OWNER or ADMIN role; no shown code sets it
     * back to false.
     */
    private var canUpdateRole : Boolean = false
    /**
     * With canMakeViewer this is set from the contact's role in observeUser; at most one of the
     * two is true, and it picks the target role in onOptionsItemSelected.
     */
    private var canMakeAdmin : Boolean = false
    private var canMakeViewer : Boolean = false
    /**
     * Role held before the menu overwrites user.role; the cancel paths of both role dialogs write
     * it back.
     */
    private var roleBeforeUpdate : UserRole? = null
    /**
     * Existing one-to-one room with the contact, filled by the lookup in bindUserView and cleared
     * after a successful delete; deleteChat requires it.
     */
    var room: FMRoom ?= null
    /**
     * Activity-scoped, so the group chosen here and the title reach GroupDetailFragment through
     * the same instance.
     */
    private val groupDetailViewModel : GroupDetailViewModel by sharedViewModel()
    private val roomDetailViewModel: RoomDetailViewModel by sharedViewModel()
    private lateinit var binding : FragmentContactDetailBinding
    /**
     * Avatar requests show the placeholder drawable and are center-cropped.
     */
    private val requestOptions : RequestOptions = RequestOptions()
            .placeholder(R.drawable.contact_view_person)
            .transform(CenterCrop())

    private fun setupClickListeners() {
        binding.panelSix.setOnClickListener(View.OnClickListener { startChat() })
        binding.panelEight.setOnClickListener(View.OnClickListener {
            // The email panel ignores taps when the persona has no email, so sendEmail never
            // builds a mailto URI from a missing address here.
            if (!userView?.persona?.emailAddress.isNullOrEmpty()) sendEmail()
        })
        binding.panelNine.setOnClickListener(View.OnClickListener { startLocationChat() })
        binding.panelSeven.setOnClickListener(View.OnClickListener { deleteChat() })
        binding.panelFour.setOnClickListener(View.OnClickListener { openMedia() })
        binding.panelOne.setOnClickListener(View.OnClickListener { openFiles() })
        binding.panelThree.setOnClickListener(View.OnClickListener { openLocations() })
        binding.panelTwo.setOnClickListener(View.OnClickListener { openLinks() })
        // The binding's click handler opens the copy sheet.
        binding.setClickHandler(View.OnClickListener { showContactOptions() })
    }

    private fun showContactOptions() {
        showContactSheet()
    }

    private fun showContactSheet() {
        val bottomSheet = BottomSheet.Builder(requireActivity(), AppPreferences.instance.bottomStyle)
        // The menu only offers the fields the contact has, as chosen by contactMenuResId.
        bottomSheet.setSheet(contactMenuResId())
        bottomSheet.setListener(object : BottomSheetListener {
            override fun onSheetItemSelected(bottomSheet: BottomSheet, menuItem: MenuItem, view: Any?) {
                when (menuItem.itemId) {
                    R.id.menu_copy_email -> copyEmail()
                    R.id.menu_copy_name -> copyName()
                    R.id.menu_copy_number -> copyNumber(
                    )
                }
            }

            override fun onSheetShown(bottomSheet: BottomSheet, view: Any?) {
                Logger2.log("")
            }

            override fun onSheetDismissed(bottomSheet: BottomSheet, view: Any?, dismissEvent: Int) {
            }
        })
        bottomSheet.show()
    }

    private fun showRoleUpdateFailedDialog() {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage(getString(R.string.roles_update_fail, userView?.persona?.displayName))
        // Retry resends the same user object, whose role still holds the new value because the
        // failure path does not restore it.
        builder.setPositiveButton(getString(R.string.retry), DialogInterface.OnClickListener { dialog, whichButton -> changeRole(userView!!.user)})
        // Cancel and back both write the old role into the in-memory user, undoing the edit made
        // in onOptionsItemSelected.
        builder.setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, whichButton -> userView?.user?.role = roleBeforeUpdate })
        builder.setOnCancelListener { userView?.user?.role = roleBeforeUpdate }
        builder.create().show()
    }

    private fun showRoleUpdateDialog() {
        // The role was already changed by the menu action, so this names the target role: VIEWER
        // gets the viewer label and every other role the deputy label.
        val roleName = getString(if (userView!!.user.role == UserRole.VIEWER) R.string.user_role_viewer else R.string.user_role_deputy_clo)
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage(getString(R.string.roles_update_message, userView?.persona?.displayName, roleName))
        builder.setPositiveButton(getString(R.string.update), DialogInterface.OnClickListener { dialog, whichButton -> changeRole(userView!!.user) })
        builder.setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, whichButton -> userView?.user?.role = roleBeforeUpdate })
        builder.setOnCancelListener { userView?.user?.role = roleBeforeUpdate }
        builder.create().show()
    }

    private fun showLoading(activity: Activity) {
        // hideLoading dismisses this through LoadingDialog.dismiss.
        LoadingDialog.show(activity,
                activity.resources.getString(R.string.please_wait),
                activity.resources.getString(R.string.user_update_progress))
    }

    private fun showRoleUpdateSuccess(role: UserRole?) {
        // Same two-way mapping as the confirm dialog; a null role also gets the deputy label.
        val roleName = getString(if(role == UserRole.VIEWER) R.string.user_role_viewer else R.string.user_role_deputy_clo)
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage(getString(R.string.roles_update_success, userView?.persona?.displayName, roleName))
        builder.setPositiveButton(getString(R.string.ok), null)
        builder.create().show()
    }

    private fun showAttachment(attachment: Attachment?) {
        // A contact without an icon attachment makes the avatar tap do nothing.
        if (attachment == null) {
            return
        }
        val intent = ImageViewerActivity.createIntent(context, attachment)
        requireActivity().startActivity(intent)
    }

    /**
     * Stores the group in the shared GroupDetailViewModel before replacing this fragment so
     * GroupDetailFragment can read it; the back stack entry lets back return here.
     */
    override fun onGroupClick(group: Group, position: Int) {
        groupDetailViewModel.selectGroup(group)
        groupDetailViewModel.selectGroup(group)
        val activity: FragmentActivity = requireActivity()
        val fm: FragmentManager = activity.supportFragmentManager
        val tx = fm.beginTransaction()
        tx.replace(R.id.fragment_container, GroupDetailFragment())
        tx.addToBackStack(null)
        tx.commit()
    }

    /**
     * Composes a distinct SINGLE room in the active domain, with the contact as the only
     * participant listed. Only called when no existing room was found.
     */
    private fun startChat(user: User) {
        val participants = mutableListOf<FMParticipant>()
        val fmParticipant = FMParticipant()
        fmParticipant.identifier = user.userUuid
        participants.add(fmParticipant)
        val roomBuilder = FMRoomBuilder.Builder().setRoomUsers(participants).setIsDistinct(true).setDomainID(
                FMAccountService.shared.activeDomainId).setType(FMRoomType.SINGLE).build()

        // Tied to the view lifecycle: LOADING shows the loading dialog, SUCCESS and ERROR dismiss
        // it, and CACHE is ignored.
        FMRoomService.shared.composeRoom(roomBuilder).observe(viewLifecycleOwner, Observer { state ->

            when(state.status){
                Status.SUCCESS -> {
                    hideLoading()
                    // A success without a room id only dismisses the dialog and opens nothing.
                    if (state.data?.roomId != null){
                        val activity = requireActivity()

                        startActivity(RoomDetailActivity.createIntent(activity, state.data?.roomId!!))
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
                    builder.setMessage(R.string.error_try_again)
                    builder.setPositiveButton(R.string.ok, null)
                    builder.create().show()
                }
                Status.CACHE -> {}
                Status.LOADING -> {
                    showLoading(requireActivity())
                }
            }

        })
    }

    /**
     * Same flow as startChat(user), but the room intent also carries ARG_LOCATION = true.
     */
    private fun startLocationChat(user: User) {
        val participants = mutableListOf<FMParticipant>()
        val fmParticipant = FMParticipant()
        fmParticipant.identifier = user.userUuid
        participants.add(fmParticipant)
        val roomBuilder = FMRoomBuilder.Builder().setRoomUsers(participants).setIsDistinct(true).setDomainID(
                FMAccountService.shared.activeDomainId).setType(FMRoomType.SINGLE).build()
        FMRoomService.shared.composeRoom(roomBuilder).observe(viewLifecycleOwner, Observer { state ->

            when(state.status){
                Status.SUCCESS -> {
                    hideLoading()
                    if (state.data?.roomId != null){
                        val activity = requireActivity()
                        val intent = RoomDetailActivity.createIntent(activity, state.data?.roomId!!)
                        intent.putExtra("ARG_LOCATION", true)
                        startActivity(intent)
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
                    builder.setMessage(R.string.error_try_again)
                    builder.setPositiveButton(R.string.ok, null)
                    builder.create().show()
                }
                Status.CACHE -> {}
                Status.LOADING -> {
                    showLoading(requireActivity())
                }
            }

        })
    }




    /**
     * Sends the user, already holding its new role, through fetchUserHolder; the success dialog
     * reads the role from that same object.
     */
    private fun changeRole(user: User) {

        // Observed with the activity as owner, so results still arrive while the activity lives
        // even if this fragment's view is gone.
        viewModel.fetchUserHolder(user).observe(requireActivity(), androidx.lifecycle.Observer { item ->
            when (item.status) {
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    showRoleUpdateSuccess(user.role)
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    showRoleUpdateFailedDialog()
                }
                ResourceStatus.CACHE -> {}
                ResourceStatus.LOADING -> {
                    showLoading(requireActivity())
                }

            }
        })
    }

    /**
     * Runs on every user emission: it fills text, avatar and groups, re-attaches the click
     * listeners and starts an async lookup of the single room with this contact.
     */
    private fun bindUserView(userView: UserView?) {

        if (userView?.user?.userUuid != null) {
            // The callback is posted to the main thread before it touches views or room.
            FMRoomService.shared.getSingleRoomWithParticipant(userView.user.userUuid, object : RepoCallback<FMRoom> {
                override fun onResponse(roomSingle: FMRoom?) {
                    appExecutors.mainThread.execute {
                        room = roomSingle
                        // Tabs show only when a room exists; this result can override the VISIBLE
                        // that observeUser sets right after this method returns.
                        if (roomSingle != null) {
                            binding.tabScroller.visibility = View.VISIBLE
                            roomDetailViewModel.setRoom(roomSingle)
                        } else {
                            binding.tabScroller.visibility = View.GONE
                        }
                    }
                }
            })
        }
        setupClickListeners()
        binding.titleText.text = userView?.persona?.displayName
        binding.subtitleText.text = userView?.persona?.emailAddress
        binding.timeText.text = userView?.persona?.phoneNumber

        // No email: the name text and secondary icon turn grey and the email subtitle is hidden.
        if (userView?.persona?.emailAddress.isNullOrEmpty()) {
            binding.nameText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_tint))
            binding.iconSecondary.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.grey_tint))
            binding.subtitleText.visibility = View.GONE

        }
        // No phone number: both the number text and panelFive are hidden.
        if (userView?.persona?.phoneNumber.isNullOrEmpty()) {
            binding.timeText.visibility = View.GONE
            binding.panelFive.visibility = View.GONE
        }

        // First attachment whose category is ICON; null when there is none, and that null is
        // passed on to the binder and the tap handler.
        val icon : Attachment? = userView?.persona?.attachments?.firstOrNull { attachment -> AttachmentCategory.ICON == attachment.category }
        AttachmentImageBinder.bindAttachmentImage(binding.iconQuaternary, icon,
                Glide.with(requireActivity()), requestOptions)
        binding.iconQuaternary.setOnClickListener(View.OnClickListener { showAttachment(icon) })

        // A null or empty group list hides the group container.
        if (userView?.userGroups.isNullOrEmpty()) {
            binding.topContainer.visibility = View.GONE
        } else {
            binding.topContainer.visibility = View.VISIBLE

            // The adapter receives a new mutable list built from the groups.
            adapter.setGroups(userView?.userGroups!!.toMutableList())
            adapter.setClickListener(this@ContactDetailFragment)
        }
    }

    private fun copyToClipboard(text : String?) {
        val clipboard = requireActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled with the app name; a null text is passed through as it is.
        val clip = ClipData.newPlainText(getString(R.string.app_name), text)
        if (clip == null) {
            Toast.makeText(requireActivity(), R.string.text_copied_to_clipboard_error,
            Toast.LENGTH_SHORT).show()
        } else {
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireActivity(), R.string.copied_to_clipboard,
                    Toast.LENGTH_SHORT).show()
        }
    }

    private fun copyEmail() {
        copyToClipboard(userView?.persona?.emailAddress)
    }

    private fun copyName() {
        copyToClipboard(userView?.persona?.displayName)
    }

    private fun copyNumber() {
        copyToClipboard(userView?.persona?.phoneNumber)
    }

    /**
     * When opened from a chat, this closes the screen instead of opening another chat. Otherwise
     * an existing single room is opened directly, and only when none exists is a new one composed.
     */
    private fun startChat() {
        if (fromChat == true) {
            requireActivity().supportFragmentManager.popBackStackImmediate()
            requireActivity().finish()
            return
        }

        if (userView?.user?.userUuid != null) {
            FMRoomService.shared.getSingleRoomWithParticipant(userView?.user?.userUuid!!, object : RepoCallback<FMRoom> {
                override fun onResponse(room: FMRoom?) {
                    // Composing observes LiveData, which must happen on the main thread, so that
                    // path is posted to appExecutors.mainThread.
                    if (room != null) {
                        startActivity(RoomDetailActivity.createIntent(requireActivity(), room.roomId))
                    } else appExecutors.mainThread.execute {
                        startChat(userView?.user!!)
                    }
                }
            })
        }
    }

    /**
     * Same lookup-then-compose flow as startChat, with ARG_LOCATION = true on the intent and
     * without the fromChat shortcut.
     */
    private fun startLocationChat() {
        if (userView?.user?.userUuid != null) {
            FMRoomService.shared.getSingleRoomWithParticipant(userView?.user?.userUuid!!, object : RepoCallback<FMRoom> {
                override fun onResponse(room: FMRoom?) {
                    if (room != null) {
                        val intent =  RoomDetailActivity.createIntent(requireActivity(), room.roomId)
                        intent.putExtra("ARG_LOCATION", true)
                        startActivity(intent)
                    } else appExecutors.mainThread.execute {
                            startLocationChat(userView?.user!!)
                    }
                }
            })
        }
    }

    /**
     * When there is no room, only a toast is shown. After a delete callback that reports true, the
     * result carries ARG_CHAT_DELETED = true and the activity finishes.
     */
    private fun deleteChat() {
        // room stays null until the lookup in bindUserView returns one.
        if (room != null) {
            room!!.delete(object : RepoCallback<Boolean> {
                override fun onResponse(item: Boolean?) {
                    if (item != true) {
                        appExecutors.mainThread.execute {
                            Toast.makeText(requireActivity(), R.string.error_try_again, Toast.LENGTH_SHORT).show()
                        }
                        return
                    }
                    // Cleared so that any later delete attempt takes the toast branch.
                    room = null
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("ARG_CHAT_DELETED", true)
                    intent.putExtras(bundle)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            })
        } else {
            // This message is a hard-coded string, not a string resource.
            Toast.makeText(requireActivity(), "No chat available", Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideLoading() {
        LoadingDialog.dismiss()
    }

    /**
     * Each content opener logs a PRIVATE tab event, then swaps the container for a fragment tagged
     * with its class name and adds a back stack entry.
     */
    private fun openMedia() {
        chatAnalytics.logContentTab(Visibility.PRIVATE, ApiKey.MEDIA)
        val fragment: Fragment = MediaAttachmentsFragment()
        val activity: FragmentActivity = requireActivity()
        val fm: FragmentManager = activity.supportFragmentManager
        val tx = fm.beginTransaction()
        tx.replace(R.id.fragment_container, fragment, MediaAttachmentsFragment::class.java.simpleName)
        tx.addToBackStack(null)
        tx.commit()
    }

    /**
     * Files tab: logs ApiKey.FILES and opens GroupFileAttachmentsFragment.
     */
    private fun openFiles() {
        chatAnalytics.logContentTab(Visibility.PRIVATE, ApiKey.FILES)
        val filesFragment : Fragment = GroupFileAttachmentsFragment()
        val activity: FragmentActivity = requireActivity()
        val fm: FragmentManager = activity.supportFragmentManager
        val tx = fm.beginTransaction()
        tx.replace(R.id.fragment_container, filesFragment, GroupFileAttachmentsFragment::class.java.simpleName)
        tx.addToBackStack(null)
        tx.commit()
    }

    /**
     * Links tab: logs ApiKey.LINKS but opens ChatFileAttachmentsFragment.
     */
    private fun openLinks() {
        chatAnalytics.logContentTab(Visibility.PRIVATE, ApiKey.LINKS)
        val fragment : Fragment = ChatFileAttachmentsFragment()
        val activity: FragmentActivity = requireActivity()
        val fm: FragmentManager = activity.supportFragmentManager
        val tx = fm.beginTransaction()
        tx.replace(R.id.fragment_container, fragment, ChatFileAttachmentsFragment::class.java.simpleName)
        tx.addToBackStack(null)
        tx.commit()
    }

    /**
     * Locations tab: logs ApiKey.LOCATIONS and opens LocationAttachmentsFragment.
     */
    private fun openLocations() {
        chatAnalytics.logContentTab(Visibility.PRIVATE, ApiKey.LOCATIONS)
        val fragment : Fragment = LocationAttachmentsFragment()
        val activity: FragmentActivity = requireActivity()
        val fm: FragmentManager = activity.supportFragmentManager
        val tx = fm.beginTransaction()
        tx.replace(R.id.fragment_container, fragment, LocationAttachmentsFragment::class.java.simpleName)
        tx.addToBackStack(null)
        tx.commit()
    }

    /**
     * Builds an ACTION_SENDTO mailto intent for the contact's address; if no app can handle it,
     * the error is logged and a toast is shown.
     */
    private fun sendEmail( ) {
        val intent = Intent(android.content.Intent.ACTION_SENDTO)
        intent.type = "message/rfc822"
        intent.data = Uri.parse("mailto:" + userView?.persona?.emailAddress)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Logger2.logError(ex)
            Toast.makeText(requireActivity(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Used by the home action when the screen was opened from a notification; it adds
     * is_for_message = true.
     */
    private fun showMainActivity(){
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.putExtra("is_for_message", true)
        startActivity(intent)
    }

    // Picks the copy menu matching which contact fields are present
    private fun contactMenuResId(): Int {
        // The name-only menu is the default, used when the persona is null or has neither field.
        // For example, a number and no email gives the number menu, and both give the full menu.
        var iconResId = R.menu.bottom_sheet_copy_contact_name
        val persona : Persona? = userView?.persona
        if (persona != null) {
            val hasEmail = !persona?.emailAddress.isNullOrEmpty()
            val hasNumber = !persona?.phoneNumber.isNullOrEmpty()
            if (hasNumber && hasEmail) {
                iconResId = R.menu.bottom_sheet_copy_contact_full
            } else if (hasNumber) {
                iconResId = R.menu.bottom_sheet_copy_contact_number
            } else if (hasEmail) {
                iconResId = R.menu.bottom_sheet_copy_contact_email
            }
        }
        return iconResId
    }

    /**
     * Each emission with data updates userView, the role flags, the menu and the layout; an
     * emission without data shows the loading animation, and SUCCESS or ERROR then hide it.
     */
    private fun observeUser() {
        viewModel.fetchUserById()?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { item ->
            if (item?.data != null) {
                // Removes the call log entry stored under the contact's invitedNumber.
                profileNotificationsViewModel.removeCallLog(item.data.user.invitedNumber)
                userView = item.data
                // For example, an ADMIN contact sets canMakeViewer so the menu demotes to VIEWER,
                // and a VIEWER sets canMakeAdmin so it promotes to ADMIN. Owners, guests and a
                // null role get no offered change. Each branch also invalidates the menu.
                when (userView!!.user.role) {
                    UserRole.PRIMARY_OWNER, UserRole.SECONDARY_OWNER, UserRole.GUEST, null -> {
                        canMakeAdmin = false
                        canMakeViewer = false
                        requireActivity().invalidateOptionsMenu()
                    }
                    UserRole.ADMIN -> {
                        canMakeAdmin = false
                        canMakeViewer = true
                        requireActivity().invalidateOptionsMenu()
                    }
                    UserRole.VIEWER -> {
                        canMakeAdmin = true
                        canMakeViewer = false
                        requireActivity().invalidateOptionsMenu()
                    }
                }

                bindUserView(userView)
                // Set after bindUserView, so until the async room lookup returns, the tabs show
                // even when there is no room.
                binding.tabScroller.visibility = View.VISIBLE
            } else {
                binding.loadingAnimation.visibility = View.VISIBLE
            }

            when (item.status) {
                ResourceStatus.SUCCESS -> {
                    Logger2.log("Success get user")
                    binding.loadingAnimation.visibility = View.GONE
                }
                ResourceStatus.ERROR -> {
                    Logger2.log("Error get user")
                    binding.loadingAnimation.visibility = View.GONE
                }
                ResourceStatus.CACHE -> {}
                ResourceStatus.LOADING -> {
                    Logger2.log("Loading get user")
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for the framework to call the options menu callbacks below.
        setHasOptionsMenu(true)
        val arguments : Bundle? = arguments
        if (arguments != null) {
            userUuid = arguments.getString(ARG_USER_UUID)
            // A flag that is missing from the arguments stays null, not false.
            if (arguments.containsKey(ARG_FROM_CHAT)) {
                fromChat = arguments.getBoolean(ARG_FROM_CHAT)
            }
            if (arguments.containsKey(ARG_FROM_NOTIFICATION)) {
                fromNotification = arguments.getBoolean(ARG_FROM_NOTIFICATION)
            }
        }
        // Activity-scoped view model created with userUuid as its Koin parameter.
        viewModel = getSharedViewModel<ContactDetailViewModel>(parameters = { parametersOf(userUuid) })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_contact_detail_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_detail, container, false)
        binding.setLifecycleOwner(this)
        // The binding gets the view model as item and the palette as viewModel.
        binding.setItem(viewModel)
        binding.setViewModel(colorPalette)
        // The observer can only turn canUpdateRole on, and then it refreshes the menu so
        // onPrepareOptionsMenu shows the role item.
        viewModel.userMediator.observe(viewLifecycleOwner, Observer { userView ->

            if (userView.user.role == UserRole.PRIMARY_OWNER || userView.user.role == UserRole.ADMIN) {
                canUpdateRole = true
                requireActivity().invalidateOptionsMenu()
            }
        })
        // The observer ignores every value; it only gives titleLive an active observer while the
        // view exists.
        roomDetailViewModel.titleLive.observe(viewLifecycleOwner, Observer<String> { })
        adapter = GroupListAdapter(requireActivity())
        // Groups scroll horizontally.
        binding.messageList.setLayoutManager(LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false))
        binding.messageList.setAdapter(adapter)
        val title = getString(R.string.chat_share_type_contact)
        // Sets the contact share title on the shared group view model.
        groupDetailViewModel.setTitle(title)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Home opens MainActivity when the screen came from a notification and finishes otherwise; the
     * role item edits user.role in place before the confirm dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                if (fromNotification == true) {
                    showMainActivity()
                } else {
                    requireActivity().finish()
                }
            R.id.menu_update_workspace_role ->
                if (userView != null) {
                    roleBeforeUpdate = userView!!.user.role
                    if (canMakeViewer) {
                        userView!!.user.role = UserRole.VIEWER
                    }else if (canMakeAdmin) {
                        userView!!.user.role = UserRole.ADMIN
                    } else{
                        // When the contact has no eligible target role, the click is consumed and
                        // no dialog opens.
                        return true
                    }
                    showRoleUpdateDialog()
                }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The role item stays hidden until canUpdateRole is true; each invalidateOptionsMenu call
        // runs this again.
        if (!canUpdateRole) {
            val updateItem = menu.findItem(R.id.menu_update_workspace_role)
            updateItem.isVisible = false
        }
        MenuHelper.tintIcons(menu)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingAnimation
        // Started here because it needs both viewLifecycleOwner and the binding.
        observeUser()
    }

    companion object {
        private const val ARG_USER_UUID = "ARG_USER_UUID"
        private const val ARG_FROM_CHAT = "ARG_FROM_CHAT"
        private const val ARG_FROM_NOTIFICATION = "ARG_FROM_NOTIFICATION"
        /**
         * Sets ARG_FROM_CHAT; with true, the chat panel closes this screen instead of opening a
         * chat.
         */
        fun newInstance(userUuid: String?, fromChat : Boolean): ContactDetailFragment {
            val fragment : ContactDetailFragment = ContactDetailFragment()
            val args = Bundle()
            args.putString(ARG_USER_UUID, userUuid)
            args.putBoolean(ARG_FROM_CHAT, fromChat)
            fragment.arguments = args
            return fragment
        }

        /**
         * Neither flag is set, so fromChat and fromNotification stay null.
         */
        fun newInstance(userUuid: String?): ContactDetailFragment {
            val fragment = ContactDetailFragment()
            val args: Bundle = Bundle()
            args.putString(ARG_USER_UUID, userUuid)
            fragment.arguments = args
            return fragment
        }
        /**
         * Sets ARG_FROM_NOTIFICATION, so home opens MainActivity instead of finishing.
         */
        fun newInstanceFromNotification(userUuid: String?, fromNotif : Boolean): ContactDetailFragment {
            val fragment : ContactDetailFragment = ContactDetailFragment()
            val args = Bundle()
            args.putString(ARG_USER_UUID, userUuid)
            args.putBoolean(ARG_FROM_NOTIFICATION, fromNotif)
            fragment.arguments = args
            return fragment
        }

    }
}
