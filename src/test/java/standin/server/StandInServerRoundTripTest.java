package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpCookie;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Registration, login, workspace pick and a room message round trip against the stand-in server,
 * spoken with plain OkHttp the way the app (v5.0, X-Auth-Token / Workspace-Token) and the SDK
 * (/v1, Bearer token, Phoenix socket) speak it: the message one account sends arrives on the other
 * account's socket.
 */
public class StandInServerRoundTripTest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient http = new OkHttpClient();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Response call(String method, String path, JsonObject body, String... headers) throws Exception {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path)
                .method(method, body == null ? null : RequestBody.create(body.toString(), JSON));
        for (int i = 0; i < headers.length; i += 2) {
            b.header(headers[i], headers[i + 1]);
        }
        return http.newCall(b.build()).execute();
    }

    private JsonObject ok(Response response) throws Exception {
        String text = response.body().string();
        assertEquals(text, 200, response.code());
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else {
                o.addProperty((String) kv[i], (String) v);
            }
        }
        return o;
    }

    /** Registers a phone number; returns the AccountHolder's account with "cookie" = the auth token. */
    private JsonObject register(String phone) throws Exception {
        JsonObject requested = ok(call("POST", "v5.0/accounts/request_registration.json",
                o("register_with", o("type", "otp", "value", phone))));
        Response confirmed = call("POST", "v5.0/accounts/confirm_registration.json",
                o("otp", server.oneTimeCode(phone), "registration_request_token",
                        requested.get("registration_request_token").getAsString(),
                        "account", o("first_name", "User " + phone)));
        String cookie = HttpCookie.parse(confirmed.header("Set-Cookie")).get(0).getValue();
        JsonObject account = ok(confirmed).getAsJsonObject("account");
        account.addProperty("cookie", cookie);
        return account;
    }

    /** SDK login with the FM access token; returns the session token (Set-Cookie value). */
    private String sdkLogin(JsonObject account) throws Exception {
        Response r = call("POST", "v1/accounts/login", o("type", "token",
                "access_token", account.getAsJsonObject("fm_account").get("access_token").getAsString()),
                "Application-Id", account.getAsJsonObject("fm_account").get("fm_application_id").getAsString());
        String token = HttpCookie.parse(r.header("Set-Cookie")).get(0).getValue();
        assertEquals(account.getAsJsonObject("fm_account").get("uuid"), ok(r).getAsJsonObject("account").get("uuid"));
        return token;
    }

    @Test
    public void messageSentByOneAccountArrivesOnTheOthersSocket() throws Exception {
        // Registration of two accounts; the first creates a workspace and invites the second.
        JsonObject alice = register("+46700000001");
        String aliceAuth = alice.get("cookie").getAsString();
        JsonObject workspace = ok(call("POST", "v5.0/workspaces.json", o("workspace", o("name", "Crew")),
                "X-Auth-Token", aliceAuth)).getAsJsonObject("workspace");
        String wsUuid = workspace.get("uuid").getAsString();
        JsonObject aliceDetails = ok(call("GET", "v5.0/workspaces/" + wsUuid + "/details.json", null,
                "X-Auth-Token", aliceAuth)).getAsJsonObject("workspace_details");
        ok(call("POST", "v5.0/users/invite.json", o("users", arrayOf(o("invite_number", "+46700000002"))),
                "X-Auth-Token", aliceAuth, "Workspace-Token", aliceDetails.get("workspace_token").getAsString()));

        register("+46700000002");
        // Login (authentication) of the second account, then joining by invite and picking the workspace.
        JsonObject requested = ok(call("POST", "v5.0/accounts/request_authentication.json",
                o("authenticate_with", o("type", "otp", "value", "+46700000002"))));
        JsonObject bob = ok(call("POST", "v5.0/accounts/confirm_authentication.json",
                o("otp", server.oneTimeCode("+46700000002"),
                        "authentication_request_token", requested.get("authentication_request_token").getAsString())))
                .getAsJsonObject("account");
        String bobAuth = bob.get("auth_token").getAsString();
        ok(call("POST", "v5.0/workspaces/join.json", o("workspace_invite_token", server.inviteToken("+46700000002")),
                "X-Auth-Token", bobAuth));
        JsonArray bobWorkspaces = ok(call("GET", "v5.0/workspaces.json?page=1&per_page=20", null,
                "X-Auth-Token", bobAuth)).getAsJsonArray("data");
        assertEquals(wsUuid, bobWorkspaces.get(0).getAsJsonObject().get("uuid").getAsString());
        JsonObject bobDetails = ok(call("GET", "v5.0/workspaces/" + wsUuid + "/details.json", null,
                "X-Auth-Token", bobAuth)).getAsJsonObject("workspace_details");
        String domain = workspace.get("fm_domain_id").getAsString();

        // Both log in to the messaging server; the second listens on its account channel.
        String aliceSession = sdkLogin(alice);
        String bobSession = sdkLogin(bob);
        String bobAccount = bob.getAsJsonObject("fm_account").get("uuid").getAsString();
        BlockingQueue<JsonArray> frames = new LinkedBlockingQueue<>();
        WebSocket socket = http.newWebSocket(new Request.Builder()
                .url(server.socketUrl() + "/websocket?vsn=2.0.0&auth_token=" + bobSession).build(), new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        frames.add(JsonParser.parseString(text).getAsJsonArray());
                    }
                });
        socket.send("[\"1\",\"1\",\"account:" + bobAccount + "\",\"phx_join\",{}]");
        JsonArray joinReply = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull(joinReply);
        assertEquals("ok", joinReply.get(4).getAsJsonObject().get("status").getAsString());

        // The first account opens a room with the second and sends a message over REST.
        JsonObject room = ok(call("POST", "v1/rooms?distinct=true", o("domain_id", domain, "room",
                o("participants", arrayOf(o("third_party_identifier", bobDetails.get("user_uuid").getAsString())))),
                "Authorization", "Bearer " + aliceSession)).getAsJsonObject("room");
        ok(call("POST", "v1/rooms/" + room.get("uuid").getAsString() + "/messages",
                o("message", o("body", "hello", "type", "text")), "Authorization", "Bearer " + aliceSession));

        JsonObject message = null;
        for (JsonArray frame; message == null && (frame = frames.poll(5, TimeUnit.SECONDS)) != null; ) {
            if ("message".equals(frame.get(3).getAsString())) {
                message = frame.get(4).getAsJsonObject();
            }
        }
        assertNotNull("no message event on the socket", message);
        assertEquals("v1", message.get("version").getAsString());
        JsonObject data = message.getAsJsonObject("data");
        assertEquals("hello", data.get("body").getAsString());
        assertEquals(room.get("uuid"), data.get("room_id"));
        assertEquals(aliceDetails.get("user_uuid"), data.get("sender_third_party_identifier"));
        assertEquals("other", data.get("sender_type").getAsString());
        socket.close(1000, null);
    }

    private static JsonArray arrayOf(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}
