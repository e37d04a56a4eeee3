/*
 * Shows the files attached to one channel as a single-column list split into dated sections. The
 * channel id comes from saved state or the launch intent and is passed to a Koin-provided
 * KeyedRepository. That repository's LiveData drives the screen: each emission rebuilds the flat
 * attachment list and its month or year headers, then updates the refresh spinner, the loading
 * animation, the empty screen and the error dialog. onCreate, pull-to-refresh and the error
 * dialog's retry button all go through observeAttachments, which replaces any earlier observer.
 */
package com.l4b.app.channels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import unnamed.ThemeColorPalette
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import androidx.appcompat.app.AlertDialog
import unnamed.ChannelFileAttachmentAdapter
import unnamed.EmptyScreenHelper
import unnamed.PaginatedScrollListener
import unnamed.KeyedRepository
import unnamed.ListScreenBinding
import unnamed.DateHelper
import unnamed.SectionedAdapter
import unnamed.AppPreferences
import unnamed.SwipeRefreshStyler
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.Locale

class ChannelFileAttachmentsActivity : AppCompatActivity() {
    companion object {
        /**
         * The extra key must match argChannelUuidKey, which onCreate reads back.
         */
        fun createIntent(context: Context, channelUuid: String): Intent {
            val intent = Intent(context, ChannelFileAttachmentsActivity::class.java)
            intent.putExtra("ARG_CHANNEL_UUID", channelUuid)
            return intent
        }
    }

    private val argChannelUuidKey = "ARG_CHANNEL_UUID"

    private val attachmentsAdapter: ChannelFileAttachmentAdapter = ChannelFileAttachmentAdapter(this)

    private val colorPalette: ThemeColorPalette by inject()

    private lateinit var binding: ListScreenBinding

    private var endlessScrollListener: PaginatedScrollListener? = null

    private var contentAnimation: LottieAnimationView? = null

    private lateinit var mSectionedAdapter: SectionedAdapter

    private lateinit var viewModel: KeyedRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value in saved state takes precedence over the intent extra.
        val channelUuid: String?
        if (savedInstanceState != null && savedInstanceState.containsKey(argChannelUuidKey)) {
            channelUuid = savedInstanceState.getString(argChannelUuidKey)
        } else
            channelUuid = intent.getStringExtra(argChannelUuidKey)
        // True for both a null and an empty id. In that case onCreate returns before setting the
        // content view, so binding, viewModel and both adapters are left uninitialised.
        if (channelUuid?.isEmpty() != false) {
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_media_attachments)
        binding.viewModel = colorPalette
        // A span count of 1 makes the grid behave as a plain vertical list. The same manager is
        // handed to the scroll listener.
        val layoutManager = GridLayoutManager(this, 1)
        binding.toolbar.title = getString(R.string.channel_settings_title_files)
        setSupportActionBar(binding.toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recycler.setHasFixedSize(true)
        // This is replaced in setupSectionedAdapter by an adapter that wraps attachmentsAdapter.
        binding.recycler.adapter = attachmentsAdapter
        binding.recycler.layoutManager = layoutManager
        setupSectionedAdapter()
        contentAnimation = findViewById(R.id.animation_view_content)
        // onLoadMore asks the repository for the next page. Each successful emission's hasMore
        // flag switches it on or off through setLoadingEnabled.
        endlessScrollListener = object : PaginatedScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                viewModel.loadMore()
            }
        }
        binding.setLoading(false)
        binding.refresher.setColorSchemeResources(R.color.secondary)
        binding.refresher.setOnRefreshListener {
            // A refresh re-subscribes to the repository's LiveData rather than calling a separate
            // reload method.
            observeAttachments()
        }
        SwipeRefreshStyler(binding.refresher)
        // Koin passes channelUuid as the repository's parameter. viewModel is assigned here,
        // before observeAttachments first reads it.
        viewModel = getViewModel { parametersOf(channelUuid) }
        observeAttachments()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        // Saved under the key that onCreate checks first, so a recreated activity takes the
        // channel id from the repository.
        outState?.putString(argChannelUuidKey, viewModel.channelUuid)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    private fun buildSections(attachments: List<Attachment>) {
        // Group keys look like "202403". currentM2 pads months below 10, so "3" becomes "03" and
        // compares equal to the key's month part.
        val currentYearMonthFormat = SimpleDateFormat("yyyyMM", Locale.US)
        val cal = GregorianCalendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1.
        val currentM = cal.get(Calendar.MONTH) + 1
        val currentY = cal.get(Calendar.YEAR)
        val currentM2 = if (currentM < 10) {
            "0$currentM"
        } else {
            currentM.toString()
        }

        // Group attachments by their creation year and month (yyyyMM)
        val attachmentsByMonth = LinkedHashMap<String, MutableList<Attachment>>()
        // LinkedHashMap keeps groups in the order their first attachment appears in the list, so
        // sections follow input order, not date order.
        for (attachment in attachments) {
            cal.time = attachment.createdAt
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH))
            val yearMonth = currentYearMonthFormat.format(cal.time)
            val existingAttachments = attachmentsByMonth.getOrPut(yearMonth, { ArrayList() })
            existingAttachments.add(attachment)
        }

        // The adapter receives the whole flat list, and the section positions below are indices
        // into it.
        attachmentsAdapter.setAttachments(attachments)

        // Headers: "this month", month names for the current year, and the year for older ones
        val previousY = currentY.toString()
        val sectionArrayList = ArrayList<SectionedAdapter.Section>()
        var index = 0
        var prevYear = previousY
        // index is the flat position where each group starts. Example: 3 items this month, 2 from
        // February of this year, 1 from last December and 4 from last November. This gives the
        // sections (0, this month), (3, the name DateHelper returns for "02") and (5, last year).
        // November gets no header, and index ends at 10.
        for ((year, list) in attachmentsByMonth) {
            val y = year.substring(0, 4)
            val m = year.substring(4)
            if (currentM2 == m && currentY.toString() == y) {
                sectionArrayList.add(SectionedAdapter.Section(0, getString(R.string.this_month)))
            } else if (currentY.toString() == y) {
                sectionArrayList.add(
                    SectionedAdapter.Section(
                        index, DateHelper.getMonthName(
                            m,
                            this
                        )
                    )
                )
            } else if (prevYear != y) {
                // Older years get one header per run of consecutive groups with the same year.
                // prevYear starts at the current year, so the first older-year group always gets
                // one.
                sectionArrayList.add(SectionedAdapter.Section(index, y))
            }
            index += list.size
            prevYear = y
        }

        // Sections are replaced as a whole on every emission that carries data.
        mSectionedAdapter.setSections(sectionArrayList.toTypedArray())
    }

    private fun observeAttachments() {
        // The spinner is cleared at once, and the content animation shows progress until a SUCCESS
        // or ERROR emission arrives.
        binding.refresher.isRefreshing = false
        setAnimationVisible(true)
        // An earlier observer is removed first, so a pull-to-refresh adds no second one.
        val attachments = viewModel.attachmentsLiveData()
        attachments?.removeObservers(this)
        attachments?.observe(this, Observer {
            // Sections are rebuilt for any emission with data, including ones whose status falls
            // into the else branch.
            it?.data?.let { buildSections(it) }
            when (it?.status) {
                Status.SUCCESS -> {
                    endlessScrollListener?.setLoadingEnabled(it.hasMore)
                    binding.refresher.isRefreshing = false
                    showEmptyScreen()
                    setAnimationVisible(false)
                }
                // A null resource is handled like an error, and the dialog then gets a null
                // message.
                Status.ERROR, null -> {
                    binding.refresher.isRefreshing = false
                    showEmptyScreen()
                    showError(it?.message)
                    setAnimationVisible(false)
                }
                else -> {}
            }
        })
    }

    private fun setupSectionedAdapter() {
        mSectionedAdapter = SectionedAdapter(
            this,
            R.layout.view_holder_header,
            R.id.tv_month,
            binding.recycler,
            attachmentsAdapter
        )
        // This overrides the adapter set in onCreate, so it must run after that assignment.
        binding.recycler.adapter = mSectionedAdapter
    }

    private fun setAnimationVisible(visible: Boolean) {
        // INVISIBLE hides the animation but keeps its layout space.
        contentAnimation?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun showEmptyScreen() {
        // The loading variable gets true only when attachmentsAdapter has no items. That count
        // covers attachments, not headers.
        binding.setLoading(attachmentsAdapter.itemCount == 0)
        val emptyView = findViewById<View>(R.id.lyt_empty_screen)
        // show is called on every success and error, whatever the item count.
        val emptyScreenView = EmptyScreenHelper(this, emptyView)
        emptyScreenView.show(R.drawable.content_empty, R.string.empty_screen_latest_title, null, null, null)
    }

    private fun showError(message: String?) {
        val alertDialogStyle = AppPreferences.alertDialogStyle
        // The theme comes from AppPreferences. Retry re-subscribes through observeAttachments, and
        // cancel closes the activity.
        AlertDialog.Builder(this, alertDialogStyle)
            .setMessage(message)
            .setPositiveButton(R.string.retry) { _, _ -> observeAttachments() }
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .create()
            .show()
    }
}
