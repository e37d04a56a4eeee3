/*
 * Shows location messages from the shared room-detail view model in a one-column grid, with header
 * rows that group them by month and year. onCreateView builds the binding, the plain adapter and a
 * SectionedAdapter that wraps it, then starts observing; swipe-to-refresh restarts observation.
 * Each emitted list goes through showMessages, then the empty-view refresh, and the loading
 * animation is hidden. showMessages and refreshEmptyView depend on both adapters already existing,
 * so onCreateView must set them up before observeMessages runs.
 */
package unnamed

import com.l4b.app.rooms.RoomDetailViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.latch.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LocationAttachmentsFragment : Fragment() {

    lateinit var sectionedAdapter: SectionedAdapter

    lateinit var binding: FragmentChatLocationAttachmentsBinding

    lateinit var adapter: ChannelLocationAdapter

    private val viewModel: RoomDetailViewModel by sharedViewModel()
    val colorPalette: ThemeColorPalette by inject()

    private lateinit var lottieAnimationView: LottieAnimationView
    private var observedMessages: LiveData<List<FMMessage>>? = null

    /**
     * Groups messages by their "yyyyMM" key, where a null insertedAt counts as epoch time 0.
     * groupBy keeps first-seen order, so header positions line up with adapter rows only when each
     * month's messages are contiguous in the list.
     */
    private fun showMessages(messages: List<FMMessage>?) {
        val currentSectionedMonth = "yyyyMM"
        val sdf = SimpleDateFormat(currentSectionedMonth)
        val calendar = GregorianCalendar.getInstance()
        var currentMonth = calendar.get(Calendar.MONTH) + 1
        var currentMonthStr = ""
        val currentYear = calendar.get(Calendar.YEAR)
        // Zero-pads the month so it matches the "MM" part of the keys, e.g. March gives "03".
        currentMonthStr = if (currentMonth < 10) "0$currentMonth" else currentMonth.toString()
        val sectionedMessages = messages?.groupBy {
            calendar.timeInMillis = it.insertedAt?.time ?: 0L
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            val date = sdf.format(calendar.time)
            date
        }
        if (messages != null)
            adapter.setMessages(messages)
        val sections = ArrayList<SectionedAdapter.Section>()
        var prevYear = currentYear.toString()
        var position = 0
        // For example, the key "202403" splits into year "2024" and month "03".
        sectionedMessages?.forEach { (date, dateMessages) ->
            val month = date.substring(4, date.length)
            val year = date.substring(0, 4)
            // The current month's header is always placed at position 0. Other months of the
            // current year get a month-name header. For earlier years, only the first group of
            // each new year gets a header showing the year, so groups 202312 and 202311 share one
            // "2023" header.
            if (currentMonthStr == month && currentYear.toString() == year) {
                sections += SectionedAdapter.Section(0, getString(R.string.this_month))
            } else if (currentYear.toString() == year) {
                sections += SectionedAdapter.Section(
                    position,
                    DateHelper.getMonthName(month, requireActivity())
                )
            } else if (prevYear != year) {
                sections += SectionedAdapter.Section(position, year)
            }
            // Accumulates group sizes so each header points at its group's first message, e.g.
            // groups of 3 and 2 give headers at 0 and 3.
            position += dateMessages.size
            prevYear = year
        }
        sectionedAdapter.setSections(sections.toTypedArray())

    }

    private fun setLottieVisible(isVisible: Boolean) {
        lottieAnimationView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun observeMessages() {
        // The refresh spinner is cleared at once, and the Lottie animation stands in as the
        // loading indicator until data arrives.
        binding.swipeRefreshLayout.isRefreshing = false
        setLottieVisible(true)
        // Detaches the previously observed LiveData so that repeated refreshes do not stack
        // duplicate observers.
        observedMessages?.removeObservers(viewLifecycleOwner)
        observedMessages = viewModel.locationMessages
        observedMessages?.observe(viewLifecycleOwner, {
            showMessages(it)
            refreshEmptyView()
            setLottieVisible(false)
            binding.swipeRefreshLayout.isRefreshing = false
        })
    }

    private fun setupSectionedAdapter() {
        sectionedAdapter = SectionedAdapter(
            requireActivity(),
            R.layout.view_holder_header,
            R.id.tv_month,
            binding.recyclerView,
            adapter
        )
        binding.recyclerView.adapter = sectionedAdapter
    }

    private fun refreshEmptyView() {
        // Emptiness is judged from the plain adapter's message count, so header rows do not count.
        binding.isEmpty = adapter.itemCount == 0
        val emptyScreenHelper = EmptyScreenHelper(requireActivity(), binding.lytEmptyScreen)
        emptyScreenHelper.show(
            R.drawable.content_empty,
            R.string.empty_screen_latest_title,
            null,
            null,
            null
        )
        binding.executePendingBindings()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enables the options-menu callback that handles the home item below.
        setHasOptionsMenu(true)
        adapter = ChannelLocationAdapter(requireActivity() as AppCompatActivity)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_chat_location_attachments,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.colorPalette = colorPalette
        var span = 1
        val layoutManager = GridLayoutManager(requireActivity(), span)
        binding.recyclerView.setHasFixedSize(true)
        // The plain adapter is set first and then replaced by the SectionedAdapter, which wraps
        // it.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        setupSectionedAdapter()

        lottieAnimationView = binding.animationViewContent
        binding.isEmpty = false
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.secondary)
        binding.swipeRefreshLayout.setOnRefreshListener { observeMessages() }
        SwipeRefreshStyler(binding.swipeRefreshLayout)

        observeMessages()

        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Pops the back stack synchronously and reports the item as handled.
                requireActivity().supportFragmentManager.popBackStackImmediate()
                true //consume
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
