/*
 * Supplies a RecyclerView with CommentWithUser rows, each shown by a CommentViewHolder inflated
 * from the channel comment layout. submitComments saves the highlight string and then either takes
 * the first list as it stands or diffs a later list against the current one by comment uuid and
 * dispatches the changes. getItemCount and onBindViewHolder then read that shared list and
 * highlight, so binding needs a list to have been submitted first.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.repository.models.view.CommentWithUser
import com.latch.app.R

import com.bumptech.glide.RequestManager
class CommentAdapter(private val mContext: Context, private val glide: RequestManager, private val clickListener: ClickListener<CommentWithUser>) :
    RecyclerView.Adapter<CommentViewHolder>() {
    /**
     * Stays null until the first submitComments call, and getItemCount counts a null list as zero
     * rows.
     */
    var comments: MutableList<CommentWithUser>? = null
    var highlight: String? = null

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // Each position is bound twice: first with a flag that is true only for the first row,
        // then again with false once the click listener has been set.
        holder.bind(comments!![position], position == 0, highlight)
        holder.clickListener = clickListener
        holder.bind(comments!![position], false, highlight)
    }

    fun submitComments(newComments: MutableList<CommentWithUser>, highlight: String?) {
        this.highlight = highlight

        // On the first submission the given list instance itself is kept and every row is
        // announced as inserted from index 0; later submissions change this same instance in
        // place.
        if (this.comments == null) {
            this.comments = newComments
            notifyItemRangeInserted(0, newComments.size)
        } else {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = this@CommentAdapter.comments?.size ?: 0

                override fun getNewListSize() = newComments.size

                // Two rows are the same item when their comment uuids are equal, and a null
                // comment throws here.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return newComments[newItemPosition].comment!!.uuid == this@CommentAdapter.comments!![oldItemPosition].comment!!.uuid
                }

                // Contents count as unchanged on the same uuid test, so an update that keeps a
                // comment's uuid is not reported as a change.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return this@CommentAdapter.comments!![oldItemPosition].comment!!.uuid == newComments[newItemPosition].comment!!.uuid
                }
            })

            // The diff has already run against the old contents, because the callback reads
            // this.comments; only then is the list refilled and the result dispatched to match it.
            this.comments?.clear()
            this.comments?.addAll(newComments)
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount() = comments?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        // The inflated binding is cast to BasePostBinding, and the cast throws if the layout
        // produces a different binding class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.view_holder_channel_comment, parent, false) as BasePostBinding

        return CommentViewHolder(mContext as AppCompatActivity, binding, glide)
    }
}
