/*
 * Each test writes through a DAO of a fresh in-memory database and reads back, with LiveData
 * queries read through a helper that observes and drains the main looper. One test follows a post
 * from its channel cache through a report flag to a cascade delete; the other two check that
 * first-page saves replace only rows under the same key.
 */
package com.l4b.app.repository.db

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.l4b.app.repository.constant.CacheNameContent
import com.l4b.app.repository.models.ChannelFollower
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.Task
import com.l4b.app.repository.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's Room database, in memory: the DAO queries and the save flows the repositories rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelDatabaseTest {
    /**
     * A fresh database per test instance; the executor runs queries on the calling thread, so
     * LiveData results need no background pool.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChannelDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()

    @After
    fun close() = db.close()

    /**
     * The empty observer makes the LiveData active so Room runs its query, and idling the main
     * looper delivers the value; null if none arrived.
     */
    private fun <T> LiveData<T>.now(): T? {
        observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /**
     * The persona uuid is p- plus the user uuid and the last name is fixed, so first name Ann
     * gives the display name Ann Lee checked below.
     */
    private fun user(uuid: String, first: String) =
        User(userUuid = uuid, deleted = false, active = true, persona = Persona(uuid = "p-$uuid", firstName = first, lastName = "Lee"))

    @Test
    fun channelContentsAreListedWithAuthorAndRemovedWithTheirTask() {
        val post = Content(uuid = "c1", channelUuid = "ch1", title = "Road works", user = user("u1", "Ann"), task = Task(taskUuid = "t1"))
        // Saved under ch1 and the approved cache, so the listing by both finds it and the same
        // query for ch2 comes back empty.
        db.contentDao().saveChannelContents("ch1", CacheNameContent.APPROVED, listOf(post), true, "w1")

        val listed = db.contentDao().observeCacheContents("ch1", CacheNameContent.APPROVED.value).now()!!
        assertEquals("Road works", listed.single().content?.title)
        assertEquals("Ann Lee", listed.single().user?.persona?.displayName)
        assertEquals(0, db.contentDao().observeCacheContents("ch2", CacheNameContent.APPROVED.value).now()!!.size)

        db.contentDao().setReported("c1", true)
        assertEquals(true, db.contentDao().getContent("c1")?.abuseReported)

        db.contentDao().deleteContentCascade("c1")
        assertNull(db.contentDao().getContent("c1"))
        // The cascade also removed the task t1 saved with the post, so its observer yields null.
        assertNull(db.taskDao().observeTask("t1").now())
    }

    @Test
    fun theFirstPageOfFollowersReplacesTheStoredOnes() {
        val followers = db.channelFollowerDao()
        followers.insertFollowers("ch1", listOf(ChannelFollower(uuid = "f1", user = user("u1", "Ann"))), true, null)
        // The third argument marks a first page; this call is not one, so f2 is added beside f1.
        followers.insertFollowers("ch1", listOf(ChannelFollower(uuid = "f2", user = user("u2", "Bo"))), false, null)
        assertEquals("u2", followers.getFollower("f2")?.userUuid)

        // Another first page for ch1 drops f1 and f2, keeping only f3 stamped with the channel
        // uuid.
        followers.insertFollowers("ch1", listOf(ChannelFollower(uuid = "f3", user = user("u3", "Cy"))), true, null)
        assertNull(followers.getFollower("f1"))
        assertNull(followers.getFollower("f2"))
        assertEquals("ch1", followers.getFollower("f3")?.channelUuid)
    }

    @Test
    fun personasOfAnAccountAreReplacedByTheFirstPage() {
        val personas = db.personaDao()
        personas.insertPersonas("a1", listOf(Persona(uuid = "p1"), Persona(uuid = "p2")), true)
        // a2's save between two first pages of a1 shows the replacement is scoped to the account:
        // a1 ends with p3 alone, a2 keeps p9.
        personas.insertPersonas("a2", listOf(Persona(uuid = "p9")), true)
        personas.insertPersonas("a1", listOf(Persona(uuid = "p3")), true)

        assertEquals(listOf("p3"), personas.loadPersonas("a1").now()!!.map { it.uuid })
        assertEquals(listOf("p9"), personas.loadPersonas("a2").now()!!.map { it.uuid })
    }
}
