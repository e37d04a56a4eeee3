/*
 * Shows image items in a list, each loaded by Glide from its url into a center-cropped ImageView.
 * addItems appends batches and clear drops them all. A tap passes the bound item to the listener
 * if one is set.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The web image picker's grid: one square image per search result; a tap hands the item to the
 * click listener.
 */
class WebImagesAdapter(private val context: Context) : RecyclerView.Adapter<WebImagesAdapter.ImageHolder>() {
    private val items = ArrayList<ImageItem>()
    private var onItemClickListener: ClickListener<ImageItem>? = null

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun setOnItemClickListener(listener: ClickListener<ImageItem>) {
        onItemClickListener = listener
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<ImageItem>?) {
        // Null or empty input returns before notifying, so no empty range is announced.
        if (newItems.isNullOrEmpty()) return
        val start = items.size
        items.addAll(newItems)
        // The range starts at the old size: with 10 stored items and 5 new ones, positions 10 to
        // 14 are announced.
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // The height is a fifth of the parent's width, so 1080 px gives 216 px. An unmeasured
        // parent gives 0, and the height then falls back to WRAP_CONTENT.
        val size = parent.measuredWidth / 5
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = items[position]
        Glide.with(context).load(item.url).into(holder.imageView)
        // The listener is read at tap time, so one set after binding still gets taps.
        holder.imageView.setOnClickListener { onItemClickListener?.onClick(item) }
    }
}
