/*
 * Shows a channel's followers from a view model shared with the hosting activity and keyed by the
 * channel UUID taken from the fragment arguments. newInstance stores the UUID, onCreate reads it
 * back and resolves the view model with it, and onActivityCreated observes the loading flag and
 * the filtered follower list. viewModel, adapter, animationView and updateMemberCount are not
 * declared here and come through BaseChannelFollowersFragment.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.l4b.app.repository.constant.Status
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf

class ChannelFollowersFragment : BaseChannelFollowersFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var channelUuid: String? = null
        arguments?.let {args->
            channelUuid = args.getString("ARG_CHANNEL_UUID")
        }
        // Scoping to the activity's store makes fragments in the same activity share one instance;
        // channelUuid stays null when no arguments were set.
        viewModel = getSharedViewModel(null, null, {
            ViewModelOwner.from(this.activity as ViewModelStoreOwner)
        }) { parametersOf(
                channelUuid) }
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // Only true shows the animation; false and null both hide it.
            if (it == true) {
                this.animationView?.visibility = View.VISIBLE
            } else {
                this.animationView?.visibility = View.GONE
            }
        })
        // Observed with the view lifecycle as owner, so the observer goes away with the view.
        // isAdded skips updates while the fragment is detached.
        viewModel.getFilteredFollowers().observe(viewLifecycleOwner, Observer {
            if (isAdded) {
                // An emission without data leaves the current list and member count untouched.
                if (it?.data != null) {
                    adapter.setFollowers(it.data)
                    updateMemberCount()
                }
                when(it?.status){
                    Status.SUCCESS->{
                    }
                    Status.CACHE->{
                    }
                    Status.ERROR->{
                    }
                    Status.LOADING->{
                    }
                    else->{
                    }
                }

            }
        })
    }

    companion object {
        /**
         * The key must match the one read back in onCreate.
         */
        fun newInstance(channelUuid: String?): ChannelFollowersFragment {
            val f = ChannelFollowersFragment()
            val b = Bundle()
            b.putString("ARG_CHANNEL_UUID", channelUuid)
            f.arguments = b
            return f
        }
    }
}
