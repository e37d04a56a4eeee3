/*
 * Robolectric tests drive the messaging SDK's public calls and the app's RoomDetailViewModel
 * against the local server that SdkTestEnv starts, where alice and bob already share one workspace
 * domain. Each test begins from SdkTestEnv.setUp with a signed-out SDK and cleared tables, signs
 * alice in through login, acts through the SDK's shared singletons, and then waits with await or
 * waitUntil. Both keep running the main looper, so LiveData results arrive on the test thread.
 * Bob's side is played without the SDK: plain REST calls made with a session from session(bob), or
 * a raw socket joined to his account channel.
 */
package com.ixvobex.messenger.sdk;

import static com.ixvobex.messenger.sdk.SdkTestEnv.alice;
import static com.ixvobex.messenger.sdk.SdkTestEnv.arrayOf;
import static com.ixvobex.messenger.sdk.SdkTestEnv.await;
import static com.ixvobex.messenger.sdk.SdkTestEnv.bob;
import static com.ixvobex.messenger.sdk.SdkTestEnv.domainId;
import static com.ixvobex.messenger.sdk.SdkTestEnv.login;
import static com.ixvobex.messenger.sdk.SdkTestEnv.o;
import static com.ixvobex.messenger.sdk.SdkTestEnv.rest;
import static com.ixvobex.messenger.sdk.SdkTestEnv.session;
import static com.ixvobex.messenger.sdk.SdkTestEnv.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvobex.messenger.sdk.attachments.FMAttachmentBuilder;
import com.ixvobex.messenger.sdk.main.FMAccountService;
import com.ixvobex.messenger.sdk.main.FMLifecycleObserver;
import com.ixvobex.messenger.sdk.main.FMMessageQuery;
import com.ixvobex.messenger.sdk.main.FMNotificationService;
import com.ixvobex.messenger.sdk.main.FMRoomService;
import com.ixvobex.messenger.sdk.messages.FMMessageBuilder;
import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;
import com.ixvobex.messenger.sdk.repository.constant.FMQuerySource;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.utils.FileUtils;
import com.ixvobex.messenger.sdk.main.FMRoomQuery;
import com.ixvobex.messenger.sdk.rooms.FMRoomBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.google.gson.JsonElement;
import com.l4b.app.attachments.Attachment;
import com.l4b.app.rooms.RoomDetailViewModel;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;
import org.koin.core.context.GlobalContext;
import unnamed.StaticMapLoader;
import unnamed.UserRepository;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The messaging SDK's jobs, each through the SDK's own API against the stand-in server, and the
 * session rule they rest on (re-authentication on 401, else the accountExpired broadcast).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkJobsTest {

    /**
     * Runs before each test, so every test starts signed out with empty tables. The server and the
     * Koin graph are created only on the first call and are then reused.
     */
    @Before
    public void setUp() throws Exception {
        SdkTestEnv.setUp();
    }

    /**
     * Closes the SDK socket after each test, so no connection outlives the test that opened it.
     */
    @After
    public void tearDown() {
        SdkTestEnv.tearDown();
    }

    /**
     * Runs once after the whole class. It is needed because setUp keeps the server and Koin alive
     * from one test to the next.
     */
    @AfterClass
    public static void finish() throws Exception {
        SdkTestEnv.finish();
    }

    /**
     * Acts as the predicate for await: a result counts as final once its status is SUCCESS or
     * ERROR, and any other status keeps await waiting. An ERROR result then reaches the caller's
     * assertEquals, which shows the result's message as the failure text.
     */
    private static boolean done(FMResult<?> r) {
        return r.status == Status.SUCCESS || r.status == Status.ERROR;
    }

    /**
     * Creates a non-distinct room in the shared domain, so two calls with the same (even empty)
     * user list still give two rooms, as storedRoomsArePagedUntilTheLastOne needs. The details are
     * the title plus " room", so "Ops" gives "Ops room". The method asserts success and returns
     * the created room.
     */
    private static FMRoom composeRoom(String title, FMRoomType type, List<FMParticipant> users) {
        FMRoomBuilder builder = new FMRoomBuilder.Builder().setRoomTitle(title).setRoomDetails(title + " room")
                .setType(type).setDomainID(domainId).setIsDistinct(false).setRoomUsers(users).build();
        FMResult<FMRoom> created = await(FMRoomService.Companion.getShared().composeRoom(builder), SdkJobsTest::done);
        assertEquals(created.message, Status.SUCCESS, created.status);
        return created.data;
    }

    /**
     * The participant is identified by the person's workspace user uuid, not by the messaging
     * account id, and is always given the MEMBER role.
     */
    private static FMParticipant participant(SdkTestEnv.Person person) {
        FMParticipant participant = new FMParticipant();
        participant.setIdentifier(person.userUuid);
        participant.setRole(FMParticipantRole.MEMBER);
        return participant;
    }

    /**
     * Runs a linear search and returns the first message whose body matches, or null. Calling
     * equals on the wanted body means a message with a null body never matches. The tests keep
     * bodies unique within a room.
     */
    private static FMMessage messageWithBody(List<FMMessage> messages, String body) {
        for (FMMessage message : messages) {
            if (body.equals(message.getBody())) {
                return message;
            }
        }
        return null;
    }

    /**
     * Posts a text message as another account directly over REST, without going through the SDK.
     * The given session is sent as the Bearer token, and rest fails the test unless the server
     * answers 200.
     */
    private static void postAs(String session, String roomId, String body) throws Exception {
        rest("POST", "v1/rooms/" + roomId + "/messages", o("message", o("body", body, "type", "text")),
                "Authorization", "Bearer " + session);
    }

    @Test
    public void logInStoresTheAccountPicksTheDomainAndConnectsTheSocket() {
        // By the time login returns, the active domain is set and the socket's account channel is
        // joined, which is why isServiceConnected can be asserted at once.
        FMAccount account = login(alice);

        assertEquals(alice.fmAccountId, account.getAccountId());
        assertEquals(alice.fmAccountId, FMAccount.Companion.current().getAccountId());
        assertNotNull(CorePreferences.INSTANCE.getAuthToken());
        assertEquals(domainId, FMAccountService.Companion.getShared().getActiveDomainId());
        assertTrue(FMAccountService.Companion.getShared().isServiceConnected());
    }

    @Test
    public void roomListComesFromTheServerAndIsStored() throws Exception {
        // Bob creates the room over REST and lists alice in participants by her workspace user
        // uuid under third_party_identifier, so alice's SDK can learn of the room only from the
        // server.
        String roomId = rest("POST", "v1/rooms", o("domain_id", domainId, "room", o("title", "Standup", "type", "group",
                "participants", arrayOf(o("third_party_identifier", alice.userUuid)))),
                "Authorization", "Bearer " + session(bob)).getAsJsonObject("room").get("uuid").getAsString();
        login(alice);

        FMRoomQuery query = new FMRoomQuery();
        // SERVER makes the query fetch from the server instead of reading the stored rooms.
        query.setSource(FMQuerySource.SERVER);
        query.setDomainID(domainId);
        // registerCallback hands back the LiveData that pages are posted to, and loadNextPage then
        // asks for the first page.
        LiveData<FMResult<List<FMRoom>>> rooms = query.registerCallback();
        query.loadNextPage();
        FMResult<List<FMRoom>> listed = await(rooms, SdkJobsTest::done);

        assertEquals(listed.message, Status.SUCCESS, listed.status);
        assertTrue(listed.data.stream().anyMatch(r -> roomId.equals(r.getRoomId()) && "Standup".equals(r.getTitle())));
        // The same room must also turn up among the SDK's stored rooms for the domain, which shows
        // the server listing was written locally.
        await(FMRoomService.Companion.getShared().getRooms(domainId),
                stored -> stored.stream().anyMatch(r -> roomId.equals(r.getRoomId())));
    }

    /** Two stored rooms paged one at a time from the database: a second page, then no more. */
    @Test
    public void storedRoomsArePagedUntilTheLastOne() {
        login(alice);
        composeRoom("Ops", FMRoomType.GROUP, new ArrayList<>());
        composeRoom("Sales", FMRoomType.GROUP, new ArrayList<>());
        // Waits until both created rooms are stored before paging locally, so the first page is
        // taken from both rows.
        await(FMRoomService.Companion.getShared().getRooms(domainId), stored -> stored.size() == 2);

        FMRoomQuery query = new FMRoomQuery();
        query.setSource(FMQuerySource.LOCAL);
        query.setDomainID(domainId);
        // With a limit of 1 and two stored rooms, the first page holds one room and hasMore is
        // TRUE. The second page holds the other room, and hasMore is then FALSE.
        query.setLimit(1);
        LiveData<FMResult<List<FMRoom>>> rooms = query.registerCallback();
        query.loadNextPage();
        // Keeps the first page's room id, so the second page can be told apart from it.
        String first = await(rooms, SdkJobsTest::done).data.get(0).getRoomId();
        assertEquals(Boolean.TRUE, query.hasMore());
        query.loadNextPage();
        // observeForever hands over the LiveData's current value straight away, which is still the
        // first page. Requiring a different room id stops await from returning that page a second
        // time.
        FMResult<List<FMRoom>> second = await(rooms, r -> done(r) && r.data != null && !first.equals(r.data.get(0).getRoomId()));
        assertEquals(1, second.data.size());
        assertEquals(Boolean.FALSE, query.hasMore());
    }

    /** The SDK calls of the group info screens' add and remove (GroupMembersTest goes through the screens). */
    @Test
    public void roomIsCreatedAndParticipantsAddedAndRemoved() {
        login(alice);
        FMRoom room = composeRoom("Ops", FMRoomType.GROUP, new ArrayList<>());
        assertEquals("Ops", room.getTitle());

        // Adds bob as a member through the room's own call and waits for a final result.
        FMResult<Void> added = await(room.addParticipants(Collections.singletonList(participant(bob))), SdkJobsTest::done);
        assertEquals(added.message, Status.SUCCESS, added.status);
        // Waits until the room's participant list includes bob's uuid, then keeps that list.
        List<FMParticipant> withBob = await(room.getParticipants(),
                ps -> ps.stream().anyMatch(p -> bob.userUuid.equals(p.getIdentifier())));
        // The removal is given bob's participant object as the room lists it, not a newly built
        // one.
        FMParticipant bobInRoom = withBob.stream().filter(p -> bob.userUuid.equals(p.getIdentifier())).findFirst().get();

        FMResult<Void> removed = await(room.removeParticipants(Collections.singletonList(bobInRoom)), SdkJobsTest::done);
        assertEquals(removed.message, Status.SUCCESS, removed.status);
        // Waits until no participant carries bob's uuid any more.
        await(room.getParticipants(), ps -> ps.stream().noneMatch(p -> bob.userUuid.equals(p.getIdentifier())));
    }

    /** The other account hears the message on its socket; its reply reaches the database over Alice's. */
    @Test
    public void textMessageGoesToTheOtherAccountAndItsReplyIntoTheDatabase() throws Exception {
        login(alice);
        // Bob's session comes straight from the server's login endpoint, so bob needs no SDK
        // instance of his own.
        String bobSession = session(bob);
        List<JsonArray> bobFrames = new CopyOnWriteArrayList<>();
        // Opens a raw socket as bob: vsn=2.0.0 selects the Phoenix v2 array framing, and
        // auth_token carries bob's session.
        WebSocket bobSocket = SdkTestEnv.HTTP.newWebSocket(new Request.Builder()
                .url(SdkTestEnv.server.socketUrl() + "/websocket?vsn=2.0.0&auth_token=" + bobSession).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        // Each frame is a JSON array of join_ref, ref, topic, event and payload,
                        // which the checks below read by index.
                        bobFrames.add(JsonParser.parseString(text).getAsJsonArray());
                    }
                });
        // Joins bob's account topic "account:" plus his messaging account id, with an empty
        // payload.
        bobSocket.send("[\"1\",\"1\",\"account:" + bob.fmAccountId + "\",\"phx_join\",{}]");
        // The first frame received is taken as the join reply, so bob is subscribed before alice
        // sends anything.
        waitUntil(() -> !bobFrames.isEmpty());
        FMRoom room = composeRoom("Chat", FMRoomType.SINGLE, Collections.singletonList(participant(bob)));

        room.sendMessage(new FMMessageBuilder.Builder().setMessageBody("hello bob").setMessageType(FMMessageType.TEXT).build());
        // Element 3 of a frame is the event name and element 4 its payload. The wait matches a
        // "message" event whose payload data.body is the text alice sent.
        waitUntil(() -> bobFrames.stream().anyMatch(f -> "message".equals(f.get(3).getAsString())
                && "hello bob".equals(f.get(4).getAsJsonObject().getAsJsonObject("data").get("body").getAsString())));
        // Alice's own copy has to be stored with the SENT state, not just handed to the socket.
        await(room.getMessagesFromDatabase(), ms -> {
            FMMessage sent = messageWithBody(ms, "hello bob");
            return sent != null && sent.getState() == FMMessageState.SENT;
        });

        // Bob replies over REST, so the only way the reply reaches alice's database is through her
        // SDK's socket.
        postAs(bobSession, room.getRoomId(), "hello alice");
        List<FMMessage> stored = await(room.getMessagesFromDatabase(), ms -> messageWithBody(ms, "hello alice") != null);
        // The reply is stored with sender type OTHER because bob, not the signed-in account, wrote
        // it.
        assertEquals(FMMessageSenderType.OTHER, messageWithBody(stored, "hello alice").getSenderType());
        // Closes bob's socket with code 1000, the WebSocket code for a normal closure.
        bobSocket.close(1000, null);
    }

    @Test
    public void olderMessagesArePagedFromTheServer() throws Exception {
        login(alice);
        FMRoom room = composeRoom("Log", FMRoomType.GROUP, Collections.singletonList(participant(bob)));
        String bobSession = session(bob);
        // Posts three messages in order, so the server holds first, second and third, with third
        // the newest.
        for (String body : new String[]{"first", "second", "third"}) {
            postAs(bobSession, room.getRoomId(), body);
        }

        FMMessageQuery query = new FMMessageQuery();
        query.setSource(FMQuerySource.SERVER);
        // With a limit of 2, the first page holds the two newest messages, second and third, and
        // has more. The next page holds only first and has no more.
        query.setLimit(2);
        LiveData<FMResult<List<FMMessage>>> pages = query.registerCallback(room.getRoomId());
        query.loadNextPage();
        // Only a SUCCESS result is accepted here; values with any other status are skipped.
        FMResult<List<FMMessage>> newest = await(pages, r -> r.status == Status.SUCCESS);
        assertEquals(2, newest.data.size());
        assertTrue(newest.hasMore);
        assertNull(messageWithBody(newest.data, "first"));

        query.loadNextPage();
        // The LiveData still holds the newest page, so this page is recognised by containing
        // "first".
        FMResult<List<FMMessage>> older = await(pages, r -> r.status == Status.SUCCESS && messageWithBody(r.data, "first") != null);
        assertEquals(1, older.data.size());
        assertFalse(query.hasMore());
        // Both server pages were stored, so the database ends up with all three messages.
        await(room.getMessagesFromDatabase(), ms -> ms.size() == 3);
    }

    /** A pre-signed upload and the download of both qualities. */
    @Test
    public void attachmentIsUploadedAndDownloadedWithItsThumbnail() throws Exception {
        login(alice);
        FMRoom room = composeRoom("Files", FMRoomType.GROUP, Collections.singletonList(participant(bob)));
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File original = new File(dir, "photo.jpg");
        File thumbnail = new File(dir, "photo_small.jpg");
        // The bytes are plain text, not a real image, because they only need to come back
        // unchanged.
        byte[] originalBytes = "the whole photo".getBytes(StandardCharsets.UTF_8);
        byte[] thumbnailBytes = "small".getBytes(StandardCharsets.UTF_8);
        Files.write(original.toPath(), originalBytes);
        Files.write(thumbnail.toPath(), thumbnailBytes);
        // Builds an image attachment that carries both an original file and a thumbnail file.
        FMAttachmentBuilder attachment = new FMAttachmentBuilder.Builder().setAttachmentType("image")
                .setOriginalAttachment(original).setThumbnailAttachment(thumbnail).build();

        room.sendMessage(new FMMessageBuilder.Builder().setMessageBody("photo").setMessageType(FMMessageType.ATTACHMENT)
                .addAttachmentBuilder(attachment).build());
        // Waits until the message is SENT and its stored copy lists at least one attachment, so
        // the attachment has server data to download from.
        List<FMMessage> stored = await(room.getMessagesFromDatabase(), ms -> {
            FMMessage sent = messageWithBody(ms, "photo");
            return sent != null && sent.getState() == FMMessageState.SENT && sent.getAttachments() != null
                    && !sent.getAttachments().isEmpty();
        });
        FMAttachment sent = messageWithBody(stored, "photo").getAttachments().get(0);
        // The local copies go, so both qualities come from the server.
        FileUtils.Companion.getAttachmentFile(RuntimeEnvironment.getApplication(), sent, FMAttachmentQualityType.ORIGINAL).delete();
        FileUtils.Companion.getAttachmentFile(RuntimeEnvironment.getApplication(), sent, FMAttachmentQualityType.THUMBNAIL).delete();

        // Each download has to return exactly the bytes that were uploaded for that quality.
        FMResult<File> downloaded = await(sent.download(), SdkJobsTest::done);
        assertEquals(downloaded.message, Status.SUCCESS, downloaded.status);
        assertArrayEquals(originalBytes, Files.readAllBytes(downloaded.data.toPath()));
        FMResult<File> small = await(sent.downloadThumbnail(), SdkJobsTest::done);
        assertEquals(small.message, Status.SUCCESS, small.status);
        assertArrayEquals(thumbnailBytes, Files.readAllBytes(small.data.toPath()));
    }

    /** Nothing to upload: an attachment whose file is empty leaves the message sending no longer. */
    @Test
    public void messageWithAnEmptyFileIsSent() throws Exception {
        login(alice);
        FMRoom room = composeRoom("Notes", FMRoomType.GROUP, Collections.singletonList(participant(bob)));
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.txt");
        // Writes a zero-length file. The test passes only if the message still reaches the SENT
        // state within await's 15 seconds.
        Files.write(empty.toPath(), new byte[0]);
        FMAttachmentBuilder attachment = new FMAttachmentBuilder.Builder().setAttachmentType("file")
                .setOriginalAttachment(empty).build();

        room.sendMessage(new FMMessageBuilder.Builder().setMessageBody("empty note").setMessageType(FMMessageType.ATTACHMENT)
                .addAttachmentBuilder(attachment).build());

        await(room.getMessagesFromDatabase(), ms -> {
            FMMessage sent = messageWithBody(ms, "empty note");
            return sent != null && sent.getState() == FMMessageState.SENT;
        });
    }

    /** The catch-up: the events missed while the app was in the background are synced on its return. */
    @Test
    public void eventsMissedWhileDisconnectedAreSyncedOnReconnect() throws Exception {
        login(alice);
        FMRoom room = composeRoom("Night shift", FMRoomType.GROUP, Collections.singletonList(participant(bob)));
        // Waits until the SDK has stored a last event id, which gives the catch-up a starting
        // point.
        waitUntil(() -> CorePreferences.INSTANCE.getLastEventId() != null);

        // onStop acts as the app going to the background; the wait that follows makes sure the
        // socket is really down before bob posts.
        FMLifecycleObserver.Companion.getInstance().onStop();
        waitUntil(() -> !FMAccountService.Companion.getShared().isServiceConnected());
        // Bob posts while alice is disconnected, so the message cannot arrive over a live socket.
        postAs(session(bob), room.getRoomId(), "while you were away");
        // onStart acts as the app returning; the message can then only arrive through the
        // catch-up.
        FMLifecycleObserver.Companion.getInstance().onStart();

        List<FMMessage> stored = await(room.getMessagesFromDatabase(), ms -> messageWithBody(ms, "while you were away") != null);
        assertEquals(FMMessageSenderType.OTHER, messageWithBody(stored, "while you were away").getSenderType());
    }

    @Test
    public void pushTokenIsRegistered() {
        login(alice);

        // Uploads the token and waits for a final result; the token is then expected to be kept in
        // CorePreferences.
        FMResult<Void> result = await(FMNotificationService.Companion.getShared().uploadPushToken("push-token-1"), SdkJobsTest::done);

        assertEquals(result.message, Status.SUCCESS, result.status);
        assertEquals("push-token-1", CorePreferences.INSTANCE.getNotificationToken());
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndLocally() throws Exception {
        FMAccount account = login(alice);
        // Keeps the session token from before logout, so the server can be asked about it
        // afterwards.
        String token = CorePreferences.INSTANCE.getAuthToken();

        FMResult<Void> result = await(account.logOut(), SdkJobsTest::done);

        assertEquals(result.message, Status.SUCCESS, result.status);
        assertNull(FMAccount.Companion.current());
        assertNull(CorePreferences.INSTANCE.getAuthToken());
        assertFalse(FMAccountService.Companion.getShared().isServiceConnected());
        // Uses a raw call rather than rest, because rest fails on any status other than 200 and a
        // 401 is expected here.
        try (Response response = SdkTestEnv.HTTP.newCall(new Request.Builder().url(SdkTestEnv.server.baseUrl() + "v1/domains")
                .header("Authorization", "Bearer " + token).build()).execute()) {
            assertEquals(401, response.code());
        }
    }

    @Test
    public void expiredSessionIsRenewedAndTheCallRetried() {
        login(alice);
        // Swaps only the auth token for an invalid one and leaves the re-auth token alone. The
        // server listing is then expected to fail with 401, be renewed and be retried.
        CorePreferences.INSTANCE.setAuthToken("expired-session");

        FMRoomQuery query = new FMRoomQuery();
        query.setSource(FMQuerySource.SERVER);
        query.setDomainID(domainId);
        LiveData<FMResult<List<FMRoom>>> rooms = query.registerCallback();
        query.loadNextPage();
        FMResult<List<FMRoom>> listed = await(rooms, SdkJobsTest::done);

        assertEquals(listed.message, Status.SUCCESS, listed.status);
        // After renewal the stored token has to be a new one.
        assertFalse("expired-session".equals(CorePreferences.INSTANCE.getAuthToken()));
        // Robolectric's shadow records every broadcast the application sends; none of them may be
        // accountExpired.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .noneMatch(i -> "accountExpired".equals(i.getAction())));
    }

    @Test
    public void sessionThatCannotBeRenewedIsBroadcastAsExpired() {
        login(alice);
        CorePreferences.INSTANCE.setAuthToken("expired-session");
        // With the re-auth token invalid as well, renewal cannot succeed, so the listing is
        // expected to end as an ERROR with code 401 and an accountExpired broadcast.
        CorePreferences.INSTANCE.setReAuthToken("expired-refresh");

        FMRoomQuery query = new FMRoomQuery();
        query.setSource(FMQuerySource.SERVER);
        query.setDomainID(domainId);
        LiveData<FMResult<List<FMRoom>>> rooms = query.registerCallback();
        query.loadNextPage();
        FMResult<List<FMRoom>> listed = await(rooms, SdkJobsTest::done);

        assertEquals(Status.ERROR, listed.status);
        assertEquals(Integer.valueOf(401), listed.code);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "accountExpired".equals(i.getAction())));
    }

    // ---- the room screen's sends through the app's room view model (RoomDetailViewModel, as
    // RoomDetailFragment, the link screen and the room info screens call it): text, link,
    // image, file, location, title edit, the files tab; and the SDK calls the
    // contact and group info screens make: start a chat, leave and delete a group. They
    // share this class's one Koin start and server, since the SDK facades keep the first Koin they
    // saw.

    /** The room view model as the room screen gets it; sending asks nothing of the user repository. */
    private static RoomDetailViewModel roomViewModel(FMRoom room) {
        // The proxy throws AssertionError on every call, including toString, equals and hashCode,
        // so any use of the user repository while sending fails the test.
        UserRepository users = (UserRepository) Proxy.newProxyInstance(UserRepository.class.getClassLoader(),
                new Class<?>[]{UserRepository.class}, (proxy, method, args) -> {
                    throw new AssertionError("not asked when sending: " + method.getName());
                });
        // AppExecutors is taken from the running Koin root scope, the same graph the SDK resolves
        // from. getKotlinClass turns the Java class into the KClass that Koin's get expects, and
        // both the qualifier and the parameters are null.
        AppExecutors executors = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(AppExecutors.class), null, null);
        RoomDetailViewModel viewModel = new RoomDetailViewModel(users, executors);
        viewModel.setRoom(room);
        return viewModel;
    }

    /**
     * Works like composeRoom, except the details equal the title and bob is always added as a
     * member.
     */
    private static FMRoom groupWithBob(String title) {
        FMParticipant participant = new FMParticipant();
        participant.setIdentifier(bob.userUuid);
        participant.setRole(FMParticipantRole.MEMBER);
        FMRoomBuilder builder = new FMRoomBuilder.Builder().setRoomTitle(title).setRoomDetails(title)
                .setType(FMRoomType.GROUP).setDomainID(domainId).setIsDistinct(false)
                .setRoomUsers(Collections.singletonList(participant)).build();
        FMResult<FMRoom> created = await(FMRoomService.Companion.getShared().composeRoom(builder),
                r -> r.status == Status.SUCCESS || r.status == Status.ERROR);
        assertEquals(created.message, Status.SUCCESS, created.status);
        return created.data;
    }

    /** The room's messages as Bob's app would list them, newest first, once one has this body. */
    private static JsonObject bobsMessage(String roomId, String body) throws Exception {
        // Gets a fresh session for bob on every call, so the lookup does not depend on the SDK's
        // signed-in account.
        String bobSession = session(bob);
        AtomicReference<JsonObject> found = new AtomicReference<>();
        // Polls bob's REST view of the room, with the main looper kept running, until a message
        // with this body shows up or waitUntil's 15 seconds run out.
        waitUntil(() -> {
            try {
                for (JsonElement m : rest("GET", "v1/rooms/" + roomId + "/messages", null,
                        "Authorization", "Bearer " + bobSession).getAsJsonArray("data")) {
                    // The loop does not stop at the first match, so if several messages share the
                    // body, the last one in the data array wins.
                    if (body.equals(m.getAsJsonObject().get("body").getAsString())) {
                        found.set(m.getAsJsonObject());
                    }
                }
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so they are wrapped in an
                // AssertionError that fails the test.
                throw new AssertionError(e);
            }
            return found.get() != null;
        });
        return found.get();
    }

    /**
     * The server echoes a sent attachment message to its sender too, and handling that echo queues
     * thumbnail downloads on the main thread: they are run here, inside the test that sent it.
     */
    private static void drainEvents() {
        // Waits a fixed 1500 ms: the condition stays false until then, so waitUntil keeps running
        // the main looper about every 20 ms for that whole time.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void roomScreenTextReachesTheOtherParticipant() throws Exception {
        login(alice);
        FMRoom room = groupWithBob("Crew room");

        roomViewModel(room).sendTextMessage("crane at nine");

        // The server has to store a text message with the type "text".
        assertEquals("text", bobsMessage(room.getRoomId(), "crane at nine").get("type").getAsString());
    }

    @Test
    public void roomScreenLinkArrivesAsALinkMessage() throws Exception {
        login(alice);
        FMRoom room = groupWithBob("Links");

        roomViewModel(room).sendLinkMessage("https://example.org/harbour", "https://example.org/harbour");

        JsonObject message = bobsMessage(room.getRoomId(), "https://example.org/harbour");
        // A link is sent as a "custom" message, and the link details travel in its metadata.
        assertEquals("custom", message.get("type").getAsString());
        // metadata is a string holding JSON, so it has to be parsed a second time before its
        // fields can be read.
        JsonObject metadata = JsonParser.parseString(message.get("metadata").getAsString()).getAsJsonObject();
        assertEquals("https://example.org/harbour", metadata.get("link_url").getAsString());
        // The metadata type is compared without regard to case.
        assertTrue(metadata.get("type").getAsString().equalsIgnoreCase("link"));
    }

    @Test
    public void roomInfoTitleEditReachesTheOtherParticipant() throws Exception {
        login(alice);
        FMRoom room = groupWithBob("Crew");
        RoomDetailViewModel viewModel = roomViewModel(room);
        // The title edit starts only after the view model's room LiveData carries this room.
        await(viewModel.getRoomLive(), r -> room.getRoomId().equals(r.getRoomId()));

        FMResult<Void> updated = await(viewModel.updateRoomTitle("Night crew"), SdkJobsTest::done);

        assertEquals(updated.message, Status.SUCCESS, updated.status);
        // Bob reads the room over REST, so the new title is checked on the server and not in
        // alice's local copy.
        JsonObject seen = rest("GET", "v1/rooms/" + room.getRoomId(), null, "Authorization", "Bearer " + session(bob));
        assertEquals("Night crew", seen.getAsJsonObject("room").get("title").getAsString());
    }

    @Test
    public void roomScreenFileArrivesWithItsNameAndAttachment() throws Exception {
        login(alice);
        FMRoom room = groupWithBob("Papers");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "minutes.txt");
        Files.write(file.toPath(), "crane at nine".getBytes(StandardCharsets.UTF_8));

        // The file is passed by URI along with the body "minutes". The expected filename
        // "minutes.txt" therefore comes from the file itself, not from that body.
        roomViewModel(room).sendFileMessage(Uri.fromFile(file), "minutes", RuntimeEnvironment.getApplication());

        JsonObject message = bobsMessage(room.getRoomId(), "minutes");
        assertEquals("attachment", message.get("type").getAsString());
        JsonObject metadata = JsonParser.parseString(message.get("metadata").getAsString()).getAsJsonObject();
        assertEquals("minutes.txt", metadata.get("filename").getAsString());
        assertEquals(1, message.getAsJsonArray("attachments").size());
        // Lets the queued main-thread work from the echo run before this test ends.
        drainEvents();
    }

    @Test
    public void roomInfoFilesTabListsTheRoomsFiles() throws Exception {
        login(alice);
        FMRoom room = groupWithBob("Archive");
        RoomDetailViewModel viewModel = roomViewModel(room);
        await(viewModel.getRoomLive(), r -> room.getRoomId().equals(r.getRoomId()));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.pdf");
        Files.write(file.toPath(), "deck plan".getBytes(StandardCharsets.UTF_8));

        viewModel.sendFileMessage(Uri.fromFile(file), "plan", RuntimeEnvironment.getApplication());

        // The files tab's list has to pick up the sent message with the body "plan".
        await(viewModel.getFileMessages(), files -> files.stream().anyMatch(m -> "plan".equals(m.getBody())));
        drainEvents();
    }

    @Test
    public void roomScreenImageArrivesWithItsThumbnail() throws Exception {
        login(alice);
        FMRoom room = groupWithBob("Photos");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "deck.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // Writes a real 8×8 PNG; the quality of 100 has no effect because PNG is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The caption becomes the message body, which is why bob's message is looked up by "the
        // deck".
        Attachment attachment = new Attachment(Attachment.AttachmentType2.Image, photo.getPath());
        attachment.setCaption("the deck");

        roomViewModel(room).sendImageMessage(attachment, RuntimeEnvironment.getApplication());

        JsonObject message = bobsMessage(room.getRoomId(), "the deck");
        assertEquals("attachment", message.get("type").getAsString());
        JsonObject image = message.getAsJsonArray("attachments").get(0).getAsJsonObject();
        // The first attachment on the server has to be marked as an image.
        assertEquals("image", image.get("attachment_type").getAsString());
        drainEvents();
    }

    @Test
    public void roomScreenLocationArrivesWithItsPointAndMap() throws Exception {
        login(alice);
        FMRoom room = groupWithBob("Meeting point");
        // Points map images at the local server so the map can be fetched in tests; the static
        // field stays set for any later test.
        StaticMapLoader.mapsUrl = SdkTestEnv.server.baseUrl();

        // Sends latitude 59.33 and longitude 18.06, with "Harbour gate" as the body.
        roomViewModel(room).sendLocationMessage(59.33, 18.06, "Harbour gate", RuntimeEnvironment.getApplication());

        JsonObject message = bobsMessage(room.getRoomId(), "Harbour gate");
        assertEquals("location", message.get("type").getAsString());
        JsonObject point = JsonParser.parseString(message.get("metadata").getAsString()).getAsJsonObject();
        // The coordinates round-trip through the metadata JSON and are compared within 1e-9.
        assertEquals(59.33, point.get("lat").getAsDouble(), 1e-9);
        assertEquals(18.06, point.get("lng").getAsDouble(), 1e-9);
        // A location message carries exactly one attachment, which the test takes to be the map.
        assertEquals(1, message.getAsJsonArray("attachments").size());
        drainEvents();
    }

    @Test
    public void contactChatIsStartedOnceAndReopenedAfterwards() {
        login(alice);
        // The contact screen's start of a chat: a distinct single room with that user.
        FMRoomBuilder chat = new FMRoomBuilder.Builder().setRoomUsers(Collections.singletonList(participant(bob)))
                .setIsDistinct(true).setDomainID(domainId).setType(FMRoomType.SINGLE).build();

        // Sends the same distinct builder twice; the second call has to return the room the first
        // one created, not a new one.
        FMResult<FMRoom> first = await(FMRoomService.Companion.getShared().composeRoom(chat), SdkJobsTest::done);
        FMResult<FMRoom> again = await(FMRoomService.Companion.getShared().composeRoom(chat), SdkJobsTest::done);

        assertEquals(first.message, Status.SUCCESS, first.status);
        assertEquals(first.data.getRoomId(), again.data.getRoomId());
    }

    @Test
    public void groupLeftAndDeletedIsGoneFromTheChatList() throws Exception {
        login(alice);
        FMRoom room = groupWithBob("Old crew");
        // Waits until the room is in the stored list, so its removal from that list can be
        // observed.
        await(FMRoomService.Companion.getShared().getRooms(domainId),
                rooms -> rooms.stream().anyMatch(r -> room.getRoomId().equals(r.getRoomId())));

        // Leaves and deletes the room through the SDK's room call.
        FMResult<Void> left = await(room.leaveAndDelete(), SdkJobsTest::done);

        assertEquals(left.message, Status.SUCCESS, left.status);
        await(FMRoomService.Companion.getShared().getRooms(domainId),
                rooms -> rooms.stream().noneMatch(r -> room.getRoomId().equals(r.getRoomId())));
        // The server still returns the room to alice, but its state reads "left".
        JsonObject seen = rest("GET", "v1/rooms/" + room.getRoomId(), null, "Authorization", "Bearer " + session(alice));
        assertEquals("left", seen.getAsJsonObject("room").get("state").getAsString());
    }
}
