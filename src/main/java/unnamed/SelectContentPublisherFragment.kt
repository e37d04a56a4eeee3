/*
 * Shows publisher choices in a list and writes the tapped one back to a ViewModel shared with the
 * hosting activity. onCreateView inflates the binding and stores rootView, and onActivityCreated
 * then needs that view to find the list, the empty-state panel and the refresh layout, so that
 * order must hold. Each time the options LiveData emits, the observer replaces the adapter's items
 * and recomputes the empty state.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Lists publisher options from the activity-shared ContentCreateViewModel. Tapping one stores it
 * in the ViewModel and then pops the activity's back stack.
 */
class SelectContentPublisherFragment : Fragment() {

    /**
     * createInstance sets no arguments, so the fragment carries no Bundle state.
     */
    companion object Factory {

        fun createInstance(): SelectContentPublisherFragment {
            return SelectContentPublisherFragment()
        }
    }

    /**
     * Resolved from Koin on first access, which is in onCreateView when the binding receives it.
     */
    private val colorPalette: ThemeColorPalette by lazy {
        getKoin().get(ThemeColorPalette::class, null, null)
    }

    private lateinit var binding: FragmentSelectContentPublisherBinding
    private lateinit var rootView: View
    private lateinit var viewModel: ContentCreateViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: PublisherAdapter

    /**
     * Skips the helper when the fragment is not added, since requireActivity would throw without
     * an activity.
     */
    private fun showEmptyState(view: View) {
        if (isAdded) {
            val emptyScreenView = EmptyScreenHelper(requireActivity(), view)
            emptyScreenView.show(
                R.drawable.empty_contact_all,
                R.string.empty_screen_participant_title,
                null,
                null,
                null
            )
        }
    }

    /**
     * Shows the empty-screen panel when the adapter has no items and hides it otherwise; itemCount
     * 0 gives VISIBLE, 3 gives GONE. The helper is called only in the empty case, before
     * visibility is set.
     */
    private fun updateEmptyState() {
        val emptyStateHolder = rootView.findViewById<View>(R.id.empty_screen)

        val empty = adapter.itemCount < 1
        if (empty) {
            showEmptyState(emptyStateHolder)
        }

       emptyStateHolder.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity rather than this fragment, so the stored publisher outlives the
        // pop below; the cast throws if the activity is not a ViewModelStoreOwner.
        viewModel = getSharedViewModel(owner = { ViewModelOwner.from(activity as ViewModelStoreOwner) })

        adapter = PublisherAdapter(requireActivity() as AppCompatActivity).apply {
            setItemClickListener(object : ClickListener<ChannelPublisher> {
                override fun onClick(clickedObject: ChannelPublisher) {
                    // postValue delivers on the main thread later, possibly after the pop has run.
                    viewModel.publisher.postValue(clickedObject)
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })
        }

        recyclerView = rootView.findViewById<View>(R.id.recycler_view) as RecyclerView

        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // Runs before any options arrive, so the empty panel shows until the observer fills the
        // adapter.
        updateEmptyState()

        viewModel.getPublisherOptions().observe(viewLifecycleOwner, Observer {
            // Replaces the whole list on each emission instead of merging, then recomputes the
            // empty state from the new count.
            adapter.items.clear()
            adapter.items.addAll(it)
            updateEmptyState()
        })

        val swipeRefreshLayout = rootView.findViewById<View>(R.id.swipe_refresh_layout) as SwipeRefreshLayout

        // Pull-to-refresh is switched off, so the layout never starts a refresh gesture.
        swipeRefreshLayout.isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_content_publisher, container, false)

        binding.colorPalette = colorPalette

        rootView = binding.root

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        MenuHelper.prepareMenu(menu)

        // Clears after the helper has run, leaving the menu empty while this fragment is shown.
        menu.clear()
    }
}
