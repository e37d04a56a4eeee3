/*
 * Shows a list of users looked up by the uuids passed to the fragment, with a search box in the
 * options menu and a loading animation. The view model is taken from the host activity, so search
 * queries posted here and the users loaded for these uuids live in that shared instance. The
 * lifecycle order matters: onCreate swaps the action bar title, onCreateView creates the binding,
 * and onActivityCreated wires the adapter and observers onto that binding. onDestroy puts the
 * earlier title back.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4b.app.contacts.ContactDetailActivity
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class CacheUsersFragment() : Fragment() {

    /**
     * The uuids are kept in the arguments, so a fragment the system recreates still has them.
     */
    constructor(uuids: List<String>) : this() {
        arguments = Bundle().apply {
            putStringArrayList("ARG_USER_UUIDS", ArrayList(uuids))
        }
    }

    /**
     * Read from the arguments on every access; with no arguments or no stored list it yields an
     * empty list, so loadUsers then gets no uuids.
     */
    private val uuids: List<String>
        get() = arguments?.getStringArrayList("ARG_USER_UUIDS").orEmpty()

    companion object {

        // Same as the uuid constructor, which stores the list under the key the uuids getter reads
        // back.
        fun newInstance(uuids: List<String>): CacheUsersFragment {
            return CacheUsersFragment(uuids)
        }
    }

    /**
     * Set in onCreateView; onActivityCreated and the loading observer read it, so they rely on the
     * view having been created first.
     */
    lateinit var binding: CacheUsersBinding
    private lateinit var endlessScrollListener: PaginatedScrollListener
    /**
     * Resolved on first use with the host activity as owner, so the activity and other fragments
     * asking the same way get one instance.
     */
    private val viewModel: TaskUserSearchViewModel by lazy {
        // share view model to the parent activity
        this@CacheUsersFragment.getSharedViewModel(
            null,
            null,
            { ViewModelOwner.from(activity as ViewModelStoreOwner) },
            TaskUserSearchViewModel::class,
            null
        )
    }

    /**
     * Action bar title captured before this fragment replaces it; it is put back in onDestroy.
     */
    private var title: String? = null

    private fun onUserSelected(user: User?) {}

    private fun startContactDetail(user: User) {
        startActivity(ContactDetailActivity.createIntent(requireActivity(), user.userUuid))
    }

    private fun setActionBarTitle(title: String?) {
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.title = title
        }
    }

    private fun saveTitle() {
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            title = activity.supportActionBar?.title?.toString()
        }
    }

    private fun onUserLongClicked(user: User?) {}

    private fun observeLoading() {
        // Tied to the activity's lifecycle rather than this fragment's view; a null or false value
        // hides the animation, and only true shows it.
        viewModel.loading.observe(requireActivity(), Observer<Boolean> { loading ->
            binding.animationViewContent.isVisible = loading == true
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The scroll listener, the click listeners and the users observer all capture this one
        // adapter, so they act on the same list.
        val adapter = UserViewListAdapter(requireActivity())
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter

        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // When the paginated listener asks for more, it only calls notifyLastItemInserted on the
        // adapter.
        endlessScrollListener = object : PaginatedScrollListener(layoutManager) {
            override fun onLoadMore(totalItemsCount: Int, page: Int) {
                adapter.notifyLastItemInserted()
            }
        }
        adapter.setOnAvatarClick(object : ClickListener<UserView> {
            override fun onClick(clickedObject: UserView) {
                onUserSelected(clickedObject.user)
            }
        })
        adapter.setOnMoreClick(object : ClickListener<UserView> {
            override fun onClick(clickedObject: UserView) {
                onUserLongClicked(clickedObject.user)
            }
        })
        // Tapping a row opens the contact detail screen for that row's user uuid.
        adapter.setOnItemClick(object : ClickListener<UserView> {
            override fun onClick(clickedObject: UserView) {
                startContactDetail(clickedObject.user)
            }

        })
        binding.recyclerView.addOnScrollListener(endlessScrollListener)
        // Observed with the view lifecycle, so updates stop once the view is destroyed; each
        // emitted list reaches updateUsers through UsersObserver.
        viewModel.loadUsers(uuids).observe(viewLifecycleOwner, UsersObserver(adapter))
        observeLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The current title must be saved before the next line overwrites it, otherwise onDestroy
        // would restore Assignees instead of the earlier title.
        saveTitle()
        setActionBarTitle("Assignees")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_cache_users, menu)
        // One handler per menu creation holds the pending delayed search, so each keystroke can
        // cancel the one before it.
        val handler = Handler()
        val item: MenuItem = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                // An empty query, for example after clearing the field, is posted at once so the
                // list resets without waiting; the delayed post below still follows.
                if (query.isEmpty()) {
                    viewModel.searchQuery.postValue(query)
                }
                // Any earlier pending post is dropped, and the query is posted one second after
                // the last change; typing a, ab and abc within a second posts only abc.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({ viewModel.searchQuery.postValue(query) }, 1000)
                // Returning false lets the SearchView carry on with its default handling.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Posted immediately, and returning true marks the submit as handled; a delayed
                // post from the last change may still post the same query afterwards.
                viewModel.searchQuery.postValue(query)
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cache_users, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        // Restores the title saved in onCreate; if none was saved, title is null and the action
        // bar title is set to null.
        setActionBarTitle(title)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        MenuHelper.prepareMenu(menu)
        super.onPrepareOptionsMenu(menu)
    }
}
