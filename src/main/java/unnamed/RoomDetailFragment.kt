/*
 * Shows one chat room: a message list drawn newest-at-bottom, a composer that keeps a draft, entry
 * points for attachments and voice notes, and a chosen wallpaper. When the shared view model emits
 * the selected room, setupMessageList sets up the adapter, paging and input listeners. Pages come
 * first from a local message query; when it runs out, a server query loads, and each successful
 * server load triggers another local page, so the adapter is only updated from the local query's
 * observer. Pickers launched from permission prompts and a bottom sheet return through
 * onActivityResult, routed by the private request codes. Lifecycle callbacks save drafts, set or
 * clear the active room, and clear badges and notifications.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.messenger.sdk.main.FMMessageQuery
import com.ixvobex.messenger.sdk.main.FMRoomService
import com.ixvobex.messenger.sdk.repository.constant.FMQuerySource
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.google.android.gms.location.LocationServices
import com.l4b.app.analytics.AnalyticsHelper
import com.l4b.app.attachments.Attachment
import com.l4b.app.chats.attachmenthandlers.AddAttachmentActivity
import com.l4b.app.contacts.ContactDetailActivity
import com.l4b.app.links.FMLinkSelectActivity
import com.l4b.app.location.LocationSelectActivity
import com.l4b.app.rooms.RoomDetailViewModel
import com.kennyc.bottomsheet.BottomSheet
import com.kennyc.bottomsheet.BottomSheetListener
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import kotlin.Unit
/**
 * Needs a host activity with a fragment_container and an attachment_audio_fragment container,
 * because showFragment and attachVoiceNote place fragments there through the activity's fragment
 * manager.
 */
class RoomDetailFragment : Fragment() {

    /**
     * Injected theme colours; the binding receives them as its view model, and applyComposerColor
     * reads the secondary background colour from them.
     */
    private val colorPalette: ThemeColorPalette by inject()
    /**
     * Scoped to the host activity rather than to this fragment, so the room selection and send
     * actions are shared with other fragments of the same activity.
     */
    private val roomDetailViewModel: RoomDetailViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRoomDetailBinding
    /**
     * Created anew in setupMessageList each time the selected room is emitted.
     */
    private lateinit var fmMessagesAdapter: ChatMessageAdapter

    /**
     * The final element of the latest local result, or null if that list was empty;
     * prepareServerQuery passes it to setLastMessageReceived.
     */
    private var lastMessage: FMMessage? = null
    /**
     * Set to false by prepareLocalQuery and to true by prepareServerQuery; onLoadMore reads it to
     * pick the query to page.
     */
    private var loadingFromServer = false
    private lateinit var endlessRecyclerViewScrollListener: PaginatedScrollListener
    private var voiceNoteFragment: AudioRecorderFragment? = null
    /**
     * Tracks whether the send arrow is currently shown instead of the microphone, so
     * updateSendIcon animates only on a real change.
     */
    private var isSendVisible = false

    /**
     * Both attachment menu items use this request code, so onActivityResult treats camera and
     * media results the same way; only the capture_type extra differs (0 for camera, 2 for media).
     */
    private fun launchAttachmentPicker(requestCode: Int) {
        val intent = Intent(requireActivity(), AddAttachmentActivity::class.java)
        intent.putExtra("capture_type", requestCode)
        startActivityForResult(intent, REQUEST_CODE_ATTACHMENT_LIST_SELECT)
    }

    /**
     * Fades the view out, swaps the image at the end of the fade-out, then fades it back in, so
     * the new icon never appears mid-fade.
     */
    private fun animateImageSwap(view: ImageView, resId: Int) {
        val fadeOut = AnimationUtils.loadAnimation(requireActivity(), android.R.anim.fade_out)
        val fadeIn = AnimationUtils.loadAnimation(requireActivity(), android.R.anim.fade_in)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                view.setImageResource(resId)
                fadeIn.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) = Unit
                    override fun onAnimationRepeat(animation: Animation) = Unit
                    override fun onAnimationStart(animation: Animation) = Unit
                })
                view.startAnimation(fadeIn)
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationStart(animation: Animation) = Unit
        })
        view.startAnimation(fadeOut)
    }

    /**
     * Replaces whatever is in fragment_container and adds the change to the back stack, so Back
     * brings this fragment back.
     */
    private fun showFragment(fragment: Fragment) {
        val activity = requireActivity()
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * The listener's onComplete starts the recorder; onSuccess receives the denied permissions and
     * only logs them, so a denial leaves the screen unchanged.
     */
    private fun requestRecordAudioPermission(room: FMRoom) {
        Logger2.info("Checking storage permissions")
        val permissionBuilder = ContextBuilderHolder.create(requireActivity())
        permissionBuilder.setPermissionListener2(object : ListCallback {
            override fun onComplete() {
                Logger2.info("Permission granted")
                startVoiceNote(room)
            }

            override fun onSuccess(deniedPermissions: List<String>) {
                Logger2.info("Permission denied")
            }
        })

        permissionBuilder.setRationaleMessage(R.string.permission_rationale_audio)
        permissionBuilder.setRationaleConfirmText(R.string.ok)
        permissionBuilder.setPermissions2(Manifest.permission.RECORD_AUDIO)
        permissionBuilder.build()
    }

    /**
     * Empty text always sets the microphone and replays the animation; non-empty text animates to
     * the send arrow only on the first change. Example: typing "h" then "hi" animates once, and
     * deleting back to "" animates to the microphone.
     */
    private fun updateSendIcon(text: String) {
        val imageView: ImageView
        val iconResId: Int
        if (text.isEmpty()) {
            isSendVisible = false
            imageView = binding.ivSend
            iconResId = R.drawable.microphone
        } else {
            if (isSendVisible) {
                return
            }
            isSendVisible = true
            imageView = binding.ivSend
            iconResId = R.drawable.send_filled_arrow
        }
        animateImageSwap(imageView, iconResId)
    }

    /**
     * A null or empty list does nothing. Attachments with a null type are skipped; images and
     * videos go to the view model, and any other type is ignored.
     */
    private fun handleGalleryAttachments(list: ArrayList<Attachment>?) {
        if (list == null || list.size <= 0) {
            return
        }

        for (attachment in list) {
            val type = attachment.type ?: continue

            when (type) {
                Attachment.AttachmentType2.Image -> roomDetailViewModel.sendImageMessage(attachment, requireActivity())
                Attachment.AttachmentType2.Video -> roomDetailViewModel.sendVideoMessage(attachment, requireActivity())
                else -> Unit
            }
        }
    }

    /**
     * Same flow as the audio request; granting both storage permissions opens the attachment sheet
     * for this room.
     */
    private fun requestStoragePermission(room: FMRoom) {
        Logger2.info("Checking storage permissions")
        val permissionBuilder = ContextBuilderHolder.create(requireActivity())
        permissionBuilder.setPermissionListener2(object : ListCallback {
            override fun onComplete() {
                Logger2.info("Permission granted")
                showAttachmentSheet(room.roomId)
            }

            override fun onSuccess(deniedPermissions: List<String>) {
                Logger2.info("Permission denied")
            }
        })

        permissionBuilder.setRationaleMessage(R.string.permission_rationale_storage)
        permissionBuilder.setRationaleConfirmText(R.string.ok)
        permissionBuilder.setPermissions2(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionBuilder.build()
    }

    private fun openLinkSelect(roomId: String) {
        val activity = requireActivity()
        startActivity(FMLinkSelectActivity.createIntent(activity, roomId))
    }

    /**
     * The send button has two roles. With trimmed text it sends a message; with blank text it
     * starts the voice-note flow, which matches the microphone icon that updateSendIcon shows for
     * empty input.
     */
    private fun bindInputListeners(room: FMRoom) {
        binding.ivSend.setOnClickListener {
            val equipmentType = binding.tvEditor.text.toString()
            // Trimming with it <= ' ' removes spaces and control characters at both ends, so text
            // made only of whitespace counts as empty.
            val streamId = equipmentType.trim { it <= ' ' }
            if (streamId.isNotEmpty()) {
                roomDetailViewModel.sendTextMessage(streamId)
                // With the reversed layout, position 0 is the newest message, so this jumps to the
                // bottom of the chat.
                binding.recyclerView.scrollToPosition(0)
                binding.tvEditor.setText("")
                // Clears the stored draft at once, so the sent text is not restored the next time
                // the room opens.
                SharedPreferencesManager.saveDraft(requireActivity(), room.roomId, "")
            } else {
                requestRecordAudioPermission(room)
            }
        }
        binding.actionButton.setOnClickListener {
            requestStoragePermission(room)
        }
        binding.tvEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable) {
                // The draft is saved only when the length is a multiple of typingNotifyInterval.
                // With 10, it saves at 0, 10, 20… characters; text typed since the last multiple
                // is stored when the chat pauses. Length 0 also saves, which clears the stored draft.
                if (editable.toString().length % typingNotifyInterval == 0) {
                    val activity = requireActivity()
                    val roomId = room.roomId
                    val text = binding.tvEditor
                    SharedPreferencesManager.saveDraft(activity, roomId, text.text.toString())
                }
            }
        })
        // Jumps to the newest message and hides the arrow; onScrolled shows the arrow again once
        // the user scrolls away from the newest items.
        binding.imageViewArrowDown.setOnClickListener {
            Logger2.debug("Down arrow click - scroll to end of list")
            binding.recyclerView.scrollToPosition(0)
            binding.imageViewArrowDown.visibility = View.GONE
        }
    }

    /**
     * Shows nothing while the activity is finishing, so no dialog is opened on a window that is
     * going away.
     */
    fun showErrorDialog(message: String) {
        val activity: Activity = requireActivity()
        if (!activity.isFinishing) {
            val dialogBuilder = AlertDialog.Builder(requireActivity(), ColorHelper.getDialogTheme())
            dialogBuilder.setTitle(getString(R.string.error))
            dialogBuilder.setMessage(message)
            dialogBuilder.setPositiveButton(getString(R.string.ok), null)
            val dialog = dialogBuilder.create()
            dialog.show()
        }
    }

    /**
     * Loads the stored draft for this room, trimmed, into the editor, then adds a watcher that
     * enforces the length warning and keeps the send icon in step.
     */
    private fun restoreDraft(room: FMRoom) {
        val sequence: CharSequence = SharedPreferencesManager.getDraft(requireActivity(), room.roomId)
        val equipmentType = sequence.trim { it <= ' ' }.toString()
        binding.tvEditor.setText(equipmentType)
        binding.tvEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable) {
                val equipmentType = editable.toString().trim { it <= ' ' }
                // Only warns: above 9999 trimmed characters, every further edit shows the toast
                // again, but the text is not cut and sending is not blocked here.
                if (equipmentType.length > 9999) {
                    val activity = requireActivity()
                    val text = activity.resources.getString(R.string.chat_char_limit)
                    Toast.makeText(activity, text, Toast.LENGTH_LONG).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                }
                updateSendIcon(equipmentType)
            }
        })
        // setText runs before this watcher is added, so a restored non-empty draft would not
        // update the icon without this explicit call.
        if (equipmentType.isNotEmpty()) {
            updateSendIcon(equipmentType)
        }
    }

    /**
     * Maps each sheet item to a picker: camera and media go through launchAttachmentPicker, files
     * to the system document picker, links to link selection, and location to the location picker.
     * Each picker that returns a result comes back through onActivityResult.
     */
    private fun showAttachmentSheet(roomId: String) {
        val builder = BottomSheet.Builder(requireActivity(), ColorHelper.getBottomSheetTheme())
        builder.setSheet(R.menu.bottom_sheet_room)
        builder.setListener(object : BottomSheetListener {
            override fun onSheetDismissed(bottomSheet: BottomSheet, obj: Any?, dismissEvent: Int) = Unit
            override fun onSheetShown(bottomSheet: BottomSheet, obj: Any?) = Unit

            override fun onSheetItemSelected(bottomSheet: BottomSheet, menuItem: MenuItem, obj: Any?) {
                when (menuItem.itemId) {
                    R.id.menu_camera -> {
                        AnalyticsHelper.trackEvent(requireActivity(), AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventChatAttachmentPressed, getString(R.string.analytics_label_chat_attachment_gallery))
                        launchAttachmentPicker(0)
                    }

                    R.id.menu_file -> openDocumentPicker()
                    R.id.menu_link -> openLinkSelect(roomId)
                    R.id.menu_location -> {
                        AnalyticsHelper.trackEvent(requireActivity(), AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventChatAttachmentPressed, getString(R.string.analytics_label_chat_attachment_location))
                        val intent = LocationSelectActivity.createIntent(requireActivity())
                        startActivityForResult(intent, REQUEST_CODE_LOCATION_SELECT)
                    }

                    R.id.menu_media -> {
                        AnalyticsHelper.trackEvent(requireActivity(), AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventChatAttachmentPressed, getString(R.string.analytics_label_chat_attachment_gallery))
                        launchAttachmentPicker(2)
                    }
                }
            }
        })
        builder.show()
    }

    /**
     * The recorder fragment is attached before its listener is set. Cancel and send both lead to
     * removeVoiceNote, so the recorder is removed after either outcome.
     */
    private fun startVoiceNote(room: FMRoom) {
        AnalyticsHelper.trackEvent(requireActivity(), AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventChatAttachmentPressed, getString(R.string.analytics_label_chat_attachment_voice_note))
        voiceNoteFragment = AudioRecorderFragment(room)
        attachVoiceNote()
        voiceNoteFragment?.setCloseClickListener(object : AudioRecorderFragment.AudioRecordListener {
            override fun onCancel() {
                removeVoiceNote()
            }

            override fun onSend() {
                cancelVoiceNote()
            }
        })
    }

    /**
     * Runs for each room emitted by selectedRoomLive. The layout is reversed with stackFromEnd
     * off, so adapter position 0 sits at the bottom; that is why every "go to latest" action
     * scrolls to position 0.
     */
    private fun setupMessageList(room: FMRoom) {
        binding.recyclerView.setHasFixedSize(false)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.setReverseLayout(true)
        linearLayoutManager.setStackFromEnd(false)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        fmMessagesAdapter = ChatMessageAdapter(requireActivity(), room, viewLifecycleOwner)
        binding.recyclerView.setAdapter(fmMessagesAdapter)
        // Sets up the local query before the first page and the scroll listener use it.
        prepareLocalQuery()
        endlessRecyclerViewScrollListener = object : PaginatedScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Page through local messages first, then fall back to the server
                val lastMessageQueryMedia = if (localMessageQuery.hasMore() == true) {
                    localMessageQuery
                } else if (!(loadingFromServer) || serverMessageQuery.hasMore() == true) {
                    prepareServerQuery()
                    serverMessageQuery.reset(room.roomId)
                    serverMessageQuery
                } else {
                    return
                }
                lastMessageQueryMedia.loadNextPage()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.imageViewArrowDown.setVisibility(if (isScrolledToLatest()) View.GONE else View.VISIBLE)
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        // This observer is where the adapter gets its data. A result with null data is ignored,
        // and the view follows new messages only while the user is already near the newest ones.
        localMessageQuery.registerCallback(room.roomId).observe(viewLifecycleOwner, object : Observer<FMResult<List<FMMessage>>> {
            override fun onChanged(result: FMResult<List<FMMessage>>) {
                if (result.data != null) {
                    fmMessagesAdapter.updateMessages(result.data!!)
                    lastMessage = result.data!!.lastOrNull()
                    if (isScrolledToLatest()) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            }
        })
        localMessageQuery.loadNextPage()
        // Server results are not shown directly; a successful server load only asks the local
        // query for its next page, and the new messages reach the adapter through the observer
        // above.
        serverMessageQuery.registerCallback(room.roomId).observe(viewLifecycleOwner, object : Observer<FMResult<List<FMMessage>>> {
            override fun onChanged(result: FMResult<List<FMMessage>>) {
                if (result.status == Status.SUCCESS) {
                    localMessageQuery.loadNextPage()
                }
            }
        })
        bindInputListeners(room)
        restoreDraft(room)
    }

    /**
     * Asks for any openable MIME type, local content only; the result arrives under
     * REQUEST_CODE_FILE_SELECT.
     */
    private fun openDocumentPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(intent, REQUEST_CODE_FILE_SELECT)
    }

    /**
     * Requests 20 messages from the server, using lastMessage as the last message received.
     */
    private fun prepareServerQuery() {
        loadingFromServer = true
        serverMessageQuery.setLimit(20)
        serverMessageQuery.setLastMessageReceived(lastMessage)
        serverMessageQuery.setSource(FMQuerySource.SERVER)
    }

    /**
     * First visible position 0, 1 or 2 counts as latest, so the newest three items give some
     * slack. Example: with position 3 at the top of the visible range this returns false and the
     * down arrow shows. Any exception, such as a layout manager that is not linear, counts as
     * latest.
     */
    fun isScrolledToLatest(): Boolean {
        return try {
            val linearLayoutManager = binding.recyclerView.getLayoutManager() as LinearLayoutManager
            linearLayoutManager.findFirstVisibleItemPosition() <= 2
        } catch (e: Exception) {
            Logger2.error(e)
            true
        }
    }

    /**
     * A non-empty userUuid opens the contact screen for a result, so a deleted chat can close this
     * room; an empty one is treated as a group and shows its info fragment in place.
     */
    private fun openContactInfo() {
        if (roomDetailViewModel.userUuid.isNotEmpty()) {
            val activity = requireActivity()
            startActivityForResult(ContactDetailActivity.createIntent(activity, roomDetailViewModel.userUuid), REQUEST_CODE_DELETE_CONVERSATION)
        } else {
            showFragment(GroupRoomInfoFragment())
        }
    }

    /**
     * Reads the stored wallpaper type. Type 0 decodes the user's image at screen size, 1 to 5 use
     * bundled drawables, and 6 to 13 use plain colour resources; any other value leaves the
     * current background unchanged.
     */
    private fun applyWallpaper() {
        when (SharedPreferencesManager.getWallpaperType(requireActivity())) {
            // Custom wallpaper picked by the user; falls back to the default on failure
            0 -> {
                try {
                    // A null stored URI throws here, so a missing custom wallpaper takes the same
                    // fallback as a failed decode.
                    val uri = SharedPreferencesManager.getWallpaperUri(requireActivity())!!
                    val decodeBitmap = DateFormatter.decodeBitmap(uri.path, DateFormatter.getScreenWidth(requireActivity()), DateFormatter.getScreenHeight(requireActivity()))
                    binding.recyclerView.background = BitmapDrawable(resources, decodeBitmap)
                    return
                } catch (e: Exception) {
                    Logger2.error(e)
                    val dialogBuilder = AlertDialog.Builder(requireActivity(), ColorHelper.getDialogTheme())
                    dialogBuilder.setTitle(getString(R.string.error))
                    dialogBuilder.setMessage(getString(R.string.chat_unable_to_load_wallpaper))
                    dialogBuilder.setPositiveButton(getString(R.string.ok), null)
                    val dialog = dialogBuilder.create()
                    dialog.show()
                    binding.recyclerView.background = resources.getDrawable(R.drawable.wallpaper_blurry_lights, null)
                }
            }

            1 -> binding.recyclerView.background = resources.getDrawable(R.drawable.wallpaper_along_comes_poly, null)
            2 -> binding.recyclerView.background = resources.getDrawable(R.drawable.wallpaper_blue_ice, null)
            3 -> binding.recyclerView.background = resources.getDrawable(R.drawable.wallpaper_blurry_lights, null)
            4 -> binding.recyclerView.background = resources.getDrawable(R.drawable.wallpaper_cloudy_skies, null)
            5 -> binding.recyclerView.background = resources.getDrawable(R.drawable.wallpaper_winter_wood, null)
            6 -> binding.recyclerView.background = resources.getDrawable(R.color.background_light_grey, null)
            7 -> binding.recyclerView.background = resources.getDrawable(R.color.background_light_blue, null)
            8 -> binding.recyclerView.background = resources.getDrawable(R.color.background_light_green, null)
            9 -> binding.recyclerView.background = resources.getDrawable(R.color.background_light_yellow, null)
            10 -> binding.recyclerView.background = resources.getDrawable(R.color.background_light_orange, null)
            11 -> binding.recyclerView.background = resources.getDrawable(R.color.background_light_red, null)
            12 -> binding.recyclerView.background = resources.getDrawable(R.color.background_maroon, null)
            13 -> binding.recyclerView.background = resources.getDrawable(R.color.background_black, null)
        }
    }

    /**
     * Resets the query to local paging, 20 messages per page, and clears loadingFromServer so the
     * server branch can be chosen again later.
     */
    private fun prepareLocalQuery() {
        loadingFromServer = false
        localMessageQuery.setLimit(20)
        localMessageQuery.setSource(FMQuerySource.LOCAL)
    }

    /**
     * Needs a fragment already added under the tag that attachVoiceNote uses; if none is found,
     * the !! throws.
     */
    fun removeVoiceNote() {
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag("attachment_audio_fragment")
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.remove(fragment!!)
        transaction.commit()
        voiceNoteFragment = null
    }

    fun cancelVoiceNote() {
        removeVoiceNote()
        voiceNoteFragment = null
    }

    /**
     * Only RESULT_OK (-1) results are handled; cancelled pickers fall through to super without any
     * action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == -1) {
            when (requestCode) {
                // Expects both the bundle extra and the list inside it; a result without the
                // bundle throws, while a missing list is handled by handleGalleryAttachments as
                // null.
                REQUEST_CODE_ATTACHMENT_LIST_SELECT -> handleGalleryAttachments(intent!!.getBundleExtra("RETURN_INTENT_DATA_GALLERY")!!.getParcelableArrayList<Attachment>("amazonAttachments"))
                REQUEST_CODE_FILE_SELECT -> {
                    val data = intent!!.data
                    // The returned content URI is turned into a file path first; if no path can be
                    // resolved the user sees a retry error and nothing is sent.
                    val path = FilePathResolver.getPath(requireActivity(), data)
                    if (path == null) {
                        showErrorDialog(getString(R.string.error_try_again))
                    } else {
                        val uri = Uri.parse(path)
                        roomDetailViewModel.sendFileMessage(uri, "", requireActivity())
                    }
                }
                // The contact screen reports a deleted chat through ARG_CHAT_DELETED; if it is
                // set, the whole room activity closes.
                REQUEST_CODE_DELETE_CONVERSATION -> {
                    val extras = intent!!.extras!!
                    if (extras.getBoolean("ARG_CHAT_DELETED")) {
                        requireActivity().finish()
                    }
                }
                REQUEST_CODE_LOCATION_SELECT -> {
                    if (intent != null && intent.extras != null) {
                        val location = LocationSelectActivity.locationFromIntent(intent)
                        // If the picker returned extras but no usable location, the device's last
                        // known location from the fused provider is used instead; if that is also
                        // null, nothing is sent.
                        if (location == null) {
                            LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation.addOnSuccessListener { location2: Location? ->
                                if (location2 != null) {
                                    roomDetailViewModel.sendLocationMessage(location2.latitude, location2.longitude, "", requireActivity())
                                }
                            }
                        } else {
                            roomDetailViewModel.sendLocationMessage(location.latitude, location.longitude, "", requireActivity())
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.activity_room_detail_normal, menu)
        MenuHelper.tintMenu(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * setHasOptionsMenu(true) makes the menu callbacks below run. The binding gets the view
     * lifecycle owner so its bound data stops updating with the view.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_detail, viewGroup, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(colorPalette)
        applyComposerColor()
        roomDetailViewModel.selectedRoomLive.observe(viewLifecycleOwner, Observer<FMRoom> {
            val activity = requireActivity()
            // The toolbar is looked up in the activity, and its click listener is set again each
            // time a room is emitted.
            activity.findViewById<Toolbar>(ViewIds.toolbar)?.setOnClickListener { openContactInfo() }
        })
        return binding.root
    }

    /**
     * Clears the room's badges when the view goes away, as onResume does when the fragment
     * returns.
     */
    override fun onDestroyView() {
        roomDetailViewModel.currentRoom?.clearBadges()
        super.onDestroyView()
    }

    /**
     * Home finishes the whole activity and reports the event as handled; both info items open the
     * same screen chooser, openContactInfo.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId != android.R.id.home) {
            if (itemId == R.id.menu_contact_info || itemId == R.id.menu_group_info) {
                openContactInfo()
            }
        } else {
            requireActivity().finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the full editor text, which covers characters typed since the last interval-based
     * save, then clears the active room so this room is no longer marked as open.
     */
    override fun onPause() {
        val pausedRoomId = roomDetailViewModel.selectedRoomLive.getValue()?.roomId
        if (pausedRoomId != null) {
            SharedPreferencesManager.saveDraft(requireActivity(), pausedRoomId, binding.tvEditor.text.toString())
        }
        FMRoomService.getShared().setActiveRoom(null)
        super.onPause()
    }

    /**
     * With no current room both info items are hidden; group rooms show group info and every other
     * type shows contact info.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val currentRoom: FMRoom? = roomDetailViewModel.currentRoom
        if (currentRoom == null) {
            menu.findItem(R.id.menu_contact_info).setVisible(false)
            menu.findItem(R.id.menu_group_info).setVisible(false)
            super.onPrepareOptionsMenu(menu)
            return
        }
        if (currentRoom.type == FMRoomType.GROUP) {
            menu.findItem(R.id.menu_contact_info).setVisible(false)
            menu.findItem(R.id.menu_group_info).setVisible(true)
        } else {
            menu.findItem(R.id.menu_contact_info).setVisible(true)
            menu.findItem(R.id.menu_group_info).setVisible(false)
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Marks the selected room as active, or clears the active room if none is selected, and
     * cancels the room's notification when it has a room id.
     */
    override fun onResume() {
        roomDetailViewModel.currentRoom?.clearBadges()
        val shared = FMRoomService.getShared()
        val value = roomDetailViewModel.selectedRoomLive.getValue()
        shared.setActiveRoom(if (value != null) value.roomId else null)
        val value2 = roomDetailViewModel.selectedRoomLive.getValue()
        if (value2?.roomId != null) {
            val notifier = MessageNotifier.instance
            val activity = requireActivity()
            val value3 = roomDetailViewModel.selectedRoomLive.getValue()
            notifier.cancelNotification(activity, value3?.roomId)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWallpaper()
        // ARG_LOCATION on the activity's intent opens the location picker right after the list is
        // set up; the extra is not cleared, so each new room emission opens it again.
        roomDetailViewModel.selectedRoomLive.observe(viewLifecycleOwner, Observer<FMRoom> { room ->
            setupMessageList(room)
            val activity = requireActivity()
            if (activity.getIntent().getBooleanExtra(ARG_LOCATION, false)) {
                AnalyticsHelper.trackEvent(requireActivity(), AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventChatAttachmentPressed, getString(R.string.analytics_label_chat_attachment_location))
                val intent = LocationSelectActivity.createIntent(requireActivity())
                startActivityForResult(intent, REQUEST_CODE_LOCATION_SELECT)
            }
        })
    }

    /**
     * Does nothing if no recorder fragment exists. The tag added here is the one removeVoiceNote
     * looks up.
     */
    private fun attachVoiceNote() {
        val voiceNote = voiceNoteFragment ?: return
        val activity = requireActivity()
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right)
        transaction.add(R.id.attachment_audio_fragment, voiceNote, "attachment_audio_fragment")
        transaction.commit()
    }

    /**
     * The composer's background must be a GradientDrawable or the cast throws. The palette value
     * must be a colour string that Color.parseColor accepts.
     */
    private fun applyComposerColor() {
        val notificationColor = Color.parseColor(colorPalette.getBackgroundSecondaryColor())
        val layout = binding.llComposer
        val background = layout.getBackground() as GradientDrawable
        background.setColor(notificationColor)
    }

    /**
     * Two separate query objects, so local and server paging keep separate state and observers.
     */
    private val localMessageQuery = FMMessageQuery()
    private val serverMessageQuery = FMMessageQuery()

    /**
     * Interval, in characters, between automatic draft saves while typing.
     */
    private val typingNotifyInterval = 10
    /**
     * The four request codes must stay distinct, because onActivityResult routes results only by
     * their value.
     */
    private val REQUEST_CODE_FILE_SELECT = 85
    private val REQUEST_CODE_LOCATION_SELECT = 29
    private val REQUEST_CODE_ATTACHMENT_LIST_SELECT = 32
    private val REQUEST_CODE_DELETE_CONVERSATION = 84
    /**
     * Key of a boolean extra on the host activity's intent; onViewCreated reads it to open the
     * location picker at once.
     */
    val ARG_LOCATION = "ARG_LOCATION"

}
