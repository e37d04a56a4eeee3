/*
 * Shows the notification list from a view model shared with the host activity, with a clear-all
 * bar that slides away when the user scrolls down and returns when they scroll up. Each true
 * emission of hasNotifications shows the bar and installs a fresh scroll listener on the scroll
 * view, replacing the previous one. A false emission hides the bar and switches off any listener
 * still attached. onDestroyView detaches the last listener. Clearing all and tapping an item both
 * end by navigating back.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4b.app.repository.models.Notification
import com.latch.app.R
import java.util.concurrent.atomic.AtomicInteger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Lists notifications with a clear-all bar that hides while scrolling down; the host activity
 * serves the adapter and channel navigation.
 */
class ProfileNotificationsFragment() : Fragment(), NotificationsAdapter.OnItemClickListener {

    /**
     * The host activity is taken when needed, so a fragment the system recreates needs nothing given.
     */
    constructor(activity: AppCompatActivity) : this()

    /**
     * Koin scopes this to the host activity, so other fragments of that activity get the same
     * instance and its notificationRepo.
     */
    val viewModel by sharedViewModel<ProfileNotificationsViewModel>()
    val colorPalette by inject<ThemeColorPalette>()

    /**
     * Lazy so requireActivity is first called from onCreateView, once the fragment is attached.
     */
    private val adapter by lazy { NotificationsAdapter(requireActivity() as AppCompatActivity, this) }
    private lateinit var binding: FragmentChannelsNotificationsBinding
    /**
     * Holds the one listener currently registered, so a later emission or onDestroyView can remove
     * it.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channels_notifications, container, false)
        // Lets LiveData bound in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rvChannels.adapter = adapter
        binding.rvChannels.layoutManager = LinearLayoutManager(context)
        binding.viewModel = viewModel
        binding.colorPalette = colorPalette
        binding.fragment = this

        binding.clickListener = View.OnClickListener {
            viewModel.clearNotifications()
            NavigationHelper.goBack(requireActivity())
        }

        //Checks if there is notifications to disappear and clear all button or not
        var notificationsListIs: Boolean = false
        // Bound to the view's lifecycle, so updates keep arriving for as long as the view
        // lives.
        viewModel.hasNotifications.observe(viewLifecycleOwner,
            Observer<Boolean> {
                if (it) {
                    binding.clClearAll.visibility = View.VISIBLE
                    notificationsListIs = true

                    // New counters start at 0 on each true emission, so the first scroll event to
                    // any positive scrollY counts as a downward scroll.
                    val previousScrollY = AtomicInteger()
                    val currentScrollY = AtomicInteger()
                    val scrollListener = ViewTreeObserver.OnScrollChangedListener {
                        if (notificationsListIs) {
                            val scrollY: Int = binding.svChannelsNotifications.scrollY
                            currentScrollY.set(scrollY)
                            // Example: previous 120, current 180 hides a visible bar; current 90
                            // after 120 shows a hidden bar; an equal value does neither.
                            if (currentScrollY.get() > previousScrollY.get()) {
                                if (binding.clClearAll.visibility == View.VISIBLE) {
                                    // Moves the bar from y offset 0 to 200 pixels, downward, over
                                    // 200 ms.
                                    slideClearAllOut(0f,0f,0f,200f)
                                }
                            } else if (previousScrollY.get() > currentScrollY.get()) {
                                if (binding.clClearAll.visibility == View.GONE) {
                                    slideClearAllIn(0f, 0f, 200f, 0f)
                                }
                            }
                            // Updated on every event, even when the bar was left alone.
                            previousScrollY.set(scrollY)
                        }
                    }
                    // Without this, each true emission would add another listener and scrolling
                    // would run them all.
                    this@ProfileNotificationsFragment.scrollListener?.let { binding.svChannelsNotifications.viewTreeObserver.removeOnScrollChangedListener(it) }
                    this@ProfileNotificationsFragment.scrollListener = scrollListener
                    binding.svChannelsNotifications.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                } else {
                    // A listener that is still registered keeps running but does nothing while
                    // this flag is false.
                    notificationsListIs = false
                    binding.clClearAll.visibility = View.GONE
                }
            })

        return binding.root
    }

    fun slideClearAllOut(fromX: Float, toX: Float, fromY: Float, toY: Float) {
        val animate = TranslateAnimation(
            fromX,
            toX,
            fromY,
            toY
        )
        animate.duration = 200
        binding.clClearAll.startAnimation(animate)
        // Visibility changes right away, before the animation ends, so further downward scroll
        // events see GONE and don't start it again.
        binding.clClearAll.visibility = View.GONE
    }

    fun slideClearAllIn(fromX: Float, toX: Float, fromY: Float, toY: Float) {
        val animate = TranslateAnimation(
            fromX,
            toX,
            fromY,
            toY
        )
        animate.duration = 200
        binding.clClearAll.startAnimation(animate)
        // Set at once, so further upward scroll events see VISIBLE and skip a repeat.
        binding.clClearAll.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Runs before super while binding still refers to this view's scroll view.
        scrollListener?.let { binding.svChannelsNotifications.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home closes the whole host activity instead of going back one step.
                requireActivity().finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(view: View?, notification: Notification?) {
        // The notification is passed on as is, null included; going back follows the handling.
        ChannelNavigation.Companion.handleNotification(requireActivity() as AppCompatActivity, viewModel.notificationRepo, notification)
        NavigationHelper.goBack(requireActivity())
    }

}
