/*
 * A RecyclerView row that shows one call log entry. Binding fills in the time, badge and selection
 * overlay directly, and passes the entry to an injected view model. The row's avatar, flag and
 * title come from that view model's LiveData, which is observed once in init against the
 * activity's lifecycle. Taps go to listeners set from outside. The call-back area starts an
 * outgoing call when a connected network is reported, and otherwise shows an alert dialog.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.repository.models.CallLog
import com.l4b.app.talk.InCallScreen
import com.latch.app.R
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CallLogViewHolder(context: AppCompatActivity, binding: CallLogItemBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val activity: AppCompatActivity = context
    private val avatarView: ImageView = itemView.findViewById(R.id.image_view_avatar)
    private val titleView: TextView = itemView.findViewById(R.id.text_view_title)
    private val timeView: TextView = itemView.findViewById(R.id.text_view_time)
    private val callBackLayout: RelativeLayout = itemView.findViewById(R.id.rl_call_back)
    private val descriptionView: TextView = itemView.findViewById(R.id.text_view_description)
    private val badgeView: TextView = itemView.findViewById(R.id.tv_badge)
    private val flagView: RoundedImageView = itemView.findViewById(R.id.image_view_flag)
    private val selectedOverlay: View = itemView.findViewById(R.id.selected_overlay)
    private val viewModel: CallLogUserViewModel by inject()
    private val colorPalette: ThemeColorPalette by inject()
    var clickListener: ClickListener<CallLog>? = null
    var longClickListener: ClickListener<CallLog>? = null

    private val requestOptions = RequestOptions()
        .placeholder(R.drawable.user_placeholder)

    init {
        binding.colorPalette = colorPalette
        binding.contentContactAvatar.colorPalette = colorPalette

        // These observers are tied to the activity, not to this row, so they keep firing after the
        // holder is recycled. Each avatar change reloads the image with Glide, showing the user
        // placeholder until it arrives.
        viewModel.avatar.observe(activity, Observer { avatar ->
            Glide.with(activity)
                .load(avatar)
                .apply(requestOptions)
                .into(avatarView)
        })
        viewModel.countryFlagResId.observe(activity, Observer { flagResId ->
            if (flagResId == null) {
                // INVISIBLE rather than GONE keeps the flag's space, so the row's layout does not
                // shift when no flag resource is given.
                flagView.visibility = View.INVISIBLE
            } else {
                flagView.setImageResource(flagResId)
                flagView.visibility = View.VISIBLE
            }
        })
        viewModel.title.observe(activity, Observer { title -> titleView.text = title })
    }

    fun bind(callLog: CallLog, isSelected: Boolean, binding: CallLogItemBinding) {
        // Avatar, flag and title are not set here; they update later through the observers
        // registered in init.
        viewModel.loadUserForCallLog(callLog)
        // A null timestamp is formatted as the epoch, Date(0), so the field always gets fresh text
        // rather than keeping a recycled row's value.
        timeView.text = DateFormatHelper.formatCallTime(activity, callLog.timestamp ?: Date(0))
        // Listeners are set again on every bind so a recycled row reports the entry it now shows.
        // The listener fields are read at tap time, so they may be assigned after binding.
        itemView.setOnClickListener {
            clickListener?.onClick(callLog)
        }
        itemView.setOnLongClickListener {
            longClickListener?.onClick(callLog)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return@setOnLongClickListener true
        }
        // badge is nullable, and null is treated the same as false.
        if (callLog.badge == true) badgeView.visibility = View.VISIBLE else  badgeView.visibility = View.INVISIBLE
        if(isSelected) selectedOverlay.visibility = View.VISIBLE else selectedOverlay.visibility = View.INVISIBLE
        callBackLayout.setOnClickListener {
            startCall(callLog)
        }

    }

     fun startCall(callLog:CallLog){
        // An entry with no number does nothing at all: no call and no dialog.
        val phoneNumber = callLog.number ?: return

        if(isNetworkAvailable()) {
            val intent =
                InCallScreen.createOutgoingCallIntent(activity, phoneNumber, false, false, "Contacts")
            activity.startActivity(intent)
        }else{
            showNoInternetDialog()
        }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which counts as offline.
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    fun showNoInternetDialog() {

        val dialogBuilder = AlertDialog.Builder(activity, AppPreferences.instance.getDialogTheme())
        dialogBuilder.setTitle(activity.getString(R.string.contact_detail_no_internet_connection_title))
        dialogBuilder.setMessage(activity.getString(R.string.contact_detail_no_internet_connection_message))
        // With a null listener, the OK button only dismisses the dialog.
        dialogBuilder.setPositiveButton(activity.getString(R.string.ok), null)
        dialogBuilder.show()

    }
}
