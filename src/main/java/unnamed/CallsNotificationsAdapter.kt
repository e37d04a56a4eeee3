package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.repository.models.CallLog
import com.latch.app.R

/**
 * The call log list: one CallLogViewHolder row a call, replaced whole by setData (the binding
 * hands it the view model's call logs); a tapped row goes to the click listener.
 */
class CallsNotificationsAdapter(private val context: AppCompatActivity) :
    RecyclerView.Adapter<CallLogViewHolder>(), BindableAdapter<List<CallLog>> {

    private val callLogs = ArrayList<CallLog>()
    private val bindings = ArrayList<CallLogItemBinding>()
    private var clickListener: ClickListener<CallLog>? = null

    fun setClickListener(listener: ClickListener<CallLog>?) {
        clickListener = listener
    }

    override fun setData(data: List<CallLog>) {
        callLogs.clear()
        callLogs.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = callLogs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallLogViewHolder {
        val binding: CallLogItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.view_holder_call_notification, parent, false
        )
        bindings.add(binding)
        val holder = CallLogViewHolder(context, binding)
        holder.clickListener = clickListener
        return holder
    }

    override fun onBindViewHolder(holder: CallLogViewHolder, position: Int) {
        val binding: CallLogItemBinding = DataBindingUtil.getBinding(holder.itemView)!!
        holder.clickListener = clickListener
        holder.bind(callLogs[position], false, binding)
    }

    /** Unbinds every row binding this adapter made. */
    fun releaseBindings() {
        bindings.forEach { it.unbind() }
    }
}
