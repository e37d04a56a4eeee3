package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.latch.app.R

/**
 * The row of chosen users above a contact picker: one chip per selected user, showing the name; a
 * tap on a removable chip hands it to the click listener (the pickers then unselect that user).
 */
class ChipsAdapter : RecyclerView.Adapter<ChipsAdapter.ChipViewHolder>() {
    private val chips = ArrayList<ChipItem>()
    private var clickListener: ClickListener<ChipItem>? = null

    fun setChips(items: List<ChipItem>) {
        chips.clear()
        chips.addAll(items)
        notifyDataSetChanged()
    }

    fun updateChips(items: List<ChipItem>) = setChips(items)

    fun setClickListener(listener: ClickListener<ChipItem>?) {
        clickListener = listener
    }

    fun setOnItemClickListener(listener: ClickListener<ChipItem>?) = setClickListener(listener)

    override fun getItemCount(): Int = chips.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_user_chip, parent, false))

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val chip = chips[position]
        holder.name.text = chip.name ?: chip.user?.persona?.displayName
        holder.remove.visibility = if (chip.isRemovable) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            if (chip.isRemovable) clickListener?.onClick(chip)
        }
    }

    class ChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_title)
        val remove: View = view.findViewById(R.id.iv_remove)
    }
}
