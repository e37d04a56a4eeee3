/*
 * Collects a new persona's name, email, phone, contact-visibility flag and an optional cropped
 * profile image, validates the form, and submits it through the shared ProfileViewViewModel.
 * Tapping the image area checks storage permissions, then launches the crop activity, whose result
 * comes back in onActivityResult. That callback stores the picked image as a pending Attachment
 * and previews it. The create menu action reads that field together with the text inputs. On a
 * successful save the fragment pops itself from the back stack and clears the inputs.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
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
import com.latch.app.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import java.io.File
import java.util.ArrayList

class PersonaAddFragment : Fragment() {

    // Shared with the hosting activity
    val viewModel: ProfileViewViewModel by lazy {
        // Lazy, so the activity-scoped model is first looked up when onCreateView hands it to the
        // binding.
        getSharedViewModel<ProfileViewViewModel>()
    }

    val colorPalette: ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }

    private val personaAnalytics: PersonaAnalytics by lazy {
        getKoin().get<PersonaAnalytics>()
    }

    /**
     * Shows the placeholder until the cropped image loads and renders the preview as a circle.
     */
    private val requestOptions: RequestOptions =
        RequestOptions()
            .placeholder(R.drawable.user_placeholder)
            .transform(CircleCrop())

    private lateinit var binding: PersonaAddBinding

    /**
     * Holds at most one pending image; a later successful crop replaces it, and it is only read
     * when the create action builds the Persona.
     */
    private var attachment: Attachment? = null

    private fun hideLoading() {
        LoadingDialog.hide()
    }

    private fun showLoading() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    /**
     * Runs the crop flow only after the permission callback reports completion; the request does
     * nothing until build() is called after the listener and permissions are set.
     */
    private fun pickImage() {
        Logger2.log("Checking camera and storage permissions")
        val permissionRequest = ContextBuilderHolder.create(requireActivity())
        permissionRequest.setPermissionListener2(object :
            ListCallback {
            override fun onComplete() {
                Logger2.log("Permission granted")

                // The fixed aspect ratio keeps the crop square, and passing this fragment routes
                // the result to onActivityResult here rather than only to the activity.
                CropImage.activity().apply {
                    setGuidelines(CropImageView.Guidelines.ON)
                    setFixAspectRatio(true)
                }.start(requireActivity(), this@PersonaAddFragment)
            }

            // The list of denied permissions is only logged, so the picker simply does not open.
            override fun onSuccess(deniedPermissions: List<String>) {
                Logger2.log("Permission denied")
            }
        })

        permissionRequest.setPermissions2(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        permissionRequest.build()
    }

    /**
     * Clears the text fields and switch but leaves the attachment and the image preview as they
     * are.
     */
    private fun resetForm() {
        binding.etFirstName.setText("")
        binding.etLastName.setText("")
        binding.etEmail.setText("")
        binding.etNumber.setText("")
        binding.switchPersonaDetails.isChecked = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed crop is ignored, so any previously picked attachment stays in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    val result = CropImage.getActivityResult(data)
                    // Marked as an icon that still needs uploading; its file is built from the
                    // cropped image's URI path.
                    attachment = Attachment().apply {
                        category = AttachmentCategory.ICON
                        attachmentType = AttachmentType.IMAGE
                        needToUpload = true
                        file = File(result.uri.path)
                    }
                    Glide.with(binding.root.context)
                        .load(result.uri)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                        .into(binding.personaImage)
                }


            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so this fragment's onPrepareOptionsMenu and onOptionsItemSelected are called.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_persona_add, container, false
        )

        // Starts with contact details hidden, matching the state that resetForm restores.
        binding.switchPersonaDetails.isChecked = false

        binding.cancelClickListener = View.OnClickListener {
            binding.onCancelClick()
        }

        // Lets the layout observe LiveData on the view model with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.colorPalette = colorPalette
        binding.viewModel = viewModel
        binding.pickImageClickListener = View.OnClickListener { pickImage() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Pops the fragment first and then clears the inputs, so a reused instance opens with
            // an empty form.
            android.R.id.home -> {
                fragmentManager?.popBackStack()
                resetForm()
                true
            }

            R.id.menu_create_persona -> {
                val persona = Persona()

                // The branches are checked in order and only the first failing field shows a
                // toast. For example, a first name of "  " trims to empty and stops there even if
                // the email is also bad. An empty email and a malformed email show the same
                // message.
                when {
                    binding.etFirstName.text.toString().trim().isEmpty() -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.registration_request_first_name_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    binding.etLastName.text.toString().trim().isEmpty() -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.registration_request_last_name_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    binding.etEmail.text.toString().trim().isEmpty() -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.registration_request_email_invalid),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Runs only once the email is non-empty, so this branch rejects malformed
                    // addresses rather than blank ones.
                    DateFormatter.isValidEmail(binding.etEmail.text.toString().trim()).not() -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.registration_request_email_invalid),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    binding.etNumber.text.toString().trim().isEmpty() -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.registration_request_phone_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {
                        persona.apply {
                            firstName = binding.etFirstName.text.toString().trim()
                            lastName = binding.etLastName.text.toString().trim()
                            // Built from the trimmed parts with one space, e.g. "Ada" and
                            // "Lovelace" give "Ada Lovelace".
                            displayName =
                                "${binding.etFirstName.text.toString().trim()} ${binding.etLastName.text.toString().trim()}"
                            // Email and phone are stored trimmed, matching the checks above.
                            emailAddress = binding.etEmail.text.toString().trim()
                            phoneNumber = binding.etNumber.text.toString().trim()
                            showContactDetails = binding.switchPersonaDetails.isChecked
                            // The attachments list is set only when an image was picked; otherwise
                            // the Persona keeps its default value.
                            if (attachment != null) {
                                val list = ArrayList<Attachment>()
                                attachment?.let { list.add(it) }
                                attachments = list
                            }
                        }

                        // Each valid tap starts a new request and registers a new observer tied to
                        // this fragment's lifecycle.
                        viewModel.fetchPersona(persona).observe(this,
                            Observer<Resource<PersonaHolder>> {

                                // Runs on every emission, including LOADING, before the status is
                                // inspected; the SUCCESS and ERROR branches then close the dialog.
                                showLoading()

                                when (it.status) {

                                    // Records the save for analytics, closes the dialog, then
                                    // leaves the screen and clears the form.
                                    Status.SUCCESS -> {
                                        personaAnalytics.trackProfileSaved()
                                        hideLoading()
                                        Logger2.log("Profile info updates was a success")
                                        fragmentManager?.popBackStack()
                                        resetForm()
                                    }

                                    // The form and attachment are kept, so the user can retry
                                    // without re-entering data.
                                    Status.ERROR -> {
                                        hideLoading()
                                        Logger2.log("Error updating profile info")
                                    }

                                    Status.LOADING -> {
                                        Logger2.log("Loading profile info updates")
                                    }

                                    else -> {}
                                }

                            })

                    }
                }

                // The item counts as handled whether validation passed or a toast was shown.
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Expects the menu to already hold at least two items; the second one is the one made
        // visible here.
        val item = menu.getItem(1)
        item.isVisible = true
        // Called before the superclass so menu icons are enabled for this menu.
        MenuHelper.setIconsVisible(menu)
        super.onPrepareOptionsMenu(menu)
    }

}
