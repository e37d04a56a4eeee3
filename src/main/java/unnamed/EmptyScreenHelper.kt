/*
 * Walks the layout under root once and sorts its buttons, text views and images into lists in tree
 * order. It then fills those views by position. The root is made visible only after every child
 * has been set. Views beyond the first image, the first two texts and the first button are left
 * unchanged.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

/**
 * Fills an included empty-screen layout: its first image gets the icon, its text views the title
 * and the message, its button (shown only with an action) the action text and callback.
 */
class EmptyScreenHelper(private val context: Context, private val root: View?) {

    fun show(
        iconResId: Int,
        titleResId: Int,
        messageResId: Int? = null,
        actionResId: Int? = null,
        actionCallback: View.OnClickListener? = null
    ) {
        // A null root makes the call do nothing.
        val view = root ?: return
        val images = ArrayList<ImageView>()
        val texts = ArrayList<TextView>()
        val buttons = ArrayList<Button>()
        collect(view, images, texts, buttons)
        images.firstOrNull()?.setImageResource(iconResId)
        texts.getOrNull(0)?.setText(titleResId)
        // Example: texts [title, subtitle] with messageResId null sets the title and hides the
        // subtitle.
        texts.getOrNull(1)?.let { message ->
            if (messageResId != null) {
                message.setText(messageResId)
                message.visibility = View.VISIBLE
            } else {
                message.visibility = View.GONE
            }
        }
        buttons.firstOrNull()?.let { button ->
            if (actionResId != null) {
                button.text = context.getString(actionResId)
                button.setOnClickListener(actionCallback)
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
        }
        view.visibility = View.VISIBLE
    }

    private fun collect(view: View, images: MutableList<ImageView>, texts: MutableList<TextView>, buttons: MutableList<Button>) {
        // Button is tested before TextView because Button extends TextView; in the reverse order,
        // buttons would be taken as the title or message.
        when (view) {
            is Button -> buttons.add(view)
            is TextView -> texts.add(view)
            is ImageView -> images.add(view)
            is ViewGroup -> for (i in 0 until view.childCount) collect(view.getChildAt(i), images, texts, buttons)
        }
    }
}
