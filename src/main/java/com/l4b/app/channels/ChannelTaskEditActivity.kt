/*
 * Edits an existing channel task and returns RESULT_OK once it is saved. onCreate reads the
 * channel, task, user and optional content ids from saved state or the launching intent, then
 * builds EditChannelTaskViewModel with them. The view model holds every edited value: title,
 * description, due date and time, location, attachments, assignees and publisher. The first task
 * that loads successfully is applied to the view model and bound into the form. Location and file
 * picks, the attachment picker, date and time dialogs and the follower-select fragment then write
 * back into the view model. The update menu action calls saveTask, which uploads and, when a
 * content id was given, reloads that content before finishing.
 */
package com.l4b.app.channels

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.l4b.app.attachments.files.FileAttachmentActivity
import com.l4b.app.location.LocationSelectActivity
import com.l4b.app.profile.WorkspaceViewActivity
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Location
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.view.TaskView
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AttachmentAdapter
import unnamed.AttachmentCallback
import unnamed.AttachmentLinkAdapter
import unnamed.AttachmentPicker
import unnamed.ChannelPublisher
import unnamed.ChannelTaskEditBinding
import unnamed.ChannelsAnalytics
import unnamed.ChipItem
import unnamed.ClickListener
import unnamed.ChannelFollowerSelectFragment
import unnamed.DateFormatter
import unnamed.EditChannelTaskViewModel
import unnamed.LoadingDialog
import unnamed.Logger2
import unnamed.MediaAdapter
import com.l4b.app.viewModel.NetworkUsersViewModel
import unnamed.PublisherAdapter
import unnamed.TaskUserSearchViewModel
import unnamed.ThemeColorPalette
import java.util.Calendar
import java.util.Date

/**
 * Besides editing, the activity receives remove clicks from the media, document and link adapters
 * through the three listener interfaces it implements.
 */
class ChannelTaskEditActivity : AppCompatActivity(), MediaAdapter.ItemClickListener,
    AttachmentAdapter.ItemClickListener, AttachmentLinkAdapter.AttachmentClickListener {

    /**
     * Holds the chip selection of assignees that the follower fragment and the assignee summary
     * both read.
     */
    private val usersViewModel: NetworkUsersViewModel by viewModel()

    /**
     * Loads user views for a list of ids; used only by loadResponsibleUsers.
     */
    private val taskUserViewModel: TaskUserSearchViewModel by viewModel()

    private val channelsAnalytics: ChannelsAnalytics by inject()

    private val colorPalette: ThemeColorPalette by inject()

    /**
     * Shared by each avatar load in the default-publisher observer, so every avatar gets the
     * placeholder and a circular crop.
     */
    private val avatarRequestOptions = RequestOptions()
        .placeholder(R.drawable.channel_profile_placeholder)
        .transform(CircleCrop())

    /**
     * Receives attachments from AttachmentPicker, which is built with this callback in initViews.
     */
    private val attachmentListener: AttachmentCallback =
        object : AttachmentCallback {
            override fun onAttachment(attachment: com.l4b.app.attachments.Attachment?) {
                // The duplicate check compares the picked path with the absolute path of each
                // media file the view model already holds; attachment must be non-null here
                // because of the !!.
                viewModel.mediaAttachments?.forEach { attachment1: Attachment ->
                    if (attachment1.file?.absolutePath == attachment!!.path) {
                        Toast.makeText(
                            this@ChannelTaskEditActivity,
                            R.string.attachment_already_added,
                            Toast.LENGTH_SHORT
                        ).show()

                        // forEach is inline, so this return leaves onAttachment itself and
                        // addPickedAttachment is skipped for the duplicate.
                        return
                    }
                }

                viewModel.addPickedAttachment(attachment)
            }
        }

    /**
     * Assigned first in onCreate; bindTask, the date and assignee text, and the fab all go through
     * it.
     */
    private lateinit var binding: ChannelTaskEditBinding

    /**
     * The view fields stay null until initViews looks them up, so every access uses safe calls.
     */
    private var titleEdit: EditText? = null
    private var descriptionEdit: EditText? = null
    private var dateText: TextView? = null
    private var responsibleLayout: RelativeLayout? = null
    private var responsibleText: TextView? = null
    private var dateLayout: RelativeLayout? = null

    private var locationLayout: RelativeLayout? = null
    private var locationIcon: ImageView? = null
    private var locationText: TextView? = null
    private var locationCloseIcon: ImageView? = null

    private var attachmentsLayout: RelativeLayout? = null
    private var mediaRecycler: RecyclerView? = null
    private var documentsRecycler: RecyclerView? = null
    private var linksRecycler: RecyclerView? = null

    private var cameraIcon: ImageView? = null
    private var galleryIcon: ImageView? = null
    private var documentIcon: ImageView? = null
    private var linkIcon: ImageView? = null
    private var currentlySelectedLayout: RelativeLayout? = null
    private var currentlySelectedText: TextView? = null
    private var currentlySelectedIcon: ImageView? = null
    /**
     * Created on the first showPostFragment call and reused after that; onOptionsItemSelected
     * clears it once it has removed the fragment.
     */
    private var containerFragment: ChannelFollowerSelectFragment? = null

    private var postingAsLayout: RelativeLayout? = null
    private var publisherRecycler: RecyclerView? = null

    private var selectedAdapter: PublisherAdapter? = null
    private var mediaAdapter: MediaAdapter? = null
    private var documentAdapter: AttachmentAdapter? = null
    private var linkAdapter: AttachmentLinkAdapter? = null

    private var attachmentPicker: AttachmentPicker? = null

    /**
     * Only assigned when a location pick returns without coordinates.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Set from the first successful task emission only, so later SUCCESS emissions never rebind
     * the form over the user's edits.
     */
    private var taskView: TaskView? = null
    /**
     * Assigned in onCreate only after the id check passes.
     */
    lateinit var viewModel: EditChannelTaskViewModel
    private var channelUuid: String? = null
    private var contentUuid: String? = null

    /**
     * These lists hold the task's attachments sorted by type in bindTask; contains() uses the
     * attachment's equals to skip repeats.
     */
    private val mediaAttachments: MutableList<Attachment> = ArrayList()
    private val fileAttachments: MutableList<Attachment> = ArrayList()
    private val linkAttachments: MutableList<Attachment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is set with this activity as lifecycle owner, so LiveData bound in the
        // layout follows the activity's lifecycle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_task)
        binding.setLifecycleOwner(this)
        binding.setColorPalette(colorPalette)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.channel_edit_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each id is taken from saved state when present and from the intent otherwise.
        // onSaveInstanceState never writes ARG_CONTENT_UUID, so contentUuid always comes from the
        // intent extra.
        channelUuid =
            if (savedInstanceState != null && savedInstanceState.containsKey(ARG_CHANNEL_UUID)) {
                savedInstanceState.getString(ARG_CHANNEL_UUID)
            } else {
                intent.getStringExtra(ARG_CHANNEL_UUID)
            }

        val taskUuid: String? =
            if (savedInstanceState != null && savedInstanceState.containsKey(ARG_TASK_UUID)) {
                savedInstanceState.getString(ARG_TASK_UUID)
            } else {
                intent.getStringExtra(ARG_TASK_UUID)
            }

        contentUuid =
            if (savedInstanceState != null && savedInstanceState.containsKey(ARG_CONTENT_UUID)) {
                savedInstanceState.getString(ARG_CONTENT_UUID)
            } else {
                intent.getStringExtra(ARG_CONTENT_UUID)
            }

        val userUuid: String? =
            if (savedInstanceState != null && savedInstanceState.containsKey(ARG_USER_UUID)) {
                savedInstanceState.getString(ARG_USER_UUID)
            } else {
                intent.getStringExtra(ARG_USER_UUID)
            }

        // finish() only asks for the activity to close, so onCreate returns here instead of
        // continuing with these values.
        if (channelUuid.isNullOrEmpty() || taskUuid.isNullOrEmpty() || userUuid.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // The four parameters go to the view model's factory in this order; contentUuid may be
        // null.
        viewModel = getViewModel {
            parametersOf(channelUuid, taskUuid, userUuid, contentUuid)
        }
        binding.setViewModel(viewModel)

        // initViews runs before the task observer because bindTask needs the views and the
        // publisher adapter that initViews creates.
        initViews(savedInstanceState)

        // A LOADING emission only logs. ERROR shows a dialog but leaves the activity open.
        viewModel.getTaskView().observe(this, Observer { tn ->
            when (tn.status) {
                Status.SUCCESS -> {
                    Logger2.log("Successfully getChannelTask")

                    if (taskView == null) {
                        taskView = tn.data
                        if (taskView != null) {
                            // applyTask runs before bindTask because bindTask reads values back
                            // from the view model; for example, updateDateTimeText needs a
                            // non-null getDueDate().
                            viewModel.applyTask(taskView!!)
                            bindTask(taskView)
                        }
                    }
                }
                Status.LOADING -> Logger2.log("Loading getChannelTask")
                Status.ERROR -> {
                    Logger2.log("Error getChannelTask")

                    showErrorMessage(tn.message)
                }
                else -> {}
            }
        })

        // setupObservers registers the same clear-then-add observer, so when both run for one
        // emission the adapter still ends up with a single copy of the list.
        viewModel.publisherItems.observe(this, Observer<List<ChannelPublisher>> { publishers ->
            selectedAdapter?.items?.clear()
            selectedAdapter?.addItems(publishers)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_channel_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The home arrow first closes the follower fragment if it is attached, and only otherwise
     * cancels the activity. The update item starts saveTask.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var retVal = true
        if (item.itemId == android.R.id.home) {
            if (containerFragment?.isAdded == true) {
                removeFragment()
                containerFragment = null
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else if (item.itemId == R.id.menu_update) {
            saveTask()
        } else {
            retVal = super.onOptionsItemSelected(item)
        }
        return retVal
    }

    /**
     * Writes only the three ids that onCreate requires, taking the values held by the view model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ARG_CHANNEL_UUID, viewModel.channelUuid)
        outState.putString(ARG_TASK_UUID, viewModel.taskUuid)
        outState.putString(ARG_USER_UUID, viewModel.userUuid)

        super.onSaveInstanceState(outState)
    }

    /**
     * Only RESULT_OK is handled. Request code 58 is the one openLocationSelect sends and 80 the
     * one openFileAttachment sends; every other code goes to the attachment picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 58) {
                // A location result without extras is ignored and leaves the current location
                // unchanged.
                if (data == null || data.extras == null) {
                    return
                }

                var address: String? = null
                if (data.extras?.containsKey(KEY_SELECTED_ADDRESS) == true) {
                    address = data.extras?.get(KEY_SELECTED_ADDRESS) as String?
                }

                // When the result has no coordinates, the device's last known location is used
                // together with the returned address. If that is null as well, nothing is set or
                // shown.
                val location: android.location.Location? = LocationSelectActivity.locationFromIntent(data)
                if (location == null) {
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                    fusedLocationClient.lastLocation.addOnSuccessListener(
                        this
                    ) { lastLocation ->
                        if (lastLocation != null) {
                            // Logs the sum of latitude and longitude.
                            Logger2.log((lastLocation.latitude + lastLocation.longitude).toString())

                            viewModel.setLocation(lastLocation, address)
                            showLocationAddress(address)
                        }
                    }
                } else {
                    viewModel.setLocation(location, address)
                    showLocationAddress(address)
                }
            } else if (requestCode == 80) {
                // Without extras the path stays null and is still passed to addFileFromPath.
                var filePath: String? = null
                if (data != null && data.extras != null) {
                    filePath = data.extras!!.getString(ARG_FILE_PATH)
                }
                viewModel.addFileFromPath(filePath)
            } else {
                attachmentPicker?.onActivityResult(this, requestCode, resultCode, data)
            }
        }
    }

    /**
     * The uuid is read before the adapter removes the row, because after removal the same position
     * points at another attachment. The adapter must return an attachment with a uuid, otherwise
     * the !! throws.
     */
    override fun onMediaRemoveClick(view: View?, position: Int) {
        viewModel.removeTaskAttachment(mediaAdapter?.getAttachment(position)?.uuid!!)
        if (mediaAdapter != null) {
            mediaAdapter!!.removeAttachment(position)
        }
        // Refreshing afterwards lets the media observer re-sync the adapter and the section
        // visibility.
        viewModel.refreshMediaAttachments()
    }

    /**
     * This is the link adapter's callback. It uses the same uuid-first order as
     * onMediaRemoveClick.
     */
    override fun onItemClick(view: View?, position: Int) {
        viewModel.removeTaskAttachment(linkAdapter?.getAttachment(position)?.uuid!!)
        if (linkAdapter != null) {
            linkAdapter!!.removeAttachment(position)
        }
        viewModel.refreshLinkAttachments()
    }

    /**
     * This is the document adapter's callback. It uses the same order and then refreshes the file
     * attachments.
     */
    override fun onItemClick2(view: View?, position: Int) {
        viewModel.removeTaskAttachment(documentAdapter?.getAttachment(position)?.uuid!!)
        if (documentAdapter != null) {
            documentAdapter!!.removeAttachment(position)
        }
        viewModel.refreshFileAttachments()
    }

    private fun openLocationSelect() {
        // The request code pairs with the branch for 58 in onActivityResult.
        startActivityForResult(LocationSelectActivity.createIntent(this), 58)
    }

    private fun openFileAttachment() {
        // The request code pairs with the branch for 80 in onActivityResult, which reads
        // ARG_FILE_PATH.
        startActivityForResult(FileAttachmentActivity.launcher.createIntent(this), 80)
    }

    /*
         Find the views and set up the publisher list
     */
    private fun initViews(savedInstanceState: Bundle?) {
        // Text edits & text views
        titleEdit = findViewById(R.id.et_task_title)
        descriptionEdit = findViewById(R.id.et_task_description)
        dateText = findViewById(R.id.tv_date_selected)
        responsibleText = findViewById(R.id.tv_responsible_people)

        // Layouts & icons
        attachmentsLayout = findViewById(R.id.ryt_attachments)
        locationLayout = findViewById(R.id.ryt_location)

        locationIcon = findViewById(R.id.iv_location)
        locationText = findViewById(R.id.tv_location)
        locationCloseIcon = findViewById(R.id.iv_location_close)

        dateLayout = findViewById(R.id.ryt_date)
        responsibleLayout = findViewById(R.id.ryt_responsible_person)

        // Recycler views
        mediaRecycler = findViewById(R.id.recycler_view_media)
        documentsRecycler = findViewById(R.id.recycler_view_documents)
        linksRecycler = findViewById(R.id.recycler_view_links)

        // Attachment icons
        cameraIcon = findViewById(R.id.iv_camera)
        galleryIcon = findViewById(R.id.iv_gallery)
        documentIcon = findViewById(R.id.iv_document)
        linkIcon = findViewById(R.id.iv_link)

        postingAsLayout = findViewById(R.id.ryt_posting_as_content)
        val titleLayout: RelativeLayout? = findViewById(R.id.ryt_title_content)
        val descriptionLayout: RelativeLayout? = findViewById(R.id.ryt_description_content)
        currentlySelectedLayout = findViewById(R.id.ryt_currently_selected)

        currentlySelectedText = findViewById(R.id.tv_currently_selected)
        currentlySelectedIcon = findViewById(R.id.iv_currently_selected)
        publisherRecycler = findViewById(R.id.recycler_view_publisher)

        // The picker reports through attachmentListener. setupObservers has to run here because it
        // creates selectedAdapter, which setupRecyclerViews later attaches to the publisher list.
        attachmentPicker = AttachmentPicker(this, attachmentListener, savedInstanceState, 7)
        setupObservers()
    }

    /**
     * Called from bindTask, so the attachment adapters exist only after the task has loaded. Every
     * adapter starts with a null list, and media scrolls horizontally while the other lists are
     * vertical.
     */
    private fun setupRecyclerViews() {
        mediaAdapter = MediaAdapter(null, this, this, true)
        documentAdapter = AttachmentAdapter(null, this)
        linkAdapter = AttachmentLinkAdapter(null, this, null)

        mediaRecycler?.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        mediaRecycler?.adapter = mediaAdapter
        mediaRecycler?.setHasFixedSize(true)
        documentsRecycler?.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
        documentsRecycler?.adapter = documentAdapter
        documentsRecycler?.setHasFixedSize(true)
        linksRecycler?.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
        linksRecycler?.setHasFixedSize(true)
        linksRecycler?.adapter = linkAdapter
        publisherRecycler?.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
        // selectedAdapter was already created by setupObservers during initViews.
        publisherRecycler?.setAdapter(selectedAdapter)
        publisherRecycler?.setHasFixedSize(true)

        // observeMediaAttachments may return null, in which case no observer is attached. Each
        // emission updates section visibility and then the adapter.
        viewModel.observeMediaAttachments()?.observe(
            this,
            Observer<ArrayList<Attachment>> { updateMediaAttachments(it) })

        viewModel.observeFileAttachments()?.observe(
            this,
            Observer<ArrayList<Attachment>> { updateDocumentAttachments(it) })

        viewModel.observeLinkAttachments()?.observe(
            this,
            Observer<ArrayList<Attachment>> { updateLinkAttachments(it) })
    }

    /*
         Publisher list and selection
     */
    private fun setupObservers() {
        // A tapped publisher is posted as the default publisher; the observer below then applies
        // it on the main thread.
        selectedAdapter = PublisherAdapter(this)
        selectedAdapter?.setItemClickListener(object : ClickListener<ChannelPublisher> {
            override fun onClick(clickedObject: ChannelPublisher) {
                viewModel.defaultPublisher.postValue(clickedObject)
            }
        })

        // This empty observer keeps the LiveData observed while the activity is active without
        // acting on its values; channelLiveData below is handled the same way.
        viewModel.workspaceDetail.observe(this, Observer { })

        // A null publisher is ignored. A non-null one shows its avatar and name and collapses the
        // publisher list to the single selected row, which bindClickListeners can expand again.
        viewModel.defaultPublisher.observe(
            this,
            Observer<ChannelPublisher?> { channelPublisher ->
                if (channelPublisher != null) {
                    val requestBuilder = Glide.with(this)
                        .load(channelPublisher.imageUrl)
                        .apply(avatarRequestOptions)
                    // currentlySelectedIcon must have been found in initViews, otherwise the !!
                    // throws.
                    requestBuilder.into(currentlySelectedIcon!!)

                    currentlySelectedText?.setText(channelPublisher.name)

                    publisherRecycler?.visibility = View.GONE
                    currentlySelectedLayout?.setVisibility(View.VISIBLE)
                }
            })

        viewModel.channelLiveData.observe(this, Observer { })

        viewModel.publisherItems.observe(this, Observer<List<ChannelPublisher>> { publishers ->
            selectedAdapter?.items?.clear()
            selectedAdapter?.addItems(publishers)
        })
    }

    private fun updateContent(contentUuid: String) {
        // Success and error are treated alike: both hide the loading dialog and finish with
        // RESULT_OK, because the task itself was already saved.
        viewModel.getContent(contentUuid).observe(this, Observer { tn ->
            if (tn.status == Status.ERROR || tn.status == Status.SUCCESS) {
                hideLoading()

                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    /**
     * Used for the insufficient_storage_admin error. A null or empty message becomes the generic
     * retry text, and the negative button opens WorkspaceViewActivity while this activity stays
     * open.
     */
    private fun showUpgradeDialog(message: String?, title: String?) {
        var message = message
        if (message.isNullOrEmpty()) {
            message = getString(R.string.error_try_again)
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setPositiveButton(
            R.string.ok,
            null
        )
        builder.setNegativeButton(
            getString(R.string.upgrade_account)
        ) { dialog, which ->
            val intent: Intent? = WorkspaceViewActivity.launcher.createIntent(this)
            startActivity(intent)
        }
        builder.create().show()
    }

    /**
     * Used for the insufficient_storage_user error: the same title and fallback message, with only
     * an OK button.
     */
    private fun showErrorDialog(message: String?, title: String?) {
        var message = message
        if (message.isNullOrEmpty()) {
            message = getString(R.string.error_try_again)
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setPositiveButton(
            R.string.ok,
            null
        )
        builder.create().show()
    }

    /**
     * Shown when the task fails to load. It has no title, OK sits in the negative slot, and the
     * message may be null.
     */
    private fun showErrorMessage(message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setNegativeButton(
            R.string.ok,
            null
        )
        builder.create().show()
    }

    /**
     * The general save-error dialog: a fixed error title with the server or fallback message.
     */
    private fun showError(message: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.error))
        builder.setMessage(message)

        // Add the buttons
        builder.setPositiveButton(
            getString(R.string.ok),
            null
        )

        // Create the AlertDialog
        val dialog = builder.create()
        dialog.show()
    }

    private fun showLoading() {
        // Opened by saveTask and closed by hideLoading on every path through the save observer and
        // updateContent.
        LoadingDialog.show(this, resources.getString(R.string.please_wait), resources.getString(
            R.string.channel_update_task_loading
        ))
    }

    private fun hideLoading() {
        LoadingDialog.dismiss()
    }

    /**
     * The keyboard is hidden only when a focused view has a window token. The soft input mode is
     * still set afterwards, so it stays hidden when focus changes.
     */
    private fun hideKeyboard() {
        val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * The date part is taken from viewModel.getDueDate(), which must be non-null. dueTime only
     * decides whether an orange time part such as " @ 09:05" follows.
     */
    private fun updateDateTimeText(dueDate: Date?, dueTime: Date?) {
        val builder: SpannableStringBuilder = SpannableStringBuilder()
        val dueDateCalendar: Calendar = Calendar.getInstance()
        dueDate?.let { dueDateCalendar.setTime(it) }

        val dateTimeString = viewModel.getDueDate()
        builder.append(
            DateFormatter.formatDate(dateTimeString?.time!!, "dd MMM yyyy")
        )

        // With dueTime 09:05 and a due date of 3 Mar 2025, the text reads "03 Mar 2025 @ 09:05",
        // with the time part in orange.
        if (dueTime != null) {
            val timeCalend = Calendar.getInstance()
            timeCalend.setTime(dueTime)
            val dueTimeString = SpannableString(
                DateFormatter.formatDate(
                    timeCalend.timeInMillis,
                    " @ HH:mm"
                )
            )
            dueTimeString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.tutorial_orange
                    )
                ), 0, dueTimeString.length, 0
            )
            builder.append(dueTimeString)
        }

        binding.tvDateSelected.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Kotlin's == is null-safe, so this is also true when both the task's responsible uuid and the
     * view model's userUuid are null.
     */
    private fun isResponsibleUser(taskView: TaskView?): Boolean {
        val responsibleUserUuid: String? = taskView?.task?.responsibleUserUuid
        return responsibleUserUuid == viewModel.userUuid
    }

    /*
         Whether the current user created the task
     */
    private fun isOwnedByCurrentUser(taskView: TaskView?): Boolean {
        val authorUuid: String? = taskView?.task?.userUuid
        return authorUuid == viewModel.userUuid
    }

    /**
     * At least one selected item shows the floating button; a count of zero or less hides it.
     */
    fun setFabVisibility(count: Int) {
        if (count > 0) {
            binding.fab.show()
        } else {
            binding.fab.hide()
        }
    }

    /**
     * The attachments section is hidden only when the media, file and link lists are all empty and
     * no location is set. For example, 0 media, 0 files and 1 link leaves it visible. All three
     * lists must be non-null because of the !!.
     */
    private fun updateAttachmentsVisibility() {
        val mediaCount: Int? = viewModel.mediaAttachments?.size
        if (mediaCount!! <= 0) {
            val documentCount: Int? = viewModel.fileAttachments?.size
            if (documentCount!! <= 0) {
                val linkCount: Int? = viewModel.linkAttachments?.size
                if (linkCount!! <= 0) {
                    if (viewModel.location == null) {
                        attachmentsLayout?.visibility = View.GONE

                        return
                    }
                }
            }
        }

        attachmentsLayout?.visibility = View.VISIBLE
    }

    /**
     * Visibility is computed from the view model's lists, not from the argument. The same holds
     * for the document and media variants below.
     */
    private fun updateLinkAttachments(linkAttachments: ArrayList<Attachment>) {
        updateAttachmentsVisibility()

        linkAdapter?.setAttachments(linkAttachments)
    }

    private fun updateDocumentAttachments(documentAttachments: ArrayList<Attachment>) {
        updateAttachmentsVisibility()

        documentAdapter?.setAttachments(documentAttachments)
    }

    private fun updateMediaAttachments(mediaAttachments: ArrayList<Attachment>) {
        updateAttachmentsVisibility()

        mediaAdapter?.setAttachments(mediaAttachments)
    }

    /**
     * Every returned user becomes a selected chip in usersViewModel, so the follower fragment and
     * updateAssigneeSummary start from the task's current assignees. The summary shows at most 5
     * names: 7 users give 5 names plus "+2" with the plural string, and 6 users give "+1" with the
     * singular one.
     */
    private fun loadResponsibleUsers(ids: List<String>) {
        taskUserViewModel.getUsers().observe(this, Observer<List<UserView>> { users: List<UserView>? ->
            val selected = ArrayList<ChipItem>()
            // users must be non-null here because of the !!.
            for (userView: UserView? in users!!) {
                val item = ChipItem()
                item.user = userView?.user
                item.persona = userView?.persona
                item.selected = true
                selected.add(item)
            }
            usersViewModel.setSelectedUsers(selected)

            val names = ArrayList<String>()
            var count = 0
            for (userView: UserView? in users) {
                count++

                var name: String?

                if (userView?.persona != null) {
                    name = userView.persona?.displayName
                } else {
                    name = userView?.user?.displayName
                    if (name.isNullOrEmpty()) {
                        name = getString(R.string.chat_placeholder_title)
                    } else name = userView?.user?.displayName
                }

                names.add(name!!)

                if (count == 5) {
                    if (users.size > 5) {
                        val remaining = users.size - 5
                        var text: String = getString(R.string.channel_task_assignees)
                        if (remaining <= 1) {
                            text = getString(R.string.channel_task_assignee)
                        }
                        names.add("+" + remaining + " " + text)
                    }

                    showAssignees(names)

                    break
                } else {
                    // With 1 to 4 users the summary is shown after the last one. Exactly 5 take
                    // the count == 5 branch without a "+N" entry, and an empty list never calls
                    // showAssignees.
                    if (count == users.size) {
                        showAssignees(names)
                    }
                }
            }
        })

        // The observer is registered before the load starts.
        taskUserViewModel.loadUsers(ids)
    }

    /**
     * Every entry, including a "+N" one, is drawn in the secondary color, with ", " between
     * entries but not after the last. The span covers index 0 to 1 only, so the comma takes
     * text_primary and the space keeps the default color.
     */
    private fun showAssignees(names: ArrayList<String>) {
        val builder = SpannableStringBuilder()
        var count = 0
        for (name in names) {
            count++

            val text = SpannableString(name)
            text.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.secondary
                    )
                ), 0, name.length, 0
            )
            builder.append(text)

            if (count != names.size) {
                val divider = SpannableString(", ")
                divider.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.text_primary
                        )
                    ), 0, 1, 0
                )
                builder.append(divider)
            }
        }

        binding.assignees.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Shows the address from a location pick. Callers set the view model's location first, so the
     * visibility check keeps the attachments section open.
     */
    private fun showLocationAddress(address: String?) {
        updateAttachmentsVisibility()

        locationLayout?.visibility = View.VISIBLE
        locationText?.text = address

        // Both location helpers look up the close icon again and rebind it: clearing removes the
        // view model's location, hides the row and rechecks section visibility.
        locationCloseIcon = findViewById(R.id.iv_location_close)
        locationCloseIcon?.setOnClickListener {
            viewModel.clearLocation()

            locationLayout?.visibility = View.GONE
            updateAttachmentsVisibility()
        }
        // Tapping the row opens the location picker again.
        locationLayout?.setOnClickListener { openLocationSelect() }
    }

    /**
     * Same as showLocationAddress, but for the location stored on the task, taking the address
     * from its metadata.
     */
    private fun showSelectedLocation(location: Location) {
        updateAttachmentsVisibility()

        locationLayout?.visibility = View.VISIBLE
        locationText?.text = location.address

        locationCloseIcon = findViewById(R.id.iv_location_close)
        locationCloseIcon?.setOnClickListener {
            viewModel.clearLocation()

            locationLayout?.visibility = View.GONE
            updateAttachmentsVisibility()
        }
        locationLayout?.setOnClickListener { openLocationSelect() }
    }

    private fun showDatePicker() {
        // The picker opens on today's date.
        val calendar = Calendar.getInstance()
        val dpd: DatePickerDialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { view1: DatePicker?, year: Int, month: Int, day: Int ->
                calendar.set(year, month, day, 23, 59, 59)
                viewModel.setDueDate(calendar.timeInMillis)

                showDateTimePicker(year, month, day)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Cancelling only empties the date text; the view model keeps whatever due date it had.
        dpd.setOnCancelListener { binding.tvDateSelected.setText("") }
        dpd.setTitle(getString(R.string.channel_content_post_date_time_date))
        dpd.show()
    }

    /**
     * Keeps the day already held by the view model and replaces only the time of day, zeroing the
     * seconds. Example: a stored 23:59:59 with hours 14 and minutes 30 becomes 14:30:00 on the
     * same day. viewModel.getDueDate() must be non-null.
     */
    private fun applyTime(hours: Int, minutes: Int) {
        val calendar = Calendar.getInstance()
        calendar.setTime(viewModel.getDueDate())
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, minutes)
        calendar.set(Calendar.SECOND, 0)

        viewModel.setDueDate(calendar.timeInMillis)
    }

    /**
     * Relies on showDatePicker having just stored the chosen day, because title is formatted from
     * viewModel.getDueDate(), which must be non-null. The picker opens at the current hour and
     * minute in 24-hour mode.
     */
    private fun showDateTimePicker(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        val builder = SpannableStringBuilder()

        val getDate = viewModel.getDueDate()
        val title = DateFormatter.formatDate(
            getDate?.time!!,
            "dd MMM yyyy"
        )

        val dpd = TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { view1: TimePicker?, hours: Int, minutes: Int ->
                if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                    Toast.makeText(
                        this, getString(R.string.task_create_empty_time),
                        Toast.LENGTH_SHORT
                    ).show()
                    showDateTimePicker(year, month, day)
                }
                calendar.set(Calendar.HOUR_OF_DAY, hours)
                calendar.set(Calendar.MINUTE, minutes)
                // applyTime moves the stored due date to the chosen hour and minute, with seconds
                // at zero, on the picked day.
                applyTime(hours, minutes)
                val dayString: String = DateFormatter.formatTime(
                    calendar.timeInMillis,
                    " @ HH:mm"
                )

                val time = SpannableString(dayString)
                // builder is local to this dialog, so the label is built fresh as "dd MMM yyyy @
                // HH:mm" each time a time is set.
                builder.append(title)
                time.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.tutorial_orange
                        )
                    ), 0, time.length, 0
                )
                builder.append(time)

                binding.tvDateSelected.setText(builder, TextView.BufferType.SPANNABLE)

                // The due time receives the local calendar, which holds today's date with the
                // chosen hour and minute; the day itself lives in the due date.
                viewModel.setDueTime(calendar.timeInMillis)
            },
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            true
        )
        dpd.setTitle(getString(R.string.channel_content_post_date_time))
        // Cancelling shows the date alone and clears the due time, while the due date keeps the
        // 23:59:59 that showDatePicker stored.
        dpd.setOnCancelListener {
            binding.tvDateSelected.setText(title)
            viewModel.setDueTime(null)
        }
        // The dialog is its own click listener. TimePickerDialog cancels itself on the negative
        // button, so Skip reaches the cancel listener above.
        dpd.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.general_skip),
            dpd
        )
        dpd.show()
    }

    /**
     * Runs once, for the first loaded task. setupRecyclerViews comes first so the adapters and
     * attachment observers exist before any attachment is pushed.
     */
    private fun bindTask(taskView: TaskView?) {
        setupRecyclerViews()

        val task = taskView?.task

        val attachments = task?.attachments
        if (attachments != null) {
            for (attachment: Attachment in attachments) {
                // IMAGE and VIDEO go to media. LOCATION and any other type fall through here;
                // locations are read further below.
                if (attachment.attachmentType == AttachmentType.IMAGE || attachment.attachmentType == AttachmentType.VIDEO) {
                    if (mediaAttachments.contains(attachment)) {
                        continue
                    }
                    mediaAttachments.add(attachment)
                } else if (attachment.attachmentType == AttachmentType.FILE) {
                    if (fileAttachments.contains(attachment)) {
                        continue
                    }
                    fileAttachments.add(attachment)
                } else if (attachment.attachmentType == AttachmentType.LINK) {
                    if (linkAttachments.contains(attachment)) {
                        continue
                    }
                    linkAttachments.add(attachment)
                }
            }
        }

        // These casts hold because all three lists were created as ArrayList.
        updateDocumentAttachments(fileAttachments as ArrayList<Attachment>)
        updateMediaAttachments(mediaAttachments as ArrayList<Attachment>)
        updateLinkAttachments(linkAttachments as ArrayList<Attachment>)

        // A user who is responsible for the task but did not create it sees greyed title,
        // description and date.
        if (isResponsibleUser(taskView) && !isOwnedByCurrentUser(taskView)) {
            titleEdit?.setTextColor(ContextCompat.getColor(this, R.color.grey_tint))
            descriptionEdit?.setTextColor(ContextCompat.getColor(this, R.color.grey_tint))
            dateText?.setTextColor(ContextCompat.getColor(this, R.color.grey_tint))
        }

        titleEdit?.setText(task?.title)
        titleEdit?.requestFocus()
        descriptionEdit?.setText(task?.description)

        updateDateTimeText(task?.dueDate, task?.dueTime)
        // Shows the persona name of the single responsible user; the responsibleUserUuids list,
        // when non-empty, also drives the chip selection and the assignee summary.
        responsibleText?.text = taskView?.responsibleUser?.persona?.displayName
        if (!task?.responsibleUserUuids.isNullOrEmpty()) {
            loadResponsibleUsers(task?.responsibleUserUuids!!)
        }

        val locations =
            task?.attachments?.filter { it.attachmentType == AttachmentType.LOCATION }

        var selectedLocation: Location? = null
        if (!locations.isNullOrEmpty()) {
            // Only the first LOCATION attachment is used, and its metadata must be non-null.
            val attachmentMetaData = locations[0].attachmentMetaData!!
            selectedLocation = Location()
            selectedLocation.uuid = attachmentMetaData.uuid
            selectedLocation.lat = attachmentMetaData.lat
            selectedLocation.lng = attachmentMetaData.lng
            selectedLocation.address = attachmentMetaData.address
            selectedLocation.locationType = attachmentMetaData.locationType
        }

        // The location is applied only when both coordinates are present. It is stored in the view
        // model before it is shown, so the visibility check sees it.
        if (selectedLocation != null && selectedLocation.lat != null && selectedLocation.lng != null) {
            // Only latitude and longitude are set; the provider name is empty.
            val location = android.location.Location("")
            location.setLatitude(selectedLocation.lat!!)
            location.setLongitude(selectedLocation.lng!!)

            viewModel.setLocation(location, selectedLocation.address)
            showSelectedLocation(selectedLocation)
        }
        // This call must come before the read-only block below. Otherwise setOnClickListener(null)
        // on the date row would be overwritten and the date picker would open again.
        bindClickListeners()

        // Responsible non-owners also lose the publisher section and the editable text fields.
        if (!isOwnedByCurrentUser(taskView) && isResponsibleUser(taskView)) {
            postingAsLayout?.visibility = View.GONE
            titleEdit?.isEnabled = false
            descriptionEdit?.isEnabled = false
            dateLayout?.setOnClickListener(null)

            titleEdit?.setTextColor(ContextCompat.getColor(this, R.color.grey_tint))
            descriptionEdit?.setTextColor(ContextCompat.getColor(this, R.color.grey_tint))
            dateText?.setTextColor(ContextCompat.getColor(this, R.color.grey_tint))
        }

        // The floating button confirms the assignee choice: every selected chip must carry a user
        // uuid, otherwise the !! throws. The list replaces the view model's responsible uuids and
        // the fragment closes.
        binding.fab.setOnClickListener {
            val uuids = ArrayList<String>()
            val selectedUsers = usersViewModel.getSelectedUsers().value
            if (selectedUsers != null) {
                for (item: ChipItem in selectedUsers) {
                    val uuid = item.user?.userUuid
                    uuids.add(uuid!!)
                }
            }

            viewModel.updateResponsibleUserUuids(uuids)
            dismissFragment()
        }
    }

    /**
     * Each call registers a new observer on the LiveData returned by upload(). Title and
     * description are pushed into the view model first, so the upload sends the current text.
     */
    private fun saveTask() {
        showLoading()

        viewModel.setTitle(titleEdit?.text.toString())
        viewModel.setDescription(descriptionEdit?.text.toString())

        viewModel.upload().observe(this, Observer { tn ->
            when (tn.status) {
                Status.SUCCESS -> {
                    val channel = viewModel.selectedChannel.value
                    // Analytics are recorded only when the selected channel has both a title and a
                    // type.
                    if (channel?.title != null && channel.channelType != null) {
                        channelsAnalytics.onChannelUpdated(
                            viewModel.selectedChannel.value!!.title!!,
                            viewModel.selectedChannel.value!!.channelType!!
                        )
                    }

                    Logger2.log("Update task successfully")

                    // With a content id, finishing waits for updateContent; without one, the
                    // activity finishes at once with RESULT_OK.
                    if (contentUuid != null) {
                        updateContent(contentUuid!!)
                    } else {
                        hideLoading()

                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                Status.LOADING -> Logger2.log("Update task loading")
                Status.ERROR -> {
                    Logger2.log("Update task error")
                    hideLoading()

                    // "insufficient_storage_admin" gets the upgrade dialog and
                    // "insufficient_storage_user" the titled error dialog. Any other type, or a
                    // missing error body, gets showError; all three leave the activity open for a
                    // retry.
                    var message: String?
                    val error = tn.errorBody
                    if (error != null) {
                        when (error.type) {
                            "insufficient_storage_admin" -> {
                                message = tn.errorBody?.message
                                val title = tn.errorBody?.title

                                showUpgradeDialog(message, title)
                            }
                            "insufficient_storage_user" -> {
                                message = tn.errorBody?.message
                                val title = tn.errorBody?.title

                                showErrorDialog(message, title)
                            }
                            else -> {
                                message = tn.errorBody?.message
                                showError(message)
                            }
                        }
                    } else {
                        message = tn.message
                        showError(message)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * containerFragment must be non-null. Removing the fragment and popping the back stack entry
     * that showPostFragment added puts the form back, and the fab is hidden.
     */
    private fun removeFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.remove(containerFragment!!)
        transaction.commit()
        supportFragmentManager.popBackStack()
        binding.fab.hide()
    }

    /**
     * After the fragment closes, the summary is rebuilt from the chips now selected in
     * usersViewModel.
     */
    private fun dismissFragment() {
        removeFragment()
        updateAssigneeSummary()
    }

    /**
     * The typed title and description are stored in the view model before the fragment covers the
     * form.
     */
    private fun showPostFragment() {
        viewModel.setTitle(titleEdit?.text?.toString())
        viewModel.setDescription(descriptionEdit?.text?.toString())

        hideKeyboard()

        if (containerFragment == null) {
            // The fragment is built from the channel uuid and true, and the same instance is added
            // again on later opens.
            containerFragment = ChannelFollowerSelectFragment.create(channelUuid, true)
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, containerFragment!!)
        // Adding to the back stack is what removeFragment's popBackStack undoes.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Asks the view model to add a link, then shows the link LiveData in linkAdapter whenever it
     * emits a non-null list.
     */
    private fun loadAttachments() {
        DateFormatter.hideKeyboard(this, window.decorView)

        viewModel.addLink("", null)
        viewModel.linkAttachmentsLiveData.observe(this, Observer<ArrayList<Attachment>> { attachments: ArrayList<Attachment>? ->
            if (attachments != null) {
                linkAdapter?.setAttachments(attachments)
            }
        })
    }

    private fun bindClickListeners() {
        // The text views forward their clicks to their rows through callOnClick, so tapping either
        // the row or its text opens the same picker or fragment.
        dateText?.setOnClickListener { dateLayout?.callOnClick() }
        dateLayout?.setOnClickListener { showDatePicker() }
        responsibleText?.setOnClickListener { responsibleLayout?.callOnClick() }
        responsibleLayout?.setOnClickListener { showPostFragment() }
        // Camera and gallery go through the picker's permission requests; picked items come back
        // through attachmentListener.
        cameraIcon?.setOnClickListener { attachmentPicker?.requestCameraPermission(0) }
        galleryIcon?.setOnClickListener { attachmentPicker?.requestStoragePermission(2) }
        documentIcon?.setOnClickListener { openFileAttachment() }
        linkIcon?.setOnClickListener { loadAttachments() }
        locationIcon?.setOnClickListener { openLocationSelect() }

        currentlySelectedLayout?.setOnClickListener {
            // the publisher list is only offered when there is more than one publisher
            val itemCount = selectedAdapter?.itemCount!!
            if (itemCount > 1) {
                currentlySelectedLayout?.visibility = View.GONE
                publisherRecycler?.visibility = View.VISIBLE
                postingAsLayout?.requestFocus()

                hideKeyboard()
            }
        }
    }

    /**
     * Rebuilt from the current chip selection after the follower fragment is confirmed. An empty
     * selection leaves the previous summary on screen.
     */
    private fun updateAssigneeSummary() {
        val users = usersViewModel.getSelectedUsers().value
        if (!users.isNullOrEmpty()) { // show user names comma separated
            val names = ArrayList<String>()
            var counter = 0
            for (item in users) {
                val user: User? = item.user

                // Name precedence: the persona's display name when a persona exists, then a
                // non-empty user display name, then the placeholder title.
                val name: String? =
                    if (user?.persona != null) item.user?.persona!!.displayName
                    else if (!item.user?.displayName.isNullOrEmpty()) item.user?.displayName
                    else getString(R.string.chat_placeholder_title)

                names.add(name!!)

                counter++

                if (counter == 5) { // show only the first 5 user names and a counter for the others
                    val receivers = usersViewModel.getSelectedUsers().value?.size!!
                    if (receivers > 5) {
                        val remaining = usersViewModel.getSelectedUsers().value?.size!! - 5

                        val text: String =
                            if (remaining > 1) {
                                getString(R.string.channel_task_assignees)
                            } else {
                                getString(R.string.channel_task_assignee)
                            }

                        names.add("+" + remaining + " " + text)
                    }

                    showAssignees(names)

                    return
                }
            }

            // Fewer than five names never reach the return above, so they are shown here.
            if (names.size > 0) {
                showAssignees(names)
            }
        }
    }

    /**
     * The ARG_ keys are shared by createIntent, onCreate and onSaveInstanceState.
     * KEY_SELECTED_ADDRESS is read from the location result and ARG_FILE_PATH from the file
     * result.
     */
    companion object {
        private const val ARG_CHANNEL_UUID = "ARG_CHANNEL_UUID"
        private const val ARG_TASK_UUID = "ARG_TASK_UUID"
        private const val ARG_USER_UUID = "ARG_USER_UUID"
        private const val ARG_CONTENT_UUID = "ARG_CONTENT_UUID"
        private const val ARG_FILE_PATH = "ARG_FILE_PATH"
        private const val KEY_SELECTED_ADDRESS = "INTENT_ARG_SELECTED_ADDRESS"

        /**
         * Every argument is nullable, but onCreate finishes with RESULT_CANCELED when the channel,
         * task or user uuid is null or empty. contentUuid is optional; when set, a successful save
         * reloads that content before finishing.
         */
        fun createIntent(
            context: Context,
            channelUuid: String?,
            taskUuid: String?,
            userUuid: String?,
            contentUuid: String?
        ): Intent {
            val intent = Intent(context, ChannelTaskEditActivity::class.java)
            intent.putExtra(ARG_CHANNEL_UUID, channelUuid)
            intent.putExtra(ARG_TASK_UUID, taskUuid)
            intent.putExtra(ARG_USER_UUID, userUuid)
            intent.putExtra(ARG_CONTENT_UUID, contentUuid)

            return intent
        }
    }
}
