/*
 * Edits a persona's display name and profile icon, and can delete the persona. The host passes the
 * persona and user through setPersonaAndUser, and onCreateView then reads the persona's first ICON
 * attachment to show the current image. Menu items drive the flow: update runs validateAndSubmit,
 * which either uploads an attachment through updateProfile or attaches the persona through
 * createPersona, and delete runs deletePersona. Image picking asks for storage permissions, opens
 * the crop activity, and builds newAttachment from the result in onActivityResult. Each view-model
 * call returns LiveData that is observed here; success pops the back stack and errors show a
 * dialog.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.PersonaHolder
import com.l4b.app.repository.models.User
import com.latch.app.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import java.io.File

import androidx.appcompat.app.AlertDialog
class ProfileEditFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so other fragments of
     * that activity see the same instance and state.
     */
    val viewModel: ProfileViewViewModel by sharedViewModel()
    /**
     * Resolved from Koin on first access, which happens when onCreateView binds it to the layout.
     */
    val colorPalette: ThemeColorPalette by lazy { getKoin().get<ThemeColorPalette>() }

    /**
     * Glide options for previewing a freshly cropped image: a placeholder while it loads, then a
     * circular crop.
     */
    val requestOptions = RequestOptions()
        .placeholder(R.drawable.user_placeholder)
        .transform(CircleCrop()) as RequestOptions

    // Set once the user opens the image picker; the profile is then saved with the new attachment
    var cropPending  = false

    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    lateinit var binding: BaseBinding

    /**
     * Set only by a successful crop in onActivityResult and never cleared here, so it survives
     * view recreation.
     */
    var newAttachment: Attachment? = null
    /**
     * Recomputed in each onCreateView and used only to choose between clearing and loading the
     * image.
     */
    var currentIcon: Attachment? = null

    /**
     * Both come from setPersonaAndUser and may be null; validateAndSubmit overwrites the persona's
     * displayName before saving.
     */
    var persona: Persona? = null
    var user: User? = null

    private fun deletePersona(persona: Persona?) {
        // Deleting the active persona is refused. When both uuids are null, for example with no
        // user and no persona, they compare equal and the toast branch runs.
        if (user?.personaUuid == persona?.uuid) {
            Toast.makeText(
                this.requireContext(),
                getString(R.string.active_persona_delete_message), Toast.LENGTH_SHORT
            ).show()
        } else if (persona?.uuid != null) {
            // The loader shown here is hidden on both SUCCESS and ERROR; LOADING emissions leave
            // it up.
            showLoading()
            // The fragment's view is the lifecycle owner here, so this callback stops once this
            // fragment's view is gone.
            viewModel.removeUser(persona.uuid).observe(viewLifecycleOwner,
                Observer<Resource<Void>> {
                    when (it.status) {
                        Status.SUCCESS -> {
                            hideLoading()
                            Logger2.log("Successfully deleted persona")
                            fragmentManager?.popBackStack()
                        }
                        Status.ERROR -> {
                            hideLoading()
                            // The message is taken from the error body first, then from the
                            // resource's own message, then from the generic error string.
                            val message =
                                if (it.errorBody?.message != null) it.errorBody?.message!!
                                else it.message ?: getString(R.string.error)
                            showErrorDialog(message)
                            Logger2.log("Error deleting persona")
                        }
                        else -> {}
                    }
                })
        }
    }

    /**
     * Must be called before the view is created, because onCreateView reads persona to find the
     * current icon.
     */
    fun setPersonaAndUser(persona: Persona?, user: User?){
        this.persona = persona
        this.user = user
    }

    fun showErrorDialog(message: String) {
        // Uses the theme from AppPreferences. The OK button's listener does nothing, and the
        // dialog closes on the press.
        val builder = AlertDialog.Builder(this.requireActivity(), AppPreferences.instance.getDialogTheme())
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, NoOpClickListener)
        builder.setCancelable(true);
        val alert = builder.create()
        alert.show()

    }

    private fun hideLoading() {
        LoadingDialog.hide()
    }

    private fun pickProfileImage() {
        // Set before the permission result arrives, so it stays true even if permission is denied
        // or the crop is cancelled.
        cropPending = true
        Logger2.log("Checking camera and storage permissions")
        ContextBuilderHolder.create(requireActivity())
            .setPermissionListener2(object :
                ListCallback {
                // Starting the crop with this fragment as the target sends its result to this
                // fragment's onActivityResult.
                override fun onComplete() {
                    Logger2.log("Permission granted")
                    val intent = CropImage.activity()
                    intent.setGuidelines(CropImageView.Guidelines.ON)
                    intent.setFixAspectRatio(true)
                    intent.start(requireActivity(), this@ProfileEditFragment)
                }

                // Receives the denied permissions. They are only logged, so the picker does not
                // open.
                override fun onSuccess(denied: List<String>) {
                    Logger2.log("Permission denied")
                }
            })
            .setPermissions2(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .build()
    }

    private fun showLoading() {
        // Pairs with hideLoading; the title and message come from the activity's resources.
        LoadingDialog.show(
            requireActivity(),
            requireActivity().getResources().getString(R.string.please_wait),
            requireActivity().getResources().getString(R.string.loading_underscore)
        )
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast is shown.
     * Each field is trimmed first, so a value of only spaces counts as empty.
     */
    private fun validateAndSubmit() {
        val first = binding.etFirstName.text.toString().trim()
        val last = binding.etLastName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val phone = binding.etNumber.text.toString().trim()
        // First Name
        if (first.isEmpty()) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.registration_request_first_name_empty), Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (last.isEmpty()) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.registration_request_last_name_empty), Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Email must be non-empty and pass DateFormatter.isValidEmail.
        if (email.isEmpty() || !DateFormatter.isValidEmail(email)) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.registration_request_email_invalid), Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (phone.isEmpty()) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.registration_request_phone_empty), Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Only the display name is written; email and phone are checked but not stored here. For
        // example, "  Ann " and "Lee" give "Ann Lee". A null persona skips the assignment.
        persona?.displayName = "$first $last"
        // cropPending only records that the picker was opened since the view was created, so
        // newAttachment can still be null on the upload path. A crop that came back also takes the
        // upload path. Without either, the persona is attached with no image.
        if (cropPending || newAttachment != null)
            updateProfile()
        else
            createPersona()
    }

    private fun updateProfile() {
        // Observed with the fragment rather than its view as owner, so the observer lasts until
        // the fragment itself is destroyed.
        showLoading()
        viewModel.uploadPersonaAttachment(persona, newAttachment)
            .observe(this,
                Observer<Resource<PersonaHolder>> {
                    // A null resource has a null status and falls to the empty else branch.
                    when (it?.status) {
                        Status.SUCCESS -> {
                            hideLoading()
                            Logger2.log("Profile info updates was a success")
                            fragmentManager?.popBackStack()
                        }
                        Status.ERROR -> {
                            hideLoading()
                            val builder = AlertDialog.Builder(
                                this.requireActivity(),
                                AppPreferences.instance.getDialogTheme()
                            )
                            builder.setMessage(R.string.error_try_again)
                            // Retry calls updateProfile again, which shows the loader and starts
                            // and observes a fresh upload request.
                            builder.setPositiveButton(R.string.retry,
                                { di, i ->
                                    updateProfile()
                                })
                            builder.setCancelable(true)
                            // Cancel does nothing beyond closing the dialog, so the user stays on
                            // the edit screen.
                            builder.setNegativeButton(R.string.cancel, NoOpCancelListener);
                            val dialog = builder.create()
                            dialog.show()
                            Logger2.log("Error updating profile info")
                        }
                        Status.LOADING -> {
                            Logger2.log("Loading profile info updates")
                        }
                        else -> {}
                    }
                })
    }

    private fun createPersona() {
        showLoading()
        viewModel.attachPersona(persona).observe(this,
            Observer<Resource<PersonaHolder>> {
                // The loader is shown again on every emission, so a LOADING emission keeps it
                // visible until SUCCESS or ERROR hides it.
                showLoading()
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoading()
                        Logger2.log("Profile info updates was a success")
                        fragmentManager?.popBackStack()

                    }
                    // On failure here, the loader is hidden, a message shown and the error logged.
                    // No retry is offered.
                    Status.ERROR -> {
                        hideLoading()
                        showErrorDialog(getString(R.string.error_try_again))
                        Logger2.log("Error updating profile info")
                    }
                    Status.LOADING -> {
                        Logger2.log("Loading profile info updates")
                    }
                    else -> {}
                }
            })
    }

    /**
     * Shared stateless listener; the dialog still closes when its button is pressed.
     */
    object NoOpCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Do nothing
        }
    }

    object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Do nothing
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other code, or a cancelled crop, leave newAttachment unchanged.
        super.onActivityResult(requestCode, resultCode, data)
        // 203 is the crop image activity's request code
        if (resultCode == Activity.RESULT_OK && requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            newAttachment = Attachment()
            newAttachment?.category = AttachmentCategory.ICON
            newAttachment?.attachmentType = AttachmentType.IMAGE
            newAttachment?.needToUpload = true
            // The crop result's URI path becomes a local file, and needToUpload marks it for the
            // upload in updateProfile.
            newAttachment?.file = File(result.uri.path)
            // Previews the crop at once, with a cross-fade and the circular options above, before
            // anything is saved.
            Glide.with(binding.root.getContext())
                .load(result.uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(binding.ivProfileImage)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The items inflated here are shown and styled in onPrepareOptionsMenu.
        inflater?.inflate(R.menu.fragment_persona_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, the fragment's menu callbacks would not be invoked.
        setHasOptionsMenu(true)
        // A null persona, a null list or no ICON attachment gives null, and the image is cleared
        // below.
        currentIcon= persona?.attachments?.firstOrNull {
            it.category == AttachmentCategory.ICON
        }
        binding = DataBindingUtil.inflate<BaseBinding>(
            inflater!!, R.layout.fragment_profile_edit,
            container, false
        )

        binding.switchPersonaDetails.isChecked = true
        // The refresh click re-evaluates every binding expression in the layout.
        binding.setOnRefreshClick(View.OnClickListener { binding.invalidateAll() })
        // Lets LiveData used in the layout's expressions update the views while the fragment is
        // active.
        binding.lifecycleOwner = this
        binding.setFragment(this)
        binding.setColorPalette(colorPalette)
        binding.setViewModel(viewModel)

        binding.setOnImageClick(View.OnClickListener { pickProfileImage() })

        // With no icon uuid, any image Glide left in the view is cleared; otherwise the stored URL
        // is loaded as a circle over a grey background.
        if (currentIcon?.uuid == null) {
            Glide.with(binding.root)
                .clear(binding.ivProfileImage)
        } else {
            BitmapUtils.loadCircularImage(
                binding.ivProfileImage,
                currentIcon?.url,
                true,
                R.color.background_grey
            )
        }
        // Reset on every view creation; a picker opened for this view or a returned crop sends the
        // save through the upload path.
        cropPending = false
        return binding.root
    }

    override fun onDestroyView() {
        // Only delegates; no view state is released here.
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled item returns true to mark the selection as consumed; unknown ids go to the
        // superclass.
        return when (item.itemId) {
            android.R.id.home -> {
                fragmentManager?.popBackStack()
                true
            }
            R.id.menu_update_profile -> {
                validateAndSubmit()
                true
            }
            R.id.menu_delete_persona -> {
                deletePersona(persona)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The update item is forced visible on every prepare, then the whole menu is styled by
        // MenuHelper.
        menu.findItem(R.id.menu_update_profile).isVisible = true
        MenuHelper.styleMenu(menu)
        super.onPrepareOptionsMenu(menu)
    }

}
