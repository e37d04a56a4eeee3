/*
 * Lets the user choose an icon and a banner image for a new channel, crop each one, and keep the
 * cropped files on a CreateChannelViewModel shared with the host activity. A tap on an image view
 * either opens a media/web choice dialog or goes straight to a permission check and the cropper,
 * depending on a remote config flag. The web choice opens an image search activity, and its result
 * is sent through the cropper as well. Every launch first records attachmentCategory, because
 * onActivityResult reads it to decide which file the crop result fills. Once both files exist, the
 * options menu shows a next item that calls the OnSubmitListener.
 */
package unnamed

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.googleapis.WebImagesActivity
import unnamed.FirebaseConfigRepo
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.ChannelType
import unnamed.ThemeColorPalette
import com.latch.app.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

import androidx.appcompat.app.AlertDialog
class ChannelCoverFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so the chosen files, title and
     * channel type are read from and written to the same instance the other creation fragments
     * use.
     */
    private val viewModel by sharedViewModel<CreateChannelViewModel>()
    private lateinit var binding: FragmentChannelCreateCoverBinding
    /**
     * Circle crop used for both icon previews in showBannerImage.
     */
    private var circleRequestOptions: RequestOptions = RequestOptions().transform(MultiTransformation<Bitmap>(CircleCrop()))
    /**
     * Rounded corners with a 25 pixel radius, applied only to the small banner preview in
     * showCoverImage.
     */
    private var roundedRequestOptions: RequestOptions = RequestOptions().transform(MultiTransformation<Bitmap>(RoundedCorners(25)))

    // Positions of the entries in the options dialog
    private var mediaOptionIndex = 0
    /**
     * Must match the position of the web entry in the items array built in showOptionsDialog,
     * since the dialog reports the tapped position.
     */
    private val webOptionIndex = 1
    val firebaseConfigRepo by lazy { get<FirebaseConfigRepo>() }
    val colorPalette by lazy { get<ThemeColorPalette>() }
    private var listener: OnSubmitListener? = null
    /**
     * Records which image the pending activity result belongs to. It stays null until a pick
     * starts, and a null value makes a crop result count as the icon.
     */
    private var attachmentCategory: AttachmentCategory? = null

    interface OnSubmitListener {
        fun onSubmit(channelType: String?)
    }

    /**
     * LEGAL_CASE gets a fixed string. Any other value has underscores turned into spaces and each
     * word's first letter upper-cased, so a value such as "project_update" becomes "Project
     * Update". A null type yields null.
     */
    private fun formatChannelTitle(channelType: String?): String? {
        return when {
            channelType == ChannelType.LEGAL_CASE.value -> getString(R.string.channel_create_new_litigation_type)
            else -> {
                var type = channelType?.replace("_", " ")
                // The comparison uses the text after underscores were replaced. A match is swapped
                // for the discussion title resource, which is then capitalised like any other
                // title.
                if (type.equals(ChannelType.GENERAL.value))
                    type = context?.getString(R.string.channel_create_discussion_title)
                type?.split(' ')?.joinToString(" ") { it.capitalize() }
            }
        }
    }

    /**
     * Both images are required. This gates both the next item's visibility and the submit call.
     */
    private fun isReadyToSubmit(): Boolean {
        return viewModel.iconFile != null && viewModel.bannerFile != null
    }

    /**
     * selectedIndex is the position tapped in the options dialog. Any exception thrown while
     * launching is logged and not rethrown, so the dialog simply closes.
     */
    private fun onOptionSelected(selectedIndex: Int, category: AttachmentCategory) {
        try {
            attachmentCategory = category
            when (selectedIndex) {
                mediaOptionIndex ->
                    checkPermissionsAndPick(category)

                webOptionIndex ->
                    openWebImages()
            }
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    private fun openWebImages() {
        val intent = WebImagesActivity.createIntent(requireActivity())
        // 25: request code for the web image search result
        startActivityForResult(intent, 25)
    }

    /**
     * Runs from onViewCreated after binding exists. With web images enabled each tap offers the
     * dialog, and otherwise it goes straight to the device picker.
     */
    private fun setupImageClicks() {
        if (firebaseConfigRepo.isWebImagesEnabled()) {
            binding.iconLayout?.setOnClickListener { showOptionsDialog(AttachmentCategory.ICON) }
            binding.coverRoundedImage?.setOnClickListener { showOptionsDialog(AttachmentCategory.BANNER) }
        } else {
            binding.iconLayout?.setOnClickListener { checkPermissionsAndPick(AttachmentCategory.ICON) }
            binding.coverRoundedImage?.setOnClickListener { checkPermissionsAndPick(AttachmentCategory.BANNER) }
        }
    }

    private fun checkPermissionsAndPick(category: AttachmentCategory) {
        Logger2.logInfo("Checking camera and storage permissions")

        ContextBuilderHolder.create(requireActivity())
                .setPermissions2(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                .setPermissionListener2(object : ListCallback {
                    override fun onComplete() {
                        attachmentCategory = category
                        // The cropper always shows guidelines and locks its ratio. Non-icon images
                        // are forced to 16:9, and ICON keeps the cropper's own ratio while still
                        // locked.
                        val pickImageBuilder = CropImage.activity()
                        pickImageBuilder.setGuidelines(CropImageView.Guidelines.ON)
                        // ICON gets no setAspectRatio(16, 9) call; every other category does.
                        if (category != AttachmentCategory.ICON) {
                            pickImageBuilder.setAspectRatio(16, 9)
                        }
                        pickImageBuilder.setFixAspectRatio(true)
                        // Starting with the fragment routes the result back to this fragment's
                        // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                        pickImageBuilder.start(requireActivity(), this@ChannelCoverFragment)
                    }

                    override fun onSuccess(deniedPermissions: List<String>) {
                        Logger2.logInfo("Permission denied")
                    }
                })
                .build()
    }

    /**
     * Called with the icon file. It loads the image circle-cropped into both banner image views
     * and hides the placeholder. A null file or empty path only shows the placeholder again.
     */
    private fun showBannerImage(imageFile: File?) {
        if (imageFile != null && imageFile.absoluteFile.toString().isNotEmpty()) {
            Glide.with(this)
                    .load(imageFile.absoluteFile)
                    .apply(circleRequestOptions)
                    .into(binding.bannerRoundedImage!!)

            Glide.with(this)
                    .load(imageFile.absoluteFile)
                    .apply(circleRequestOptions)
                    .into(binding.bannerImage!!)

            binding.bannerPlaceholder?.visibility = View.GONE
        } else {
            binding.bannerPlaceholder?.visibility = View.VISIBLE
        }
    }

    /**
     * Called with the banner file. It loads the image uncropped into coverImage and with rounded
     * corners into coverRoundedImage.
     */
    private fun showCoverImage(imageFile: File?) {
        if (imageFile != null && imageFile.absoluteFile.toString().isNotEmpty()) {
            Glide.with(this)
                    .load(imageFile.absoluteFile)
                    .into(binding.coverImage!!)

            Glide.with(this)
                    .load(imageFile.absoluteFile)
                    .apply(roundedRequestOptions)
                    .into(binding.coverRoundedImage!!)

            binding.coverPlaceholder?.visibility = View.GONE
        } else {
            binding.coverPlaceholder?.visibility = View.VISIBLE
        }
    }

    /**
     * The tapped position, 0 or 1, goes to onOptionSelected with the category bound when the
     * dialog was built. Cancel only dismisses.
     */
    private fun showOptionsDialog(category: AttachmentCategory) {
        val items = arrayOf(getString(R.string.popup_option_media), getString(R.string.popup_option_web))

        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setTitle(getString(R.string.select_option))
        builder.setItems(items) { dialog, which ->
            onOptionSelected(which, category)
        }
        builder.setNegativeButton(getString(R.string.cancel), null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Public hook so the host can refresh the screen after it changes the shared view model.
     */
    fun updateUi() {
        bindChannelData()
    }

    @SuppressLint("SetTextI18n")
    private fun bindChannelData() {
        // Inside apply, channelTypeValue, iconFile and bannerFile resolve to the shared view
        // model.
        viewModel.apply {
            binding.channelTypeText?.text = formatChannelTitle(channelTypeValue)
            binding.titleText?.text = viewModel.title
            showBannerImage(iconFile)
            showCoverImage(bannerFile)
        }
    }

    fun setClickListener(clickListener: OnSubmitListener) {
        listener = clickListener
    }

    /**
     * Runs after onCreateView, so binding is already initialised when the images and texts are
     * bound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateUi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Cancelled or failed results are ignored, leaving attachmentCategory and both files as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                25 -> {
                    // The returned data URI's text is wrapped in a File and turned back into a
                    // file URI for the cropper.
                    val file = File(intent?.data.toString())
                    val cropImageBuilder: CropImage.ActivityBuilder
                    // attachmentCategory was stored before the web search started. ICON gets no
                    // setAspectRatio(16, 7) call; every other category, including null, does.
                    when (attachmentCategory) {
                        // Unlike the device-picker path, which uses 16:9, a web image for any
                        // non-icon category is cropped at 16:7.
                        AttachmentCategory.ICON -> {
                            cropImageBuilder = CropImage.activity(Uri.fromFile(file))
                            cropImageBuilder.setGuidelines(CropImageView.Guidelines.ON)
                        }
                        else -> {
                            cropImageBuilder = CropImage.activity(Uri.fromFile(file))
                            cropImageBuilder.setGuidelines(CropImageView.Guidelines.ON)
                            cropImageBuilder.setAspectRatio(16, 7)
                        }
                    }
                    cropImageBuilder.setFixAspectRatio(true)
                    cropImageBuilder.start(requireActivity(), this)
                }
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    val result = CropImage.getActivityResult(intent)
                    val resultUri = result.uri
                    val path = resultUri.path
                    // Only BANNER fills bannerFile, and every other value, including null,
                    // replaces iconFile. The preview for the same file is refreshed at once.
                    if (attachmentCategory == AttachmentCategory.BANNER) {
                        viewModel.bannerFile = File(path)
                        showCoverImage(viewModel.bannerFile)
                    } else {
                        viewModel.iconFile = File(path)
                        showBannerImage(viewModel.iconFile)
                    }
                    // Forces onPrepareOptionsMenu to run again so the next item appears once both
                    // files are set.
                    requireActivity().invalidateOptionsMenu()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.fragment_create_channel_description, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is created only here, and every method that touches binding depends on this
        // having run first.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_channel_create_cover, container, false)
        binding.colorPalette = colorPalette
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        val result: Boolean
        when (itemId) {
            // The event is consumed even when an image is still missing, and nothing is sent if no
            // listener was set.
            R.id.menu_next -> {
                if (isReadyToSubmit())
                    listener?.onSubmit(viewModel.channelTypeValue)
                result = true
            }
            else ->
                result = super.onOptionsItemSelected(menuItem)
        }
        return result
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Re-evaluated after each invalidateOptionsMenu, so the next item is hidden until both
        // images are chosen.
        menu.findItem(R.id.menu_next).isVisible = isReadyToSubmit()
        MenuHelper.styleMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupImageClicks()
    }
}
