/*
 * Shows the participants of a room from the view model shared with the host activity in a
 * scrolling list, with search and removal. The fragment feeds each participant list it observes
 * into the adapter, together with the current user's role, and search queries replace that list
 * with the view model's search results. A tap opens the contact detail screen, and removal watches
 * the returned resource to drive a loading dialog and error alerts. onCreateView must set rootView
 * before onViewCreated looks up the list view.
 */
package unnamed

import com.l4b.app.rooms.RoomDetailViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.l4b.app.contacts.ContactDetailActivity
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class RoomUserListFragment : Fragment() {
    private lateinit var rootView: View
    /**
     * Null until onViewCreated, so every use goes through ?. and searches before then are skipped.
     */
    var adapter: GroupUserAdapter? = null
        private set
    private lateinit var binding: FragmentGroupUserListBinding
    /**
     * Both dependencies resolve on first use; the palette is first needed in onCreateView.
     */
    private val colorPaletteLazy = lazy {
        getKoin().get<ThemeColorPalette>()
    }
    /**
     * Scoped to the host activity, so sibling screens see the same room and participant state.
     */
    private val viewModelLazy = lazy {
        getSharedViewModel<RoomDetailViewModel>()
    }
    private val colorPalette by colorPaletteLazy
    private val viewModel by viewModelLazy

    fun showAlert(message: String) {
        // Uses the app-wide dialog style; the OK button only closes the dialog, and back or
        // outside taps also close it because it is cancelable.
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, DismissClickListener)
        builder.setCancelable(true)

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    fun dismissLoading() {
        LoadingDialog.dismiss()
    }

    fun showLoading() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the search box never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_room_user_list, menu)
        // The cast requires the action_search item in the menu resource to declare a SearchView
        // action view.
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The cast only retypes the list; at runtime any List passes it.
                adapter?.setParticipants(viewModel.searchParticipants(query) as MutableList<RoomDetailViewModel.ParticipantView>)
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            // Filters on every keystroke, so clearing the box searches with an empty query.
            override fun onQueryTextChange(query: String): Boolean {
                adapter?.setParticipants(viewModel.searchParticipants(query) as MutableList<RoomDetailViewModel.ParticipantView>)
                return false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment's container attaches the view itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_group_user_list, container, false)
        binding.setColorPalette(colorPalette)
        // Inflate the layout for this fragment
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = GroupUserAdapter(requireActivity())

        // Bound to the view lifecycle, so a recreated view registers a fresh observer. The role
        // comes from the first participant marked as me, or is null when the list lacks the
        // current user, and it is set before the list is passed in.
        viewModel.participantViewsLive2.observe(viewLifecycleOwner) { participantViews ->
            adapter?.let { adapter ->
                adapter.setCurrentUserRole(participantViews.firstOrNull { user -> user.participant.isMe }?.participant?.role)
            }
            adapter?.setParticipants(participantViews as MutableList<RoomDetailViewModel.ParticipantView>)
        }

        // The observer discards every update; it only keeps this LiveData active while the view
        // exists.
        viewModel.userViewsLive2.observe(viewLifecycleOwner, EmptyUserListObserver)

        adapter?.setClickListener(object : ClickListener<RoomDetailViewModel.ParticipantView> {
            override fun onClick(clickedObject: RoomDetailViewModel.ParticipantView) {
                val context = requireContext()
                startActivity(
                    ContactDetailActivity.createIntent(
                        context,
                        clickedObject.userView.user.userUuid,
                    )
                )
            }
        })

        adapter?.setRemoveListener(object : PositionCallback<RoomDetailViewModel.ParticipantView> {
            override fun onPosition(clickedObject: RoomDetailViewModel.ParticipantView, position: Int) {
                // Removal is ignored if the room has not loaded yet.
                val room = viewModel.roomLive.value ?: return
                // A null result means nothing is observed and no loading dialog appears.
                val data = room.removeParticipants(listOf(clickedObject.participant))
                // Each removal adds its own observer, tied to the view lifecycle.
                data?.observe(viewLifecycleOwner) { listResource ->
                    when (listResource.status) {
                        Status.SUCCESS -> {
                            dismissLoading()
                        }

                        // Prefers the error body's message; if both messages are null, the loading
                        // dialog just closes with no alert.
                        Status.ERROR -> {
                            dismissLoading()
                            if (listResource.errorBody?.message != null) {
                                showAlert(listResource.errorBody!!.message!!)
                            } else if (listResource.message != null) {
                                showAlert(listResource.message!!)
                            }
                        }

                        // LOADING opens the dialog that SUCCESS or ERROR later dismiss.
                        Status.LOADING -> {
                            showLoading()
                        }

                        else -> {}
                    }

                }
            }
        })

        // Row item clicks, separate from the contact-opening click listener, are ignored.
        adapter?.setItemClickListener(NoOpItemClickListener)
        rootView.findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Lets the list skip re-measuring its own size when rows change.
            setHasFixedSize(true)
            // The qualifier is needed because inside apply a bare adapter means the RecyclerView's
            // property.
            adapter = this@RoomUserListFragment.adapter
            layoutManager = LinearLayoutManager(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
