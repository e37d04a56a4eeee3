/*
 * Shows a group room's details screen: the room, its first few members and admin-only actions, all
 * driven by LiveData from an activity-shared RoomDetailViewModel. Each room emission runs setRoom,
 * which stores the room, rebinds every click action and recomputes admin status. Each user-list
 * emission rebuilds the horizontal member strip. Content panels log an analytics tab and swap a
 * new fragment onto the back stack. Inviting opens UserSelectActivity under request code 65; the
 * result comes back through onActivityResult to addUsersToRoom, which reads current participants,
 * keeps only new ones and sends them, with a loading dialog while each room operation runs.
 */
package unnamed

import com.l4b.app.rooms.RoomDetailViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvobex.messenger.sdk.repository.RepoCallback
import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant
import com.l4b.app.contacts.UserSelectActivity
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GroupRoomInfoFragment : Fragment(),
    RoomUserListAdapter.Listener {

    /**
     * Created in onCreateView; every later method touches it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentGroupRoomInfoBinding

    /**
     * Replaced by a fresh adapter on every user-list emission.
     */
    private var adapter: RoomUserListAdapter? = null

    /**
     * Set by setRoom on the first room emission; onPrepareOptionsMenu checks isInitialized because
     * the menu can be prepared before that.
     */
    private lateinit var localRoom: FMRoom

    private val colorPalette: ThemeColorPalette by inject()
    private val chatAnalytics: ChatAnalytics by inject()
    /**
     * Koin's sharedViewModel takes the instance from the host activity, so other fragments in that
     * activity see the same room and user LiveData.
     */
    private val viewModel: RoomDetailViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu below to be called at all.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_group_room_info,
            container,
            false
        )
        // Lets LiveData expressions in the layout update while the view lifecycle is started.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = colorPalette
        return binding.root
    }

    private fun loadPlaceholderAvatar(imageView: ImageView)
    {
        BitmapUtils.loadCircularImage(imageView,
            R.drawable.avatar_overflow,
            true,
            R.color.background_grey)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        //start observing room so details can be updated
        viewModel.roomLive.observe(viewLifecycleOwner, Observer { setRoom(it) })
        // Each emission of the user views rebuilds the member strip through setupUserList.
        viewModel.userViewsLive2.observe(viewLifecycleOwner, Observer { setupUserList(it) })
    }

    private fun replaceFragment(_newFrag: Fragment)
    {
        // Replaces whatever fills fragment_container and records it on the back stack, so Back
        // returns to this screen; a plain commit throws if the activity state is already saved.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, _newFrag)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun openMediaFragment(room: FMRoom)
    {
        // The analytics tab is logged before the fragment swap, on every click.
        chatAnalytics.logContentTab(Visibility.GROUP, ApiKey.MEDIA)

        val newFrag = MediaAttachmentsFragment()
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, newFrag)
        transaction.addToBackStack(null)
        // Unlike replaceFragment, this commit is allowed after state is saved, in which case the
        // transaction can be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    fun showMessageDialog(message: String) {
        // The OK button's listener does nothing; AlertDialog dismisses itself on a button press,
        // and setCancelable lets Back or an outside tap close it too.
        AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
            .setMessage(message)
            .setPositiveButton(R.string.ok, OkClickListener)
            .setCancelable(true)
            .create()
            .show()
    }

    /**
     * Called with the chips returned by UserSelectActivity; if roomLive has no value yet, the
     * whole selection is dropped.
     */
    private fun addUsersToRoom(_users: List<ChipItem>?) {
            //add users to group
            val newParticipants = arrayListOf<FMParticipant>()
            // The participants are read on a disk thread: the add is sent once they have answered.
            viewModel.roomLive.value?.getParticipants(object :
                RepoCallback<List<FMParticipant>> {
                override fun onResponse(data: List<FMParticipant>?) {
                    // Chips without a user uuid are skipped, and a uuid already among the room's
                    // participants is not re-added; if data is null, every chip with a uuid counts
                    // as new.
                    _users?.forEach { chipItem ->
                        if (chipItem.user?.userUuid != null) {
                            val existingParticipant = data?.firstOrNull {
                                it.identifier == chipItem.user?.userUuid!!
                            }
                            if (existingParticipant == null) {
                                // Only the identifier is set on the new participant.
                                val participant = FMParticipant()
                                participant.identifier = chipItem.user?.userUuid!!
                                newParticipants.add(participant)
                            }
                        }
                    }
                    // Posting moves the send back onto the UI thread, where observe with
                    // viewLifecycleOwner must run; if the view is already gone, nothing is sent.
                    // An empty list is still sent.
                    view?.post { sendNewParticipants(newParticipants) }
                }
            })
    }

    /**
     * LOADING shows the loading dialog and SUCCESS or ERROR hides it; any other status is ignored.
     */
    private fun sendNewParticipants(newParticipants: List<FMParticipant>) {
            viewModel.roomLive.value?.addParticipants(
                newParticipants
            )?.observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        hideLoadingDialog()
                    }
                    Status.ERROR -> {
                        hideLoadingDialog()

                        // The error body's message wins over the result's own message; when both
                        // are null, no dialog is shown.
                        val message = result.errorBody?.message ?: result.message

                        if (message != null) {
                            showMessageDialog(message)
                        }
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    else -> {}
                }
            })
    }

    /**
     * Runs on each user-list emission, so the adapter, layout manager and fixed-size flag are set
     * again every time.
     */
    private fun setupUserList(users: List<UserView>){
        adapter = RoomUserListAdapter(
            arrayListOf(),
            this,
            requireActivity()
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // Stays null with five users or fewer, since index 5 is then never reached; it becomes
        // true or false only when a sixth user exists.
        var logTag: Boolean? = null

        // with seven or more users only five are listed, followed by an overflow placeholder
        users.forEachIndexed { index, _ ->
            if (index == 5) {
                logTag = users.size >= 7

                if (logTag == true) {
                    binding.ivUserIconPlaceHolder.visibility = ImageView.VISIBLE
                    loadPlaceholderAvatar(binding.ivUserIconPlaceHolder)
                }
            }
        }

        // Worked cases: 4 users gives null, so all 4 are listed; 6 users gives false and
        // subList(0, 6), all six; 9 users gives true, the first five plus the placeholder image.
        when (logTag) {
            true -> users.subList(0, 5)
            false -> users.subList(0, 6)
            else -> users
        }
            .also {
                adapter?.setUsers(it)
            }
    }

    /**
     * Called on every room emission, so each setOnClickListener replaces the previous listener and
     * the handlers always act on the latest room.
     */
    private fun bindRoomActions(room: FMRoom)
    {
        binding.panelSeven.setOnClickListener {
            // Each click starts a new leave request and adds a new observer for its result.
            room.leave().observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        hideLoadingDialog()
                    }
                    Status.ERROR -> {
                        hideLoadingDialog()

                        val message = result.errorBody?.message ?: result.message
                        if (message != null) {
                            showMessageDialog(message)
                        }
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    else -> {}
                }
            })
        }

        binding.panelFive.setOnClickListener {
            room.leaveAndDelete().observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        hideLoadingDialog()
                        // Deleting the room closes the whole host activity once the request
                        // succeeds.
                        requireActivity().finish()
                    }
                    Status.ERROR -> {
                        hideLoadingDialog()

                        val message = result.errorBody?.message ?: result.message
                        if (message != null) {
                            showMessageDialog(message)
                        }
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    else -> {}
                }
            })
        }

        // This row is only shown to owners and admins, through setRoom.
        binding.rytInvite.setOnClickListener {
            onInviteClicked()
        }
        binding.panelFour.setOnClickListener {
            openMediaFragment(room)
        }
        binding.panelOne.setOnClickListener {
            openFilesFragment()
        }
        binding.panelThree.setOnClickListener{
            openLocationsFragment()
        }
        binding.panelTwo.setOnClickListener {
            openLinksFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * localRoom must be assigned first, because getAdminStatus reads it.
     */
    private fun setRoom(room: FMRoom) {
        localRoom = room

        // A new admin-status LiveData is created and observed on each room emission.
        getAdminStatus().observe(viewLifecycleOwner, Observer { isAdmin ->
            binding.rytInvite.visibility = if (isAdmin) View.VISIBLE else View.GONE
        })

        bindRoomActions(localRoom)

        binding.room = localRoom
        // Applies the new room to the layout immediately rather than on the next frame.
        binding.executePendingBindings()

        // Triggers onPrepareOptionsMenu, which can now see localRoom and set the edit item's
        // visibility.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Maps the room's participant list to whether the current user is OWNER or ADMIN. If no
     * participant has isMe, the role is null and the result is false. The mediator listens to the
     * participants source only while it has an active observer.
     */
    private fun getAdminStatus() : LiveData<Boolean>
    {
        return MediatorLiveData<Boolean>().apply {
            addSource(localRoom.getParticipants(),
                Observer { participants ->
                    val admin : Boolean = participants
                        .firstOrNull { it.isMe }
                        ?.role.let { role ->
                            role == FMParticipantRole.OWNER || role == FMParticipantRole.ADMIN
                        }
                    // postValue delivers on the main thread; several posts before it runs collapse
                    // to the last one.
                    postValue(admin)
                })
        }
    }

    /**
     * Offers every user view in the room as an unselected chip; with no users, the picker still
     * opens with an empty list.
     */
    private fun onInviteClicked()
    {
        val users: ArrayList<ChipItem> = ArrayList()

        val allUsers: List<UserView>? = viewModel.userViewsLive2.value

        allUsers?.let {
            if (it.isNotEmpty()) {
                it.forEach { element ->
                    val item = ChipItem().apply {
                        selected = false
                        // apply changes the user object held by the UserView itself, copying the
                        // persona onto it before it is handed to the picker.
                        user = element.user.apply {
                            persona = element.persona
                        }
                    }
                    users.add(item)
                }
            }
        }
        // Request code 65 is the one onActivityResult checks.
        startActivityForResult(
            UserSelectActivity.Companion.createIntent(
                requireActivity(),
                users
            ), 65
        )
    }

    /**
     * Same pattern as openMediaFragment: log the FILES tab, then swap in the files fragment with a
     * commit that tolerates saved state.
     */
    private fun openFilesFragment()
    {
        chatAnalytics.logContentTab(Visibility.GROUP, ApiKey.FILES)

        val newFrag = GroupFileAttachmentsFragment()
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, newFrag)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    private fun openLinksFragment()
    {
        chatAnalytics.logContentTab(Visibility.GROUP, ApiKey.LINKS)

        val newFrag = ChatFileAttachmentsFragment()
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, newFrag)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    private fun openLocationsFragment()
    {
        chatAnalytics.logContentTab(Visibility.GROUP, ApiKey.LOCATIONS)

        val newFrag = LocationAttachmentsFragment()
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, newFrag)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    private fun showLoadingDialog()
    {
        // requireActivity throws if the fragment is no longer attached when a status arrives.
        LoadingDialog.show(requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore))
    }

    private fun hideLoadingDialog()
    {
        LoadingDialog.dismiss()
    }

    /**
     * Any tap on a member in the strip, whatever its position, opens the full member list.
     */
    override fun onItemClick(v: View?, position: Int) {
        val newFrag = RoomUserListFragment()
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, newFrag)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 65 is handled; other results and a null selection do
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                65 -> {
                    val selectedUsers =
                        UserSelectActivity.Companion.getSelectedUsers(
                            data
                        )
                    selectedUsers?.let {
                        addUsersToRoom(it)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items already in this menu, so only activity_group_info's items
        // remain before MenuHelper.setupMenu runs.
        menu.clear()
        requireActivity().menuInflater.inflate(R.menu.activity_group_info, menu)
        MenuHelper.setupMenu(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Guards the lateinit read inside getAdminStatus, which would throw before the first room
        // arrives; until then the edit item keeps its inflated visibility.
        if (::localRoom.isInitialized) {
            // Each menu preparation adds another observer, which keeps updating this menu
            // instance.
            getAdminStatus().observe(viewLifecycleOwner, Observer { isAdmin ->
                val editMenuItem = menu.findItem(R.id.menu_edit)
                editMenuItem.isVisible = isAdmin
            })
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                replaceFragment(GroupRoomEditFragment())
            }
        }
        // The edit action is handled, but the super result is still returned.
        return super.onOptionsItemSelected(item)
    }
}
