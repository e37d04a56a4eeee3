/*
 * Runs the API client built in setUp against a local MockWebServer and checks how it handles an
 * expired token. A 401 should lead to exactly one renewal and one retry with the new token. A
 * refused renewal should end the session and clear the stored account. A success that sets a
 * cookie should go out once. setUp fills AppPreferences with an account and a workspace token,
 * registers a listener that records expiry, and gives the client a proxy AccountRepository whose
 * answers depend on renewedToken.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.network.AccountHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/**
 * The app server client: each call carries the account's and the workspace's tokens; a 401 gets a
 * new auth token from the account repository and repeats the call once with it; when none comes,
 * the session ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionReauthenticationTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Counts reAuthenticateSync calls, so a test can tell one renewal from none or several.
     */
    private final AtomicInteger reauthentications = new AtomicInteger();
    /**
     * Becomes true only when the listener registered in setUp receives onSessionExpired.
     */
    private final boolean[] expired = {false};
    /**
     * Null by default, which makes the proxy's reAuthenticateSync return null as a refused
     * renewal; a value is written into the stored account as its new token.
     */
    private String renewedToken;
    private SessionService service;
    private ApiClient client;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own started server, and tearDown shuts it down; server.url at client
        // creation points the client at it.
        server.start();
        AppPreferences.INSTANCE.init(RuntimeEnvironment.getApplication());
        Account account = new Account();
        account.setUuid("acc-1");
        // These tokens are what the first request must carry: old-token in X-Auth-Token and
        // ws-token in Workspace-Token.
        account.setAuthToken("old-token");
        AppPreferences.INSTANCE.setAccount(account);
        AppPreferences.INSTANCE.setWorkspaceCookie("ws-token");
        SessionEventManager.INSTANCE.setListener(new SessionEventListener() {
            @Override public void onSessionExpired() { expired[0] = true; }
            @Override public void onHardUpdate() { }
        });
        // The account repository's side of a re-authentication: the stored account gets the new token.
        AccountRepository accounts = (AccountRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AccountRepository.class}, (proxy, method, args) -> {
                    // The proxy answers by method name alone: isLoggedIn is always true and every
                    // method not listed returns null.
                    switch (method.getName()) {
                        case "isLoggedIn": return true;
                        case "reAuthenticateSync":
                            reauthentications.incrementAndGet();
                            // This is the path refusedReauthenticationEndsTheSession takes, since
                            // it never sets renewedToken.
                            if (renewedToken == null) return null;
                            // Reads the stored account, swaps its token and stores it back, so a
                            // later read of AppPreferences gives the new token that the retried
                            // request is expected to carry.
                            Account renewed = AppPreferences.INSTANCE.getAccount();
                            renewed.setAuthToken(renewedToken);
                            AppPreferences.INSTANCE.setAccount(renewed);
                            return renewed;
                        // Clears the stored account, which the refused-renewal test checks through
                        // getAccount returning null.
                        case "logout": AppPreferences.INSTANCE.setAccount(null); return null;
                        default: return null;
                    }
                });
        // The base URL is the mock server's root, and "2.0.1" is the value the first test expects
        // in the App-Version header.
        client = new ApiClient(accounts, new PreferencesTokenStore(), server.url("/").toString(), "2.0.1", 1609, "com.latch.app");
        // Any service made by the client goes through its interceptors.
        service = client.createService(SessionService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void unauthorizedCallIsRepeatedWithTheNewToken() throws Exception {
        // Trace: the first call gets 401 while carrying old-token, the proxy stores new-token, and
        // the repeat gets the second queued answer, a 200 with an account body.
        renewedToken = "new-token";
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setBody("{\"account\":{\"uuid\":\"acc-1\"}}"));

        Response<?> response = service.reauthenticate(new AccountHolder(AppPreferences.INSTANCE.getAccount())).execute();

        // takeRequest returns requests in arrival order, so this is the original call and the next
        // one is the repeat.
        RecordedRequest first = server.takeRequest();
        assertEquals("old-token", first.getHeader("X-Auth-Token"));
        assertEquals("ws-token", first.getHeader("Workspace-Token"));
        assertEquals("2.0.1", first.getHeader("App-Version"));
        RecordedRequest retried = server.takeRequest();
        // The repeat goes to the same path as the original call.
        assertEquals("/v5.0/accounts/reauthenticate.json", retried.getPath());
        assertEquals("new-token", retried.getHeader("X-Auth-Token"));
        assertEquals(200, response.code());
        // One renewal for one 401, not a renewal per attempt.
        assertEquals(1, reauthentications.get());
    }

    @Test
    public void refusedReauthenticationEndsTheSession() throws Exception {
        // Only a 401 is queued; renewedToken stays null, so the renewal is refused.
        server.enqueue(new MockResponse().setResponseCode(401));

        Response<?> response = service.reauthenticate(new AccountHolder(AppPreferences.INSTANCE.getAccount())).execute();

        assertEquals(401, response.code());
        // A single request proves the 401 was not repeated after the refused renewal.
        assertEquals(1, server.getRequestCount());
        assertTrue(expired[0]);
        assertEquals(null, AppPreferences.INSTANCE.getAccount());
    }

    @Test
    public void callAnsweredWithACookieIsSentOnce() throws Exception {
        // The second queued answer is there to be taken if the client wrongly repeated a
        // successful call.
        server.enqueue(new MockResponse().setHeader("Set-Cookie", "auth_token=new-token; Path=/")
                .setBody("{\"account\":{\"uuid\":\"acc-1\"}}"));
        server.enqueue(new MockResponse().setBody("{\"account\":{\"uuid\":\"acc-1\"}}"));

        Response<?> response = service.reauthenticate(new AccountHolder(AppPreferences.INSTANCE.getAccount())).execute();

        assertEquals(200, response.code());
        // One request: a 200 carrying a new auth_token cookie is not sent again.
        assertEquals(1, server.getRequestCount());
    }

    /** A service answer asked for as a String (an HTML page) is read as its text, not as JSON. */
    @Test
    public void stringAnswerIsReadAsText() throws Exception {
        String page = "<html><body>Terms of use</body></html>";
        // Asks the client's Retrofit instance for the converter it would pick for a String result
        // and feeds it an HTML body.
        assertEquals(page, client.retrofit.<String>responseBodyConverter(String.class, new Annotation[0])
                .convert(ResponseBody.create(page, MediaType.get("text/html"))));
    }
}
