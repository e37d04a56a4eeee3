/*
 * Abstract base for in-call screens: it gets an InCallViewModel and an analytics tracker from
 * Koin. A subclass must call initViews after setting a layout with the avatar and name views,
 * since initViews looks them up and then observes the view model. Each userResults emission
 * updates the shown name, falling back to the current search query, reposts the ongoing call
 * notification with that name, and loads or clears the circular avatar with Glide.
 */
package com.l4b.app.talk

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R
import com.makeramen.roundedimageview.RoundedImageView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import unnamed.AnalyticsTracker
import unnamed.InCallViewModel
import unnamed.Logger2
import unnamed.NavigationHelper
import unnamed.NotificationChannelType

abstract class InCallScreenKt: AppCompatActivity() {

    private val viewModelLazy = koinViewModel<InCallViewModel>()
    val viewModel: InCallViewModel by viewModelLazy

    private val callingAnalyticsLazy = inject<AnalyticsTracker>()
    val callingAnalytics: AnalyticsTracker by callingAnalyticsLazy

    private fun notifyCallScreen(callerName: String?) {

        // The channel is created before building, since on Android 8.0 and later a notification is
        // posted only to an existing channel.
        NavigationHelper.createChannel(this, NotificationChannelType.IN_CALL)

        val mBuilder = NotificationCompat.Builder(this, NotificationChannelType.IN_CALL.key)
        mBuilder.setSmallIcon(R.drawable.push_notification_icon)
        mBuilder.setContentTitle(this.getText(R.string.app_name))
        mBuilder.setContentText(callerName)


        // FLAG_UPDATE_CURRENT keeps request code 0 pointing at one reusable PendingIntent whose
        // extras are updated.
        val pendingIntent = PendingIntent.getActivity(this, 0,
            Intent(this, InCallScreen::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setAutoCancel(false)
        // Not auto-cancelled and ongoing, so the notification stays until it is cancelled by id.
        mBuilder.setOngoing(true)

        val backgroundImage = BitmapFactory.decodeResource(this.resources, R.drawable.notification_background_1)
        val largeIcon = BitmapFactory.decodeResource(this.resources, R.drawable.ic_call_black_24dp)
        val circularBitmap = NavigationHelper.createCircularIcon(this, largeIcon, backgroundImage,
            ContextCompat.getColor(this, R.color.white))
        mBuilder.setLargeIcon(circularBitmap)


        val notificationManager = this.getSystemService(AppCompatActivity.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 6 means each call replaces the previous notification instead of adding a
        // new one.
        notificationManager.notify(6, mBuilder.build())
    }

    lateinit var tvContactName: TextView
    lateinit var ivAvatar: RoundedImageView
    var contactName: String? = null

    fun initViews() {
        ivAvatar = this.findViewById(R.id.image_view_avatar)
        tvContactName = this.findViewById(R.id.tv_contact_name)

        val options = RequestOptions()
            .placeholder(R.drawable.user_placeholder)
            .transform(CircleCrop())

        viewModel.searchQuery.observe(this, Observer {
            Logger2.debug("Phone number: = $it")
        })

        // The observer is tied to this activity's lifecycle, so it fires only while the activity
        // is at least started.
        viewModel.userResults.observe(this, Observer<UserView?> {

            // When there is no user or display name, the raw search query is shown instead.
            val name = it?.persona?.displayName ?: viewModel.searchQuery.value
            contactName = name
            tvContactName.text = contactName
            notifyCallScreen(contactName)

            if (it == null) {
                Glide.with(this)
                    .clear(ivAvatar)
            } else {
                // Only the first attachment in the ICON category is loaded.
                val icon = it.persona?.attachments?.find { it.category == AttachmentCategory.ICON }
                Glide.with(this)
                    .load(icon)
                    .apply(options)
                    .into(ivAvatar)
            }
        })
    }
}
