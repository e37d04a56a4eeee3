/*
 * Shows the attachment messages of the room held by the shared view model in a four-column grid,
 * with headers for this month, other months of this year and older years. onCreateView builds the
 * item adapter and wraps it in a SectionedAdapter, then calls loadMessages, which also runs on
 * swipe-refresh. Each load observes a new LiveData and keeps only ATTACHMENT messages.
 * bindMessages groups them by "yyyyMM" and sets the header positions, then updateEmptyScreen reads
 * the adapter's item count.
 */
package unnamed

import com.l4b.app.rooms.RoomDetailViewModel
import android.annotation.SuppressLint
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
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.latch.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MediaAttachmentsFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so it is the same instance other
     * fragments of that activity get.
     */
    private val viewModel: RoomDetailViewModel by sharedViewModel()
    private val colorPalette: ThemeColorPalette by inject()

    private lateinit var adapter: MediaAttachmentAdapter
    private lateinit var binding: FragmentGroupMediaAttachmentsBinding
    private lateinit var mSectionedAdapter: SectionedAdapter
    private lateinit var lottieAnimationView: LottieAnimationView
    /**
     * Holds the LiveData observed last so that the next loadMessages can detach it; it is null
     * before the first load.
     */
    private var mediaMessages: LiveData<List<FMMessage>>? = null

    @SuppressLint("SimpleDateFormat")
    private fun bindMessages(messages: List<FMMessage>?) {
        // Counts the messages in groups already handled, which is the adapter position where the
        // next header goes.
        var renderedSectionsCount = 0
        var previousMessageDate = ""
        var paginatedMessages: LinkedHashMap<String, MutableList<FMMessage>>? = null

        val date = SimpleDateFormat("yyyyMM", Locale.US)
        val calendar: Calendar = GregorianCalendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1, and the padding makes it match the key's
        // month part, e.g. March gives "3" and then "03".
        val mCurrentMonth = (calendar.get(Calendar.MONTH) + 1).toString()
        val mCurrentYear = calendar.get(Calendar.YEAR)
        val formattedCurrentMonth =
                if (mCurrentMonth.toInt() < 10) "0$mCurrentMonth" else mCurrentMonth

        messages?.let {

            // linkedMapOf keeps insertion order, so groups follow the order in which each month
            // first appears in the list, and the header positions below add up group sizes in that
            // order.
            paginatedMessages = linkedMapOf()
            for (message in messages) {

                // A message without insertedAt is grouped under the month of time zero.
                calendar.timeInMillis = message.insertedAt?.time ?: 0
                calendar[Calendar.MONTH] = calendar.get(Calendar.MONTH)

                val messageStrDate: String = date.format(calendar.time)

                // Group messages by "yyyyMM" key
                paginatedMessages!!.getOrPut(messageStrDate) {

                    mutableListOf()
                }.also {
                    it.add(message)

                }
            }
        }

        messages?.let {
            // Every list, empty or not, replaces the adapter's items, and updateEmptyScreen
            // reads that item count.
            adapter.setMessages(messages)
        }

        val sections: MutableList<SectionedAdapter.Section> = mutableListOf()
        // Seeding with the current year means an older year gets one header for its first group
        // and none for the groups of that year that directly follow it.
        previousMessageDate = mCurrentYear.toString()


        paginatedMessages?.let {
            it.forEach { messages ->
                val messageYear = messages.key.substring(0, 4)
                val messageMonth = messages.key.substring(4, messages.key.length)

                when {
                    // The current month's header is always placed at position 0, not at the
                    // running count.
                    formattedCurrentMonth == messageMonth && mCurrentYear.toString() == messageYear -> {
                        sections.add(SectionedAdapter.Section(0, getString(R.string.this_month)))
                    }
                    mCurrentYear.toString() == messageYear -> {
                        sections.add(SectionedAdapter.Section(renderedSectionsCount, DateHelper.getMonthName(messageMonth, requireActivity())))
                    }
                    // With keys 202403 then 202402 in 2025, only 202403 gets a "2024" header.
                    previousMessageDate != messageYear -> {
                        sections.add(SectionedAdapter.Section(renderedSectionsCount, messageYear))
                    }
                }
                // With groups of 3, 5 and 2 messages, headers land at positions 0, 3 and 8.
                renderedSectionsCount += messages.value.size
                previousMessageDate = messageYear
            }
        }

        // A null list leaves paginatedMessages null, so every header is cleared.
        mSectionedAdapter.setSections(sections.toTypedArray())
    }

    private fun setLottieVisible(visible: Boolean) {
        // INVISIBLE keeps the animation's layout space, unlike GONE.
        lottieAnimationView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun loadMessages() {
        // The spinner is cleared at once while the Lottie animation shows progress until data
        // arrives.
        binding.swipeRefreshLayout.isRefreshing = false
        setLottieVisible(true)

        // Each read of imageAndVideoMessages is a new query, so the previous one is detached.
        mediaMessages?.removeObservers(viewLifecycleOwner)
        mediaMessages = viewModel.imageAndVideoMessages
        mediaMessages?.observe(
            viewLifecycleOwner,
            Observer { roomMessage ->

                val imagesList = mutableListOf<FMMessage>()
                for (message in roomMessage) {

                    // Only ATTACHMENT messages are kept, so bindMessages always gets a non-null
                    // list here.
                    if (message.type == FMMessageType.ATTACHMENT) {

                        imagesList.add(message)
                    }
                }

                bindMessages(imagesList)

                // This must follow bindMessages, because it reads the item count that setMessages
                // has just set.
                updateEmptyScreen()
                setLottieVisible(false)

                binding.swipeRefreshLayout.isRefreshing = false
            })
    }

    private fun setupSectionedAdapter() {
        mSectionedAdapter = SectionedAdapter(
                requireActivity(),
                R.layout.view_holder_header,
                R.id.tv_month,
                binding.recyclerView,
                adapter
        )
        // This replaces the plain adapter set in onCreateView, so the grid shows the wrapper with
        // headers, and binding and adapter must already exist.
        binding.recyclerView.adapter = mSectionedAdapter

    }

    private fun updateEmptyScreen() {
        // The empty-screen content is set up again on each call, whether the list is empty or not.
        binding.isEmpty = adapter.itemCount == 0
        EmptyScreenHelper(requireActivity(), binding.lytEmptyScreen)
                .show(
                        R.drawable.content_empty,
                        R.string.empty_screen_latest_title,
                        null,
                        null,
                        null
                )

        // Applies isEmpty to the views at once instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Without this, onOptionsItemSelected does not receive the home item.
        setHasOptionsMenu(true)

        adapter = MediaAttachmentAdapter(requireActivity() as AppCompatActivity, viewLifecycleOwner)

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_group_media_attachments, container, false
        )
        binding.colorPalette = colorPalette
        binding.lifecycleOwner = this

        val layoutManager = GridLayoutManager(requireActivity(), 4)


        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter



        // Must come after the adapter and binding are created, since the wrapper reads both.
        setupSectionedAdapter()
        // Assigned before loadMessages, which calls setLottieVisible.
        lottieAnimationView = binding.animationViewContent
        binding.isEmpty = false
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.secondary)
        // Setup refresh listener which triggers new data loading
        binding.swipeRefreshLayout.setOnRefreshListener {

            loadMessages()
        }
        SwipeRefreshStyler(binding.swipeRefreshLayout)

        loadMessages()
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Pops the back stack and returns true to mark the up action as handled.
            android.R.id.home -> {
                requireActivity().supportFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
