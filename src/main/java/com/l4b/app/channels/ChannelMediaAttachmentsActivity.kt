/*
 * Shows a channel's media attachments in a four-column grid, with header rows that group items by
 * the month and year they were created. onCreate reads the channel uuid from saved state or the
 * launching intent, builds the layout, and wraps the attachment adapter in a SectionedAdapter. It
 * then creates the view model for that uuid and calls refresh. refresh subscribes to the view
 * model's attachments LiveData. Each emission re-renders all items and headers, and its status
 * drives the spinner, the empty screen, paging and an error dialog whose retry reloads.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import unnamed.ChannelMediaAdapter
import unnamed.ChannelMediaAttachmentsViewModel
import unnamed.EmptyScreenHelper
import unnamed.PaginatedScrollListener
import unnamed.ListScreenBinding
import unnamed.DateHelper
import unnamed.SectionedAdapter
import unnamed.AppPreferences
import unnamed.SwipeRefreshStyler
import unnamed.ThemeColorPalette
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.Calendar
import java.util.Locale

class ChannelMediaAttachmentsActivity : AppCompatActivity() {
    companion object Navigator {
        /**
         * The extra is stored under the same key that onCreate reads through channelUuidKey.
         */
        fun createIntent(context: Context, channelUuid: String) =
            Intent(context, ChannelMediaAttachmentsActivity::class.java).apply {
                putExtra("ARG_CHANNEL_UUID", channelUuid)
            }
    }

    private lateinit var viewModel: ChannelMediaAttachmentsViewModel
    /**
     * Must match the extra key written by createIntent, because both the intent and the saved
     * state are read with it.
     */
    private val channelUuidKey = "ARG_CHANNEL_UUID"
    private lateinit var binding: ListScreenBinding

    private val attachmentAdapter: ChannelMediaAdapter = ChannelMediaAdapter(this)
    private lateinit var mSectionedAdapter: SectionedAdapter
    private var scrollListener: PaginatedScrollListener? = null
    private var animationView: LottieAnimationView? = null
    private val colorPalette: ThemeColorPalette by lazy { getKoin().get<ThemeColorPalette>() }

    private fun showError(message: String?) {
        val alertDialogStyle = AppPreferences.instance.alertDialogStyle

        val alertDialogBuilder = AlertDialog.Builder(this, alertDialogStyle)
        alertDialogBuilder.setMessage(message)

        // Retry asks the view model to reload, then subscribes again through refresh so the result
        // is rendered.
        alertDialogBuilder.setPositiveButton(R.string.retry) { _, _ -> viewModel.refresh(); this.refresh() }

        alertDialogBuilder.setNegativeButton(R.string.cancel) { _, _ -> this.finish() }
        alertDialogBuilder.create().show()
    }

    private fun setLoading(isLoading: Boolean) {
        if (animationView != null) {
            animationView?.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Groups items by the yyyyMM of createdAt into a LinkedHashMap, which keeps first-seen order,
     * so headers follow the order of the incoming list. Section positions are running item counts.
     * For example, with 3 items from this month followed by 2 from an earlier month of this year,
     * there is a "this month" header at 0 and a month-name header at 3.
     */
    private fun renderAttachments(attachments: List<Attachment>) {
        val sdf = SimpleDateFormat("yyyyMM", Locale.US)
        val calendar = GregorianCalendar.getInstance()
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentYear = calendar.get(Calendar.YEAR)
        // Two-digit current month, e.g. March gives "03", so it can be compared with the MM part
        // of a group key.
        val today = if (currentMonth < 10) "0$currentMonth" else currentMonth.toString()
        val groupedAttachments = LinkedHashMap<String, MutableList<Attachment>>()

        for (element in attachments) {
            calendar.time = element.createdAt
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))

            val date = sdf.format(calendar.time)
            groupedAttachments.getOrPut(date) { mutableListOf() }.add(element)
        }

        attachmentAdapter.setItems(attachments)

        var previousYear = currentYear.toString()
        var itemsSoFar = 0
        val sections = ArrayList<SectionedAdapter.Section>()

        // Before the current year, a year-only header is added only when the year changes.
        // previousYear starts as the current year, so with groups 202301 then 202212 the headers
        // are "2023" and then "2022".
        for ((date, attachmentList) in groupedAttachments) {
            val year = date.substring(0, 4)
            val month = date.substring(4, date.length)

            when {
                month.equals(today) && year.equals(currentYear.toString())-> sections.add(SectionedAdapter.Section(
                    0,
                    getString(R.string.this_month)
                ))

                year.equals(currentYear.toString()) -> sections.add(SectionedAdapter.Section(
                    itemsSoFar,
                    DateHelper.getMonthName(month, this))
                )

                !year.equals(previousYear) -> sections.add(SectionedAdapter.Section(itemsSoFar, year))
            }

            // itemsSoFar becomes the flat adapter index of the next group's first item.
            itemsSoFar += attachmentList.size
            previousYear = year
        }

        mSectionedAdapter.setSections(sections.toTypedArray())
    }

    private fun refresh() {
        binding.refresher.isRefreshing = false; setLoading(true)

        // Dropping earlier observers keeps repeated refresh calls from stacking subscriptions that
        // would each render every emission.
        viewModel.attachments.removeObservers(this)
        viewModel.attachments.observe(this, Observer { r ->
            r?.data?.let {
                renderAttachments(it)
            }
            when (r?.status) {
                Status.SUCCESS -> {
                    // let the scroll listener page further only while more items are available
                    scrollListener?.setLoadingEnabled(r.hasMore)
                    binding.refresher.isRefreshing = false; updateEmptyState(); setLoading(false)
                }
                // A null resource is handled like an error; the dialog message may then be null.
                Status.ERROR, null -> {
                    binding.refresher.isRefreshing = false; updateEmptyState(); showError(r?.message); setLoading(
                        false
                    )
                }
                else -> return@Observer
            }
        })
    }

    private fun updateEmptyState() {
        // The binding's loading flag is set whenever the adapter holds no items.
        binding.setLoading(attachmentAdapter.itemCount == 0)

        EmptyScreenHelper(this, findViewById(R.id.lyt_empty_screen)).show(
            R.drawable.content_empty,
            R.string.empty_screen_latest_title,
            null,
            null,
            null
        )
    }

    /**
     * Must run after the binding is inflated and before any render, because renderAttachments uses
     * the lateinit mSectionedAdapter. The wrapper replaces the plain adapter set in onCreate.
     */
    private fun setupRecyclerView() {
        // Create and wrap the adapter and add it to the recyclerview
        mSectionedAdapter = SectionedAdapter(
            this,
            R.layout.view_holder_header,
            R.id.tv_month,
            binding.recycler,
            attachmentAdapter
        )
        binding.recycler.adapter = mSectionedAdapter
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // restore channel uuid
        val channelUuid = when  {
            savedInstanceState != null && savedInstanceState.containsKey(channelUuidKey) ->
                savedInstanceState.getString(channelUuidKey)
            else ->
                intent.getStringExtra(channelUuidKey)
        }

        // When no uuid is found, setup stops here, so no layout or view model is created.
        if (channelUuid == null || channelUuid.isEmpty()) return

        // setup databinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_media_attachments)
        binding.viewModel = colorPalette

        val layoutManager = GridLayoutManager(this, 4)

        binding.toolbar.title = getString(R.string.channel_settings_title_media)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        binding.recycler.setHasFixedSize(true)
        binding.recycler.adapter = attachmentAdapter
        binding.recycler.layoutManager = layoutManager
        setupRecyclerView()

        animationView = findViewById(R.id.animation_view_content)
        // Loading more just asks the view model to reload; results arrive through the observer
        // from refresh, and hasMore enables or disables further paging.
        scrollListener = object : PaginatedScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // load attachments
                viewModel.refresh()
            }
        }

        binding.setLoading(false)

        binding.refresher.setColorSchemeResources(R.color.secondary)
        // Pull-to-refresh reloads in the view model and resubscribes, the same as Retry in the
        // error dialog.
        binding.refresher.setOnRefreshListener { viewModel.refresh(); refresh() }

        SwipeRefreshStyler(binding.refresher)

        // create view model
        viewModel = getViewModel { parametersOf(channelUuid) }

        // load attachments
        refresh()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up navigation finishes with a cancelled result.
            setResult(Activity.RESULT_CANCELED)
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        // The uuid is taken from the view model, so a recreated activity rebuilds it for the same
        // channel.
        outState?.putString(channelUuidKey, viewModel.channelUuid)
        super.onSaveInstanceState(outState, outPersistentState)
    }
}
