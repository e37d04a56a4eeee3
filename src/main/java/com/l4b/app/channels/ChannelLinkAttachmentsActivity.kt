package com.l4b.app.channels

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import unnamed.ThemeColorPalette
import com.latch.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import unnamed.ActivityChannelLinkAttachmentsBinding
import unnamed.AppPreferences
import unnamed.AttachmentsAdapter
import unnamed.ChannelAttachmentsViewModel
import unnamed.DateHelper
import unnamed.EmptyScreenHelper
import unnamed.PaginatedScrollListener
import unnamed.Resource
import unnamed.SectionedAdapter
import unnamed.SwipeRefreshStyler

class ChannelLinkAttachmentsActivity : AppCompatActivity() {
    private lateinit var sectionedAdapter: SectionedAdapter

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // 0 is Activity.RESULT_CANCELED.
                setResult(0)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channelUuid = if (savedInstanceState?.containsKey(channelUuidKey) == true) {
            savedInstanceState.getString(channelUuidKey)
        } else {
            intent.getStringExtra(channelUuidKey)
        }
        // Without a channel UUID the activity returns before setContentView, so binding, viewModel
        // and the adapters are never initialised and the screen stays blank.
        if (channelUuid.isNullOrEmpty()) return // If there is no channel uuid then don't continue at all
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_link_attachments)
        binding.palette = colorPalette
        // A span count of 1 lays the grid out as a single-column list.
        val layoutManager = GridLayoutManager(this, 1)
        binding.toolbar.title = getString(R.string.channel_settings_title_links)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Setup the recycler view
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        // Setup the sticky header
        setupRecyclerView()
        animationView = findViewById(R.id.animation_view_content)
        scrollListener = object : PaginatedScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                viewModel.refresh()
            }
        }
        scrollListener?.let { binding.recyclerView.addOnScrollListener(it) }
        binding.empty = false
        // Setup the swipe refresh layout.
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.secondary)
        binding.swipeRefreshLayout.setOnRefreshListener { loadAttachments() }
        SwipeRefreshStyler(binding.swipeRefreshLayout)
        // Initialize the view model
        viewModel = getViewModel { parametersOf(channelUuid) }
        loadAttachments()
    }

    /**
     * Save UUID for process death
     */
    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        // The same key is read first in onCreate, ahead of the intent extra.
        outState?.putString(channelUuidKey, viewModel.channelUuid)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Show an error dialog that offers to retry loading or to close the screen.
     */
    private fun showErrorDialog(message: String?) {
        AlertDialog.Builder(this, AppPreferences.instance.alertDialogStyle).apply {
            setMessage(message)
            setPositiveButton(R.string.retry) { _, _ -> loadAttachments() }
            setNegativeButton(R.string.cancel) { _, _ -> finish() }
        }.create().show()
    }

    /**
     * Display a simple loading spinner to the user; determine view visibility based on loading state.
     * @param shouldDisplay True if loading should be displayed
     */
    private fun setProgressVisible(shouldDisplay: Boolean) {
        // INVISIBLE keeps the animation's layout space, so the surrounding views do not shift.
        animationView?.visibility = if (shouldDisplay) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Render the attachments, grouped under month and year section headers
     */
    private fun renderAttachments(attachments: List<Attachment>) {
        // Initialize formatters used to determine date string.
        val formatter = SimpleDateFormat("yyyyMM", Locale.US)
        val calendar: Calendar = GregorianCalendar.getInstance()
        // Fetch current month and year.
        val currentMonth: Int = calendar.get(Calendar.MONTH).plus(1)
        val currentYear: Int = calendar.get(Calendar.YEAR)
        val previousYear: Int = calendar.get(Calendar.YEAR)
        // Zero-padded to match the "MM" part of the map key, e.g. 3 becomes "03".
        val currentMonthString: String = if (currentMonth < 10) "0$currentMonth" else "$currentMonth"
        // Map attachments to corresponding keys (year, month). This ensures attachments are grouped properly.
        val map: MutableMap<String, MutableList<Attachment>> = mutableMapOf()
        // Map attachments to specified year, month
        attachments.forEach { attachment ->
            calendar.time = attachment.createdAt
            // The key is the attachment's creation year and month as "yyyyMM", e.g. an attachment
            // from March 2024 maps to "202403".
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            val key = formatter.format(calendar.time)
            if (!map.containsKey(key)) map[key] = mutableListOf()
            map[key]?.add(attachment)
        }
        // Render attachments
        adapter.setItems(attachments)
        // Iterate month-year mapping, assigning text section header in RecyclerView
        var count: Int = 0
        // This holds only the four-digit year of the previous group. Earlier-year months that
        // follow each other share one year header, e.g. "202311" then "202310" produce a single
        // "2023" header.
        var previousMonthYear: String = previousYear.toString()
        val sections: MutableList<SectionedAdapter.Section> = mutableListOf()
        // mutableMapOf keeps insertion order, so sections follow the order in which months first
        // appear. The header offsets in count match adapter positions only if the attachments
        // arrive already grouped by month in that same order.
        for ((monthYear, attachmentsList) in map) {
            var year: String = monthYear.substring(0, 4)
            val month: String = monthYear.substring(4, monthYear.length)
            // Headers for the current month and the current year are added even when the year
            // matches previousMonthYear. Only groups from earlier years are collapsed by year.
            if (currentMonthString == month && currentYear.toString() == year) {
                // If the attachment is in the current month
                sections += SectionedAdapter.Section(0, getString(R.string.this_month))
            } else if (currentYear.toString() == year) {
                // If the attachment is in the current year
                sections += SectionedAdapter.Section(count, DateHelper.getMonthName(month, this))
            } else if (previousMonthYear != year) {
                // If the attachment is from an earlier year
                sections += SectionedAdapter.Section(count, year)
            }
            // Increment count by number of attachments in which the header applies to.
            count += attachmentsList.size
            previousMonthYear = monthYear.substring(0, 4)
        }
        // Update the section header adapter
        sectionedAdapter.setSections(sections.toTypedArray())
    }

    /**
     * Retrieve attachments
     */
    private fun loadAttachments() {
        // The swipe spinner is cleared at once and the Lottie animation shows progress instead.
        binding.swipeRefreshLayout.isRefreshing = false
        setProgressVisible(true)
        // An earlier observer is removed first, so a pull-to-refresh adds no second one.
        viewModel.attachments.removeObservers(this)
        viewModel.attachments?.observe(this, object : Observer<Resource<List<Attachment>>> {
            override fun onChanged(resource: Resource<List<Attachment>>?) {
                // Data is rendered whenever present, including while the status is neither success
                // nor error, so partial or cached results show before loading finishes.
                if (resource?.data != null) renderAttachments(resource.data)
                when (resource?.status) {
                    Status.SUCCESS -> {
                        // The paging flag from the resource decides whether scrolling near the end
                        // triggers another refresh.
                        scrollListener?.setLoadingEnabled(resource!!.hasMore)
                        binding.swipeRefreshLayout.isRefreshing = false
                        updateEmptyState()
                        setProgressVisible(false)
                    }
                    // A missing resource or status is handled like an error, so the retry dialog
                    // appears.
                    Status.ERROR, null -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        updateEmptyState()
                        showErrorDialog(resource?.message)
                        setProgressVisible(false)
                    }
                    else -> Unit
                }
            }
        })
    }

    /**
     * Set the sectioned attachments adapter for the recycler view.
     */
    private fun setupRecyclerView() {
        sectionedAdapter = SectionedAdapter(this, R.layout.view_holder_header,
                R.id.tv_month, binding.recyclerView, adapter)
        // The sectioned adapter wraps the attachments adapter and replaces it on the RecyclerView.
        // Section offsets index into the wrapped adapter's items.
        binding.recyclerView.adapter = sectionedAdapter
    }

    /**
     * assign and display the appropriate view if the adapter's data set is empty
     */
    private fun updateEmptyState() {
        // The empty check uses the wrapped attachments adapter, so header rows never count as
        // content.
        binding.empty = adapter.itemCount == 0
        EmptyScreenHelper(this, findViewById(R.id.lyt_empty_screen)).show(
                iconResId = R.drawable.content_empty,
                titleResId = R.string.empty_screen_latest_title
        )
    }

    private val colorPalette: ThemeColorPalette by inject()
    private val adapter: AttachmentsAdapter = AttachmentsAdapter(this)
    private var scrollListener: PaginatedScrollListener? = null
    private lateinit var viewModel: ChannelAttachmentsViewModel
    private lateinit var binding: ActivityChannelLinkAttachmentsBinding
    private var animationView: LottieAnimationView? = null
    private val channelUuidKey = "ARG_CHANNEL_UUID"

    companion object Launcher {
        fun onLaunch(
                context: Context,
                channelUuid: String
        ): Intent = Intent(context, ChannelLinkAttachmentsActivity::class.java).apply {
            // This literal must equal channelUuidKey, which onCreate reads from the intent.
            putExtra("ARG_CHANNEL_UUID", channelUuid)
        }
    }

}
