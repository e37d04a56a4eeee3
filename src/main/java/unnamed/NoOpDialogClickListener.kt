/*
 * Dialog click listener that ignores every click.
 */
package unnamed

import android.content.DialogInterface

import kotlin.Unit
class NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
