/*
 * Shows one channel's location attachments in a single-column list, with the items grouped under
 * month and year headers. onCreate reads the channel UUID, builds the views and the view model,
 * then calls observeAttachments. Each emission from the view model's attachments data goes to
 * showAttachments, which fills the item adapter and computes where the headers go in the sectioned
 * wrapper. A success or error status then updates the refresh spinner, the animation, the empty
 * screen and, on error, a retry dialog.
 */
package com.l4b.app.channels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.latch.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import unnamed.AppPreferences
import unnamed.ChannelLocationAttachmentAdapter
import unnamed.ChannelLocationAttachmentsViewModel
import unnamed.ContentLayoutBinding
import unnamed.DateHelper
import unnamed.EmptyScreenHelper
import unnamed.PaginatedScrollListener
import unnamed.SectionedAdapter
import unnamed.SwipeRefreshStyler
import unnamed.ThemeColorPalette

class ChannelLocationAttachmentsActivity : AppCompatActivity() {

    /**
     * Both the launching intent and the saved state use this key, so it has to match the literal
     * in createIntent.
     */
    private val argChannelUuidKey = "ARG_CHANNEL_UUID"

    private val attachmentAdapter = ChannelLocationAttachmentAdapter(this)

    /**
     * Fetched from Koin on first read, which happens in onCreate when it is bound to the layout.
     */
    private val colorPaletteLazy: Lazy<ThemeColorPalette> = lazy {
        getKoin().get(ThemeColorPalette::class, null, null)
    }
    private val colorPalette: ThemeColorPalette get() = colorPaletteLazy.value

    private lateinit var binding: ContentLayoutBinding
    private lateinit var viewModel: ChannelLocationAttachmentsViewModel
    private lateinit var sectionedAdapter: SectionedAdapter
    /**
     * Built in onCreate; on each successful load its loading flag follows the resource's hasMore.
     */
    private var scrollListener: PaginatedScrollListener? = null

    /**
     * Retry registers the observer again without leaving the screen, and Cancel closes the
     * activity.
     */
    private fun showError(message: String?) {
        AlertDialog.Builder(
            this,
            AppPreferences.instance.alertDialogStyle,
        ).apply {
            setMessage(message)
            setPositiveButton(R.string.retry) { _, _ ->
                observeAttachments()
            }
            setNegativeButton(R.string.cancel) { _, _ ->
                finish()
            }
        }.create().show()
    }

    private var contentAnimationView: LottieAnimationView? = null

    private fun setAnimationVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE, so the animation keeps its space in the layout.
        contentAnimationView?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun showAttachments(attachments: List<Attachment>) {
        val monthYearFormat = SimpleDateFormat("yyyyMM", Locale.US)
        // The current month and year are read first, because the loop below reuses this same
        // calendar for each attachment's date.
        val calendar = GregorianCalendar.getInstance()
        val currentMonth = calendar[Calendar.MONTH] + 1
        val currentYear = calendar[Calendar.YEAR]
        // Zero-padded so it can be compared with the month part of a "yyyyMM" key, e.g. March
        // gives "03".
        val monthString = if (currentMonth < 10) "0$currentMonth" else currentMonth.toString()

        // Group attachments by "yyyyMM" of their creation date, keeping insertion order
        val groupedAttachments = mutableMapOf<String, MutableList<Attachment>>()
        attachments.forEach { attachment ->
            calendar.time = attachment.createdAt
            calendar[Calendar.MONTH] = calendar[Calendar.MONTH]
            val monthYear = monthYearFormat.format(calendar.time)
            // The header positions below count items group by group, so they only line up with the
            // flat list when attachments from the same month arrive next to each other.
            groupedAttachments.getOrPut(monthYear) { mutableListOf() }.add(attachment)
        }

        // The item adapter holds the flat list, and the sectioned adapter puts headers at the item
        // offsets computed below.
        attachmentAdapter.setAttachments(attachments)
        // Section headers: "this month", month names for the current year, and a year header when the year changes
        val header = mutableListOf<SectionedAdapter.Section>()
        var previousYear = currentYear.toString()
        var count = 0
        // Example in March 2024 with groups 202403(2), 202402(3), 202312(1), 202311(4): this month
        // at 0, the month name for "02" at 2, "2023" at 5, and no header for 202311 because its
        // year matches previousYear.
        groupedAttachments.forEach { entries ->
            val yearString = entries.key.substring(0, 4)
            val monthString2 = entries.key.substring(4, entries.key.length)
            // The current month's header is always placed at position 0, not at the running count.
            if (monthString == monthString2 && currentYear.toString() == yearString) {
                header.add(SectionedAdapter.Section(0, resources.getString(R.string.this_month)))
            } else if (currentYear.toString() == yearString) {
                header.add(
                    SectionedAdapter.Section(
                        count,
                        DateHelper.getMonthName(monthString2, this)
                    )
                )
            } else if (previousYear != yearString) {
                header.add(SectionedAdapter.Section(count, yearString))
            }
            // Running item offset, so each header lands just before the first item of its group.
            count += entries.value.size
            previousYear = yearString
        }
        sectionedAdapter.setSections(header.toTypedArray())
    }

    private fun observeAttachments() {
        // Called from onCreate, from pull-to-refresh and from the dialog's retry button. It resets
        // the spinner and shows the animation until a final status arrives.
        binding.swipeRefreshLayout.isRefreshing = false
        setAnimationVisible(true)
        // Retry and pull-to-refresh both call this again. Any data is shown before the status is
        // checked, so cached items still appear on error. An earlier observer is removed first, so
        // only one stays registered.
        viewModel.attachments.removeObservers(this)
        viewModel.attachments?.observe(this) { listResource ->
            listResource?.data?.also { showAttachments(it) }
            when (listResource?.status) {
                // Other statuses only show data and leave the spinner and animation unchanged.
                Status.SUCCESS -> {
                    scrollListener?.setLoadingEnabled(listResource.hasMore)
                    binding.swipeRefreshLayout.isRefreshing = false
                    showEmptyState()
                    setAnimationVisible(false)
                }
                // A missing resource or status counts as an error, so the dialog shows with a null
                // message.
                Status.ERROR, null -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    showEmptyState()
                    showError(listResource?.message)
                    setAnimationVisible(false)
                }
                else -> {}
            }
        }
    }

    private fun setupAdapter() {
        sectionedAdapter = SectionedAdapter(
            this,
            R.layout.view_holder_header,
            R.id.tv_month,
            binding.recyclerView,
            attachmentAdapter
        )
        binding.recyclerView.adapter = sectionedAdapter
    }

    private fun showEmptyState() {
        // Passes whether the item adapter is empty, checked after showAttachments has filled it.
        binding.setLoading(attachmentAdapter.itemCount == 0)
        val rootView = findViewById<View>(R.id.lyt_empty_screen)
        EmptyScreenHelper(this, rootView).show(
            R.drawable.content_empty,
            R.string.empty_screen_latest_title,
            null,
            null,
            null,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved UUID takes priority over the intent extra, so a recreated activity keeps its
        // channel.
        val channelUuid =
            if (savedInstanceState != null && savedInstanceState.containsKey(argChannelUuidKey)) savedInstanceState.getString(
                argChannelUuidKey
            ) else intent.getStringExtra(argChannelUuidKey)

        // With no UUID the method returns before the content view, binding and view model are set
        // up.
        if (channelUuid.isNullOrEmpty()) return

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_channel_location_attachments
        )
        binding.viewModel = colorPalette

        val layoutManager = GridLayoutManager(this, 1)

        binding.toolbar.title = getString(R.string.channel_settings_title_locations)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        binding.recyclerView.setHasFixedSize(true)
        // setupAdapter then replaces this with the sectioned adapter, which wraps
        // attachmentAdapter.
        binding.recyclerView.adapter = attachmentAdapter
        binding.recyclerView.layoutManager = layoutManager
        setupAdapter()

        contentAnimationView = findViewById(R.id.animation_view_content)

        // Each load-more request just asks the view model to refresh. Results still arrive through
        // the observer set up in observeAttachments.
        scrollListener = object : PaginatedScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                viewModel.refresh()
            }
        }
        binding.setLoading(false)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.secondary)
        // A pull registers the observer again rather than calling the view model's refresh.
        binding.swipeRefreshLayout.setOnRefreshListener {
            observeAttachments()
        }
        SwipeRefreshStyler(binding.swipeRefreshLayout)

        // The channel UUID is passed to Koin as the view model's construction parameter.
        viewModel =
            getViewModel(clazz = ChannelLocationAttachmentsViewModel::class) {
                parametersOf(
                    channelUuid
                )
            }

        observeAttachments()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Going up returns RESULT_CANCELED to the caller.
                setResult(Activity.RESULT_CANCELED)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        // Saves the view model's UUID under the key that onCreate checks first.
        outState?.putString(argChannelUuidKey, viewModel.channelUuid)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    companion object {
        fun createIntent(context: Context, channelUuid: String) = Intent(
            context,
            ChannelLocationAttachmentsActivity::class.java
        ).apply {
            // Same key string as argChannelUuidKey, written out here because the companion cannot
            // reach that instance field.
            putExtra(
                "ARG_CHANNEL_UUID",
                channelUuid
            )
        }
    }
}
