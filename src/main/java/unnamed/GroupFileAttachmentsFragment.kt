/*
 * Shows a room's file messages in a single-column list split by date headers, with an empty screen
 * when there are none. onCreateView builds the binding and wraps the message adapter in a
 * sectioned adapter, then observeMessages subscribes to the view model's file messages;
 * pull-to-refresh subscribes again. Each emission goes through submitMessages, which fills the
 * list and computes header positions, then updateEmptyView, then the loading animation and refresh
 * spinner are hidden.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

class GroupFileAttachmentsFragment : Fragment() {

    private lateinit var binding: FragmentGroupFileAttachmentsBinding
    private lateinit var mSectionedAdapter: SectionedAdapter
    private lateinit var adapter: MessageAdapter
    private lateinit var lottieAnimationView: LottieAnimationView
    /**
     * The LiveData last subscribed to, kept so a refresh can drop its observer before observing
     * again.
     */
    private var observedMessages: LiveData<List<FMMessage>>? = null

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     */
    private val viewModel: RoomDetailViewModel by sharedViewModel()
    val colorPalette: ThemeColorPalette by inject()

    private fun submitMessages(messages: List<FMMessage>?) {
        val dateFormat = SimpleDateFormat("yyyyMM", Locale.US)
        val calendar = GregorianCalendar.getInstance()
        // Read before the grouping below reuses the same calendar. MONTH is zero-based, so May
        // gives 4 + 1 = 5.
        val monthNumber = calendar.get(GregorianCalendar.MONTH) + 1
        val year = calendar.get(GregorianCalendar.YEAR)

        // Zero-padded to match the MM part of the keys, so 5 becomes "05".
        val current = if(monthNumber < 10) "0$monthNumber" else "$monthNumber"

        // Messages keyed by "yyyyMM" of their insertion date
        val messagesByMonth = messages?.groupBy {
            // A message without an insertion date is treated as time 0 and grouped under that
            // month.
            calendar.timeInMillis = it.insertedAt?.time ?: 0
            calendar[GregorianCalendar.MONTH] = calendar[GregorianCalendar.MONTH]
            dateFormat.format(calendar.time)
        }

        // A null or empty result clears the adapter at once (submitList(null) is synchronous), so
        // updateEmptyView reads a count of 0.
        adapter.submitList(if (messages.isNullOrEmpty()) null else messages)

        val sections = ArrayList<SectionedAdapter.Section?>()

        // One header for the current month, one per month of the current year, one per earlier year
        var lastYear = year.toString()
        messagesByMonth?.let { messageByYearAndMonth ->
            var count = 0
            // groupBy keeps first-seen order, and count is the row index where a group starts. The
            // headers therefore line up with the rows only when each month's messages arrive
            // together. Suppose this month is 202405 with 3 messages, 202403 has 2, 202311 has 4
            // and 202309 has 1. The headers are then this month at 0, month "03" at 3 and 2023 at
            // 5. 202309 gets no header because lastYear is already 2023.
            messageByYearAndMonth.forEach { (yearAndMonth, messages) ->
                val previousRowYear = yearAndMonth.substring(0, 4)
                val month = yearAndMonth.substring(4, yearAndMonth.length)

                // The current month's header is always placed at position 0.
                if(current == month && year.toString() == previousRowYear) {
                    sections.add(SectionedAdapter.Section(0, getString(R.string.this_month)))
                } else if(year.toString() == previousRowYear) {
                    sections.add(SectionedAdapter.Section(count, DateHelper.getMonthName(month, requireActivity())))
                } else if(lastYear != previousRowYear) {
                    sections.add(SectionedAdapter.Section(count, previousRowYear))
                }

                lastYear = previousRowYear
                count += messages.size
            }
        }

        mSectionedAdapter.setSections(sections.toTypedArray())
    }

    private fun setLottieVisible(visibility: Boolean) {
        lottieAnimationView.visibility = if(visibility) View.VISIBLE else View.INVISIBLE
    }

    private fun observeMessages() {
        binding.swipeRefreshLayout.isRefreshing = false
        setLottieVisible(true)
        // Drops the previous subscription so repeated refreshes don't stack observers that each
        // resubmit the list.
        observedMessages?.removeObservers(viewLifecycleOwner)
        observedMessages = viewModel.fileMessages
        observedMessages?.observe(viewLifecycleOwner, Observer {
            submitMessages(it)
            updateEmptyView()
            setLottieVisible(false)
            binding.swipeRefreshLayout.isRefreshing = false
        })
    }

    private fun setupRecyclerView() {
        val activity = requireActivity()
        // Replaces the plain adapter set in onCreateView, so adapter must already exist when this
        // runs.
        mSectionedAdapter = SectionedAdapter(activity, R.layout.view_holder_header, R.id.tv_month, binding.recyclerView, adapter)
        binding.recyclerView.adapter = mSectionedAdapter
    }

    private fun updateEmptyView() {
        binding.isEmpty = adapter.itemCount == 0
        EmptyScreenHelper(requireActivity(), binding.lytEmptyScreen).show(
            R.drawable.content_empty,
            R.string.empty_screen_latest_title,
            null,
            null,
            null
        )
        // Applies isEmpty now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true)
        val activity = (requireActivity() as AppCompatActivity)
        adapter = MessageAdapter(activity, viewLifecycleOwner)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_group_file_attachments,
            container,
            false
        )

        binding.colorPalette = colorPalette
        binding.lifecycleOwner = this

        // One span makes the grid a single column.
        val layoutManager = GridLayoutManager(requireActivity(), 1)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        setupRecyclerView()

        lottieAnimationView = binding.animationViewContent
        binding.isEmpty = false

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.secondary)
        binding.swipeRefreshLayout.setOnRefreshListener { observeMessages() }

        SwipeRefreshStyler(binding.swipeRefreshLayout)

        // Must follow the assignments above, because the observer uses binding, both adapters and
        // the animation view.
        observeMessages()

        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        // Adds nothing. LiveData removes the observer itself when the view lifecycle it was
        // registered with is destroyed.
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up button pops the activity's back stack; other items go to the default
                // handling.
                requireActivity().supportFragmentManager.popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
