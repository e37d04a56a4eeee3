/*
 * Hosts a form for creating a task in a channel: title, description, due date and time, assignees,
 * publisher, and media, file, link and location attachments. The channel id comes from saved state
 * or the launching intent and is passed into the view model's factory, so readArguments must run
 * before the view model is first accessed. Attachment lists flow from the view model's LiveData
 * into three adapters, while the picker, child activities and onActivityResult feed new items back
 * into the view model. The create menu item validates the form field by field, and submitTask then
 * uploads through the view model and ends in a success or error dialog. The assignee fragment is
 * shown and closed through pendingFragment, with the FAB saving the selection.
 */
package com.l4b.app.channels

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.l4b.app.attachments.Attachment
import com.l4b.app.attachments.files.FileAttachmentActivity
import com.l4b.app.chats.attachmenthandlers.AddAttachmentActivity
import com.l4b.app.location.LocationSelectActivity
import com.l4b.app.profile.WorkspaceViewActivity
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.ErrorBody
import com.l4b.app.repository.models.UploadResult
import com.l4b.app.repository.models.Attachment as ModelAttachment
import com.latch.app.R

import java.util.ArrayList
import java.util.Calendar

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.PublisherAdapter
import com.l4b.app.viewModel.NetworkUsersViewModel
import unnamed.AttachmentAdapter
import unnamed.AttachmentLinkAdapter
import unnamed.MediaAdapter
import unnamed.AppPreferences
import unnamed.LoadingDialog
import unnamed.AttachmentPicker
import unnamed.AttachmentCallback
import unnamed.ChannelsAnalytics
import unnamed.ChannelPublisher
import unnamed.DateFormatter
import unnamed.CreateChannelTaskViewModel
import unnamed.MainScreenBinding
import unnamed.Logger2
import unnamed.Resource
import unnamed.ClickListener
import unnamed.ThemeColorPalette
import unnamed.MenuHelper
import unnamed.ChannelFollowerSelectFragment

/**
 * Implements three adapter click interfaces. Each callback removes the tapped row from its own
 * adapter and then asks the view model to refresh the matching list.
 */
class CreateChannelTaskActivity : AppCompatActivity(), MediaAdapter.ItemClickListener,
    AttachmentAdapter.ItemClickListener, AttachmentLinkAdapter.AttachmentClickListener {

    /**
     * Set in readArguments, from saved state first and from the intent otherwise. The view model's
     * lazy factory captures it through parametersOf, so it must be set before the first access to
     * viewModel.
     */
    private var channelUuid: String? = null

    /**
     * Assigned in onCreate by setContentView on activity_create_task. Every view access goes
     * through it, so nothing may touch the views before that call.
     */
    private lateinit var binding: MainScreenBinding
    private val viewModel: CreateChannelTaskViewModel by viewModel { parametersOf(channelUuid) }


    /**
     * Created in initAttachmentHandler with attachmentListener and the saved state. It stays null
     * until then, and the observer in observeAttachmentLimit checks for that before acting.
     */
    private var attachmentHandler: AttachmentPicker? = null
    /**
     * Backs the horizontal historyList. showMedia fills it from observeImages, and
     * onMediaRemoveClick removes rows from it.
     */
    private var mediaAdapter: MediaAdapter? = null
    /**
     * Backs listView. showDocuments fills it, and onItemClick2 removes rows from it.
     */
    private var documentAdapter: AttachmentAdapter? = null
    /**
     * Removes the tapped image from the adapter first and then asks the view model to refresh its
     * image list. What the refresh reads is decided inside the view model.
     */
    override fun onMediaRemoveClick(view: View?, position: Int) {
        mediaAdapter?.run {
            removeAttachment(position)
        }
        viewModel.refreshImages()
    }

    /**
     * Backs gridView. It is filled by showLinks and also by the observer that loadLinks registers
     * on linksLiveData.
     */
    private var linkAdapter: AttachmentLinkAdapter? = null
    /**
     * Created in setupObservers rather than in onCreate's view-model block. setupRecyclerViews
     * runs after it and attaches it to sideList.
     */
    private var publisherAdapter: PublisherAdapter? = null
    /**
     * Removes the tapped link row from linkAdapter, then refreshes the links in the view model.
     */
    override fun onItemClick(view: View?, position: Int) {
        linkAdapter?.run {
            removeAttachment(position)
        }
        viewModel.refreshLinks()
    }

    /**
     * Removes the tapped file row from documentAdapter, then refreshes the files in the view
     * model.
     */
    override fun onItemClick2(view: View?, position: Int) {
        documentAdapter?.run {
            removeAttachment(position)
        }
        viewModel.refreshFiles()
    }

    /**
     * The order of steps matters. Binding must exist before setupToolbar. readArguments sets
     * channelUuid before setItemModel first resolves the lazy view model. The adapters are built
     * before setupObservers and setupRecyclerViews attach them. When the id is missing,
     * readArguments calls finish, but the rest of this method still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_task)
        // This is the first access to the injected colorPalette, which Koin resolves lazily here.
        binding.setPageModel(colorPalette)
        // Lets LiveData bound in the layout update the views while this activity is started.
        binding.lifecycleOwner = this
        setupToolbar()
        readArguments(savedInstanceState)
        // The action bar is present at this point because setupToolbar installed binding.toolbar
        // as the support action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.setItemModel(viewModel)
        // Inside run, this refers to the view model, so the adapters need the qualified
        // this@CreateChannelTaskActivity to receive the activity as context and listener.
        viewModel.run {

            mediaAdapter = MediaAdapter(
                null,
                this@CreateChannelTaskActivity,
                this@CreateChannelTaskActivity,
                true
            )
            documentAdapter =
                AttachmentAdapter(null, this@CreateChannelTaskActivity)
            linkAdapter =
                AttachmentLinkAdapter(null, this@CreateChannelTaskActivity, null)
            // Each observe call uses ?., so when the view model returns null for a list, no
            // observer is registered and that adapter stays empty.
            observeImages()?.observe(
                this@CreateChannelTaskActivity,
                Observer<ArrayList<ModelAttachment>> { t -> showMedia(t) })
            observeFiles()?.observe(
                this@CreateChannelTaskActivity,
                Observer<ArrayList<ModelAttachment>> { t -> showDocuments(t) })
            observeLinks()?.observe(
                this@CreateChannelTaskActivity,
                Observer<ArrayList<ModelAttachment>> { t -> showLinks(t) })
        }

        // The selected users are only logged here. updateAssigneeSummary and the FAB handler read
        // their current value when needed.
        usersViewModel.getSelectedUsers().observe(this, Observer { Logger2.log(it.toString()) })

        // A channel is loaded only when an id exists. When there is none, readArguments has
        // already called finish.
        channelUuid?.let { viewModel.loadChannel(it) }

        // initAttachmentHandler also binds the click and focus listeners. It runs before
        // observeAttachmentLimit, whose observer does nothing while attachmentHandler is null.
        initAttachmentHandler(savedInstanceState)
        setupObservers()
        setupRecyclerViews()
        observeAttachmentLimit()
    }


    /**
     * The create action comes from fragment_create_channel_last, and onPrepareOptionsMenu styles
     * it.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.fragment_create_channel_last, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up either closes the open assignee fragment or finishes the activity. Create first runs
     * isFormValid; on failure, the same checks repeat in the same order to find the first missing
     * field, show its toast and move the user to it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // pendingFragment is set in showFragment and cleared here and by the FAB, so a
                // non-null value is taken to mean the fragment is showing.
                if (pendingFragment != null) {
                    closeFragment()
                    pendingFragment = null
                } else {
                    finish()
                }
                true
            }
            R.id.menu_create -> {
                if (isFormValid()) {
                    submitTask()
                } else {
                    // Only the first empty field is reported. For example, with both title and
                    // date empty, only the title toast appears and the title field takes focus.
                    val title = binding.nameInput.text
                    if (title.isNullOrEmpty()) {
                        Toast.makeText(
                            this,
                            getString(R.string.task_create_empty_title),
                            Toast.LENGTH_SHORT
                        ).show()

                        DateFormatter.hideKeyboard(this, window.decorView)

                        binding.nameInput.requestFocus()
                    } else {
                        val description = binding.searchInput.text
                        if (description.isNullOrEmpty()) {
                            Toast.makeText(
                                this,
                                getString(R.string.task_create_empty_description),
                                Toast.LENGTH_SHORT
                            ).show()
                            DateFormatter.hideKeyboard(this, window.decorView)
                            binding.searchInput.requestFocus()
                        } else {
                            val date = binding.countText.text
                            if (date.isNullOrEmpty()) {
                                Toast.makeText(
                                    this,
                                    getString(R.string.task_create_empty_date),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // An empty date opens the date picker directly, and that picker
                                // then leads into the time picker.
                                showDatePicker()
                            } else {
                                // Responsible users are set only by the FAB handler in
                                // bindClickListeners. While none are set, the assignee fragment is
                                // opened.
                                val responsibles = viewModel.getResponsibleUserUuids()
                                if(responsibles.isNullOrEmpty()){
                                    Toast.makeText(
                                        this,
                                        getString(R.string.task_create_empty_responsible),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    showFragment()
                                }
                            }
                        }
                    }
                }
                // Returns true for both valid and invalid submits, so the menu event is consumed
                // either way.
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Styles the menu items before the default preparation runs.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        MenuHelper.styleMenu(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Saves the id held by the view model, not the field. readArguments prefers this saved value
     * over the intent when the activity is re-created.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ARG_CHANNEL_UUID, viewModel.channelUuid)
        super.onSaveInstanceState(outState)
    }

    /**
     * A text field counts as empty only when it is null or zero length, so whitespace-only input
     * passes. Assignees are read from the view model, not from the UI.
     */
    private fun isFormValid(): Boolean {
        val title = binding.nameInput.text
        if (title.isNullOrEmpty()) {
            return false
        }
        val description = binding.searchInput.text
        if (description.isNullOrEmpty()) {
            return false
        }
        val date = binding.countText.text
        if (date.isNullOrEmpty()) {
            return false
        }

        val responsibles = viewModel.getResponsibleUserUuids()
        if (responsibles.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Holds the assignee fragment between showFragment and closeFragment. closeFragment applies !!
     * to it, so it must only be called while this is set.
     */
    private var pendingFragment: ChannelFollowerSelectFragment? = null
    /**
     * Removes the fragment in one transaction, then pops the back stack entry that showFragment
     * added. It then hides the FAB and rebuilds the assignee text from the selected users.
     */
    private fun closeFragment() {
        supportFragmentManager.beginTransaction().apply {
            remove(pendingFragment!!)
            commit()
        }
        supportFragmentManager.popBackStack()
        binding.fab.hide()
        updateAssigneeSummary()
    }
    /**
     * Title and description are copied from the inputs into the view model just before upload,
     * while the due date, assignees, attachments and location were pushed earlier as the user set
     * them. The loading dialog stays up until a SUCCESS or ERROR status arrives.
     */
    private fun submitTask() {
        showLoading()
        viewModel.run {
            setTitle(binding.nameInput.text.toString())
            setDescription(binding.searchInput.text.toString())
        }

        // Each call observes the LiveData returned by uploadTask, with this activity as the
        // lifecycle owner.
        viewModel.uploadTask().let {
            it?.observe(this, Observer<Resource<UploadResult>> { resource ->
                when (resource?.status) {
                    Status.SUCCESS -> {
                        // The tracked flag is the inverse of notifyAssignees. A value of true is
                        // recorded when notifyAssignees is false or has no value yet, since null
                        // fails the == true check.
                        if (viewModel.notifyAssignees.value == true) {
                            channelAnalytics.trackTaskCreated(false)
                        } else {
                            channelAnalytics.trackTaskCreated(true)
                        }
                        // The loading dialog is dismissed before the success dialog appears, so
                        // the two are never shown together.
                        hideLoading()
                        showSuccessDialog()
                        Logger2.log("Successfully created task")
                    }
                    Status.ERROR -> {
                        hideLoading()
                        // When an error body exists, its type chooses the dialog:
                        // "insufficient_storage_admin" adds an upgrade button,
                        // "insufficient_storage_user" shows a titled dialog, and any other type
                        // shows only the message. Without a body, the resource's own message is
                        // shown.
                        val errorBody: ErrorBody? = resource.errorBody
                        if (errorBody != null) {
                            when (errorBody.type) {
                                "insufficient_storage_admin" -> showErrorWithUpgrade(
                                    errorBody.message,
                                    errorBody.title
                                )
                                "insufficient_storage_user" -> showErrorWithTitle(
                                    errorBody.message,
                                    errorBody.title
                                )
                                else -> showError(errorBody.message)
                            }
                        } else {
                            showError(resource.message)
                        }
                        Logger2.log("Create task failed")
                    }

                    // A loading status is only logged, because showLoading already ran at the
                    // start of submitTask.
                    Status.LOADING -> Logger2.log("Create task loading")
                    else -> {
                    }
                }
            })
        }
    }
    /**
     * Builds the publisher adapter and connects the view model's publisher, workspace, channel and
     * publisher-list LiveData to the UI. Tapping a publisher posts it as selected, and the
     * selectedPublisher observer then draws it.
     */
    private fun setupObservers() {

        publisherAdapter = PublisherAdapter(this)
        publisherAdapter?.setItemClickListener(object : ClickListener<ChannelPublisher> {

            override fun onClick(clickedObject: ChannelPublisher) {
                // postValue applies the value on the main thread later, so the selectedPublisher
                // observer runs after this click handler returns.
                viewModel.selectedPublisher.postValue(clickedObject)
            }
        })

        viewModel.workspace.observe(
            this,
            Observer { Logger2.log("workspaceDetailView") }
        )

        viewModel.selectedPublisher.observe(this, Observer {
            it?.let {
                // Loads the publisher image with requestOptions, which shows a placeholder and
                // crops the image to a circle.
                Glide.with(this)
                    .load(it.imageUrl)
                    .apply(requestOptions)
                    .into(binding.roundedAvatar)


                binding.subtitleText.text = it.name

                // This makes the same list-to-panel swap as showSelectedPublisher. The click
                // listener on secondPanel reverses it.
                binding.sideList.visibility = View.GONE
                binding.secondPanel.visibility = View.VISIBLE


            }
        })

        viewModel.channelResult.observe(
            this,
            Observer { channel ->
                if (channel != null) {
                    Logger2.log("initialChannel")
                }
            }
        )

        // Clears the adapter's items and refills them, so sideList keeps the same adapter instance
        // across updates.
        viewModel.publishers.observe(this, Observer {
            publisherAdapter?.items?.clear()
            publisherAdapter?.addItems(it)
        })


    }

    /**
     * Resolved lazily by Koin and first used when an upload succeeds.
     */
    private val channelAnalytics: ChannelsAnalytics by inject()

    /**
     * Its selected users feed the FAB handler, which stores them as responsibles, and
     * updateAssigneeSummary, which shows their names.
     */
    private val usersViewModel: NetworkUsersViewModel by viewModel()

    /**
     * Attaches the four adapters: historyList scrolls horizontally for media, and the other three
     * lists scroll vertically. It runs after onCreate and setupObservers have created the
     * adapters, because a null adapter here would leave that list without one.
     */
    private fun setupRecyclerViews() {
        binding.historyList.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.historyList.setHasFixedSize(true)
        binding.historyList.adapter = mediaAdapter

        binding.listView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.listView.setHasFixedSize(true)
        binding.listView.adapter = documentAdapter

        binding.gridView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.gridView.setHasFixedSize(true)
        binding.gridView.adapter = linkAdapter

        binding.sideList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.sideList.setHasFixedSize(true)
        binding.sideList.adapter = publisherAdapter
    }

    /**
     * Injected lazily and first read by setPageModel in onCreate.
     */
    private val colorPalette: ThemeColorPalette by inject()

    /**
     * Hides the keyboard, then adds the fragment into fragment_container with a back stack entry,
     * which closeFragment later pops.
     */
    private fun showFragment() {
        hideKeyboard()
        if (pendingFragment == null) {
            // The fragment is created once and reused on later shows until Up or the FAB clears it.
            pendingFragment = ChannelFollowerSelectFragment.create(channelUuid, true)
        }

        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, pendingFragment!!)
            addToBackStack(null)
            commit()
        }
    }
    /**
     * Hides the keyboard for the focused view when it has a window token. It also sets the
     * window's soft input mode to always hidden, and that setting stays on the window after this
     * call.
     */
    private fun hideKeyboard() {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View? = getCurrentFocus()
        if (view != null && view.windowToken != null) imm.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
    /**
     * Dismisses the dialog that showLoading opened through LoadingDialog.
     */
    private fun hideLoading() {
        LoadingDialog.dismiss()
    }

    /**
     * Shows a blocking progress dialog with the please-wait message and loading title. Every path
     * that ends an upload calls hideLoading.
     */
    private fun showLoading() {
        val message =
            resources.getString(R.string.please_wait)
        val title =
            resources.getString(R.string.loading_underscore)
        LoadingDialog.show(this, message, title)
    }

    /**
     * Shows the message with a single OK button that only dismisses the dialog. A null message
     * leaves the dialog with just the button.
     */
    private fun showError(message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Falls back to the generic retry text when the message is null or empty. The title is used as
     * given, even when it is null.
     */
    private fun showErrorWithTitle(message: String?,title :String?) {
        var mMessage = message
        if (message.isNullOrEmpty())
            mMessage =  getString(R.string.error_try_again)
        val builder = AlertDialog.Builder(this)
        builder.setMessage(mMessage)
        builder.setTitle(title)
        builder.setPositiveButton(R.string.ok, null)
        val dialog = builder.create()
        dialog.show()
    }

    // Same as showErrorWithTitle, with an extra button that opens the workspace screen
    private fun showErrorWithUpgrade(message: String?, title: String?) {
        var mMessage = message
        if (message.isNullOrEmpty())
            mMessage = getString(R.string.error_try_again)
        val builder = AlertDialog.Builder(this)
        builder.setMessage(mMessage)
        builder.setTitle(title)
        builder.setPositiveButton(R.string.ok, null)
        // The negative button carries the upgrade action and opens WorkspaceViewActivity through
        // its launcher.
        builder.setNegativeButton(
            getString(R.string.upgrade_account))
        { _: DialogInterface, _: Int ->
            val intent = WorkspaceViewActivity.launcher.createIntent(this)
            startActivity(intent)
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The dialog is not cancelable, so the only way out is OK, which sets RESULT_OK for the caller
     * and finishes this activity.
     */
    private fun showSuccessDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.success)
        builder.setPositiveButton(
            getString(R.string.ok))
        { dialog: DialogInterface, which: Int ->
           setResult(RESULT_OK)
            finish()
        }
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()

    }

    /**
     * Uses the dialog theme from AppPreferences. The dialog is not cancelable, so it must be
     * dismissed with OK.
     */
    private fun showNetworkError() {

        val dialogTheme =
            AppPreferences.getDialogTheme()
        val uiUtilsDialog = AlertDialog.Builder(this, dialogTheme)
        uiUtilsDialog.setCancelable(false)
        uiUtilsDialog.setTitle(getString(R.string.network_issue_and_flight_mode_title))
        uiUtilsDialog.setMessage(getString(R.string.network_error_and_flight_mode))
        uiUtilsDialog.setPositiveButton(
            getString(R.string.ok),
            null
        )
        val dialog = uiUtilsDialog.create()

        dialog.show()
    }

    /**
     * Reads activeNetworkInfo; a null value means there is no active network, and the method
     * returns false.
     */
    private fun isNetworkConnected(): Boolean {
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }


    /**
     * Keeps the camera and storage buttons and the picker limit in step with the view model's
     * count. For example, with a count of 4 both buttons stay enabled and the picker may select
     * maxAttachments minus 4 more; at 7 or more, both buttons are greyed out and stop responding
     * to taps.
     */
    private fun observeAttachmentLimit() {
        viewModel.attachmentCount.observe(this, Observer {
            if (attachmentHandler != null && it != null) {
                setMediaButtonsEnabled(it < 7)
                attachmentHandler?.setSelectionLimit(viewModel.maxAttachments - it)
            }
        })
    }

    /**
     * firstPanel is shown when there is any file, image or link, or a location, and the scroll
     * view then jumps to the bottom. The three list getters are force-unwrapped, so the view model
     * must return non-null lists here.
     */
    private fun updateAttachmentsVisibility() {
        if (viewModel.getFileAttachments()!!.size > 0 ||
            viewModel.getImageAttachments()!!.size > 0 ||
            viewModel.location != null ||
            viewModel.getLinkAttachments()!!.size > 0) {
            binding.firstPanel.visibility = View.VISIBLE
            binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
        } else {
            binding.firstPanel.visibility = View.GONE
        }
    }


    /**
     * The picker receives this activity's listener, the saved state and the same 7 that
     * observeAttachmentLimit compares against. The click and focus listeners are bound afterwards.
     */
    private fun initAttachmentHandler(savedInstanceState: Bundle?) {
        attachmentHandler = AttachmentPicker(this, attachmentListener, savedInstanceState, 7)
        bindClickListeners()
        bindFocusListeners()
    }

    /**
     * Passes the capture type and asks the child screen to finish once something is attached. Its
     * result comes back under request code 24, which onActivityResult does not match, so the
     * picker handles it.
     */
    private fun openAddAttachment(captureType: Int) {
        val intent = Intent(this, AddAttachmentActivity::class.java)
        intent.putExtra("capture_type", captureType)
        intent.putExtra("finish_when_attached", true)
        startActivityForResult(intent, 24)
    }

    /**
     * Updates panel visibility before filling the adapter, then scrolls to the bottom so the new
     * media is in view.
     */
    private fun showMedia(attachments: ArrayList<ModelAttachment>) {
        updateAttachmentsVisibility()
        mediaAdapter?.setAttachments(attachments)
        binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Updates panel visibility and hands the file list to documentAdapter, which may receive null.
     */
    private fun showDocuments(attachments: ArrayList<ModelAttachment>?) {
        updateAttachmentsVisibility()
        documentAdapter?.setAttachments(attachments)
    }

    /**
     * Same as showDocuments, but for links through linkAdapter.
     */
    private fun showLinks(attachments: ArrayList<ModelAttachment>?) {
        updateAttachmentsVisibility()
        linkAdapter?.setAttachments(attachments)

    }

    /**
     * Toggles clickability on editIcon and avatarImage and tints both with primary or
     * disabled_grey. SRC_ATOP paints the color over the icon's opaque pixels only.
     */
    private fun setMediaButtonsEnabled(enabled: Boolean) {

        if (enabled) {
            binding.avatarImage.isClickable = true
            binding.avatarImage.setColorFilter(
                ContextCompat.getColor(this, R.color.primary),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.editIcon.isClickable = true
            binding.editIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.primary),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            binding.avatarImage.isClickable = false
            binding.avatarImage.setColorFilter(
                ContextCompat.getColor(this, R.color.disabled_grey),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.editIcon.isClickable = false
            binding.editIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.disabled_grey),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Passed to AttachmentPicker in initAttachmentHandler. Each picked attachment is either
     * rejected with a toast or handed to viewModel.addMedia.
     */
    private val attachmentListener = object :
        AttachmentCallback {
        override fun onAttachment(attachment: Attachment) {
            // A duplicate is detected by comparing the new attachment's path with the absolute
            // paths in viewModel.getFileAttachments().
            if (viewModel.getFileAttachments()?.any { item ->
                    item.file?.absolutePath.equals(attachment.path)
                } == true) {
                Toast.makeText(
                    this@CreateChannelTaskActivity,
                    R.string.attachment_already_added,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                viewModel.addMedia(attachment)
            }
        }
    }

    /**
     * Created only when a location result has no coordinates. Being lateinit, it throws if read
     * before that assignment.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Only RESULT_OK results are handled. Code 58 comes from openLocationSelect and code 80 from
     * openFilePicker; every other code, including 24 from openAddAttachment, goes to the picker's
     * onActivityResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                58 -> {
                    if (data != null) {
                        if (data.extras != null) {
                            // The address text is optional. When it is absent, action stays null
                            // and the location panel shows no address.
                            var action: String? = null
                            if (data.extras!!.containsKey("INTENT_ARG_SELECTED_ADDRESS")) {
                                action = data.extras!!
                                    .get("INTENT_ARG_SELECTED_ADDRESS") as String?
                            }
                            // When the result holds no coordinates, the device's last known
                            // location is used instead. The listener is registered with this
                            // activity, so it is removed when the activity stops.
                            val latLng = LocationSelectActivity.locationFromIntent(data)
                            if (latLng == null) {
                                fusedLocationClient =
                                    LocationServices.getFusedLocationProviderClient(this)
                                fusedLocationClient.lastLocation.addOnSuccessListener(
                                    this
                                ) { location -> // The last known location can be null
                                    if (location != null) {
                                        Logger2.log((location.latitude + location.longitude).toString())
                                        viewModel.setLocation(location, action)
                                        showLocation(action)
                                    }
                                }
                            } else {
                                viewModel.setLocation(latLng, action)
                                showLocation(action)
                            }
                        }
                    }
                }
                // addFile receives null when the result has no extras or no ARG_FILE_PATH.
                80 -> viewModel.addFile(data?.extras?.getString("ARG_FILE_PATH"))
                else -> {
                    attachmentHandler?.onActivityResult(this, requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Opens a 24-hour time picker preset to the current time, for the due date already chosen. A
     * valid pick stores the time and shows the date followed by the time in orange. year, month
     * and day are only passed along when the picker reopens itself.
     */
    private fun showTimePicker(year: Int, month: Int, day: Int) {
        var eventTime: Calendar
        val customDateFormat = "dd MMM yyyy"
        eventTime = Calendar.getInstance()
        // Holds the minutes since the epoch when the picker opened, so the comparison works at
        // whole-minute precision. For example, opened at 14:05:40 with today as the due date, a
        // pick of 14:05 passes and 14:04 fails.
        val openedMinute = eventTime.timeInMillis / 60000
        val dateBuilder = SpannableStringBuilder()
        // Uses !!, so a due date must already exist. showDatePicker sets one before calling this.
        val dueDateMillis = viewModel.getDueDate()?.time!!
        // Formatted once, then reused by the time listener and by the cancel listener.
        val eventDate = DateFormatter.formatDate(dueDateMillis, customDateFormat)
        val mTimePickerDialog =
            TimePickerDialog(this,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    eventTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    eventTime.set(Calendar.MINUTE, minute)
                    // When the picked time on the due date is earlier than the minute the picker
                    // opened at, a toast is shown and another picker opens. The current pick is
                    // not stored.
                    val pickedTime = Calendar.getInstance()
                    pickedTime.timeInMillis = dueDateMillis
                    pickedTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    pickedTime.set(Calendar.MINUTE, minute)
                    if (pickedTime.getTimeInMillis() / 60000 < openedMinute) {
                        Toast.makeText(
                            this@CreateChannelTaskActivity,
                            getString(R.string.task_create_empty_time),
                            Toast.LENGTH_SHORT
                        ).show()
                        showTimePicker(year, month, day)
                        return@OnTimeSetListener
                    }



                    // Writes the picked hour and minute into the due date with seconds zeroed.
                    // eventTime keeps today's date with the picked time, and it is what gets
                    // formatted and passed to setDueTime.
                    setSelectedTime(hourOfDay, minute)
                    val timeString = DateFormatter.formatTime(
                        eventTime.getTimeInMillis(),
                        " @ HH:mm"
                    )
                    val timeSpan = SpannableString(timeString)
                    // Builds the date text followed by " @ HH:mm" coloured tutorial_orange. For
                    // example, a pick of 14:30 appends " @ 14:30" after the date.
                    dateBuilder.append(eventDate)
                    timeSpan.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this, R.color.tutorial_orange)),
                        0,
                        timeSpan.length,
                        0
                    )
                    dateBuilder.append(timeSpan)
                    binding.countText.setText(dateBuilder, TextView.BufferType.SPANNABLE)

                    viewModel.setDueTime(eventTime.getTimeInMillis())
                }, eventTime.get(Calendar.HOUR_OF_DAY),
                eventTime.get(Calendar.MINUTE),
                true
            )
        mTimePickerDialog.setTitle(getString(R.string.channel_content_post_date_time))

        // On cancel the field shows the date alone and the due time is cleared. The due date keeps
        // the 23:59:59 set by showDatePicker.
        mTimePickerDialog.setOnCancelListener(DialogInterface.OnCancelListener {
            binding.countText.text = eventDate
            viewModel.setDueTime((null))
        })

        // With the dialog as its own listener, Skip goes to TimePickerDialog's negative-button
        // handling, which cancels the dialog and so runs the cancel listener above.
        mTimePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.general_skip),mTimePickerDialog)
        mTimePickerDialog.show()
    }

    /**
     * Combines the stored due date with the picked time. For example, a due date of D at 23:59:59
     * and a pick of 9:15 become D at 09:15:00, with milliseconds left as they were.
     */
    private fun setSelectedTime(hourOfDay :Int, minute: Int ){
        val calendar =
            Calendar.getInstance()
        calendar.time = viewModel.getDueDate()
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        viewModel.setDueDate(calendar.timeInMillis)
    }

    /**
     * The result returns under request code 80, which is handled in onActivityResult.
     */
    private fun openFilePicker() {
        val intent =
            FileAttachmentActivity.launcher.createIntent(this)
        startActivityForResult(intent, 80)
    }

    /**
     * The result returns under request code 58, which is handled in onActivityResult.
     */
    private fun openLocationSelect() {
        val intent = LocationSelectActivity.createIntent(this)
        startActivityForResult(intent, 58)
    }

    /**
     * Shared by every publisher avatar load: a placeholder while loading and a circular crop.
     */
    private val requestOptions = RequestOptions()
        .placeholder(R.drawable.channel_profile_placeholder)
        .transform(CircleCrop())

    /**
     * Shows fourthPanel with the address. Its menuIcon clears the location and hides the panel,
     * while tapping the panel reopens the location picker to replace the location. The listeners
     * are set anew on each call.
     */
    private fun showLocation(address: String?) {
        updateAttachmentsVisibility()
        binding.fourthPanel.visibility = View.VISIBLE

        binding.valueText.text = address
        binding.menuIcon.setOnClickListener {
            viewModel.clearLocation()
            binding.fourthPanel.visibility = View.GONE
            updateAttachmentsVisibility()
        }
        binding.fourthPanel.setOnClickListener { openLocationSelect() }
    }


    /**
     * Installs binding.toolbar as the action bar with the create-task title and the Up arrow.
     */
    private fun setupToolbar() {
        binding.toolbar.setTitle(R.string.channel_create_task_toolbar_title)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Saved state takes priority over the intent, so a re-created activity keeps the id written in
     * onSaveInstanceState. A null or empty id finishes the activity.
     */
    private fun readArguments(state: Bundle?) {
        channelUuid = if (state != null && state.containsKey(ARG_CHANNEL_UUID)) {
            state.getString(ARG_CHANNEL_UUID)
        } else {
            intent.getStringExtra(ARG_CHANNEL_UUID)
        }
        if (channelUuid.isNullOrEmpty()) {
            finish()
        }
    }

    // Lists at most five assignee names, followed by a "+N" entry for the rest
    private fun updateAssigneeSummary() {
        // For example, 7 selected users give five names plus "+2" with the plural assignees
        // string. Exactly 5 give five names with no extra entry, and 3 give three names through
        // the check after the loop. With no selected users, the hint text is left unchanged.
        if (usersViewModel.getSelectedUsers().value?.isNotEmpty() == true) {
            val names = ArrayList<String>()
            usersViewModel.getSelectedUsers().value?.forEachIndexed { index, user ->
                val itemName = if (user.user
                        ?.persona != null
                ) user.user?.persona!!
                    .displayName else if (user.user?.displayName
                        .isNullOrEmpty()
                ) getString(
                    R.string.chat_placeholder_title
                ) else user.user?.displayName
                names.add(itemName!!)
                if (index + 1 == 5) {
                    if (usersViewModel.getSelectedUsers().value!!.size > 5) {
                        val difference = usersViewModel.getSelectedUsers().value!!.size - 5
                        names.add(
                            "+" + difference + " " + if (difference > 1) getString(
                                R.string.channel_task_assignees
                            ) else getString(
                                R.string.channel_task_assignee
                            )
                        )
                    }
                    showAssignees(names)
                    return
                }
            }
            if (names.size > 0) {
                showAssignees(names)
            }
        }
    }
    /**
     * Joins the entries with ", " into hintText, colouring names secondary and separators
     * text_primary. The separator span covers only index 0 to 1, so just the comma is coloured and
     * the space is not.
     */
    private fun showAssignees(assignees: List<String>) {
        val dateBuilder = SpannableStringBuilder()
        var test: SpannableString?
        var paragraph: SpannableString?

        for (index in assignees.indices) {
            val item = assignees[index]
            test = SpannableString(item)
            test.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.secondary)),
                0,
                item.length,
                0
            )
            dateBuilder.append(test)

            if (index + 1 != assignees.size) {
                paragraph = SpannableString(", ")
                paragraph.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.text_primary)
                    ),
                    0,
                    1,
                    0)
                dateBuilder.append(paragraph)
            }
        }
        binding.hintText.setText(dateBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Collapses the publisher list and shows the selected-publisher panel.
     */
    private fun showSelectedPublisher() {
        binding.sideList.visibility = View.GONE
        binding.secondPanel.visibility = View.VISIBLE
    }

    /**
     * Shows the FAB for any positive size and hides it at zero or below.
     */
    fun setFabVisible(size: Int) {
        if (size > 0) binding.fab.show() else binding.fab.hide()
    }

    /**
     * Opens on today's date, and the chosen day is stored at its last second, 23:59:59, before the
     * time picker opens. Cancelling clears the date text but leaves any earlier due date in the
     * view model.
     */
    private fun showDatePicker(){
        val c = Calendar.getInstance()
        val mYear = c[Calendar.YEAR]
        val mMonth = c[Calendar.MONTH]
        val mDay = c[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(this,
            { _, year, monthOfYear, dayOfMonth ->
                c[year, monthOfYear, dayOfMonth, 23, 59] = 59
                viewModel.setDueDate(c.timeInMillis)
                showTimePicker(year, monthOfYear, dayOfMonth)
            }, mYear, mMonth, mDay)
        datePickerDialog.setOnCancelListener {
            binding.countText.text = ""
        }
        datePickerDialog.setTitle(getString(R.string.channel_content_post_date_time_date))
        datePickerDialog.show()
    }

    /**
     * Hides the keyboard, adds an empty link entry to the view model, and pushes each update of
     * linksLiveData into linkAdapter.
     */
    private fun loadLinks() {
        DateFormatter.hideKeyboard(this, window.decorView)
        viewModel.addLink("", null)
        viewModel.linksLiveData.observe(this, Observer { attachments ->
            attachments?.let { linkAdapter?.setAttachments(it) }
        })
    }

    /**
     * countText forwards its taps to infoIcon and hintText to addIcon, so each field shares its
     * icon's handler. The assignee picker opens only when a network is connected.
     */
    private fun bindClickListeners() {
        binding.countText.setOnClickListener { binding.infoIcon.callOnClick()

        }
        binding.infoIcon.setOnClickListener {
            showDatePicker()
        }

        binding.hintText.setOnClickListener {
            binding.addIcon.callOnClick()
        }
            binding.addIcon.setOnClickListener {
                if (!isNetworkConnected()) {
                    showNetworkError()
                } else {
                    showFragment()
                }
            }

            binding.timeText?.setOnClickListener { openAddAttachment(-1) }
            binding.editIcon.setOnClickListener { attachmentHandler?.requestCameraPermission(0) }
            binding.avatarImage.setOnClickListener { attachmentHandler?.requestStoragePermission(2) }
            binding.deleteIcon?.setOnClickListener { openFilePicker() }
            binding.shareIcon.setOnClickListener { loadLinks() }
            binding.closeIcon.setOnClickListener { openLocationSelect() }
            // Copies the selected users' uuids into the view model as responsibles. It then closes
            // and clears the fragment, so the next showFragment creates a new one.
            binding.fab.setOnClickListener {
                val hashedUsers = ArrayList<String>()
                usersViewModel.getSelectedUsers().value?.forEach { user ->
                    hashedUsers.add(user.user?.userUuid!!)
                }
                viewModel.setResponsibleUsers(hashedUsers)
                closeFragment()
                pendingFragment = null
            }

        // Reopens the publisher list only when more than one publisher is available. Moving focus
        // to divider takes focus away from the text inputs.
        binding.secondPanel.setOnClickListener {
            if (publisherAdapter!!.itemCount > 1) {
                binding.secondPanel.visibility = View.GONE
                binding.sideList.visibility = View.VISIBLE

                binding.divider.requestFocus()
                hideKeyboard()
            }
        }

    }

    /**
     * Any focus change on title or description, whether gained or lost, collapses the publisher
     * list, and focus is cleared first while the list is open. The final requestFocus fires this
     * listener once at setup.
     */
    private fun bindFocusListeners() {
        binding.nameInput.setOnFocusChangeListener { cv, hasFocus ->
            if (binding.sideList.visibility == View.VISIBLE) cv.clearFocus()
            showSelectedPublisher()

        }

        binding.searchInput.setOnFocusChangeListener { cv, hasFocus ->
            if (binding.sideList.visibility == View.VISIBLE) cv.clearFocus()
            showSelectedPublisher()
        }

        binding.nameInput.requestFocus()
    }

    companion object {
        private const val ARG_CHANNEL_UUID = "ARG_CHANNEL_UUID"

        /**
         * Builds the launch intent with the channel id. readArguments finishes the activity when
         * that id is null or empty.
         */
        fun newIntent(context: Context, channelUuid: String?): Intent {
            return Intent(context, CreateChannelTaskActivity::class.java).apply {
                putExtra(ARG_CHANNEL_UUID, channelUuid)
            }
        }
    }
}
