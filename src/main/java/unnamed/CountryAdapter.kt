/*
 * Shows a selectable list of countries in a RecyclerView. Each row shows the country name, its
 * phone code as "(+code)", and a flag cropped to a circle. Glide loads the flag from a drawable
 * named after the lowercased country code. onCreateViewHolder inflates the rows, and
 * onBindViewHolder fills them from the shared countries list. A click reports the row's adapter
 * position to the optional listener, which can map it back with getItem.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.l4b.app.repository.models.Country
import com.latch.app.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
class CountryAdapter(var countries: ArrayList<Country>?, private var listener: OnItemClickListener?, private var context: Context, private var activity: AppCompatActivity) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    // Grey placeholder while loading, flag cropped to a circle
    private val requestOptions: RequestOptions = RequestOptions().placeholder(R.drawable.grey_placeholder).transform(CircleCrop())

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Returns null only when the list itself is null; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Country? {
        return this.countries?.get(position)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.getNameView().text = this.countries?.get(position)?.name
        // Example: phoneCode "44" is shown as "(+44)", and a null code is shown as "(+null)".
        holder.getPhoneView().text = String.format("(+%s)", this.countries?.get(position)?.phoneCode)
        // Example: code "GB" looks up the drawable named "gb". getIdentifier returns 0 when no
        // drawable has that name.
        val flagResId = context.resources.getIdentifier(this.countries?.get(position)?.code?.lowercase(), "drawable", activity.packageName)
        Glide.with(context).load(flagResId).apply(requestOptions).into(holder.getFlagView())
    }

    override fun getItemCount(): Int {
        // A null countries list counts as empty.
        return this.countries?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's XML layout params apply.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.country_select_view_holder, parent, false)
        return CountryViewHolder(view)
    }

    /**
     * The holder is inner so that onClick can reach the adapter's listener.
     */
    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val nameView: TextView = itemView.findViewById(R.id.lbl_country_name)
        fun getFlagView(): ImageView {
            return flagView
        }

        fun getNameView(): TextView {
            return nameView
        }

        fun getPhoneView(): TextView {
            return phoneView
        }

        /**
         * These are declared after the getters but assigned during construction, so they are set
         * before onBindViewHolder calls any getter.
         */
        private val phoneView: TextView = itemView.findViewById(R.id.lbl_country_isd)
        private val flagView: ImageView = itemView.findViewById(R.id.iv_country_flag)


        override fun onClick(view: View?) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed before
            // the click was handled. It is passed on unchanged.
            listener?.onItemClick(view, adapterPosition)
        }

        init {
            // The whole row acts as the click target, with this holder as its listener.
            itemView.isClickable = true
            itemView.setOnClickListener(this)
        }

    }

}
