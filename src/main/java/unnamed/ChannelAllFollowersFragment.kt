/*
 * Shows a channel's full follower list by feeding a shared view model's data into the inherited
 * adapter and loading animation. newInstance stores the channel UUID in the arguments, and
 * onCreate reads it back to obtain the view model. Observers then toggle the animation from the
 * loading flag and submit each follower list before updating the member count. onResume calls
 * reset on the view model before the fragment resumes.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf

class ChannelAllFollowersFragment : BaseChannelFollowersFragment() {

    companion object {

        fun newInstance(channelUuid: String?): ChannelAllFollowersFragment {
            return ChannelAllFollowersFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_CHANNEL_UUID", channelUuid)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var channelUuId: String? = null
        arguments?.let { channelUuId = it.getString("ARG_CHANNEL_UUID") }
        // The view model is scoped to the host activity, and the UUID, which may be null, is
        // passed as a Koin creation parameter.
        viewModel = getSharedViewModel { parametersOf(channelUuId) }
        viewModel.loading.observe(this, Observer {
            if (it == true) {
                animationView?.visibility = View.VISIBLE
            } else {
                animationView?.visibility = View.GONE
            }
        })
        viewModel.allFollowers.observe(this, Observer {
            // A null resource or null data leaves both the list and the count unchanged.
            it?.data?.let { data ->
                adapter.submitList(data)
                updateMemberCount()
            }
        })
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        viewModel.reset()
        super.onResume()
    }
}
