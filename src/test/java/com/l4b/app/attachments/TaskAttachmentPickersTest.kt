package com.l4b.app.attachments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.gun0912.tedpermission.TedPermissionActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.attachments.files.FileAttachmentActivity
import com.l4b.app.channels.CreateChannelTaskActivity
import com.l4b.app.chats.attachmenthandlers.AddAttachmentActivity
import com.latch.app.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.AppServerCalls
import unnamed.AttachmentPicker
import unnamed.ContextBuilderHolder
import unnamed.MainScreenBinding
import unnamed.MediaPickerActivity
import unnamed.TokenStore

/**
 * The create-task screen's pickers in the app: a document picked through FileAttachmentActivity
 * shows in the task's file list; an image picked from the gallery in the attachment picker
 * AddAttachmentActivity shows there and is handed back with its caption.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class TaskAttachmentPickersTest {
    @After
    fun stop() = stopKoin()

    private fun taskScreen(phone: String): CreateChannelTaskActivity {
        StartFlow.signUpAndPickWorkspace(phone, "Depot")
        val tokens = GlobalContext.get().get<TokenStore>()
        val channel = AppServerCalls(ShadowLinkApplication.server).channel(tokens.getAccountAuthToken()!!, tokens.getToken()!!, "Yard")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(CreateChannelTaskActivity::class.java, CreateChannelTaskActivity.newIntent(app, channel)).setup().get()
    }

    private fun form(screen: Activity) = DataBindingUtil.getBinding<MainScreenBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** Lets the permission screen a picker opened grant, then returns the request the picker starts next. */
    private fun afterPermission(picker: Activity): Intent {
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(picker).nextStartedActivity).setup()
        var request: Intent? = null
        StartFlow.waitUntil {
            request = shadowOf(picker).nextStartedActivityForResult?.intent
            request != null
        }
        return request!!
    }

    @Test
    fun aPickedDocumentAndAPickedImageShowInTheTaskForm() {
        val screen = taskScreen("+46700000201")
        val form = form(screen)
        val app = RuntimeEnvironment.getApplication()

        // The file icon opens the document pick; the picked file joins the task's files.
        val doc = File(app.cacheDir, "rota.pdf").apply { writeText("%PDF-1.4 rota") }
        form.deleteIcon.performClick()
        val fileRequest = shadowOf(screen).nextStartedActivityForResult
        val files = Robolectric.buildActivity(FileAttachmentActivity::class.java, fileRequest.intent).setup().get()
        val open = afterPermission(files)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.action)
        shadowOf(files).receiveResult(open, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        assertEquals(doc.path, shadowOf(files).resultIntent.getStringExtra(FileAttachmentActivity.ARG_FILE_PATH))
        shadowOf(screen).receiveResult(fileRequest.intent, shadowOf(files).resultCode, shadowOf(files).resultIntent)
        val documents = form.listView.adapter!!
        StartFlow.waitUntil { documents.itemCount == 1 }
        // The list's row as its adapter binds it (the form's last row lies below the screen).
        val row = documents.createViewHolder(form.listView, documents.getItemViewType(0)).also { documents.bindViewHolder(it, 0) }
        assertEquals(true, com.l4b.app.rooms.ChatTestEnv.shows(row.itemView, "rota.pdf"))

        // The attachment picker as the comments screen opens it (gallery): two picked images
        // show as thumbnails after the tray's add button; one is removed with its close icon; the
        // attach button returns the other with the caption entered on it.
        val image = File(app.cacheDir, "pallets.png")
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image2 = File(app.cacheDir, "crates.png")
        image2.outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val attach = Robolectric.buildActivity(AddAttachmentActivity::class.java,
            Intent(app, AddAttachmentActivity::class.java).putExtra("capture_type", 2)).setup().get()
        val gallery = afterPermission(attach)
        assertEquals(MediaPickerActivity::class.java.name, gallery.component!!.className)
        shadowOf(attach).receiveResult(gallery, Activity.RESULT_OK, Intent().putExtra("SELECTED_PHOTOS", arrayListOf(image.path, image2.path)))
        val tray = attach.findViewById<ViewGroup>(R.id.lyt_attachments)
        val fab = attach.findViewById<View>(R.id.fab_compose)
        StartFlow.waitUntil { tray.childCount == 3 && fab.visibility == View.VISIBLE }
        assertEquals(R.id.iv_attachment_1, tray.getChildAt(0).id)
        assertEquals(View.GONE, attach.findViewById<View>(R.id.empty_screen).visibility)
        (tray.getChildAt(1) as ViewGroup).findViewById<View>(R.id.iv_close).performClick()
        assertEquals(2, tray.childCount)
        (tray.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        attach.findViewById<EditText>(R.id.edt_caption).setText("Bay 4")
        fab.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(attach).resultCode)
        val picked = shadowOf(attach).resultIntent.getBundleExtra("RETURN_INTENT_DATA_GALLERY")!!.getParcelableArrayList<Attachment>("amazonAttachments")!!
        assertEquals(listOf("Bay 4"), picked.map { it.caption })
        assertEquals(true, picked[0].path in listOf(image.path, image2.path))
    }

    @Test
    fun removingThumbnailsKeepsTheSelectionAndItsCaption() {
        // Three images picked: the newest first in the tray, after the add button.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val images = listOf("bay1", "bay2", "bay3").mapIndexed { i, name ->
            File(app.cacheDir, "$name.png").apply {
                outputStream().use { Bitmap.createBitmap(20 + i, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        val attach = Robolectric.buildActivity(AddAttachmentActivity::class.java,
            Intent(app, AddAttachmentActivity::class.java).putExtra("capture_type", 2)).setup().get()
        shadowOf(attach).receiveResult(afterPermission(attach), Activity.RESULT_OK, Intent().putExtra("SELECTED_PHOTOS", ArrayList(images.map { it.path })))
        val tray = attach.findViewById<ViewGroup>(R.id.lyt_attachments)
        StartFlow.waitUntil { tray.childCount == 4 }

        // The last (oldest) one selected, then the first removed: the selection stays on it.
        (tray.getChildAt(3) as ViewGroup).getChildAt(0).performClick()
        (tray.getChildAt(1) as ViewGroup).findViewById<View>(R.id.iv_close).performClick()
        assertEquals(3, tray.childCount)
        // The selected one removed: the caption typed next belongs to the one left selected.
        (tray.getChildAt(2) as ViewGroup).findViewById<View>(R.id.iv_close).performClick()
        assertEquals(2, tray.childCount)
        attach.findViewById<EditText>(R.id.edt_caption).setText("Bay 2")
        attach.findViewById<View>(R.id.fab_compose).performClick()
        val picked = shadowOf(attach).resultIntent.getBundleExtra("RETURN_INTENT_DATA_GALLERY")!!.getParcelableArrayList<Attachment>("amazonAttachments")!!
        assertEquals(listOf(images[1].path to "Bay 2"), picked.map { it.path to it.caption })
    }

    /**
     * A photo taken with the camera shows in the attachment picker's tray; the camera writes
     * it to the file the picker named and answers with a result intent of its own, without extras.
     */
    @Test
    fun aCapturedPhotoShowsInTheAttachmentPicker() {
        StartFlow.signUpAndPickWorkspace("+46700000202", "Depot")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val attach = Robolectric.buildActivity(AddAttachmentActivity::class.java,
            Intent(app, AddAttachmentActivity::class.java).putExtra("capture_type", 0)).setup().get()
        val capture = afterPermission(attach)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val picker = AddAttachmentActivity::class.java.getDeclaredField("mediaPicker").apply { isAccessible = true }.get(attach) as AttachmentPicker
        File(picker.outputPath).outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        shadowOf(attach).receiveResult(capture, Activity.RESULT_OK, Intent())
        val tray = attach.findViewById<ViewGroup>(R.id.lyt_attachments)
        StartFlow.waitUntil { tray.childCount == 2 }
        assertEquals(View.GONE, attach.findViewById<View>(R.id.empty_screen).visibility)
    }

    /** Texts given as string resources reach the permission screen under their own keys. */
    @Test
    fun thePermissionRequestCarriesItsTexts() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val attach = Robolectric.buildActivity(AddAttachmentActivity::class.java,
            Intent(app, AddAttachmentActivity::class.java).putExtra("capture_type", 2)).setup().get()
        val request = shadowOf(attach).peekNextStartedActivity()
        assertEquals(app.getString(R.string.permission_rationale_storage), request.getCharSequenceExtra("rationale_message")?.toString())
        assertEquals(app.getString(R.string.ok), request.getCharSequenceExtra("rationale_confirm_text")?.toString())
        afterPermission(attach)
        assertEquals(app.getString(R.string.ok), ContextBuilderHolder.create(app).setDenyTitle(R.string.ok).denyTitle?.toString())
    }
}
