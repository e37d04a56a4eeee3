/*
 * Shows a stored attachment in one of two ways: PDFs are drawn in place by a PDFView, and any
 * other or unknown type goes to an external app through a chooser. createIntent packs the file
 * path and the Gson-serialized metadata into extras. onCreate reads them back, puts the metadata's
 * file name in the toolbar title and picks a path from its MIME type. Both paths turn the file
 * into a content Uri from the same FileProvider authority, and the external path finishes the
 * activity once the chooser starts.
 */
package com.l4b.app.attachments.files

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.github.barteksc.pdfviewer.PDFView
import com.google.gson.Gson
import com.l4b.app.repository.models.AttachmentMetaData
import unnamed.ThemeColorPalette
import com.latch.app.R
import java.io.File
import java.util.Locale
import org.koin.android.ext.android.inject
import unnamed.ActivityFileViewerBinding
import unnamed.FilePathResolver

class FileViewerActivity : AppCompatActivity() {

  lateinit var binding: ActivityFileViewerBinding

  val colorPalette: ThemeColorPalette by inject()

  companion object {
    const val ARG_FILE_PATH = "ARG_FILE_PATH"
    const val ARG_META_DATA = "ARG_META_DATA"

    // A null data is serialized as the JSON text "null", which Gson parses back to null in
    // onCreate, so the file is then opened externally.
    fun createIntent(context: Context, file: File, data: AttachmentMetaData?) =
        Intent(context, FileViewerActivity::class.java).putExtra(ARG_FILE_PATH, file.toString())
            .putExtra(ARG_META_DATA, Gson().toJson(data))
  }

  /**
   * Builds an ACTION_VIEW intent for the file's FileProvider Uri. The MIME type is resolved from
   * the file extension, falling back to "*&#47;*", and read/write Uri permissions are granted.
   */
  fun createOpenIntent(context: Context, file: File): Intent {
    val uri =
        FileProvider.getUriForFile(
            context,
            "com.latch.app.fileprovider",
            file,
        )
    val intent = Intent(Intent.ACTION_VIEW)
    var type: String?
    val extension = getFileExtension(
        file
            .absolutePath,
    ).replace(".", "")
    // Example: "/x/report.PDF" gives "PDF", which is lowercased to "pdf" before lookup because the
    // platform map is keyed by lowercase extensions, and resolves to "application/pdf".
    if (TextUtils.isEmpty(extension)) {
      type = "*/*" // file with no extension
    } else {
      var ext = extension
      ext = ext.replace(".", "")
      ext = ext.lowercase(Locale.getDefault())
      type =
          MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
      // The app's own table is consulted only when the platform knows no type for the extension.
      if (type == null) {
        type = FilePathResolver.MIME_TYPES_MAP[ext]
      }
    }
    intent.setDataAndType(
        uri,
        type ?: "*/*",
    )
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // These grants let the receiving app use the content Uri without holding storage permission
    // itself.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    return intent
  }

  fun getFileExtension(file: String): String {
    // When the platform helper yields nothing, Kotlin's File.extension is used instead: the text
    // after the last dot of the name, or empty if there is none.
    val ext = MimeTypeMap.getFileExtensionFromUrl(file)
    return if (ext.isNullOrEmpty()) File(file).extension else ext
  }

  fun openFile(fileName: String) {
    val file = File(fileName)
    // A missing file does nothing, so the activity stays open with an empty screen.
    if (file.exists()) {
      val intent =
          Intent.createChooser(
              createOpenIntent(this@FileViewerActivity, file),
              "Open File",
          )
      try {
        startActivity(intent)
        // Finishing only after a successful start means that on ActivityNotFoundException the
        // toast shows and the activity remains.
        finish()
      } catch (ex: ActivityNotFoundException) {
        Toast.makeText(
                this@FileViewerActivity,
                "Unable to open file",
                Toast.LENGTH_SHORT,
            )
            .show()
      }
    }
  }

  fun showPdf(fileName: String) {
    val viewer = findViewById<PDFView>(R.id.pdfView)
    viewer
        .fromUri(
            FileProvider.getUriForFile(
                this,
                "com.latch.app.fileprovider",
                File(fileName),
            ),
        )
        .load()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_file_viewer)

    binding.lifecycleOwner = this

    binding.colorPalette = colorPalette

    val fileName = intent.getStringExtra(ARG_FILE_PATH)
    val metaData =
        intent.getStringExtra(ARG_META_DATA).takeIf { !it.isNullOrEmpty() }?.let {
          Gson().fromJson(it, AttachmentMetaData::class.java)
        }

    findViewById<Toolbar>(R.id.toolbar).apply {
      title = metaData?.fileName
      setSupportActionBar(this)
    }
    supportActionBar?.apply { setDisplayHomeAsUpEnabled(true) }

    val mimeType = metaData?.mimeType
    if (!mimeType.isNullOrEmpty()) {
      when {
        // Any MIME type containing "pdf", such as "application/pdf", renders in place; a null or
        // empty type falls through to openFile below.
        mimeType.contains("pdf") -> {
          showPdf(fileName!!)
        }
        else -> openFile(fileName!!)
      }
    } else {
      openFile(fileName!!)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    android.R.id.home -> { // Respond to the action bar's Up/Home button
      // Up reports RESULT_OK to the caller before closing.
      setResult(Activity.RESULT_OK)
      finish()
      true
    }
    else -> {
      super.onOptionsItemSelected(item)
    }
  }
}
