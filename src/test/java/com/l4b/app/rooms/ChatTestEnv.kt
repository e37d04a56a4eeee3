package com.l4b.app.rooms

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvobex.messenger.sdk.main.FMAccountService
import com.ixvobex.messenger.sdk.main.FMRoomQuery
import com.ixvobex.messenger.sdk.repository.constant.Status
import java.net.HttpCookie
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerCalls
import standin.server.StandInServer
import com.l4b.app.ShadowLinkApplication
import unnamed.AppPreferences
import com.l4b.app.StartFlow

/**
 * What the chat screen tests share (the app hosted as ShadowLinkApplication): Alice signs up in the
 * app and picks a new workspace there (StartFlow, which also logs the messaging SDK in); Bob, another
 * app's user over REST, is invited and joins it.
 */
class ChatTestEnv {
    val server: StandInServer = ShadowLinkApplication.server
    val calls = AppServerCalls(server)
    val domainId: String
    val alice: Person
    val bob: Person
    /** What the app opens once Alice picked her workspace (MainActivity). */
    val mainIntent: android.content.Intent

    class Person(val fmAccessToken: String, val userUuid: String)

    private val alicePhone = "+467005" + (next++).toString().padStart(5, '0')
    private val bobPhone = "+467006" + next.toString().padStart(5, '0')

    init {
        mainIntent = StartFlow.signUpAndPickWorkspace(alicePhone, "Crew")
        domainId = FMAccountService.getShared().activeDomainId!!
        val workspace = AppPreferences.instance.getCurrentWorkspaceUuid()!!
        val aliceAuth = login(alicePhone)["auth_token"].asString
        val aliceWs = calls.workspaceToken(aliceAuth, workspace)
        calls.rest("POST", "v5.0/users/invite.json", calls.json("users", JsonArray().apply { add(calls.json("invite_number", bobPhone)) }),
            "X-Auth-Token", aliceAuth, "Workspace-Token", aliceWs)
        val bobAuth = calls.signIn(bobPhone)
        calls.rest("POST", "v5.0/workspaces/join.json", calls.json("workspace_invite_token", server.inviteToken(bobPhone)), "X-Auth-Token", bobAuth)
        alice = person(aliceAuth, workspace, alicePhone)
        bob = person(bobAuth, workspace, bobPhone)
    }

    /** A REST sign-in of an existing account; returns the account with its tokens. */
    private fun login(phone: String): JsonObject {
        val request = calls.rest("POST", "v5.0/accounts/request_authentication.json", calls.json("authenticate_with", calls.json("type", "otp", "value", phone)))
        return calls.rest("POST", "v5.0/accounts/confirm_authentication.json", calls.json("otp", server.oneTimeCode(phone),
            "authentication_request_token", request["authentication_request_token"].asString))["account"].asJsonObject
    }

    private fun person(auth: String, workspace: String, phone: String): Person {
        val fm = login(phone)["fm_account"].asJsonObject
        val user = calls.rest("GET", "v5.0/workspaces/$workspace/details.json", null, "X-Auth-Token", auth)["workspace_details"].asJsonObject["user_uuid"].asString
        return Person(fm["access_token"].asString, user)
    }

    /** Bob's messaging session over REST (its Bearer token). */
    fun session(person: Person): String {
        val response = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v1/accounts/login")
            .post(okhttp3.RequestBody.create(null, calls.json("type", "token", "access_token", person.fmAccessToken).toString()))
            .header("Content-Type", "application/json").build()).execute()
        return response.use { HttpCookie.parse(it.header("Set-Cookie")).get(0).value }
    }

    fun v1(method: String, path: String, body: JsonObject?, session: String): JsonObject =
        calls.rest(method, "v1/$path", body, "Authorization", "Bearer $session")

    /** A room Bob opens with Alice; returns its id. */
    fun roomFromBob(title: String): String {
        val room = calls.json("title", title, "domain_id", domainId,
            "participants", JsonArray().apply { add(calls.json("third_party_identifier", alice.userUuid, "role", "member")) })
        return v1("POST", "rooms", calls.json("domain_id", domainId, "room", room), session(bob))["room"].asJsonObject["uuid"].asString
    }

    /** Alice's app takes in her rooms from the server, as the chats tab's first sync does. */
    fun syncRooms() {
        val query = FMRoomQuery().apply {
            setAmountOfMessages(20)
            setLimit(20)
        }
        val rooms = query.registerCallback()
        val seen = mutableListOf<Status>()
        val observer = androidx.lifecycle.Observer<com.ixvobex.messenger.sdk.repository.resource.FMResult<List<com.ixvobex.messenger.sdk.repository.models.FMRoom>>> { seen.add(it.status) }
        rooms.observeForever(observer)
        // The first page is requested once the observer is attached.
        query.loadNextPage()
        waitUntil { seen.any { it != Status.LOADING } }
        rooms.removeObserver(observer)
    }

    companion object {
        private var next = 1

        fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
            var value: T? = null
            val observer = androidx.lifecycle.Observer<T> { value = it }
            data.observeForever(observer)
            waitUntil { value != null && done(value!!) }
            data.removeObserver(observer)
            return value!!
        }

        /** Whether a view, or one inside it, is a TextView showing this text (laid out first). */
        fun shows(view: android.view.View?, text: String): Boolean {
            if (view == null) return false
            view.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 480, 800)
            return find(view, text)
        }

        private fun find(view: android.view.View, text: String): Boolean = when (view) {
            is android.widget.TextView -> view.text.toString() == text
            is android.view.ViewGroup -> (0 until view.childCount).any { find(view.getChildAt(it), text) }
            else -> false
        }

        /** About 15 s in 20 ms steps, counted (the instrumented packages' clock stands still). */
        fun waitUntil(condition: () -> Boolean) {
            repeat(750) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(20)
            }
            fail("condition not met in time")
        }
    }
}
