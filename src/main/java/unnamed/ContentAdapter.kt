/*
 * Feeds a RecyclerView with a mixed list of ContentView, ContentLimit and ContentAction items, and
 * picks a layout and holder by the item's class and, for ContentView, by its content type. Callers
 * push data through updateItems. On an empty list it inserts everything; otherwise it swaps the
 * list and dispatches a DiffUtil result. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all read that same items list. The adapter's listener fields and currentUserId are copied into
 * each content holder only when the holder is created, so they must be set before holders are
 * created to reach them. hasMore marks the last bound row as a footer.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.channels.ChannelCommentsActivity
import com.l4b.app.channels.ContentReactionsActivity
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.ContentAction
import com.l4b.app.repository.models.ContentLimit
import com.l4b.app.repository.models.view.ContentView
import com.latch.app.R

import com.bumptech.glide.RequestManager
class ContentAdapter(
    private val activity: AppCompatActivity,
    private val showReactions: Boolean,
    private val showComments: Boolean,
    private val showAttachments: Boolean,
    private val glide: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list shared by every adapter callback; positions index straight into it, and only
     * updateItems changes its contents.
     */
    private var items: MutableList<Any> = ArrayList()
    /**
     * While true, onBindViewHolder binds the item at the last position with the footer flag set;
     * each updateItems call overwrites it.
     */
    var hasMore: Boolean = false
    /**
     * Listener fields are read only in attachListeners and onCreateViewHolder, at holder creation,
     * so reassigning one later does not reach holders that already exist.
     */
    var contentClickListener: ClickListener<in ContentView>? = null
    var contentLongClickListener: PositionCallback<in ContentView>? = null
    var attachmentClickListener: ClickListener<in ContentView>? = null
    var reactionClickListener: ClickListener<in ContentView>? = null
    var commentClickListener: ClickListener<in ContentView>? = null
    var shareClickListener: ClickListener<in ContentView>? = null
    var followClickListener: ClickListener<in ContentView>? = null
    var abuseClickListener: ClickListener<in ContentView>? = null
    var likeClickListener: ClickListener<in ContentView>? = null
    var tagClickListener: ClickListener<in ContentView>? = null
    var profileClickListener: ClickListener<in ContentView>? = null
    var moreClickListener: ClickListener<in ContentView>? = null
    var taskClickListener: ClickListener<in ContentView>? = null
    var channelClickListener: ClickListener<in Channel>? = null
    var footerClickListener: View.OnClickListener? = null
    var reactionLongClickListener: PositionCallback<in ContentView>? = null

    var moreReactionClickListener: ClickListener<in ContentView>? = null
    /**
     * Handed to each content holder's constructor, so holders created before a later updateItems
     * keep the value they were built with.
     */
    var currentUserId: String? = null

    /**
     * Posting to the decor view defers notifyItemChanged to a later UI-thread message, so it is
     * not issued in the middle of a layout or scroll pass; itemCount is read when the runnable
     * runs, not when it is posted.
     */
    fun notifyLastItemChanged() {
        // The runnable is posted to the UI thread's queue
        activity.window.decorView.post(Runnable { notifyItemChanged(itemCount - 1) })
    }

    /**
     * Replaces the adapter's data. An empty list is filled directly and announced either as a full
     * refresh, for the two activity types checked, or as newItems.size rows inserted at position
     * 0. Otherwise a diff against the old list is computed first and then dispatched, so
     * RecyclerView gets separate inserts, removes, moves and changes instead of a full rebind.
     */
    fun updateItems(newItems: List<Any>, hasMore: Boolean, currentUserId: String?) {
        this.currentUserId = currentUserId
        this.hasMore = hasMore
        // items is declared non-null, so this branch amounts to an emptiness check: the first
        // load, or a list that was previously emptied.
        if (items.isNullOrEmpty()) {
            items.addAll(newItems)
            if (activity is ContentReactionsActivity || activity is ChannelCommentsActivity) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(0, newItems.size)
            }
        } else {

            // calculateDiff runs synchronously on the calling thread and reads items while it
            // still holds the old list, which is why the clear and addAll come only after it.
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return items.size
                }

                override fun getNewListSize(): Int {
                    return newItems.size
                }

                // Items match only when they have the same runtime class. ContentViews also need
                // equal content uuids, and two null contents count as equal. Any other pair of the
                // same class, for example two ContentLimits, is always treated as the same item.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val old = items[oldItemPosition]
                    val new = newItems[newItemPosition]
                    return if (old::class != new::class) {
                        false
                    } else {
                        if (old is ContentView && new is ContentView) {
                            return new.content?.uuid == old.content?.uuid
                        }
                        true
                    }
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val old = items[oldItemPosition]
                    val new = newItems[newItemPosition]

                    // A pair counts as changed when the classes differ or when either side is the
                    // last item of a list with more than one element, so the final row, which
                    // onBindViewHolder may flag as a footer, is rebound. Example: with an old size
                    // of 5, old position 4 returns false; in a single-item list, position 0 goes
                    // on to the field checks.
                    return if (old::class != new::class) {
                        false
                    } else if (oldItemPosition == oldListSize - 1 && oldItemPosition != 0) {
                        false
                    } else if (
                        newItemPosition == newListSize - 1 && newItemPosition != 0
                    ) {
                        false
                    } else {
                        // For two ContentViews, a difference in any checked field marks the row
                        // changed. Null counts default to 0, so a missing reactions object
                        // compares equal to zero reactions, and a null reactedWith compares equal
                        // to an empty one in the reacted flags.
                        if (old is ContentView && new is ContentView) {

                            val newTask = new.task
                            val oldTask = old.task

                            val oldCount = old.content?.reactions?.reactionCount ?: 0
                            val newCount = new.content?.reactions?.reactionCount ?: 0

                            val oldCommentCount = old.content?.comments ?: 0
                            val newCommentCount = new.content?.comments ?: 0

                            val reactedToNew = (new.content?.reactions?.reactedWith?.size
                                ?: 0) > 0
                            val reactedToOld = (old.content?.reactions?.reactedWith?.size
                                ?: 0) > 0

                            val reactedListNew = new.content?.reactions?.reactedWith
                            val reactedListOld = old.content?.reactions?.reactedWith

                            val reactionTypesNew = new.content?.reactions?.types
                            val reactionTypesOld = old.content?.reactions?.types

                            if (old.content?.uuid != new.content?.uuid) {
                                return false
                            } else if (old.content?.updatedAt != new.content?.updatedAt) {
                                return false
                            } else if (old.content?.updatedAt != new.content?.updatedAt) {
                                return false
                            } else if (newCount != oldCount) {
                                return false
                            } else if (oldCommentCount != newCommentCount) {
                                return false
                            } else if (reactedToNew != reactedToOld) {
                                return false
                            } else if (old.content?.abuseReported != new.content?.abuseReported) {
                                return false
                            } else if (old.content?.following != new.content?.following) {
                                return false
                            } else if (old.content?.attachments?.size != new.content?.attachments?.size) {
                                return false
                            } else if (oldTask?.task?.updatedAt != newTask?.task?.updatedAt) {
                                // The reactedWith lists and the reaction types are compared with
                                // equals, so the outcome depends on how those types define
                                // equality.
                                return false
                            } else if (reactedListNew != reactedListOld) {
                                return false
                            } else if (reactionTypesNew != reactionTypesOld) {
                                return false
                            }

                        } else if (old is ContentAction && new is ContentAction) {

                        }
                        // Reached when no checked field differs, and also for every other
                        // same-class pair such as two ContentActions or two ContentLimits, so
                        // those rows are rebound only when they sit at a list end.
                        return true
                    }
                }
            })
            // The list is swapped after the diff is complete but before dispatch, so binds
            // triggered by dispatchUpdatesTo read the new items.
            items.clear()
            items.addAll(newItems)
            diff.dispatchUpdatesTo(this)

        }
    }

    /**
     * Copies the adapter's listeners onto a holder's listener properties and reserved click
     * setters; onCreateViewHolder calls it for general, task, news and unknown holders. Inside
     * apply, an unqualified name resolves to the holder's member when one exists, so
     * this@ContentAdapter is used where both classes define the same name, as with
     * contentClickListener and channelClickListener.
     */
    fun attachListeners(holder: ChannelContentViewHolder) {
        holder.apply {
            shareLinkListener = tagClickListener
            setReservedLongClickListener(profileClickListener)
            setReservedClickListener(this@ContentAdapter.contentClickListener)
            contentClickListener = this@ContentAdapter.contentLongClickListener
            openListener = attachmentClickListener
            itemClickListener = reactionClickListener
            followListener = commentClickListener
            reactionListener = shareClickListener
            notificationsListener = followClickListener
            reportListener = abuseClickListener
            deleteListener = likeClickListener
            mentionListener = taskClickListener
            contentLongClickListener = reactionLongClickListener
            forwardListener = moreReactionClickListener
            channelClickListener = this@ContentAdapter.channelClickListener
            editListener = moreClickListener
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each typeId equals its constant's ordinal, and onCreateViewHolder relies on that when it
     * turns viewType back into a constant with values()[viewType]; reordering the constants or
     * changing an id would break that lookup.
     */
    enum class ViewType(val typeId: Int) {
        CONTENT_ACTION(0),
        CONTENT_VIEW_GENERAL(1),
        CONTENT_VIEW_TASK(2),
        CONTENT_VIEW_NEWS(3),
        CONTENT_VIEW_CONTENT_LIMIT(4),
        CONTENT_VIEW_UNKNOWN(5)
    }

    /**
     * Example: a ContentView whose content is null or has an unlisted contentType gives 5, the
     * unknown layout; a ContentLimit gives 4 and a ContentAction gives 0. Items of any other class
     * also give 4.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is ContentView -> {
                when (item.content?.contentType) {
                    ContentType.GENERAL -> {
                        ViewType.CONTENT_VIEW_GENERAL.typeId
                    }
                    ContentType.TASK -> {
                        ViewType.CONTENT_VIEW_TASK.typeId
                    }
                    ContentType.NEWS -> {
                        ViewType.CONTENT_VIEW_NEWS.typeId
                    }

                    else -> {
                        ViewType.CONTENT_VIEW_UNKNOWN.typeId
                    }
                }
            }
            is ContentLimit -> {
                ViewType.CONTENT_VIEW_CONTENT_LIMIT.typeId
            }
            is ContentAction -> {
                ViewType.CONTENT_ACTION.typeId
            }

            else -> {
                ViewType.CONTENT_VIEW_CONTENT_LIMIT.typeId
            }
        }
    }

    /**
     * footer is true only for the last position, and only while hasMore is set; with 10 items and
     * hasMore, only position 9 is a footer. The casts follow the class-to-type mapping in
     * getItemViewType, and the action holder reads nothing from the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        var footer = if (hasMore) { position == itemCount - 1 } else {
            false
        }
        when (holder) {
            is ChannelContentViewHolder -> {
                holder.bindContent(item as ContentView, footer)
            }
            is CreatePostViewHolder -> {
                holder.initViews()
            }
            is LimitViewHolder -> {
                holder.bind(item as ContentLimit)
            }
        }
    }

    /**
     * Inflates the data-binding layout for the view type with attachToParent false, since
     * RecyclerView attaches the view itself. The holder receives showReactions, currentUserId and
     * the other flags as they stand at creation time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (ViewType.values()[viewType]) {
            ViewType.CONTENT_ACTION -> {
                val binding =
                    DataBindingUtil.inflate<ContentPostBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.view_holder_content_post,
                        parent,
                        false
                    )
                val holder = CreatePostViewHolder(activity, binding)
                // The action row's click handler is footerClickListener as it stands when this
                // holder is created.
                holder.clickListener = footerClickListener
                return holder
            }

            ViewType.CONTENT_VIEW_GENERAL -> {
                val binding =
                    DataBindingUtil.inflate<ChannelContentTypeGeneralBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.view_holder_content_type_general,
                        parent,
                        false
                    )
                val holder = ContentGeneralViewHolder(
                    activity,
                    binding,
                    showReactions,
                    currentUserId,
                    showComments,
                    showAttachments,
                    glide
                )
                attachListeners(holder)
                return holder
            }

            ViewType.CONTENT_VIEW_TASK -> {
                val binding =
                    DataBindingUtil.inflate<ChannelContentItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.view_holder_content_type_task,
                        parent,
                        false
                    )
                val holder = ContentTaskViewHolder(
                    activity, binding, showReactions, currentUserId, showComments,
                    showAttachments, glide
                )
                attachListeners(holder)
                return holder
            }

            ViewType.CONTENT_VIEW_NEWS -> {
                val binding =
                    DataBindingUtil.inflate<ChannelContentNewsBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.view_holder_content_type_news,
                        parent,
                        false
                    )
                // Gets a literal false where the general and task holders receive showComments,
                // and no showAttachments argument.
                val holder = ContentNewsViewHolder(
                    activity,
                    binding,
                    showReactions,
                    currentUserId,
                    false, glide
                )
                attachListeners(holder)
                return holder
            }

            ViewType.CONTENT_VIEW_CONTENT_LIMIT -> {
                val binding =
                    DataBindingUtil.inflate<ContentLimitBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.content_limit,
                        parent,
                        false
                    )
                // Limit rows are not passed through attachListeners, so they get none of the
                // adapter's listeners.
                return LimitViewHolder(activity, binding)
            }

            ViewType.CONTENT_VIEW_UNKNOWN -> {
                val binding =
                    DataBindingUtil.inflate<BaseViewBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.view_holder_content_type_unknown,
                        parent,
                        false
                    )
                val holder = UnknownViewHolder(activity, binding, showReactions, currentUserId)
                attachListeners(holder)
                return holder
            }

        }
    }
}
