/*
 * Static helpers shared by the SDK tests: setUp and finish manage the lifetime of the server and
 * the Koin graph, login signs a Person in through the SDK, and await and waitUntil block while
 * running the main looper. rest, session, o and arrayOf talk to the server directly, with no SDK
 * involved. On its first call, setUp runs makeWorkspace, which uses register, appToken and person
 * to fill alice, bob and domainId before any test reads them. The static fields are shared by
 * every test in a run until finish clears the server.
 */
package com.ixvobex.messenger.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import org.robolectric.RuntimeEnvironment;

import ch.kuon.phoenix.Channel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvobex.messenger.sdk.config.FMConfig;
import com.ixvobex.messenger.sdk.di.AppModuleKt;
import com.ixvobex.messenger.sdk.main.FMAccountService;
import com.ixvobex.messenger.sdk.main.FMMain;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.network.socket.FMSocketService;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.net.HttpCookie;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

import standin.server.StandInServer;

/**
 * What the SDK tests share: one stand-in server per test run holding a workspace (messaging
 * domain) with two users, Alice and Bob, made through the app server's API as the app makes them;
 * the SDK's Koin graph, started once; the SDK pointed at the server by its server setting; and
 * waiting on LiveData while the main looper runs.
 */
final class SdkTestEnv {
    /**
     * The media type sent with every JSON body posted by rest and session.
     */
    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * A single client serves the REST helpers here and the raw WebSocket in SdkJobsTest.
     */
    static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Stays null until the first setUp and goes back to null after finish. setUp relies on that
     * null to decide whether to start the server and build the workspace.
     */
    static StandInServer server;
    static String domainId;
    static Person alice;
    static Person bob;
    /**
     * Records whether this class started Koin, so that only this class stops it in finish.
     */
    private static boolean koinStarted;

    /** One app account: its messaging access token and application id, and its user in the domain. */
    static final class Person {
        /**
         * The messaging access token, used both by the SDK's login and by session.
         */
        String fmAccessToken;
        /**
         * setUp passes alice's value as the application token in the SDK config.
         */
        String fmApplicationId;
        String fmAccountId;
        /**
         * The person's user uuid in the workspace, which tests use as the participant identifier.
         */
        String userUuid;
        String session;
    }

    private SdkTestEnv() {
    }

    /**
     * Starts the server and Koin on first use; then logs the SDK out of any earlier session, so
     * each test starts with a signed-out SDK and an empty database.
     */
    static synchronized void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (server == null) {
            // Port 0 lets the server take any free port; baseUrl and socketUrl report the port it
            // got.
            server = StandInServer.start(0);
            makeWorkspace();
        }
        // The application context is handed to the SDK on every setUp.
        FMMain.Companion.getShared().setContext(app);
        if (!koinStarted) {
            // A Koin context left running by someone else is stopped first, so the SDK's module
            // starts in a fresh global context.
            if (GlobalContext.INSTANCE.getOrNull() != null) {
                GlobalContextExtKt.stopKoin();
            }
            GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koin -> {
                KoinExtKt.androidContext(koin, app);
                koin.modules(AppModuleKt.getAppModule());
                return Unit.INSTANCE;
            });
            koinStarted = true;
        }
        // Drops any socket left from an earlier test before the SDK is set up again.
        FMSocketService.Companion.getInstance().disconnect();
        FMConfig config = new FMConfig.Builder()
                .setApplicationToken(alice.fmApplicationId)
                .setBaseURL(server.baseUrl())
                .setSocketURL(server.socketUrl())
                .setMessageQueueEnabled(false)
                // With a password the database opens through SafeRoom's factory, as on a device.
                .setDatabasePassword("sdk-test-passphrase")
                .build();
        // Re-initialises the SDK with the config for every test, always pointing it at the same
        // server.
        FMMain.Companion.getShared().initWithConfig(config);
        ChatServiceDatabase database = database();
        // Room forbids clearAllTables on the main thread, and the test runs on it, so the clear
        // runs on a new thread; join waits for it to finish.
        Thread clear = new Thread(database::clearAllTables);
        clear.start();
        clear.join();
    }

    static void tearDown() {
        FMSocketService.Companion.getInstance().disconnect();
    }

    /** After the last test: Koin and the server stop, so other tests start their own. */
    static synchronized void finish() throws Exception {
        if (koinStarted) {
            GlobalContextExtKt.stopKoin();
            koinStarted = false;
        }
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /**
     * Gets the same ChatServiceDatabase instance the SDK uses from Koin's root scope, so Koin has
     * to be started first.
     */
    static ChatServiceDatabase database() {
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ChatServiceDatabase.class), null, null);
    }

    /**
     * Logs the SDK in as this person with the access token the app server handed out, picks the
     * domain and opens the socket, waiting until its account channel is joined; returns the
     * account.
     */
    static FMAccount login(Person person) {
        // Waits for a final login result, then asserts SUCCESS with the server's message as the
        // failure text.
        FMResult<FMAccount> result = await(FMAccountService.Companion.getShared().login(person.fmAccessToken),
                r -> r.status == Status.SUCCESS || r.status == Status.ERROR);
        assertEquals(result.message, Status.SUCCESS, result.status);
        FMAccountService.Companion.getShared().setActiveDomain(domainId);
        FMAccountService.Companion.getShared().startService();
        waitUntil(() -> {
            // The socket's channel stays null until it is created, hence the null check before
            // isJoined.
            Channel channel = FMSocketService.Companion.getInstance().fmSocket.channel;
            return channel != null && channel.isJoined();
        });
        return result.data;
    }

    /** Observes until a value passes the test, running the main looper meanwhile; 15 s at most. */
    static <T> T await(LiveData<T> live, Predicate<T> done) {
        // last keeps every value observed, whether or not it passes, so a timeout can report it.
        AtomicReference<T> last = new AtomicReference<>();
        AtomicReference<T> hit = new AtomicReference<>();
        Observer<T> observer = value -> {
            last.set(value);
            // null values never pass. compareAndSet keeps the first passing value even if later
            // ones pass as well.
            if (value != null && done.test(value)) {
                hit.compareAndSet(null, value);
            }
        };
        // observeForever needs no lifecycle owner and delivers a value that is already set
        // straight away.
        live.observeForever(observer);
        try {
            waitUntil(() -> hit.get() != null);
        } catch (AssertionError e) {
            // Adds the last observed value to the timeout failure to help tell what went wrong.
            throw new AssertionError("last value: " + last.get(), e);
        } finally {
            // The observer is removed whether the wait succeeds or fails.
            live.removeObserver(observer);
        }
        return hit.get();
    }

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Running the main looper on each round lets posted LiveData values and main-thread
            // tasks go ahead on this thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The 20 ms pause gives background threads time to work between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // When interrupted, it restores the interrupt flag and returns without failing.
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("condition not met in time");
    }

    // ----------------------------------------------------------- the other account, over REST

    static JsonObject rest(String method, String path, JsonObject body, String... headers) throws Exception {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path)
                .method(method, body == null ? null : RequestBody.create(body.toString(), JSON));
        // Headers come as name, value pairs: ("Authorization", "Bearer x") sets one header. An odd
        // count runs past the end of the array.
        for (int i = 0; i < headers.length; i += 2) {
            b.header(headers[i], headers[i + 1]);
        }
        try (Response response = HTTP.newCall(b.build()).execute()) {
            String text = response.body().string();
            // Any status other than 200 fails the test, with the response text as the message.
            assertEquals(text, 200, response.code());
            // An empty response becomes an empty object; any other response has to be a JSON
            // object.
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** A messaging session for this person outside the SDK (its Bearer token). */
    static String session(Person person) throws Exception {
        // Logs in with the person's access token using the "token" login type.
        Request request = new Request.Builder().url(server.baseUrl() + "v1/accounts/login")
                .post(RequestBody.create(o("type", "token", "access_token", person.fmAccessToken).toString(), JSON)).build();
        try (Response response = HTTP.newCall(request).execute()) {
            assertEquals(200, response.code());
            // The session is the value of the first cookie in the Set-Cookie header.
            return HttpCookie.parse(response.header("Set-Cookie")).get(0).getValue();
        }
    }

    /**
     * Arguments alternate between key and value. JsonElement values are added as they are, and any
     * other value is cast to String, so a number throws. For example, o("a", "b", "c", o()) gives
     * an object with a set to "b" and c set to an empty object.
     */
    static JsonObject o(Object... kv) {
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

    static JsonArray arrayOf(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    // ----------------------------------------------------------- the workspace, as the app makes it

    private static JsonObject register(String phone) throws Exception {
        JsonObject requested = rest("POST", "v5.0/accounts/request_registration.json",
                o("register_with", o("type", "otp", "value", phone)));
        return rest("POST", "v5.0/accounts/confirm_registration.json",
                o("otp", server.oneTimeCode(phone), "registration_request_token",
                        requested.get("registration_request_token").getAsString(),
                        "account", o("first_name", "User " + phone))).getAsJsonObject("account");
    }

    /**
     * Authentication follows the same two steps and returns the app auth_token that is later sent
     * as X-Auth-Token.
     */
    private static String appToken(String phone) throws Exception {
        JsonObject requested = rest("POST", "v5.0/accounts/request_authentication.json",
                o("authenticate_with", o("type", "otp", "value", phone)));
        return rest("POST", "v5.0/accounts/confirm_authentication.json",
                o("otp", server.oneTimeCode(phone),
                        "authentication_request_token", requested.get("authentication_request_token").getAsString()))
                .getAsJsonObject("account").get("auth_token").getAsString();
    }

    private static Person person(JsonObject account, String workspaceUuid, String appAuth) throws Exception {
        Person p = new Person();
        // The messaging credentials come from the account's fm_account object.
        JsonObject fm = account.getAsJsonObject("fm_account");
        p.fmAccessToken = fm.get("access_token").getAsString();
        p.fmApplicationId = fm.get("fm_application_id").getAsString();
        p.fmAccountId = fm.get("uuid").getAsString();
        // The user uuid is read from the workspace details with the person's own app token, so it
        // is that person's uuid in the workspace.
        p.userUuid = rest("GET", "v5.0/workspaces/" + workspaceUuid + "/details.json", null, "X-Auth-Token", appAuth)
                .getAsJsonObject("workspace_details").get("user_uuid").getAsString();
        return p;
    }

    private static void makeWorkspace() throws Exception {
        JsonObject aliceAccount = register("+46700000101");
        String aliceAuth = appToken("+46700000101");
        // Alice creates the workspace; its fm_domain_id becomes the domain every SDK test uses.
        JsonObject workspace = rest("POST", "v5.0/workspaces.json", o("workspace", o("name", "Crew")),
                "X-Auth-Token", aliceAuth).getAsJsonObject("workspace");
        String wsUuid = workspace.get("uuid").getAsString();
        domainId = workspace.get("fm_domain_id").getAsString();
        JsonObject details = rest("GET", "v5.0/workspaces/" + wsUuid + "/details.json", null, "X-Auth-Token", aliceAuth)
                .getAsJsonObject("workspace_details");
        // Inviting needs the workspace_token from the details, sent as the Workspace-Token header
        // next to alice's app token.
        rest("POST", "v5.0/users/invite.json", o("users", arrayOf(o("invite_number", "+46700000102"))),
                "X-Auth-Token", aliceAuth, "Workspace-Token", details.get("workspace_token").getAsString());
        JsonObject bobAccount = register("+46700000102");
        String bobAuth = appToken("+46700000102");
        // Bob joins with the invite token the server reports for his number. This has to happen
        // before bob's person record is built, because that record needs his workspace details.
        rest("POST", "v5.0/workspaces/join.json", o("workspace_invite_token", server.inviteToken("+46700000102")),
                "X-Auth-Token", bobAuth);
        alice = person(aliceAccount, wsUuid, aliceAuth);
        bob = person(bobAccount, wsUuid, bobAuth);
    }
}
