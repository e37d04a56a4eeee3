/*
 * Drives the StandInServer's HTTP API directly with OkHttp and Gson, so a test can seed accounts,
 * workspaces, channels and posts without the app's client. Every server call goes through rest,
 * which sends one request, fails the test on any status but 200, and parses the reply. json builds
 * request bodies. Each remaining method chains these for one server action and returns the one
 * field the next step needs. Call order matters: signIn gives the auth token, workspace gives a
 * uuid, and workspaceToken gives the token that channel and post send as Workspace-Token.
 */
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals

/** Test setup on the stand-in server over plain HTTP: what other users' apps would have done. */
class AppServerCalls(private val server: StandInServer) {
    private val http = OkHttpClient()

    fun rest(method: String, path: String, body: JsonObject?, vararg headers: String): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        // The headers are name and value pairs in turn; an odd count throws on the missing value.
        for (i in headers.indices step 2) request.header(headers[i], headers[i + 1])
        http.newCall(request.build()).execute().use { response ->
            val text = response.body!!.string()
            // The body text is the assertion message, so a failing status shows what the server
            // said.
            assertEquals(text, 200, response.code)
            // An empty 200 body becomes an empty object. Any other body must be a JSON object, or
            // parsing throws.
            return if (text.isEmpty()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    /**
     * Takes key and value pairs. A JsonObject or JsonArray value is nested, and any other value is
     * cast to String, so a number throws ClassCastException. For example, json("type", "otp",
     * "value", phone) gives {"type":"otp","value":phone}.
     */
    fun json(vararg kv: Any): JsonObject = JsonObject().apply {
        for (i in kv.indices step 2) when (val v = kv[i + 1]) {
            is JsonObject -> add(kv[i] as String, v)
            is JsonArray -> add(kv[i] as String, v)
            else -> addProperty(kv[i] as String, v as String)
        }
    }

    /** Registers and signs in a phone number; returns its X-Auth-Token. */
    fun signIn(phone: String): String {
        // Registration and login each take two steps. The second step sends the server's one-time
        // code for the phone and the request token returned by the first.
        val registration = rest("POST", "v5.0/accounts/request_registration.json", json("register_with", json("type", "otp", "value", phone)))
        rest("POST", "v5.0/accounts/confirm_registration.json", json("otp", server.oneTimeCode(phone),
            "registration_request_token", registration["registration_request_token"].asString, "account", json("first_name", phone)))
        val login = rest("POST", "v5.0/accounts/request_authentication.json", json("authenticate_with", json("type", "otp", "value", phone)))
        return rest("POST", "v5.0/accounts/confirm_authentication.json", json("otp", server.oneTimeCode(phone),
            "authentication_request_token", login["authentication_request_token"].asString))["account"].asJsonObject["auth_token"].asString
    }

    /** A new workspace of this account; returns its uuid. */
    fun workspace(auth: String, name: String): String =
        rest("POST", "v5.0/workspaces.json", json("workspace", json("name", name)), "X-Auth-Token", auth)["workspace"].asJsonObject["uuid"].asString

    fun workspaceToken(auth: String, workspace: String): String =
        rest("GET", "v5.0/workspaces/$workspace/details.json", null, "X-Auth-Token", auth)["workspace_details"].asJsonObject["workspace_token"].asString

    /** A public channel; returns its uuid. */
    fun channel(auth: String, workspaceToken: String, title: String): String =
        rest("POST", "v5.0/channels.json", json("channel", json("title", title, "channel_access_type", "public")),
            "X-Auth-Token", auth, "Workspace-Token", workspaceToken)["channel"].asJsonObject["uuid"].asString

    fun post(auth: String, workspaceToken: String, channel: String, title: String) {
        rest("POST", "v5.0/contents.json", json("content", json("channel_uuid", channel, "title", title)),
            "X-Auth-Token", auth, "Workspace-Token", workspaceToken)
    }
}
