/*
 * Lists the approved channels from the ContentCreateViewModel shared with the activity and lets
 * the user pick one. A tap writes the chosen channel into that view model's channel LiveData and
 * pops the back stack, so the screen underneath sees the choice. The list follows the view model's
 * channel LiveData. After setup and after each update, an empty-screen placeholder is shown or
 * hidden based on the adapter's item count. Pull-to-refresh is disabled, and the options menu is
 * configured and then cleared.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.l4b.app.repository.models.Channel
import com.latch.app.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class SelectChannelFragment : Fragment() {
    /**
     * Set in onCreateView; updateEmptyView finds its views through it, so that method must not run
     * before the view exists.
     */
    private lateinit var rootView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ApprovedChannelAdapter
    private lateinit var viewModel: ContentCreateViewModel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    companion object Factory {
        fun newInstance(): SelectChannelFragment {
            val fragment = SelectChannelFragment()
            return fragment
        }
    }

    // ** LIFECYCLE METHODS ** //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.fragment_select_channel, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with the hosting activity so the picked channel reaches the previous screen
        viewModel = getSharedViewModel(
            clazz = ContentCreateViewModel::class,
            qualifier = null,
            owner = { ViewModelOwner.from(activity as ViewModelStoreOwner) }
        )

        adapter = ApprovedChannelAdapter(requireActivity())
        adapter.setFooterVisible(false)
        adapter.setItemClickListener(object : ClickListener<Channel> {
            override fun onClick(clickedObject: Channel) {
                // The channel is posted before the back stack is popped, and both take effect
                // later on the main thread.
                viewModel.channel.postValue(clickedObject)
                requireActivity().supportFragmentManager.popBackStack()
            }

        })

        recyclerView = rootView.findViewById(R.id.recycler_view)
        recyclerView.setHasFixedSize(false)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(requireActivity()))

        // Runs before any channels arrive, so the placeholder is visible while the list is still
        // empty.
        updateEmptyView()

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        // Refresh gestures are off, so the list changes only through the observer below.
        swipeRefreshLayout.isEnabled = false

        // If getChannels returns null, no observer is attached and the placeholder from the
        // earlier check stays. Using viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.getChannels()?.observe(viewLifecycleOwner, object : Observer<List<Channel>> {
            override fun onChanged(list: List<Channel>?) {
                // A null list leaves the adapter's current channels as they are but still reruns
                // the empty check.
                if (list != null) {
                    adapter.setChannels(list)
                }
                updateEmptyView()
            }
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        MenuHelper.configure(menu)
        // Clearing after configure leaves this screen with no menu items.
        menu.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // ** PRIVATE METHODS ** //

    private fun showEmptyPlaceholder(emptyView: View) {
        // The isAdded check keeps requireActivity from throwing when the fragment is detached.
        if (isAdded) {
            val emptyScreenView: EmptyScreenHelper = EmptyScreenHelper(requireActivity(), emptyView)
            emptyScreenView.show(
                R.drawable.empty_contact_all,
                R.string.empty_screen_participant_title,
                null,
                null,
                null
            )
        }
    }

    private fun updateEmptyView() {
        val emptyView: View = rootView.findViewById(R.id.empty_screen)

        // With zero items the placeholder is filled and shown. With one or more, for example three
        // channels, it is hidden.
        if (adapter.getItemCount() < 1) {
            showEmptyPlaceholder(emptyView)
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
        return
    }
}
