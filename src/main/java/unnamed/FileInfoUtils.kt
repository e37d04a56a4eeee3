package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.text.DecimalFormat

/**
 * This utility class is responsible for functionality of working with files.
 * */
class FileInfoUtils {

    /**
     * Returns the size of any file in KB.
     *
     * @param file File to find the size of.
     * @return File size in KB.
     * */
    fun getFileSizeInKb(file: File): Long {
        // Integer division truncates, so 1023 bytes gives 0 and 2047 gives 1.
        return file.length() / 1024
    }

    /**
     * Returns a string containing formatted file size and its proper label (KB, MB or GB).
     *
     * @param size Size of the file in bytes.
     * @return String containing formatted file size and its proper label (KB, MB or GB).
     * */
    fun formatFileSize(size: Double): String {
        var fileSize = size
        val sizeHolder: String
        var format = DecimalFormat("###.##")
        val mb = 1024.00
        // Values up to 1024 are divided by 1024 and printed with "###.##" and the KB label. Above
        // 1024 the value is divided by 1024 once per unit step.
        sizeHolder = if (fileSize > mb) {
            fileSize /= mb
            // This uses >=, so exactly 1024 KB becomes "1 MB", while the byte check above uses >.
            if (fileSize >= mb) {
                fileSize /= mb
                if (fileSize > mb) {
                    fileSize /= mb
                    " GB"
                } else {
                    // Above 10 MB no decimals are shown, otherwise one. For example, 5,000,000
                    // bytes is about 4.77 MB and prints "4.8 MB".
                    format = if (fileSize > 10) {
                        DecimalFormat("###")
                    } else {
                        DecimalFormat("###.#")
                    }
                    " MB"
                }
            } else {
                // KB is shown with no decimals. For example, 1536 bytes is 1.5 KB and prints "2
                // KB", since DecimalFormat rounds half-even.
                format = DecimalFormat("###")
                " KB"
            }
        } else {
            fileSize /= mb
            " KB"
        }

        return format.format(fileSize) + sizeHolder
    }

    /**
     * Returns the MIME type of the given file.
     *
     * @param context Context for file content resolving.
     * @param uri     Uri of the file.
     * @return MIME type string.
     * */
    fun getMimeType(context: Context, uri: Uri): String? {
        // Content URIs are resolved through the ContentResolver; all other URIs are resolved by
        // their extension.
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            // The extension is lowercased so that values like "PDF" match MimeTypeMap's lowercase
            // entries.
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase())
        }
    }

    fun getFileNameFromPath(path: String): String{
      // For example, "/a/b/c.pdf" gives "c.pdf". A path with no "/" is returned whole, because
      // lastIndexOf returns -1.
      return  path.substring(path.lastIndexOf("/")+1)
    }

    companion object {
        fun create() = FileInfoUtils()
    }
}
