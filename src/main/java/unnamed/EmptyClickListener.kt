/*
 * A dialog button listener that does nothing, so tapping the button only closes the dialog.
 */
package unnamed

import android.content.DialogInterface

internal object EmptyClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        /* no-op */
    }
}
