/*
 * Shows the members of the selected group in a paged list with a toolbar search box, backed by a
 * GroupDetailViewModel shared with the activity. onCreateView binds the layout, builds the adapter
 * and scroll listener, then starts observing the view model: its user list fills the adapter and
 * its error state turns paging on or off. Scrolling near the end asks the view model to refresh.
 * Search text reaches it through userSearchQuery after a one-second pause. The home button clears
 * its users before popping the back stack.
 */
package unnamed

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
import com.bumptech.glide.Glide
import com.l4b.app.repository.models.User
import unnamed.ThemeColorPalette
import com.latch.app.R

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class GroupDetailFragment : Fragment(), GroupUsersAdapter.ItemClickListener {

    private lateinit var binding: FragmentGroupDetailBinding
    val groupDetailViewModel: GroupDetailViewModel by lazy {
        getSharedViewModel<GroupDetailViewModel>()
    }
    val colorPalette: ThemeColorPalette by lazy {
        getKoin().get()
    }

    private lateinit var adapter: GroupUsersAdapter
    private lateinit var endlessScrollListener: PaginatedScrollListener

    override fun onRemoveClick(view: View?, iUser: User) {
    }

    override fun onAddClick() {
    }

    private fun hideKeyboard() {
        // Hide the keyboard if a view has focus
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus is null when nothing has focus, and windowToken is null for a detached
        // view, so both are checked before hiding.
        if (requireActivity().currentFocus != null && requireActivity().currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
        // Setting ALWAYS_HIDDEN as well keeps the keyboard down when the window regains focus, not
        // only for the view focused now.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Must run after adapter and endlessScrollListener are assigned, because both observers use
     * these lateinit fields and would throw if either were still unset.
     */
    private fun observeGroupData() {

        groupDetailViewModel.usersLiveData.observe(viewLifecycleOwner, Observer {
            adapter.setItems(it)
        })

        groupDetailViewModel.errorState.observe(viewLifecycleOwner, Observer {
            // Each errorState value goes straight to the scroll listener as its loading-enabled
            // flag.
            endlessScrollListener.setLoadingEnabled(it)
        })
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_group_detail, menu)
        // Handler() binds to the main looper here, and this handler belongs to this listener
        // alone, so clearing it cancels only this search's pending posts.
        val handler = Handler()
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                // An emptied field is posted at once, so clearing the search does not wait for the
                // delay; the delayed post below repeats the empty query a second later.
                if (query.isEmpty()) {
                    groupDetailViewModel.userSearchQuery.postValue(query)
                }
                // Debounce: each change cancels the pending post, so typing "a" then "ab" within a
                // second posts only "ab", one second after the last change.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    groupDetailViewModel.userSearchQuery.postValue(query)
                }, 1000)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                hideKeyboard()
                // Posts at once; a delayed post left from the last text change is not cancelled
                // and sends the same query again within a second.
                groupDetailViewModel.userSearchQuery.postValue(query)
                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onCreateOptionsMenu is never called and the search item does not appear.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_detail, container, false)
        binding.colorPalette = colorPalette
        // With the view lifecycle as owner, LiveData bound in the layout stops updating the binding
        // when this fragment's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        groupDetailViewModel.setTitle(groupDetailViewModel.getSelectedGroupTitle())
        binding.groupDetailViewModel = groupDetailViewModel
        binding.colorPalette = colorPalette
        adapter = GroupUsersAdapter(Glide.with(requireActivity()), this, requireActivity() as AppCompatActivity)
        adapter.setPermissions(false, false)
        binding.rvGroupUsers.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvGroupUsers.adapter = adapter
        val layoutManager = binding.rvGroupUsers.layoutManager as LinearLayoutManager
        endlessScrollListener = object : PaginatedScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                groupDetailViewModel.refresh()
                adapter.notifyLastItemInserted()
            }
        }
        binding.rvGroupUsers.addOnScrollListener(endlessScrollListener)
        observeGroupData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            // The view model is scoped to the activity and outlives this fragment, so its users
            // are cleared before the back stack is popped.
            android.R.id.home -> {
                groupDetailViewModel.clearUsers()
                requireActivity().supportFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }
}
