/*
 * Shows the rooms from a RoomListViewModel in a list and reports a tapped room to the hosting
 * activity. onAttach takes the host as the RoomSelectListener. onViewCreated builds the adapter
 * and the RecyclerView, then observes roomViews for the view's lifetime and replaces the adapter's
 * items on each update. Clicks reach the listener only for RoomView items.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.latch.app.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChatSelectFragment : Fragment() {
    private lateinit var rootView: View
    private var adapter: MessageListAdapter? = null
    private var listener: RoomSelectListener? = null

    interface RoomSelectListener {
        fun onRoomSelected(room: FMRoom)
    }

    /**
     * Resolved through Koin on first access, which happens in onViewCreated.
     */
    private val roomsViewModel: RoomListViewModel by lazy {
        getViewModel<RoomListViewModel>()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement RoomSelectListener, because a context of any other type
        // makes this cast throw.
        listener = context as RoomSelectListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_chat_select, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val act = requireActivity() as AppCompatActivity
        adapter = MessageListAdapter(act, Glide.with(this), viewLifecycleOwner).apply {
            setOnItemClick(object : ClickListener<Any> {
                override fun onClick(clickedObject: Any) {
                    // Clicks on items of other types are ignored, as are clicks while no listener
                    // is set.
                    if (clickedObject is RoomListViewModel.RoomView && listener != null) {
                        listener!!.onRoomSelected(clickedObject.room)
                    }
                }
            })
            setShowHeaders(true)
            setShowSender(false)
        }
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and a recreated
        // view registers a fresh observer.
        roomsViewModel.roomViews.observe(viewLifecycleOwner, Observer { rooms ->
            if (rooms != null) {
                // Each non-null emission replaces the whole list with a copy and then jumps to the
                // top, while a null emission leaves the list as it is.
                adapter!!.setMessages(rooms.toMutableList())
                recyclerView.scrollToPosition(0)
            }
        })
    }
}
