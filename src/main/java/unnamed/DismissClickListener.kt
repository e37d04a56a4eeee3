/*
 * Dialog button handler with an empty body; clicking leaves only the dialog's default dismissal.
 */
package unnamed

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
