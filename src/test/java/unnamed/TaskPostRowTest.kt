/*
 * Binds one task post through ContentAdapter inside a Robolectric activity. It checks the row's
 * title, state label and comma-joined assignee names, and checks that a tap on the assignees
 * reaches moreReactionClickListener with the post. Setup mirrors app start: AppPreferences, the
 * palette from ProfileTestKoin, and a Koin override for ChannelsAnalytics, all undone by stopKoin
 * after the test.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.l4b.app.profile.ProfileTestKoin
import com.l4b.app.repository.constant.ContentState
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.constant.PublisherType
import com.l4b.app.repository.constant.TaskState
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.Task
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.view.ContentView
import com.l4b.app.repository.models.view.TaskView
import com.l4b.app.repository.models.view.UserView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A task post in a channel's feed (ContentAdapter's task row, ContentTaskViewHolder): it shows
 * its task's title, state and assignees, and a tap on the assignees hands the post on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskPostRowTest {
    /**
     * Stopping Koin after each test keeps the modules loaded here out of the next test's context.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Only the uuid and display name are set; the display names are what the row joins.
     */
    private fun assignee(uuid: String, name: String) = UserView().apply { user = User(userUuid = uuid, displayName = name) }

    @Test
    fun taskPostShowsItsTask_andItsAssigneesOpenIt() {
        val app = RuntimeEnvironment.getApplication()
        // As LinkApplication does at start.
        AppPreferences.init(app)
        ProfileTestKoin.palette(app)
        // override = true lets this single replace a ChannelsAnalytics definition that is already
        // loaded.
        loadKoinModules(module(override = true) { single<ChannelsAnalytics> { FirebaseEventLogger(FirebaseAnalyticsLogger(app)) } })
        // setup() moves the activity through create, start and resume, so views can be attached to
        // its window.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val opened = mutableListOf<ContentView>()
        val adapter = ContentAdapter(activity, false, false, false, Glide.with(activity))
        adapter.moreReactionClickListener = object : ClickListener<ContentView> {
            override fun onClick(clickedObject: ContentView) {
                opened.add(clickedObject)
            }
        }
        val task = Task(taskUuid = "t1", title = "File the brief", taskState = TaskState.IN_PROGRESS)
        val post = ContentView(
            content = Content(uuid = "c1", contentType = ContentType.TASK, contentState = ContentState.APPROVED,
                publisherType = PublisherType.USER, userUuid = "u1", taskUuid = "t1"),
            tasks = listOf(TaskView(task = task, responsibleUsers = listOf(assignee("u1", "Ann"), assignee("u2", "Bob"))))
        )
        adapter.updateItems(listOf(post), false, "u1")
        // The view type comes from the adapter for position 0, so the holder is the task holder
        // cast below.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // On screen, as in the feed: the row's palette bindings run.
        activity.setContentView(holder.itemView)
        shadowOf(Looper.getMainLooper()).idle()

        val body = (holder as ContentTaskViewHolder).binding.viewholderChannelContentTypeTaskLayout.toolbarBinding
        assertEquals("File the brief", body.tvTaskTitle.text.toString())
        // IN_PROGRESS is expected to show as "In progress".
        assertEquals("In progress", body.tvTaskState.text.toString())
        // Assignees appear in list order, joined with ", ".
        assertEquals("Ann, Bob", body.tvAssignees.text.toString())
        body.tvAssignees.performClick()
        // Exactly one click was delivered, and it carried the post itself.
        assertEquals(listOf(post), opened)
    }
}
