/*
 * Lets the user pick one person from a paged, searchable user list, stores that person as the
 * responsible user in a CreateChannelViewModel shared with the activity, then pops the back stack.
 * onCreateView only inflates the layout into rootView. onActivityCreated runs after it and wires
 * the RecyclerView, pagination, the user list observer and the click handler, then calls
 * observeLoading, which shows an animation while loadingState is true. Search text reaches
 * NetworkUsersViewModel.searchQuery after a one-second pause, or at once on submit or when
 * cleared.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.l4b.app.repository.models.User
import com.l4b.app.viewModel.NetworkUsersViewModel
import com.latch.app.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class UserSelectFragment : Fragment() {
    private lateinit var endlessScrollListener: PaginatedScrollListener
    private val usersViewModel: NetworkUsersViewModel by lazy {
        getSharedViewModel<NetworkUsersViewModel>()
    }

    private val createChannelViewModel: CreateChannelViewModel by lazy {
        getSharedViewModel<CreateChannelViewModel>()
    }

    /**
     * Assigned in onCreateView and read by onActivityCreated and observeLoading, which both run
     * after it.
     */
    lateinit var rootView: View
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val listAdapter = UserListAdapter(requireActivity() as AppCompatActivity)

        val recyclerViewUsers = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerViewUsers.setHasFixedSize(false)
        recyclerViewUsers.layoutManager = LinearLayoutManager(requireActivity())
        recyclerViewUsers.adapter = listAdapter

        val layoutManager = recyclerViewUsers.layoutManager as LinearLayoutManager
        // Reaching the end of the list calls refreshUsers for more users, then notifyLastInserted
        // on the adapter; page and totalItemsCount are not used.
        endlessScrollListener = object : PaginatedScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // load the next page and notify adapter
                usersViewModel.refreshUsers()
                listAdapter.notifyLastInserted()
            }
        }
        recyclerViewUsers.addOnScrollListener(endlessScrollListener)
        // Observed with the view lifecycle as owner, so this observer stays registered until
        // this fragment's view is destroyed.
        usersViewModel.displayedUsers.observe(viewLifecycleOwner, Observer {
            listAdapter.updateUsers(it)
        })


        listAdapter.setUserClickListener(object : ClickListener<User> {
            override fun onClick(clickedObject: User) {
                // The choice is kept in the activity-scoped view model, so it is still there after
                // this fragment is popped.
                createChannelViewModel.setResponsibleUser(clickedObject)
                navigateBack()
            }
        })
        observeLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_user_list, menu)
        // The menu resource also holds an invite item, which is hidden on this screen.
        menu.findItem(R.id.menu_invite).isVisible = false
        val handler = Handler()
        val searchItem = menu.findItem(R.id.action_search)
        val searchview = searchItem.actionView as SearchView
        searchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                if (query.isEmpty()) {
                    usersViewModel.searchQuery.postValue(query)
                }
                // Same debounce as the search on the group screen: each change cancels the pending
                // post, so only text left unchanged for 1000 ms is posted.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    usersViewModel.searchQuery.postValue(query)
                }, 1000)
                // Returning false lets SearchView run its default handling of the change, such as
                // showing suggestions if any exist.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting posts at once without hiding the keyboard, and it does not cancel a
                // pending delayed post from the last change.
                usersViewModel.searchQuery.postValue(query)
                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_contact_select, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun navigateBack() {
        // fragmentManager is null once the fragment is detached, and then nothing is popped.
        fragmentManager?.popBackStack()
    }

    private fun observeLoading() {
        val loading = rootView.findViewById<LottieAnimationView>(R.id.animation_view_content)
        val separator = rootView.findViewById<ImageView>(R.id.separator)
        // The separator is hidden each time the loading observer is set up, whatever the loading
        // state.
        separator.visibility = View.GONE
        usersViewModel.loadingState.observe(viewLifecycleOwner, Observer {
            loading.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    companion object {
        /**
         * Takes no arguments and puts nothing in the fragment's arguments bundle.
         */
        fun newInstance(): UserSelectFragment {
            return UserSelectFragment()
        }
    }
}
