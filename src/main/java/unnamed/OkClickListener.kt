/*
 * Provides the empty click listener used by the message dialog's OK button.
 */
package unnamed

import android.content.DialogInterface

object OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
