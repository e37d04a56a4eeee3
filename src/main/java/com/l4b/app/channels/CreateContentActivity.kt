/*
 * Hosts the screen for creating or editing a channel post. onCreate resolves the channel UUID,
 * content UUID and edit flag, preferring saved state over intent extras, then builds a
 * ContentCreateViewModel from the two UUIDs and places CreateContentFragment in the container.
 * Pickers, location selection and cropping report back through onActivityResult, which passes file
 * paths and coordinates to the view model. Back presses always go through a confirmation dialog
 * whose wording depends on viewModel.isReady, and the toolbar title changes as fragments are
 * pushed and popped.
 */
package com.l4b.app.channels

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.l4b.app.location.LocationSelectActivity
import com.latch.app.R
import com.theartofdev.edmodo.cropper.CropImage
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import java.io.File
import java.net.URLConnection
import unnamed.AppPreferences
import androidx.appcompat.app.AlertDialog
import unnamed.ContentCreateViewModel
import unnamed.CreateContentFragment
import unnamed.Logger2
import unnamed.SelectChannelFragment
import unnamed.SelectContentPublisherFragment
import unnamed.ThemeColorPalette
import unnamed.ToolbarImageBinding

class CreateContentActivity : AppCompatActivity() {

    companion object {
        /**
         * Sets only the channel extra, so onCreate reads a null content UUID and Bundle.getBoolean
         * falls back to false for the edit flag, giving the create title.
         */
        fun createIntent(context: Context, channelUuid: String): Intent {
            val intent = Intent(context, CreateContentActivity::class.java)
            intent.putExtra("ARG_CHANNEL_UUID", channelUuid)
            return intent
        }

        /**
         * All three extras are written; because isEdit is separate, passing false with a content
         * UUID still hands that UUID to the view model but shows the create title.
         */
        fun createEditIntent(
            context: Context,
            channelUuid: String,
            contentUuid: String,
            isEdit: Boolean
        ): Intent {
            val intent = Intent(context, CreateContentActivity::class.java)
            intent.putExtra("ARG_CHANNEL_UUID", channelUuid)
            intent.putExtra("ARG_CONTENT_UUID", contentUuid)
            intent.putExtra("ARG_IS_EDIT", isEdit)
            return intent
        }
    }

    /* ViewModel */

    private lateinit var viewModel: ContentCreateViewModel

    /* Location */

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /* Theme */

    private val colorPalette: ThemeColorPalette by lazy {
        // Resolved from Koin on first access, which happens when onCreate binds it to the layout.
        val koin: Koin = getKoin()
        val palette: ThemeColorPalette = koin.get<ThemeColorPalette>()
        return@lazy palette
    }

    /* Helpers */

    fun isImageFile(path: String): Boolean {
        // The guess comes from the file name's extension alone, so "a.jpg" gives "image/jpeg" and
        // returns true, while an unknown extension gives null and returns false without reading
        // the file.
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType != null && mimeType.startsWith("image")
    }

    /**
     * Same extension-based check as isImageFile: "clip.mp4" maps to "video/mp4" and passes,
     * "a.jpg" does not.
     */
    fun isVideoFile(path: String): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType != null && mimeType.startsWith("video")
    }

    /* Framework */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are dropped here, but super is still called below for every
        // result.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // picked images
                26 -> {
                    if (data !== null) {
                        // The picker returns its chosen paths under this key; each element is cast
                        // to String and wrapped in a File.
                        val filesList = data.getSerializableExtra("SELECTED_PHOTOS") as ArrayList<*>

                        filesList.forEach {
                            val path = it as String
                            viewModel.addImage(File(path), true)
                        }
                    }
                }
                // picked videos
                27 -> {
                    if (data !== null) {
                        val filesList = data.getSerializableExtra("SELECTED_PHOTOS") as ArrayList<*>

                        filesList.forEach {
                            val path = it as String
                            viewModel.addVideo(File(path), true)
                        }
                    }
                }
                // selected location
                58 -> {
                    // The postal address is optional and stays null when the key is absent;
                    // coordinates come either from the returned intent or from the device.
                    if (data !== null && data.extras !== null) {
                        var postalAddress: String? = null
                        if (data.extras?.containsKey("INTENT_ARG_SELECTED_ADDRESS") == true) {
                            postalAddress = data.extras?.get("INTENT_ARG_SELECTED_ADDRESS") as String?
                        }
                        val location = LocationSelectActivity.locationFromIntent(data)
                        // With no location in the intent, the device's last known location is
                        // requested asynchronously; binding the listener to this activity ties it
                        // to the activity's lifecycle, and a null last location creates nothing.
                        if (location === null) {
                            fusedLocationClient =
                                LocationServices.getFusedLocationProviderClient(this)
                            fusedLocationClient.lastLocation.addOnSuccessListener(this) { location ->
                                if (location !== null) {
                                    Logger2.log((location.latitude + location.longitude).toString())
                                    viewModel.createLocation(
                                        location.latitude,
                                        location.longitude,
                                        postalAddress
                                    )
                                }
                            }
                        } else {
                            viewModel.createLocation(
                                location.latitude,
                                location.longitude,
                                postalAddress
                            )
                        }
                    }
                }
                // picked images and videos
                86 -> {
                    // Mixed selection: each path is sorted by extension, images first, then
                    // videos; a path matching neither, such as "notes.txt", is silently skipped.
                    val filesList = data?.getSerializableExtra("SELECTED_PHOTOS") as ArrayList<*>

                    filesList.forEach {
                        val path = it as String
                        if (isImageFile(path)) {
                            viewModel.addImage(File(path), true)
                        } else if (isVideoFile(path)) {
                            viewModel.addVideo(File(path), true)
                        }
                    }
                }
                // cropped image
                203 ->  {
                    // The cropper returns a URI; its path is turned into a File and added like a
                    // picked image.
                    val result = CropImage.getActivityResult(data)
                    val resultUri = result.uri
                    viewModel.addImage(File(resultUri.path), true)
                }
            }
        }
        // Calling super for every result lets the framework forward results to fragments that
        // started the request.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back never leaves directly: both branches build the same Cancel and Discard buttons and
     * differ only in title and message, chosen by viewModel.isReady.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this, AppPreferences.instance.alertDialogStyle)

        if (viewModel.isReady) {
            builder.setTitle(getString(R.string.channel_post_discard_changes_title))
            // Non-cancelable, so tapping outside or pressing back again cannot dismiss the dialog;
            // the user must choose a button.
            builder.setCancelable(false)
            builder.setMessage(getString(R.string.channel_post_discard_changes_description))

            // A null listener just closes the dialog and keeps the user on the screen.
            builder.setNegativeButton(getString(R.string.cancel), null)

            val msg = getString(R.string.channel_post_discard)
            // Runs the default back handling that this override skips, which pops the fragment
            // back stack if it has entries and otherwise finishes the activity.
            builder.setPositiveButton(msg) { dialogInterface, i ->
                super.onBackPressed()
            }
        } else {
            builder.setTitle(getString(R.string.channel_post_discard_title))
            builder.setCancelable(false)
            builder.setMessage(getString(R.string.channel_post_discard_description))

            builder.setNegativeButton(getString(R.string.cancel), null)

            val msg = getString(R.string.channel_post_discard)
            builder.setPositiveButton(msg) { dialogInterface, i ->
                super.onBackPressed()
            }
        }
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarImageBinding>(this, R.layout.activity_content_create)
        // The layout variable named viewModel actually receives the theme palette; the real view
        // model is bound as item further down.
        binding.viewModel = colorPalette

        // Each of the three values checks saved state first and falls back to the launching
        // intent's extras.
        val channelUuid = if (savedInstanceState !== null && savedInstanceState.containsKey("ARG_CHANNEL_UUID")) {
            savedInstanceState.getString("ARG_CHANNEL_UUID")
        } else {
            intent?.extras?.getString("ARG_CHANNEL_UUID")
        }

        val contentUuid = if (savedInstanceState !== null && savedInstanceState.containsKey("ARG_CONTENT_UUID")) {
            savedInstanceState.getString("ARG_CONTENT_UUID")
        } else {
            intent?.extras?.getString("ARG_CONTENT_UUID")
        }

        // isEdit is nullable when there are no extras; every check uses == true, so null behaves
        // like false.
        val isEdit = if (savedInstanceState !== null && savedInstanceState.containsKey("ARG_IS_EDIT")) {
            savedInstanceState.getBoolean("ARG_IS_EDIT")
        } else {
            intent?.extras?.getBoolean("ARG_IS_EDIT")
        }

        if (isEdit == true) {
            binding.toolbar.title = getString(R.string.content_edit_toolbar_title)
        } else {
            binding.toolbar.title = getString(R.string.content_create_toolbar_title)
        }

        setSupportActionBar(binding.toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar !== null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Koin keeps the view model in the activity's ViewModelStore, so the UUID parameters only
        // matter when it is first created and a recreated activity reuses the existing instance.
        viewModel = getViewModel(clazz = ContentCreateViewModel::class, parameters = { parametersOf(channelUuid, contentUuid) })
        viewModel.setEditMode(isEdit)
        binding.setItem(viewModel)

        // Added without addToBackStack, so this fragment is the base that back presses return to.
        val fragment = CreateContentFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, fragment)
        transaction.commit()

        // The toolbar title follows the last fragment in the manager's list. Any other fragment,
        // or none, shows the create or edit title for the current mode.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragments = supportFragmentManager.fragments
            val lastFragment = fragments.lastOrNull()
            // For example, after a SelectChannelFragment is pushed the title becomes "created in",
            // and popping it back to CreateContentFragment restores the mode's title.
            val title = when (lastFragment) {
                is SelectContentPublisherFragment -> R.string.content_created_as_toolbar_title
                is SelectChannelFragment -> R.string.content_created_in_toolbar_title
                else -> if (isEdit == true) R.string.content_edit_toolbar_title else R.string.content_create_toolbar_title
            }
            binding.toolbar.title = getString(title)
        }
    }
}
