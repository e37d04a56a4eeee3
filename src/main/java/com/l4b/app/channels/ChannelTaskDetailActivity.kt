/*
 * Shows one channel task as the single item of a ContentAdapter list. onCreate reads the task and
 * channel UUIDs from saved state or the launching intent, and builds ChannelDetailViewModel with
 * them through Koin. It then wires the list and its observers; the view model has to exist first,
 * because both initViews and observeContent reach it through safe calls. Click listeners are
 * attached only once workspaceDetail emits, and one more is added when the channel emits data. A
 * null content value closes the screen.
 */
package com.l4b.app.channels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.l4b.app.repository.models.view.TaskView
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import unnamed.ActivityChannelTaskDetailBinding
import unnamed.ChannelDetailViewModel
import unnamed.ContentActionClickListener
import unnamed.ContentActionHandler
import unnamed.ContentAdapter
import unnamed.ContentClickListener
import unnamed.ContentCommentsClickListener
import unnamed.ContentEditClickHandler
import unnamed.ContentReactor
import unnamed.EditAction
import unnamed.LoadChannelsAction
import unnamed.LocationAttachmentClickListener
import unnamed.Logger2
import unnamed.TaskClickListener
import unnamed.OpenAction
import unnamed.TaskStateMenuPresenter
import unnamed.ThemeColorPalette

class ChannelTaskDetailActivity : AppCompatActivity() {
    /**
     * Loading animation, hidden once the first non-null content value reaches the adapter.
     */
    private var animationView: LottieAnimationView? = null
    /**
     * Resolved lazily from Koin on first access, which happens in onCreate when it is handed to
     * the binding.
     */
    private val colorPalette: ThemeColorPalette by inject()

    private var recyclerView: RecyclerView? = null
    private var adapter: ContentAdapter? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityChannelTaskDetailBinding
    /**
     * Overwritten with the task of each non-null content emission.
     */
    private var task: TaskView? = null

    /**
     * Comes from saved state or the intent, and is passed to the view model as its first
     * parameter.
     */
    private var taskUuid: String? = null
    private var channelUuid: String? = null

    private var viewModel: ChannelDetailViewModel? = null

    /**
     * Saved state wins over the intent separately for each key: a bundle holding only
     * ARG_TASK_UUID still takes the channel id from the intent.
     */
    private fun loadArguments(savedInstanceState: Bundle?) {
        taskUuid =
            when {
                savedInstanceState == null || !savedInstanceState.containsKey(ARG_TASK_UUID) ->
                    intent.getStringExtra(ARG_TASK_UUID)
                else ->
                    savedInstanceState.getString(ARG_TASK_UUID)
            }

        channelUuid =
            when {
                savedInstanceState == null || !savedInstanceState.containsKey(ARG_CHANNEL_UUID) ->
                    intent.getStringExtra(ARG_CHANNEL_UUID)
                else ->
                    savedInstanceState.getString(ARG_CHANNEL_UUID)
            }

        // Finishes when either id is null or empty, for example a task id "a" with no channel
        // extra. finish() does not return from onCreate, so the view model is still built with the
        // missing id.
        if (taskUuid.isNullOrEmpty().or(channelUuid.isNullOrEmpty())) finish()
    }
    private fun observeContent() {
        // Each non-null content emission is passed to updateItems as a one-element list, along
        // with the view model's workspaceUuid.
        viewModel?.content?.observe(this, Observer {
            // A null emission ends the activity instead of updating the list.
            if (it == null) {
                finish()
            } else {
                val contentViews = arrayListOf(it)
                adapter?.updateItems(contentViews, false, viewModel?.workspaceUuid)
                Logger2.debug("Success query channel task")
                animationView?.visibility = View.GONE
                task = it.task
            }
        })
    }

    /**
     * With a null viewModel, the safe call in observeWorkspace silently skips the subscription, so
     * no listeners would ever be set.
     */
    private fun initViews() {
        animationView = findViewById(R.id.animation_view_content)
        recyclerView = findViewById(R.id.recycler_view)
        val glide = Glide.with(this)
        adapter = ContentAdapter(this, false, false, false, glide)
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
        // Tells RecyclerView that adapter changes do not alter its own size.
        recyclerView?.setHasFixedSize(true)
        observeWorkspace()
    }

    private fun observeWorkspace() {
        // Each workspaceDetail emission replaces every listener with new instances and registers
        // another channel observer on the same lifecycle.
        viewModel?.workspaceDetail?.observe(this, Observer {
            adapter?.moreClickListener = ContentEditClickHandler(this)
            // The !! cannot fail here, since this lambda runs only if viewModel was non-null when
            // the observer was registered.
            adapter?.likeClickListener = ContentActionHandler(this, viewModel!!, true)
            adapter?.contentLongClickListener = ContentReactor(this, viewModel!!)
            adapter?.attachmentClickListener = OpenAction(this)
            adapter?.reactionClickListener = ContentCommentsClickListener(this)
            adapter?.commentClickListener = ContentCommentsClickListener(this)
            adapter?.followClickListener = EditAction(this, viewModel!!)
            adapter?.abuseClickListener = ContentActionClickListener(this, viewModel!!)
            adapter?.shareClickListener = LocationAttachmentClickListener(this)
            adapter?.contentClickListener = ContentClickListener(this)
            adapter?.likeClickListener = ContentActionHandler(this, viewModel!!, true)
            adapter?.moreReactionClickListener = TaskClickListener(this)
            // Only a channel with data sets the reaction long-click listener, which needs the
            // channel type's value; a null channelType or value throws on !!. notifyDataSetChanged
            // makes bound rows pick up the new listener.
            viewModel?.channel?.observe(this, Observer {
                if (it.data != null) {
                    adapter?.reactionLongClickListener = TaskStateMenuPresenter(this, viewModel!!, it.data!!.channelType?.value!!)
                    adapter?.notifyDataSetChanged()
                }
            })
            adapter?.tagClickListener = LoadChannelsAction(this)
        })
    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow, whose press arrives in
     * onOptionsItemSelected as android.R.id.home.
     */
    private fun setupToolbar() {
        val toolbar: Toolbar = this.findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.channel_tasks_title)
        setSupportActionBar(toolbar)
        val actionbar: ActionBar? = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns its binding; the palette is assigned right away so
        // layout expressions using it see the injected instance.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_task_detail)
        binding.colorPalette = colorPalette

        setupToolbar()

        loadArguments(savedInstanceState)

        // Koin hands taskUuid and then channelUuid to the view model definition as parameters, so
        // this order must match that definition.
        viewModel = getViewModel<ChannelDetailViewModel> { parametersOf(taskUuid, channelUuid) }

        initViews()

        observeContent()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up press reports RESULT_OK to the caller before going back, unlike a plain back
            // press, which leaves the default result.
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the task id is saved. After recreation, loadArguments reads the channel id back from
     * the intent, which the activity keeps.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        var outState = bundle
        try {
            outState.putString(ARG_TASK_UUID, taskUuid)
        } catch (e: Exception) {
            // Fall back to an empty bundle if the task id cannot be stored
            outState = Bundle()
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val ARG_CHANNEL_UUID = "ARG_CHANNEL_UUID"
        private const val ARG_TASK_UUID = "ARG_TASK_UUID"
        /**
         * The returned intent carries no extras, so a screen started from it finds neither id and
         * finishes in loadArguments. Both keys are private to this class.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, ChannelTaskDetailActivity::class.java)
            return intent
        }
    }
}
