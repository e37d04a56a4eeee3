/*
 * A screen for composing a new post or editing an existing one in a channel, kept in a
 * `ContentCreateViewModel` that is shared with the host activity. `onViewCreated` wires one
 * `LiveData` observer per piece of state: text, attachments, links, uploads, publisher, channel,
 * news-channel mode and the attachment counter. Nearly every observer ends by calling
 * `invalidateOptionsMenu`, so `onPrepareOptionsMenu` runs again. It uses `hasContent()` and the
 * `commentsDisabled` flag to choose between the post/update actions and the editor's
 * undo/redo/done actions. Picker results come back through `onActivityResult`. Publishing observes
 * the `LiveData` returned by the view model, shows a progress dialog, then either finishes the
 * activity or shows an error dialog.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.attachments.Attachment
import com.l4b.app.attachments.files.FileAttachmentActivity
import com.l4b.app.general.ImageViewerActivity
import com.l4b.app.location.LocationSelectActivity
import com.l4b.app.profile.WorkspaceViewActivity
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.Persona
import com.latch.app.R
import java.io.File
import java.util.ArrayList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import androidx.databinding.ViewDataBinding
import kotlin.NotImplementedError
/**
 * The fragment is itself the click and link-change listener for both attachment adapters, and it
 * passes `this` when it builds them in `setupRecyclerViews`.
 */
class CreateContentFragment : Fragment(), AttachmentAdapter.ItemClickListener,
    AttachmentLinkAdapter.AttachmentClickListener, AttachmentLinkAdapter.LinkChangeListener {

    companion object {
        fun newInstance(): CreateContentFragment {
            return CreateContentFragment()
        }
    }

    /**
     * Assigned in `onCreateView` and used by every later callback, so nothing may touch it before
     * the view has been inflated.
     */
    lateinit var binding: FragmentCreateContentBinding
    private var documentsAdapter: AttachmentAdapter? = null
    private var linksAdapter: AttachmentLinkAdapter? = null
    /**
     * Rebuilt by the news-channel observer each time that value changes, and null until the first
     * emission; the gallery, camera and picker-result paths all go through it with `?.` and do
     * nothing while it is null.
     */
    private var toolbarCallbacks: AttachmentPicker? = null
    private val colorPalette: ThemeColorPalette by inject()
    private val channelsAnalytics: ChannelsAnalytics by inject()

    private object NotImplementedClickListener : View.OnClickListener {
        override fun onClick(v: View?) = TODO("not implemented")
    }

    private val viewModel: ContentCreateViewModel by sharedViewModel()

    /**
     * Kept in a field so `loadAttachments` registers the same observer instance every time; a
     * non-null list replaces the link adapter's rows, and the menu is refreshed either way.
     */
    private val linkListObserver = Observer { attachments: ArrayList<com.l4b.app.repository.models.Attachment>? ->
        if (attachments != null)
            linksAdapter?.setAttachments(attachments)
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * A true value switches to news mode, which allows one attachment, hides the document,
     * location, link and comments/reactions controls, and changes the message label and title
     * hint. Any other value, including false, allows 7 attachments. In both cases a new
     * `AttachmentPicker` is created, carrying the flag under `"extra_news_channels"` together with
     * the limit.
     */
    private fun observeChannelMode() {
        viewModel.newsChannel.observe(viewLifecycleOwner, Observer {
            val maxAttachments = if (it == true) 1 else 7
            if (it == true) {
                binding.ivDocument.visibility = View.GONE
                binding.ivLocation.visibility = View.GONE
                binding.ivLink.visibility = View.GONE
                binding.tvMessageLabel.text = context?.getString(R.string.content_create_message_news)
                binding.etTaskTitleCreatePost.hint = context?.getString(R.string.content_create_title_hint)
                binding.rytCommentsReactions.visibility = View.GONE
            }
            val bundle = Bundle()
            bundle.putBoolean("extra_news_channels", it)
            toolbarCallbacks = AttachmentPicker(
                this@CreateContentFragment, attachmentClickListener,
                bundle, maxAttachments
            )

        })
    }

    /**
     * Runs only after the channel-mode observer has created the picker; before that, count changes
     * just refresh the menu.
     */
    private fun observeCounter() {
        // Observed with the view lifecycle as owner, so this observer follows the view's lifecycle,
        // not the activity's.
        viewModel.attachmentCountLiveData.observe(viewLifecycleOwner, Observer {
            // The limit is written to the view model again on every count change, so
            // `maxAttachments` follows the current news-channel value. For example, a news channel
            // with 1 attachment gives left = 1 - 1 = 0, which turns gallery and camera off and
            // sets the picker limit to 0. A normal channel with 3 attachments gives left = 7 - 3 =
            // 4.
            if (toolbarCallbacks != null) {
                if (viewModel.newsChannel.value != null && viewModel.newsChannel.value == true) {
                    viewModel.setMaxAttachments(1)
                } else {
                    viewModel.setMaxAttachments(7)
                }
                // Remaining slots decide whether gallery and camera stay enabled
                val left = viewModel.maxAttachments - it
                setGalleryEnabled(left >= 1)
                toolbarCallbacks?.setSelectionLimit(left)
            }
            requireActivity().invalidateOptionsMenu()
        })
    }

    /**
     * `commentsDisabled` is set from editor focus, so this observer redraws the menu between its
     * editing actions and its publish actions.
     */
    private fun observeEditMode() {
        viewModel.commentsDisabled
            .observe(viewLifecycleOwner, Observer {
                requireActivity().invalidateOptionsMenu()
            })
    }

    /**
     * Configures the rich-text editor's size, stylesheet and palette colours, and binds each
     * formatting button to the matching editor command. `Color.parseColor` throws
     * `IllegalArgumentException` if the palette returns a string it cannot parse.
     */
    private fun setupRichEditor() {

        binding.richTextLayout.editor.setEditorHeight(100)
        binding.richTextLayout.editor.setEditorFontSize(16)
        binding.richTextLayout.editor.loadCSS("content_style.css")
        binding.richTextLayout.editor.setEditorFontColor(Color.parseColor(colorPalette.getPrimaryTextColor()))
        binding.richTextLayout.editor.setEditorBackgroundColor(Color.parseColor(colorPalette.getBackgroundPrimaryColor()))
        // Focus drives the formatting toolbar and `commentsDisabled` together. With focus, the
        // toolbar shows and the menu offers undo/redo/done; when focus is lost, both go back.
        binding.richTextLayout.editor.setOnFocusChangeListener { v, hasFocus ->
            viewModel.setCommentsDisabled(hasFocus)
            binding.lytRichTextToolbar.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        binding.richTextToolbar.btnBold.setOnClickListener { binding.richTextLayout.editor.setBold() }
        binding.richTextToolbar.btnItalic.setOnClickListener { binding.richTextLayout.editor.setItalic() }
        binding.richTextToolbar.btnHeading1.setOnClickListener { binding.richTextLayout.editor.setHeading(1) }
        binding.richTextToolbar.btnHeading2.setOnClickListener { binding.richTextLayout.editor.setHeading(2) }
        binding.richTextToolbar.btnHeading3.setOnClickListener { binding.richTextLayout.editor.setHeading(3) }
        binding.richTextToolbar.btnUnderline.setOnClickListener { binding.richTextLayout.editor.setUnderline() }
        binding.richTextToolbar.btnBlockquote.setOnClickListener { binding.richTextLayout.editor.setBlockquote() }
        binding.richTextToolbar.btnBullets.setOnClickListener { binding.richTextLayout.editor.setBullets() }
        binding.richTextToolbar.btnNumbers.setOnClickListener { binding.richTextLayout.editor.setNumbers() }
        // Hide runs the same steps as the Done menu item.
        binding.richTextToolbar.btnHide.setOnClickListener { hideRichTextToolbar() }
    }

    /**
     * Receives picked attachments from the picker. Images and videos go to the view model as files
     * built from the attachment's path, and every other type is ignored here.
     */
    private val attachmentClickListener = object : AttachmentCallback {

        override fun onAttachment(attachment: Attachment) {
            when (attachment.type) {
                Attachment.AttachmentType2.Image -> {
                    viewModel.addImage(File(attachment.path), true)
                }
                Attachment.AttachmentType2.Video -> {
                    viewModel.addVideo(File(attachment.path), true)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sets the binding's discard flag from the content state each time the location changes.
     */
    private fun observeLocation() {
        viewModel.locationLiveData.observe(viewLifecycleOwner, Observer {
            val discardEnabled = hasContent() || viewModel.location == null
            binding.setDiscardEnabled(!discardEnabled)
        })
    }

    /**
     * Only `RESULT_OK` results are handled. Request code 80 is the one `openFilePicker` uses; its
     * `"ARG_FILE_PATH"` extra, which may be null, goes to `addFile`. All other codes go to the
     * attachment picker, if it exists yet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 80) {
                val path = data?.extras?.getString("ARG_FILE_PATH")
                viewModel.addFile(path, true)
            } else {
                toolbarCallbacks?.onActivityResult(requireActivity(), requestCode, resultCode, data)
            }
        }
    }

    /**
     * Inflates the data-bound layout, binds the view model and palette, and wires the publisher,
     * channel, document and link buttons. The view-model-driven parts are set up later in
     * `onViewCreated`.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_content,
            container,
            false
        )
        binding.setViewModel(viewModel)
        // The binding's lifecycle owner is the fragment itself, while the observers registered in
        // this class use `viewLifecycleOwner`.
        binding.setLifecycleOwner(this)
        binding.setColorPalette(colorPalette)
        binding.richTextLayout.setColorPalette(colorPalette)
        // The discard control starts disabled and is recalculated later by `onPrepareOptionsMenu`
        // and the location observer.
        binding.setDiscardEnabled(false)
        setupRichEditor()
        // Opening the publisher picker only works when `adminState` is exactly true; null or false
        // ignores the tap.
        binding.setOnPublisherClick(View.OnClickListener {
            if (viewModel.adminState.value != true) {
                return@OnClickListener
            }
            val tr = requireActivity().supportFragmentManager.beginTransaction()
            tr.setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right
            )
            // The picker replaces the host's `fragment_container` and is added to the back stack,
            // so the toolbar Home action pops it before any discard logic runs.
            tr.replace(R.id.fragment_container, SelectContentPublisherFragment.createInstance())
            tr.addToBackStack(null)
            tr.commit()
        })
        // Ignored unless `hasChannels` is exactly true; otherwise it opens the channel picker the
        // same way as the publisher picker.
        binding.setOnChannelClick(View.OnClickListener {
            if (viewModel.hasChannels.value != true) {
                return@OnClickListener
            }
            val tr = requireActivity().supportFragmentManager.beginTransaction()
            tr.setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right
            )
            tr.replace(R.id.fragment_container, SelectChannelFragment.newInstance())
            tr.addToBackStack(null)
            tr.commit()
        })

        binding.ivDocument.setOnClickListener {
            openFilePicker()
        }

        binding.ivLink.setOnClickListener {
            // The link button adds an empty link row instead of opening a picker.
            loadAttachments()
        }

        return binding.root
    }

    private fun openFilePicker() {
        val intent = FileAttachmentActivity.launcher.createIntent(requireActivity())
        // Request code 80 must match the branch in `onActivityResult` that reads the file path.
        startActivityForResult(intent, 80)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment never receives `onCreateOptionsMenu`,
        // `onPrepareOptionsMenu` or `onOptionsItemSelected`.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_create_content, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home first pops a pushed selector fragment if there is one. Otherwise, when
            // `isReady` is set and there is content or a location, it asks to discard changes.
            // With no content and no location, it finishes at once. Every other case, for example
            // content when `isReady` is false, gets the discard-post dialog.
            android.R.id.home -> {
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                    return true
                }

                // The dialog is built here, but in the immediate-finish branch it is never shown
                // because that branch returns early.
                val builder = AlertDialog.Builder(
                    requireActivity(),
                    AppPreferences.instance.alertDialogStyle
                )
                when {
                    viewModel.isReady && (hasContent() || viewModel.location != null) -> {
                        builder.setTitle(getString(R.string.channel_post_discard_changes_title))
                        builder.setCancelable(false)
                        builder.setMessage(getString(R.string.channel_post_discard_changes_description))
                        builder.setNegativeButton(getString(R.string.cancel), null)
                        builder.setPositiveButton(
                            getString(R.string.channel_post_discard),
                            DialogInterface.OnClickListener { dialog, which ->
                                requireActivity().setResult(Activity.RESULT_CANCELED)
                                requireActivity().finish()
                            })
                    }
                    hasContent().not() && viewModel.location == null -> {
                        requireActivity().finish()
                        return true
                    }
                    else -> {
                        builder.setTitle(getString(R.string.channel_post_discard_title))
                        builder.setCancelable(false)
                        builder.setMessage(getString(R.string.channel_post_discard_description))
                        builder.setNegativeButton(getString(R.string.cancel), null)
                        builder.setPositiveButton(
                            getString(R.string.channel_post_discard),
                            DialogInterface.OnClickListener { dialog, which ->
                                requireActivity().setResult(Activity.RESULT_CANCELED)
                                requireActivity().finish()
                            })
                    }
                }

                val dialog = builder.create()
                dialog.show()
                return true
            }
            // Posting needs a non-empty "posting in" label, which acts as proof a channel is
            // chosen, and also content as judged by `hasContent`. If either is missing, a toast
            // explains why and no request is sent.
            R.id.menu_post -> {
                if (binding.tvPostingIn.text.isNullOrEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.posting_select_channel),
                        Toast.LENGTH_SHORT
                    ).show()
                    return true
                }
                if (hasContent()) {
                    submitCreate()
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.posting_empty_description),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Hidden so the toast is not covered while the user fixes an empty post.
                    DateFormatter.hideKeyboard(requireActivity(), view)
                }
                return true
            }

            // Follows the same checks as `menu_post`, but submits the existing content through
            // `submitUpdate`.
            R.id.menu_update -> {
                if (binding.tvPostingIn.text.isNullOrEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.posting_select_channel),
                        Toast.LENGTH_SHORT
                    ).show()
                    return true
                }
                if (hasContent()) {
                    submitUpdate()
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.posting_empty_description),
                        Toast.LENGTH_SHORT
                    ).show()
                    DateFormatter.hideKeyboard(requireActivity(), view)
                }
                return true
            }

            // Leaves editing mode the same way the toolbar's Hide button does.
            R.id.menu_done -> {
                hideRichTextToolbar()
                return true
            }

            R.id.menu_undo -> {
                binding.richTextLayout.editor.undo()
                return true
            }
            R.id.menu_redo -> {
                binding.richTextLayout.editor.redo()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after every `invalidateOptionsMenu`. `commentsDisabled` must already hold a value, or
     * the `!!` throws. While the editor has focus, only undo, redo and done show. Otherwise update
     * shows when `isReady` is set and post shows when it is not, each only if there is content.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val hasContent = hasContent()
        // Discard is enabled only when a location is set and nothing else counts as content.
        binding.setDiscardEnabled(!hasContent && viewModel.location != null)

        menu.findItem(R.id.menu_update).isVisible =
            viewModel.commentsDisabled.value!!.not() && viewModel.isReady && hasContent

        menu.findItem(R.id.menu_post).isVisible =
            viewModel.commentsDisabled.value!!.not() && viewModel.isReady.not() && hasContent
        menu.findItem(R.id.menu_undo).isVisible =
            viewModel.commentsDisabled.value!!
        menu.findItem(R.id.menu_redo).isVisible =
            viewModel.commentsDisabled.value!!
        menu.findItem(R.id.menu_done).isVisible =
            viewModel.commentsDisabled.value!!
        MenuHelper.setMenuIconsVisible(menu)
    }

    /**
     * Shows an OK-only dialog; a null or empty message falls back to the generic try-again text.
     */
    private fun showMessageDialog(msg: String?, title: String?) {
        val message = if (msg.isNullOrEmpty()) getString(R.string.error_try_again) else msg
        val builder = AlertDialog.Builder(
            requireActivity(),
            AppPreferences.instance.alertDialogStyle
        )
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setPositiveButton(R.string.ok, null)
        builder.create().show()
    }

    /**
     * Works like `showMessageDialog`, plus a button that opens the workspace screen to upgrade the
     * account.
     */
    private fun showUpgradeDialog(msg: String?, title: String?) {
        val message = if (msg.isNullOrEmpty()) getString(R.string.error_try_again) else msg
        val builder = AlertDialog.Builder(
            requireActivity(),
            AppPreferences.instance.alertDialogStyle
        )
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setPositiveButton(R.string.ok, null)
        builder.setNegativeButton(getString(R.string.upgrade_account)) { d, w ->
            startActivity(WorkspaceViewActivity.launcher.createIntent(requireActivity()))
        }
        builder.create().show()
    }

    /**
     * Shows an untitled OK-only error with the same try-again fallback.
     */
    private fun showError(s: String?) {
        val message = if (s.isNullOrEmpty()) getString(R.string.error_try_again) else s
        val builder = AlertDialog.Builder(
            requireActivity(),
            AppPreferences.instance.alertDialogStyle
        )
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, null)
        builder.create().show()
    }

    /**
     * `setupAttachmentList` and `setupRecyclerViews` must run before the observers, because those
     * observers write into the adapters these calls create.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAttachmentList()
        setupRecyclerViews()
        loadChannelIcon()
        observeContent()
        observeEditMode()
        loadChannelAvatar()
        observeChannelMode()
        observeCounter()
        setupTitleWatcher()
        observeLocation()

    }

    /**
     * The title counts toward `hasContent`, so each edit refreshes the menu to show or hide the
     * post/update action.
     */
    private fun setupTitleWatcher() {
        binding.etTaskTitleCreatePost.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                requireActivity().invalidateOptionsMenu()
            }

        })
    }

    /**
     * Loads the saved description as HTML into the editor whenever the content being edited is
     * emitted.
     */
    private fun observeContent() {
        viewModel.contentView.observe(viewLifecycleOwner, Observer {
            Logger2.log("contentLiveData")
            requireActivity().invalidateOptionsMenu()
            // A null content or description passes null to the editor.
            binding.richTextLayout.editor.html = it.content?.description
        })
    }

    /**
     * Builds three lists: a horizontal media strip for pending images, and vertical document and
     * link lists. It also subscribes each list to its view-model `LiveData`, and routes media taps
     * to remove, view or share actions.
     */
    private fun setupRecyclerViews() {

        val mediaAdapter = AttachmentMediaAdapter(requireActivity())
        documentsAdapter = AttachmentAdapter(null, this)

        binding.mediaRecyclerView.adapter = mediaAdapter
        binding.recyclerViewDocuments.layoutManager =
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.recyclerViewDocuments.setHasFixedSize(true)
        binding.recyclerViewDocuments.adapter = documentsAdapter

        // The fragment is passed as both the click listener and the link-change listener.
        linksAdapter = AttachmentLinkAdapter(null, this, this)

        binding.recyclerViewLinks.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerViewLinks.setHasFixedSize(true)
        binding.recyclerViewLinks.adapter = linksAdapter

        val layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.HORIZONTAL, false
        )

        binding.mediaRecyclerView.layoutManager = layoutManager
        binding.mediaRecyclerView.setHasFixedSize(true)

        viewModel.pendingImagesLiveData.observe(viewLifecycleOwner, Observer {
            mediaAdapter.setAttachments(it)
            requireActivity().invalidateOptionsMenu()
        })

        viewModel.fileAttachmentsLiveData.observe(viewLifecycleOwner, Observer {
            updateDocumentAttachments(it)
            requireActivity().invalidateOptionsMenu()
        })

        viewModel.linkAttachmentsLiveData.observe(viewLifecycleOwner, Observer {
            updateLinkAttachments(it)
            requireActivity().invalidateOptionsMenu()
        })

        mediaAdapter.setPositionListener(object :
            ClickListener<Int> {
            override fun onClick(clickedObject: Int) {
                // The tapped position is taken as an index into the view model's pending images.
                viewModel.removePendingImage(clickedObject)
            }
        })

        // Images open in the viewer, videos go to the system share flow, and the other types are
        // not handled here.
        mediaAdapter.setAttachmentListener(object : ClickListener<AttachmentSelection> {
            override fun onClick(clickedObject: AttachmentSelection) {
                when (clickedObject.type ?: throw NotImplementedError()) {
                    AttachmentType.UNKNOWN -> {
                        throw NotImplementedError()
                    }
                    AttachmentType.IMAGE -> {
                        openImageViewer(clickedObject.file)
                    }
                    AttachmentType.VIDEO -> {
                        shareFile(clickedObject.file)
                    }

                    AttachmentType.AUDIO -> {
                        throw NotImplementedError()
                    }
                    AttachmentType.FILE -> {
                        throw NotImplementedError()
                    }
                    AttachmentType.LOCATION -> {
                        throw NotImplementedError()
                    }
                    AttachmentType.CONTACT -> {
                        throw NotImplementedError()
                    }
                    AttachmentType.STICKER, AttachmentType.LINK -> {
                        throw NotImplementedError()
                    }

                }
            }

        })


    }

    /**
     * A null file is ignored.
     */
    private fun shareFile(file: File?) {
        if (file != null) {
            ShareUtils.shareFile(requireActivity(), file)
        }
    }

    private fun openImageViewer(file: File?) {
        if (file != null) {
            startActivity(ImageViewerActivity.createIntent(requireActivity(), file))
        }
    }

    /**
     * Removes the link row at `position` from both the adapter and the view model, so the two
     * lists must stay in the same order.
     */
    override fun onItemClick(view: View?, position: Int) {
        linksAdapter?.setAttachments(linksAdapter!!.removeAttachment(position))
        viewModel.removeLink(position)
        requireActivity().invalidateOptionsMenu()

    }

    /**
     * Removes the document row from the adapter and passes the same position to the view model's
     * `removeVideo`.
     */
    override fun onItemClick2(view: View?, position: Int) {
        documentsAdapter?.setAttachments(documentsAdapter!!.removeAttachment(position))
        viewModel.removeVideo(position)
    }

    /**
     * Sets up the upload list, whose taps can reopen the location picker, and wires the editor's
     * text sync, the toolbar buttons and the location and clear actions.
     */
    private fun setupAttachmentList() {
        val adapter = PostFormAttachmentAdapter(requireActivity())
        binding.attachmentsRecyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.attachmentsRecyclerView.layoutManager = linearLayoutManager
        binding.attachmentsRecyclerView.setHasFixedSize(false)
        // Nested scrolling is off so the list scrolls with the page instead of inside it.
        binding.attachmentsRecyclerView.isNestedScrollingEnabled = false
        viewModel.uploadsLiveData.observe(viewLifecycleOwner, Observer {
            adapter.setAttachments(it)
            requireActivity().invalidateOptionsMenu()
        })
        adapter.setOnPositionClickListener(object :
            ClickListener<Int> {
            override fun onClick(clickedObject: Int) {
                viewModel.removeUpload(clickedObject)
            }
        })

        adapter.setOnAttachmentClickListener(object : ClickListener<ComposeAttachment> {
            override fun onClick(clickedObject: ComposeAttachment) {
                // Only `DetailedItem` entries respond; `minValue` is used as latitude and
                // `maxValue` as longitude, and nothing happens if either is null.
                if (clickedObject is DetailedItem) {
                    val lat = clickedObject.minValue
                    val lng = clickedObject.maxValue
                    if (lat != null && lng != null) {
                        val location = Location("Selected").apply {
                            latitude = lat
                            longitude = lng
                        }
                        openLocationPicker(location)
                    }
                }
            }
        })

        // Every editor change copies the full HTML into `viewModel.description`, which
        // `hasContent` reads.
        binding.richTextLayout.editor.setOnTextChangeListener {
            viewModel.description.value = binding.richTextLayout.editor.html
        }

        binding.setOnGalleryClick(View.OnClickListener {
            // Gallery selects picker option 0; camera shows the picker's option list. Both do
            // nothing until the news-channel observer has created the picker.
            toolbarCallbacks?.onOptionSelected(0)
        })
        binding.setOnCameraClick(View.OnClickListener {
            toolbarCallbacks?.showPickerOptions()
        })
        binding.setOnNoOpClick(NotImplementedClickListener)
        binding.setOnLocationClick(View.OnClickListener {
            openLocationPicker(null)
        })
        binding.setOnClearClick(View.OnClickListener {
            clearDraft()
        })
        // Editing reopens the picker at the saved coordinates; the `!!` throws if no location is
        // set.
        binding.setOnLocationEditClick(View.OnClickListener {
            val location = Location("").apply {
                latitude = viewModel.location?.lat!!
                longitude = viewModel.location?.lng!!
            }
            openLocationPicker(location)
        })
    }

    private fun openLocationPicker(location: Location?) {
        val intent = LocationSelectActivity.createIntentWithAddress(requireActivity(), location, false)
        // Started from the host activity with request code 58, so the result goes to that
        // activity's `onActivityResult`, not to this fragment's.
        requireActivity().startActivityForResult(intent, 58)
    }

    /**
     * Clears the draft in the view model and disables discard immediately, without waiting for a
     * menu refresh.
     */
    private fun clearDraft() {
        viewModel.clearDraft()
        binding.setDiscardEnabled(false)
    }

    /**
     * Shows "post as" with the publisher's name and the owner's first ICON attachment, cropped to
     * a circle. `Channel` and `Persona` owners are handled the same way; any other owner, or a
     * null owner, clears the image but leaves the label text unchanged.
     */
    private fun loadChannelIcon() {
        val options =
            RequestOptions().placeholder(R.drawable.channel_profile_placeholder)
                .transform(CircleCrop())
        viewModel.publisher.observe(viewLifecycleOwner, Observer { pt ->
            when (val s = pt?.owner) {
                is Channel -> {
                    binding.tvPostingAs.text = getString(R.string.content_post_as, pt.name)
                    val icon = s.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }
                    Glide.with(this)
                        .load(icon?.url)
                        .apply(options)
                        .into(binding.ivUserIcon)
                }
                is Persona -> {
                    binding.tvPostingAs.text = getString(R.string.content_post_as, pt.name)
                    val icon = s.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }
                    Glide.with(this)
                        .load(icon?.url)
                        .apply(options)
                        .into(binding.ivUserIcon)
                }
                else -> {
                    Glide.with(this).clear(binding.ivUserIcon)
                }
            }
        })
    }

    /**
     * Loads the selected channel's first ICON attachment into the channel avatar; a null channel
     * or a missing icon loads a null URL.
     */
    private fun loadChannelAvatar() {
        val options =
            RequestOptions().placeholder(R.drawable.channel_profile_placeholder)
                .transform(CircleCrop())
        viewModel.channel.observe(viewLifecycleOwner, Observer {
            val image = it?.attachments?.firstOrNull { attachment ->
                attachment.category == AttachmentCategory.ICON
            }
            Glide.with(this)
                .load(image?.url)
                .apply(options)
                .into(binding.ivChannelAvatar)
        })
    }

    /**
     * Turns gallery and camera on or off together, with a primary tint when there is room for
     * attachments and a grey tint when there is not.
     */
    private fun setGalleryEnabled(enabled: Boolean) {
        if (enabled) {
            binding.ivGallery.isClickable = true
            binding.ivGallery.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.primary
                ), PorterDuff.Mode.SRC_ATOP
            )
            binding.ivCamera.isClickable = true
        } else {
            binding.ivGallery.isClickable = false
            binding.ivGallery.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.disabled_grey
                ), PorterDuff.Mode.SRC_ATOP
            )
            binding.ivCamera.isClickable = false
        }
        val colorResId = if (enabled) R.color.primary else R.color.disabled_grey
        binding.ivCamera.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                colorResId
            ), PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * The visibility check and the adapter update read from different sources: the view model's
     * list and the observed list.
     */
    private fun updateDocumentAttachments(attachments: ArrayList<com.l4b.app.repository.models.Attachment>) {
        updateDocumentsVisibility()
        documentsAdapter?.setAttachments(attachments)
    }

    private fun updateLinkAttachments(attachments: ArrayList<com.l4b.app.repository.models.Attachment>) {
        updateLinksVisibility()
        linksAdapter?.setAttachments(attachments)
    }

    /**
     * Refreshes the menu and stores the new URL for the link with this uuid; a blank URL makes
     * `hasContent` treat all links as absent.
     */
    override fun onLinkChanged(uuid: String, url: String?) {
        requireActivity().invalidateOptionsMenu()
        viewModel.updateLinkUrl(uuid, url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateDocumentsVisibility() {
        // Visibility follows viewModel.fileAttachments rather than the list passed to the caller.
        // documents must be non-null, or the !! throws.
        val size = viewModel.fileAttachments!!.size
        binding.recyclerViewDocuments.visibility = if (size > 0) View.VISIBLE else View.GONE
    }

    /**
     * The links list is shown only while `viewModel.linkAttachments` has entries; the `!!` throws
     * if that list is null.
     */
    private fun updateLinksVisibility() {
        val size = viewModel.linkAttachments!!.size
        binding.recyclerViewLinks.visibility = if (size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Leaves editing mode: hides the toolbar, clears `commentsDisabled` so the menu switches back
     * to post/update, and drops editor focus.
     */
    private fun hideRichTextToolbar() {
        binding.lytRichTextToolbar.visibility = View.GONE
        viewModel.setCommentsDisabled(false)
        binding.richTextLayout.editor.clearFocus()
    }

    /**
     * Decides whether there is anything to publish. In a news channel only a non-empty title
     * counts. Otherwise a description, title, image, document or link is enough. For example,
     * links with URLs "a" and " " give links = 0, so with nothing else present the result is
     * false.
     */
    private fun hasContent(): Boolean {
        val documents = viewModel.fileAttachments?.size ?: 0
        var links = viewModel.linkAttachments?.size ?: 0
        // A link without a URL makes the links count as empty
        if (links > 0)
            viewModel.linkAttachments?.forEach {
                if (it.url?.trim().isNullOrEmpty())
                    links = 0
            }

        // Images are counted from `imageAttachments`, not from the pending-image `LiveData` that
        // feeds the media strip.
        val attachmentCount = viewModel.imageAttachments?.size ?: 0

        if (viewModel.newsChannel.value != null) {
            if (viewModel.newsChannel.value!!) {
                return viewModel.title.value.isNullOrEmpty().not()
            }
        }

        return viewModel.description.value.isNullOrEmpty().not()
                || viewModel.title.value.isNullOrEmpty().not()
                || attachmentCount > 0
                || documents > 0
                || links > 0
    }

    /**
     * Publishes new content behind a spinner that cannot be cancelled. `LOADING` only logs and
     * keeps the spinner. `SUCCESS` records analytics when the channel has a title and a type, then
     * finishes the activity. `ERROR` dismisses the spinner and shows a dialog chosen by the error
     * type.
     */
    private fun submitCreate() {
        val dialog = ProgressDialog(requireActivity())
        dialog.setCancelable(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setTitle(getString(R.string.please_wait))
        dialog.setMessage(getString(R.string.content_create_loading))
        dialog.show()

        // The result is observed with the activity as owner, so each tap on Post adds an observer
        // to the newly returned `LiveData`.
        viewModel.createContent().observe(requireActivity(), Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (viewModel.channel.value?.title != null && viewModel.channel.value?.channelType != null) {
                        channelsAnalytics.onChannelCreated(
                            viewModel.channel.value!!.title!!,
                            viewModel.channel.value!!.channelType!!
                        )
                    }
                    Logger2.log("Create content: SUCCESS")
                    dialog.dismiss()
                    requireActivity().finish()
                }
                Status.ERROR -> {
                    Logger2.log("Create content: ERROR")
                    dialog.dismiss()
                    if (it.errorBody != null) {
                        val error = it.errorBody
                        // An admin storage error offers an upgrade, a user storage error shows the
                        // server's title and message, and any other type shows only the message.
                        when (error?.type) {
                            "insufficient_storage_admin" -> {
                                showUpgradeDialog(it.errorBody!!.message, it.errorBody!!.title)
                            }
                            "insufficient_storage_user" -> {
                                showMessageDialog(it.errorBody!!.message, it.errorBody!!.title)
                            }
                            else -> {
                                showError(it.errorBody!!.message)
                            }
                        }
                    } else {
                        // With no error body, the status message is shown, or the try-again
                        // fallback if it is empty.
                        showError(it.message)
                    }

                }
                Status.LOADING -> {
                    Logger2.log("Create content: LOADING")
                }
                else -> {}
            }
        })
    }

    /**
     * Works like `submitCreate` but calls `submitContent`, shows a different loading text and
     * reports `onChannelUpdated` analytics. The log lines are the same as for create.
     */
    private fun submitUpdate() {
        val dialog = ProgressDialog(requireActivity())
        dialog.setCancelable(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setTitle(getString(R.string.please_wait))
        dialog.setMessage(getString(R.string.loading_underscore))
        dialog.show()

        viewModel.submitContent().observe(requireActivity(), Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (viewModel.channel.value?.title != null && viewModel.channel.value?.channelType != null) {
                        channelsAnalytics.onChannelUpdated(
                            viewModel.channel.value!!.title!!,
                            viewModel.channel.value!!.channelType!!
                        )
                    }
                    Logger2.log("Create content: SUCCESS")
                    dialog.dismiss()
                    requireActivity().finish()
                }
                Status.ERROR -> {
                    Logger2.log("Create content: ERROR")
                    dialog.dismiss()
                    if (it.errorBody != null) {
                        val error = it.errorBody
                        when (error?.type) {
                            "insufficient_storage_admin" -> {
                                showUpgradeDialog(it.errorBody!!.message, it.errorBody!!.title)
                            }
                            "insufficient_storage_user" -> {
                                showMessageDialog(it.errorBody!!.message, it.errorBody!!.title)
                            }
                            else -> {
                                showError(it.errorBody!!.message)
                            }
                        }
                    } else {
                        showError(it.message)
                    }

                }
                Status.LOADING -> {
                    Logger2.log("Create content: LOADING")
                }
                else -> {}
            }
        })
    }

    /**
     * Hides the keyboard and appends an empty-URL link whose second argument is the current link
     * count as text. For example, with 2 links it passes "2", and with none it passes "0". The new
     * row will not count as content until a URL is entered.
     */
    private fun loadAttachments() {
        DateFormatter.hideKeyboard(requireActivity(), view)
        val size = viewModel.linkAttachments?.size ?: 0
        viewModel.addLink(
            "",
            if (size > 0) size.toString() else "0"
        )
        // The same observer with the view lifecycle as owner is registered only once.
        viewModel.linkAttachmentsLiveData.observe(viewLifecycleOwner, linkListObserver)

    }
}
