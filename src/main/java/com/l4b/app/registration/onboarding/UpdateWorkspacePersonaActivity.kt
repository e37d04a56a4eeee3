/*
 * Lets the user edit their persona, pick a cropped avatar and save the changes. The layout is
 * bound to an injected view model whose persona LiveData holds the editable fields. The image
 * button first asks for storage permissions and then opens the crop screen. A successful crop
 * comes back through onActivityResult as an icon attachment marked for upload. On save, the fields
 * are checked and one of two update streams is observed: the attachment path if the picker was
 * tapped, otherwise the plain one. Success opens the main screen and failure offers a retry.
 */
package com.l4b.app.registration.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.l4b.app.MainActivity
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Persona
import com.latch.app.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import org.koin.android.ext.android.inject
import java.io.File
import androidx.appcompat.app.AlertDialog
import unnamed.AppPreferences
import unnamed.BasePersonaEditBinding
import unnamed.CachePreferences
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.ContextBuilderHolder
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import unnamed.ListCallback
import unnamed.LoadingDialog
import unnamed.Logger2
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import unnamed.SharedPreferencesManager
import unnamed.ThemeColorPalette
import unnamed.WorkspaceUserViewModel

class UpdateWorkspacePersonaActivity : AppCompatActivity() {
    private lateinit var binding: BasePersonaEditBinding
    private val viewModel by inject<WorkspaceUserViewModel>()
    private val colorPalette by inject<ThemeColorPalette>()
    /**
     * Set when the image picker is tapped and never reset, so every later save in this activity
     * goes through the attachment update path.
     */
    private var cropRequested = false
    /**
     * Replaced only by a successful crop result, so it keeps the last cropped image, or null if no
     * crop ever finished.
     */
    private var iconAttachment: Attachment? = null
    /**
     * Placeholder plus circle crop, used for both the local preview and the server icon; onCreate
     * reassigns it with the same settings.
     */
    private var requestOptions = RequestOptions()
        .placeholder(R.drawable.rounded_corner_profile)
        .transform(CircleCrop())

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop result is handled; a cancelled crop or any other request code
        // leaves iconAttachment and the avatar unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            iconAttachment = Attachment().apply {
                this.category = AttachmentCategory.ICON
                this.attachmentType = AttachmentType.IMAGE
                this.needToUpload = true
                // The !! throws if the result URI has no path component.
                this.file = File(result.uri.path!!)
            }
            // Shows the local crop right away, before upload; a later persona emission reaches
            // loadIcon and can replace it with the stored icon URL.
            Glide
                .with(this)
                .load(result.uri)
                .apply(requestOptions)
                .into(binding.rivAvatar)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<BasePersonaEditBinding>(
            this,
            R.layout.activity_registration_profile
        )
        // Needed so LiveData expressions in the layout refresh the views as the persona changes.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        binding.colorPalette = colorPalette
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // Alpha 0 makes the toolbar background transparent while its title and layout stay in
        // place.
        toolbar.background.alpha = 0
        toolbar.setTitle(R.string.blank)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.pickImageClickHandler = object : View.OnClickListener {
            override fun onClick(v: View) {
                Logger2.v("Checking camera and storage permissions")
                // Set before the permission result is known, so it is true even if the crop is
                // later cancelled.
                cropRequested = true
                ContextBuilderHolder.create(this@UpdateWorkspacePersonaActivity)
                    .setPermissionListener2(object : ListCallback {
                        override fun onSuccess(deniedPermissions: List<String>) { // permission has been denied
                            Logger2.v("Permission denied")
                        }

                        // The crop screen is started only here; the denied callback above just
                        // logs.
                        override fun onComplete() {
                            Logger2.v("Permission granted")
                            // Fixed aspect ratio with guidelines; the result returns to
                            // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                            CropImage.activity()
                                    .setGuidelines(CropImageView.Guidelines.ON)
                                    .setFixAspectRatio(true)
                                    .start(this@UpdateWorkspacePersonaActivity)
                        }
                    })
                    .setPermissions2(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .build()
            }
        }
        binding.saveProfileClickHandler = object : View.OnClickListener {
            override fun onClick(v: View) {
                updateUserProfile()
            }
        }

        requestOptions = RequestOptions()
            .placeholder(R.drawable.rounded_corner_profile)
            .transform(CircleCrop())


        // Each persona emission reloads the avatar from the persona's own attachments.
        viewModel.persona.observe(this, Observer { persona ->
            loadIcon(persona)
        })
    }

    /**
     * Checks run in order: email, then null names, then names that are blank after trimming. A
     * null persona gives an empty email, which fails the pattern and shows the email toast. First
     * name "  " with last name "Lee" passes the null check, gets firstLength 0 and shows the
     * first-name error.
     */
    private fun updateUserProfile() {
        val email = viewModel.persona.value?.emailAddress?.trim() ?: ""
        if (!isValidEmail(email)) {
            Toast.makeText(this, getString(R.string.registration_request_email_invalid), Toast.LENGTH_SHORT).show()
        } else if (viewModel.persona.value?.firstName == null ||
            viewModel.persona.value?.lastName == null) {
            val errorString: String = if (viewModel.persona.value?.firstName == null) {
                getString(R.string.registration_request_first_name_empty)
            } else {
                getString(R.string.registration_request_last_name_empty)
            }
            Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show()
        } else {
            val firstLength = viewModel.persona.value?.firstName?.trim()?.length
            val lastLength = viewModel.persona.value?.lastName?.trim()?.length
            if (firstLength != null && lastLength != null &&
                firstLength > 0 && lastLength > 0) {
                viewModel.persona.value?.let {
                    // "Ann" and "Lee" become "Ann Lee"; the persona object is changed in place
                    // before the update is observed.
                    it.displayName = "${it.firstName?.trim()} ${it.lastName?.trim()}"
                }
                if (cropRequested) {
                    observeIconUpdate()
                } else {
                    observeUpdate()
                }
            } else {
                // Reached only when a trimmed name is empty; if the first name has length, the
                // last name must be the empty one.
                val errorString: String = if (firstLength != null && firstLength <= 0) {
                    getString(R.string.registration_request_first_name_empty)
                } else {
                    getString(R.string.registration_request_last_name_empty)
                }
                Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun observeUpdate() {
        showLoading()
        // A new observer is added on every save attempt, including retries from the error dialog.
        viewModel.loadPersonaHolder().observe(this, Observer { personaHolder ->
            when (personaHolder?.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    Logger2.v("Successfully updateMember")
                    navigateToMain()
                }
                Status.ERROR -> {
                    hideLoading()
                    Logger2.v("updateMember failed")
                    showUpdateError()
                }
                // LOADING only logs, so the loading dialog stays until SUCCESS or ERROR; a null
                // holder or status falls to the empty branch.
                Status.LOADING -> Logger2.v("updateMember loading")
                else -> {}
            }
        })
    }

    private fun observeIconUpdate() {
        showLoading()
        // Passes iconAttachment as it stands, which is null if no crop completed.
        viewModel.loadPersonaHolderForAttachment(iconAttachment).observe(this, Observer { personaHolder ->
            when (personaHolder?.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    Logger2.v("Successfully updateMember")
                    navigateToMain()
                }
                Status.ERROR -> {
                    hideLoading()
                    Logger2.v("updateMember failed")
                    showUpdateError()
                }
                Status.LOADING -> Logger2.v("updateMember loading")
                else -> {}
            }
        })
    }

    private fun loadIcon(persona: Persona?) {
        // Uses the first ICON attachment; with a null persona or no icon, Glide gets a null URL.
        val iconAttachment = persona?.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }
        Glide.with(this)
            .load(iconAttachment?.url)
            .apply(requestOptions)
            .into(binding.rivAvatar)
    }

    private fun isValidEmail(email: String): Boolean {
        // The platform email pattern must match the whole trimmed string, so an empty string
        // fails.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun showLoading() {
        LoadingDialog.show(this,
            resources.getString(R.string.please_wait),
            resources.getString(R.string.channel_update_profile_loading)
        )
    }

    private fun hideLoading() {
        LoadingDialog.hide()
    }

    private fun showUpdateError() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.error))
        builder.setMessage(getString(R.string.onboarding_profile_update_fail))
        builder.setPositiveButton(getString(R.string.retry)
        ) { _, _ -> updateUserProfile() }
        builder.setNegativeButton(getString(R.string.cancel), null)
        builder.create().show()
    }

    private fun navigateToMain() {
        // Clears the stored last-update time for the current workspace by passing null, then sets
        // the shared preference flag to true before leaving.
        CachePreferences.INSTANCE.setLastUserUpdatedAt(this, AppPreferences.instance.getCurrentWorkspaceUuid(), null)
        SharedPreferencesManager.setPreferences(this, true)
        val intent = Intent(this, MainActivity::class.java)
        // Marks the launch as coming from registration; finish() removes this screen so back does
        // not return to it.
        intent.putExtra("ARG_FROM_REGISTRATION", true)
        startActivity(intent)
        finish()
    }
}
