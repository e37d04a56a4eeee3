/*
 * Lets the user search a paged list of users and toggle which ones to invite into a group. Text
 * from the options-menu SearchView is debounced into the shared view model's searchQuery, and the
 * view model's LiveData results flow back through observers into PagedUserListAdapter. Scrolling
 * near the end asks the view model for more rows, and each finished result's hasMore decides
 * whether further page requests are allowed. Selection changes are copied into the activity-scoped
 * CreateGroupViewModel, so other screens of the same activity see the chosen users.
 */
package unnamed

import com.l4b.app.viewModel.NetworkUsersAllViewModel
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.User
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GroupUsersInviteFragment : Fragment() {
    private lateinit var binding: FragmentGroupUsersInviteBinding
    private lateinit var rootView: View
    private lateinit var endlessScrollListener: PaginatedScrollListener
    private val viewModelNetworkUsers: NetworkUsersAllViewModel by sharedViewModel()
    private val createGroupViewModel: CreateGroupViewModel by sharedViewModel()
    private val groupDetailViewModel: GroupDetailViewModel by sharedViewModel()
    private val colorPalette: ThemeColorPalette by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the search box and done item never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_group_users_invite, menu)
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // the delayed searches below run on the UI thread.
        val searchHandler = Handler()
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        (searchItem.actionView as SearchView).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the box posts the empty query at once so the full list returns without
                // waiting; the delayed post below still posts it again a second later.
                if (newText.isEmpty()) {
                    viewModelNetworkUsers.searchQuery.postValue(newText)
                }
                // Dropping the pending search means only text that stays unchanged for 1000 ms is
                // posted; typing "a", "ab", "abc" within a second posts just "abc".
                searchHandler.removeCallbacksAndMessages(null)
                // queue a search to run after a specific delay.
                searchHandler.postDelayed({
                    viewModelNetworkUsers.searchQuery.postValue(newText)
                }, 1000)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                hideKeyboard()
                // The pending delayed post is not cancelled here, so the same query can be posted
                // a second time within the next second.
                viewModelNetworkUsers.searchQuery.postValue(query)
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_group_users_invite,
            container,
            false
        )
        binding.setColorPalette(colorPalette)
        rootView = binding.root

        val activity = requireActivity() as AppCompatActivity
        val adapter = PagedUserListAdapter(activity, true)
        groupDetailViewModel.setTitle(getString(R.string.group_members_title))

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        // onLoadMore ignores its page and count arguments; the view model decides what to fetch,
        // and the adapter shows a loading row meanwhile.
        endlessScrollListener = object : PaginatedScrollListener(recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                viewModelNetworkUsers.retry()
                adapter.showLoading()
            }
        }
        recyclerView.addOnScrollListener(endlessScrollListener)

        adapter.setClickListener(object :
            ClickListener<User> {
            override fun onClick(clickedObject: User) {
                viewModelNetworkUsers.toggleUserSelection(clickedObject)
            }
        })

        viewModelNetworkUsers.usersResult.observe(
            viewLifecycleOwner,
            object :
                Observer<Resource<List<User>>> {
                override fun onChanged(tn: Resource<List<User>>) {
                    // LOADING and any other status return early, leaving the scroll listener's
                    // loading flag as it was; only SUCCESS and ERROR reach the hasMore update.
                    when (tn.status) {
                        Status.SUCCESS -> {
                            Logger2.log("Users success")
                        }
                        Status.ERROR -> {
                            Logger2.log("Users error")
                        }
                        Status.LOADING -> {
                            Logger2.log("Users loading")
                            return
                        }
                        else -> return
                    }
                    // When hasMore is false, e.g. after the last page, the scroll listener stops
                    // calling onLoadMore.
                    endlessScrollListener.setLoadingEnabled(tn.hasMore)
                }
            })

        viewModelNetworkUsers.totalUsers.observe(viewLifecycleOwner, object : Observer<List<User>> {
            override fun onChanged(list: List<User>) {
                // Each emission replaces the adapter's whole list with the accumulated users
                // rather than appending.
                adapter.setUsers(list)
            }
        })
        viewModelNetworkUsers.selectedUsers.observe(viewLifecycleOwner, object : Observer<List<ChipItem>> {
            override fun onChanged(t: List<ChipItem>) {
                createGroupViewModel.setSelectedUsers(t)
                adapter.setSelectedItems(t)
                // Clear followed by addAll keeps selectedItems an exact copy of the latest chips;
                // both calls are skipped when selectedItems is null.
                viewModelNetworkUsers.selectedItems?.clear()
                viewModelNetworkUsers.selectedItems?.addAll(t)
            }
        })
        adapter.setClickListener(object : ClickListener<User> {
            override fun onClick(clickedObject: User) {
                viewModelNetworkUsers.toggleUserSelection(clickedObject)
            }
        })
        val animationView = rootView.findViewById<LottieAnimationView>(R.id.animation_view_content)
        // GONE rather than INVISIBLE removes the animation from layout while no load is running.
        viewModelNetworkUsers.loading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                if (b == true) {
                    animationView.visibility = View.VISIBLE
                } else {
                    animationView.visibility = View.GONE
                }
            }
        })
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up and done both just pop the back stack; the selection observer has already pushed
            // every change into createGroupViewModel, so nothing is saved here.
            android.R.id.home, R.id.menu_done -> {
                requireActivity().supportFragmentManager.popBackStack()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The keyboard is hidden only when a focused view with a window token exists; the soft input
     * mode is set to always hidden in every case, which also affects later screens in the same
     * window.
     */
    fun hideKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireActivity().currentFocus != null && requireActivity().currentFocus!!.windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
}
