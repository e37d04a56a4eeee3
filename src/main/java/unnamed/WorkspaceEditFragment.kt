/*
 * Edits a workspace's name and, optionally, its icon, then saves and closes the screen. Tapping
 * the icon checks storage permissions and opens a fixed-ratio crop activity. The cropped image
 * comes back through onActivityResult, where it is stored as a pending ICON attachment and shown
 * as a preview. The update menu item reads the name field. If an icon is pending it calls
 * uploadWorkspaceAttachment, and otherwise fetchWorkspace. It then watches the result to show or
 * hide a loading dialog and pops the back stack on success.
 */
package unnamed

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.entity.Workspace
import com.latch.app.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import kotlin.Unit
class WorkspaceEditFragment : Fragment() {
    private lateinit var binding: FragmentWorkspaceEditBinding
    /**
     * Shared by the preview load: a placeholder shows until the image is ready, and corners are
     * rounded with a radius of 25.
     */
    private val requestOptions = RequestOptions()
            .placeholder(R.drawable.user_placeholder)
            .transform(RoundedCorners(25))
    private val viewModel: ProfileViewViewModel by sharedViewModel()
    private val colorPalette: ThemeColorPalette by inject()
    /**
     * Holds the last cropped image; it stays null until a crop succeeds, and null is what makes a
     * save skip the upload path.
     */
    private var attachment: Attachment? = null

    private fun hideLoadingDialog() = LoadingDialog.hide()
    private fun pickImage() {
        Logger2.log("Checking camera and storage permissions")
        // The crop activity is launched only from the granted callback, so nothing opens until
        // both storage permissions pass the check.
        val permissions = ContextBuilderHolder.create(requireActivity())
        permissions.setPermissionListener2(object : ListCallback {
            override fun onComplete() {
                Logger2.log("Permission granted")
                val cropLauncher = CropImage.activity()
                cropLauncher.setGuidelines(CropImageView.Guidelines.ON)
                cropLauncher.setFixAspectRatio(true)
                // Passing the fragment routes the crop result to this fragment's onActivityResult
                // rather than only the activity's.
                cropLauncher.start(requireActivity(), this@WorkspaceEditFragment)
            }

            // Despite its name, this callback receives the denied permissions; it only logs, so
            // the picker is not shown.
            override fun onSuccess(deniedPermissions: MutableList<String>) {
                Logger2.log("Permission denied")
            }
        })

        permissions.setPermissions2(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        // Listener and permissions must be set before this call, since the check runs on what has
        // been configured.
        permissions.checkPermissions()
    }
    private fun showLoadingDialog() =
            LoadingDialog.show(requireActivity(),
                    requireActivity().resources.getString(R.string.please_wait),
                    requireActivity().resources.getString(R.string.loading_underscore))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are ignored unless the crop activity returned RESULT_OK, so a cancelled crop
        // keeps any earlier attachment.
        if (resultCode == RESULT_OK && requestCode == CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            // Each successful crop replaces the pending attachment. needToUpload marks it for
            // sending, and the file is built from the cropped URI's path.
            attachment = Attachment().apply {
                category = AttachmentCategory.ICON
                attachmentType = AttachmentType.IMAGE
                needToUpload = true
                file = File(result.uri.path)
            }

            Glide.with(binding.root.context)
                    .load(result.uri)
                    .transition(withCrossFade())
                    .apply(requestOptions)
                    .into(binding.ivWorkspaceIcon)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workspace_edit, container, false)
        binding.colorPalette = colorPalette
        // Binding LiveData to the view lifecycle stops bound updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.clickListener = View.OnClickListener {
            pickImage()
        }
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                fragmentManager?.popBackStack()
            }
            R.id.menu_update_profile -> {
                // Only the name is set here; other workspace fields keep whatever defaults
                // Workspace() gives them.
                val workspace = Workspace().apply {
                    name = binding.etWorkspaceName.text.toString()
                }
                val resource: LiveData<Resource<WorkspaceHolder>>
                val block: (Resource<WorkspaceHolder>) -> Unit

                if (attachment != null) {
                    val attachments = ArrayList<Attachment>().apply {
                        // attachment is a mutable property, so Kotlin cannot smart-cast it after
                        // the null check, and let re-reads it safely.
                        attachment?.let { add(it) }
                    }
                    workspace.attachments = attachments
                    resource = viewModel.uploadWorkspaceAttachment(workspace, attachment)
                    block = { it ->
                        showLoadingDialog()
                        when (it.status) {
                            Status.ERROR -> {
                                hideLoadingDialog()
                                Logger2.log("Error updating workspace info")
                            }
                            Status.LOADING -> Logger2.log("Loading workspace info updates")
                            Status.SUCCESS -> {
                                hideLoadingDialog()
                                Logger2.log("Workspace info updates was a success")
                                // The screen closes only on success; after an error the user stays
                                // here with the entered name kept.
                                fragmentManager?.popBackStack()
                            }
                            else -> {

                            }
                        }
                    }
                } else {
                    resource = viewModel.fetchWorkspace(workspace)
                    block = { it ->
                        showLoadingDialog()
                        when (it.status) {
                            Status.ERROR -> {
                                hideLoadingDialog()
                                Logger2.log("Error updating workspace info")
                            }
                            Status.LOADING -> Logger2.log("Loading workspace info updates")
                            Status.SUCCESS -> {
                                hideLoadingDialog()
                                Logger2.log("Workspace info updates was a success")
                                fragmentManager?.popBackStack()
                            }
                            else -> {

                            }
                        }
                    }
                }

                // Each tap on the update item starts a new request and adds a new observer tied to
                // the fragment's own lifecycle.
                resource.observe(this, Observer(block))
            }
            else -> return super.onOptionsItemSelected(item)
        }

        // Returning true marks home and update as handled; other items go to the superclass.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu must already hold at least one item, and the first one is assumed to be the
        // update action made visible here.
        val item: MenuItem = menu.getItem(0)
        item.isVisible = true
        MenuHelper.tint(menu)
        super.onPrepareOptionsMenu(menu)
    }
}
