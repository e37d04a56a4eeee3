/*
 * Shows the link messages from the shared room view model's custom messages as a list split into
 * month and year sections. observeLinks keeps only messages whose JSON metadata type is LINK and
 * passes them to updateSections. updateSections gives them to the FileAttachmentsAdapter and
 * computes header positions for the SectionedAdapter that wraps it. onCreateView must build the
 * adapter, the wrapper and the animation view before its first observeLinks call, because the
 * observer reads those lateinit fields. Pull-to-refresh calls observeLinks again, which swaps the
 * previous observer for a new one.
 */
package unnamed

import com.l4b.app.rooms.RoomDetailViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.google.gson.Gson
import com.l4b.app.repository.constant.CustomMessageType
import com.l4b.app.repository.models.FMMessageCustomTypeMetaData
import com.latch.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChatFileAttachmentsFragment : Fragment() {
    private lateinit var lottieAnimationView: LottieAnimationView
    /**
     * Kept so a refresh can remove the earlier observer before attaching again; otherwise each
     * pull would add one more observer.
     */
    private var observedMessages: LiveData<List<FMMessage>>? = null
    private val viewModel: RoomDetailViewModel by sharedViewModel()
    val colorPalette: ThemeColorPalette by inject()

    private lateinit var binding: FragmentChatFileAttachmentsBinding
    private lateinit var mSectionedAdapter: SectionedAdapter
    private lateinit var adapter: FileAttachmentsAdapter

    /**
     * Sections follow the list's own order, since groups keep insertion order and each header
     * position is the count of messages in the groups before it. For example, in May 2024 with
     * groups 202405 (3 messages), 202404 (2), 202312 (1) and 202311 (4), the sections are 0 'this
     * month', 3 the April name and 5 '2023'; 202311 gets no header because the year did not
     * change.
     */
    private fun updateSections(list: List<FMMessage>?) {
        val dateStringFormat = SimpleDateFormat("yyyyMM", Locale.US)
        val calendar = GregorianCalendar.getInstance()
        var currentMonth = calendar.get(Calendar.MONTH) + 1
        var currentYear = calendar.get(Calendar.YEAR)

        // Zero-padded to match the MM part of the keys, so March gives '03'.
        var currentDateString = currentMonth.toString()

        if (currentMonth < 10) {
            currentDateString = "0$currentMonth"
        }

        // Messages grouped by their "yyyyMM" key, keeping insertion order
        var groupedMessages: LinkedHashMap<String, MutableList<FMMessage>>? = null
        if (list != null) {
            groupedMessages = LinkedHashMap()

            for (message in list) {
                // A message with no insertedAt is filed under the month of the epoch in the
                // default time zone.
                calendar.timeInMillis = message.insertedAt?.time ?: 0
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                val key = dateStringFormat.format(calendar.time)
                val date = groupedMessages.getOrPut(key) { mutableListOf() }
                date.add(message)
            }
        }

        // A non-null list, even an empty one, replaces the adapter's current messages.
        if (list != null) {
            adapter.setMessages(list)
        }

        val arrayList = ArrayList<SectionedAdapter.Section>()
        // Tracks the year of the previous group and starts as the current year, so only the first
        // group of each older year gets a year header.
        var currentYearString = currentYear.toString()
        var activeCount = 0
        groupedMessages?.forEach { entry ->
            val year = entry.key.substring(0, 4)
            val month = entry.key.substring(4, entry.key.length)
            if (currentDateString == month && currentYear.toString() == year) {
                arrayList.add(
                    SectionedAdapter.Section(
                        0,
                        getString(R.string.this_month)
                    )
                )
            } else if (currentYear.toString() == year) {
                arrayList.add(
                    SectionedAdapter.Section(
                        activeCount,
                        DateHelper.getMonthName(
                            month, requireActivity()
                        )
                    )
                )
            } else if (currentYearString != year) {
                arrayList.add(SectionedAdapter.Section(activeCount, year))
            }
            // Running total of messages already placed, which becomes the adapter position of the
            // next group's first message.
            activeCount += entry.value.size
            currentYearString = year
        }

        mSectionedAdapter.setSections(arrayList.toTypedArray<SectionedAdapter.Section>())
    }

    private fun setLottieVisible(boolean: Boolean) {
        lottieAnimationView.visibility = if (boolean) View.VISIBLE else View.INVISIBLE
    }

    private fun observeLinks() {
        binding.swipeRefreshLayout.isRefreshing = false
        setLottieVisible(true)
        // If customMessages is null, the animation stays visible because nothing reaches
        // the observer.
        observedMessages?.removeObservers(viewLifecycleOwner)
        observedMessages = viewModel.customMessages
        observedMessages?.observe(viewLifecycleOwner, Observer { messages ->
            var links: MutableList<FMMessage> = ArrayList()
            for (message in messages) {
                // A message without metadata parses to null through Gson and is skipped, like any
                // type other than LINK.
                val metaData = Gson().fromJson(
                    message.metadata?.asString,
                    FMMessageCustomTypeMetaData::class.java
                )
                if (metaData?.type == CustomMessageType.LINK) {
                    links.add(message)
                }
            }
            updateSections(links)
            updateEmptyState()
            // Hides the animation and stops the refresh spinner only after the sections and empty
            // state are updated.
            setLottieVisible(false)
            binding.swipeRefreshLayout.isRefreshing = false
        })
    }

    private fun setupRecyclerView() {
        mSectionedAdapter = SectionedAdapter(
            requireActivity(), R.layout.view_holder_header, R.id.tv_month, binding.recyclerView,
            adapter
        )
        binding.recyclerView.adapter = mSectionedAdapter
    }

    private fun updateEmptyState() {
        // Reads the count after updateSections has replaced the adapter's messages, so an empty
        // filter result shows the empty screen.
        binding.isEmpty = adapter.itemCount == 0
        EmptyScreenHelper(requireActivity(), binding.lytEmptyScreen)
            .show(R.drawable.content_empty, R.string.empty_screen_latest_title, null, null, null)
        binding.executePendingBindings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        val context: AppCompatActivity = requireActivity() as AppCompatActivity
        adapter = FileAttachmentsAdapter(context)
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_chat_file_attachments,
                container,
                false
            )
        binding.lifecycleOwner = this
        binding.colorPalette = colorPalette
        var layoutManager: GridLayoutManager? = null
        layoutManager = GridLayoutManager(requireActivity(), 1)
        binding.recyclerView.setHasFixedSize(true)
        // Set directly first, then replaced by the sectioned wrapper in setupRecyclerView, which
        // takes this adapter as its inner adapter.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        setupRecyclerView()
        // Must be assigned before observeLinks below, which shows the animation at once.
        lottieAnimationView = binding.animationViewContent
        binding.isEmpty = false
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.secondary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            observeLinks()
        }
        SwipeRefreshStyler(binding.swipeRefreshLayout)
        observeLinks()
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
