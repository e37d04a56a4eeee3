/*
 * handle checks each /v1 request's Auth-Token header, or else its Bearer token, against the
 * session map, then routes on the first path part to handlers that read and change the in-memory
 * accounts, users, rooms and messages. Room, message and membership changes go through event,
 * which adds an entry to each affected account's log and pushes it to that account's open sockets.
 * /v1/events/sync replays the log after a cursor. The app server part calls the package-private
 * methods to create accounts, domains and users before the SDK logs in with an issued access
 * token, and list replies are paged by page, whose next is an item offset.
 */
package standin.server;

import static standin.server.StandInServer.arr;
import static standin.server.StandInServer.empty;
import static standin.server.StandInServer.error;
import static standin.server.StandInServer.holder;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.str;
import static standin.server.StandInServer.token;
import static standin.server.StandInServer.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the stand-in server (see {@link StandInServer}): the messaging SDK's REST API under
 * /v1/... (Authorization: Bearer token, issued by login and also sent as the Set-Cookie value) and
 * the events it pushes on the Phoenix socket, topic "account:&lt;accountId&gt;". Users of the SDK
 * are the app's workspace users: their uuid is the app user's uuid (the "third party
 * identifier"), their domain is the workspace's fm_domain_id.
 */
final class MessengerApi {
    private final StandInServer server;

    /** FM accounts by uuid: the JSON (uuid, username, number, email) plus what the server keeps. */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    /** Access tokens handed to the app server's accounts (fm_account.access_token) -> account. */
    private final Map<String, String> accessTokens = new HashMap<>();
    /** Session tokens (Bearer / socket auth_token) -> account; and -> device. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> sessionDevices = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, List<JsonObject>> devices = new HashMap<>();
    final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, List<JsonObject>> events = new HashMap<>();
    private final Map<String, JsonObject> domains = new LinkedHashMap<>();
    /** Users by uuid (= third party identifier) and the account each belongs to. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> userAccounts = new HashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, String> attachmentDomains = new HashMap<>();
    private final List<PhoenixSocket> sockets = new ArrayList<>();

    private static final class Room {
        JsonObject base;
        final List<JsonObject> participants = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        String lastActivity;
    }

    MessengerApi(StandInServer server) {
        this.server = server;
    }

    // ---- called by the app server part ----

    /** Creates an FM account for an app account; returns its uuid. */
    String createAccount(String number, String email, String username) {
        JsonObject a = new JsonObject();
        String id = uuid();
        a.addProperty("uuid", id);
        a.addProperty("username", username);
        a.addProperty("number", number);
        a.addProperty("email", email);
        accounts.put(id, a);
        events.put(id, new ArrayList<JsonObject>());
        devices.put(id, new ArrayList<JsonObject>());
        return id;
    }

    /** A new access token the app server hands out for this FM account. */
    String newAccessToken(String account) {
        String t = token();
        accessTokens.put(t, account);
        return t;
    }

    void deleteAccount(String account) {
        accounts.remove(account);
        sessions.values().removeIf(account::equals);
        accessTokens.values().removeIf(account::equals);
        refreshTokens.values().removeIf(account::equals);
    }

    void createDomain(String id, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("uuid", id);
        d.addProperty("name", name);
        d.addProperty("access_type", "private");
        domains.put(id, d);
    }

    /** Adds (or renames) a user of a domain and tells the domain's accounts. */
    void putUser(String userId, String domainId, String account, String nickname) {
        boolean known = users.containsKey(userId);
        JsonObject u = new JsonObject();
        u.addProperty("uuid", userId);
        u.addProperty("nickname", nickname);
        u.addProperty("domain_id", domainId);
        users.put(userId, u);
        userAccounts.put(userId, account);
        if (!known) {
            for (String a : domainAccounts(domainId)) {
                event(a, "user_joined_domain", u.deepCopy(), a.equals(account) ? "self" : "other");
            }
        }
    }

    void removeUser(String userId) {
        JsonObject u = users.remove(userId);
        String account = userAccounts.remove(userId);
        if (u != null) {
            String domainId = str(u, "domain_id");
            for (String a : domainAccounts(domainId)) {
                event(a, "user_left_domain", u.deepCopy(), "other");
            }
            if (account != null) {
                event(account, "user_left_domain", u.deepCopy(), "self");
            }
        }
    }

    private Set<String> domainAccounts(String domainId) {
        Set<String> out = new HashSet<>();
        for (JsonObject u : users.values()) {
            if (domainId != null && domainId.equals(str(u, "domain_id"))) {
                out.add(userAccounts.get(str(u, "uuid")));
            }
        }
        out.remove(null);
        return out;
    }

    // ---- socket ----

    MockResponse upgrade(RecordedRequest r) {
        String t = r.getRequestUrl().queryParameter("auth_token");
        if (t == null) {
            t = r.getRequestUrl().queryParameter("token");
        }
        String auth = r.getHeader("Authorization");
        if (t == null && auth != null && auth.startsWith("Bearer ")) {
            t = auth.substring(7).trim();
        }
        String account;
        synchronized (server) {
            account = t == null ? null : sessions.get(t);
        }
        if (account == null) {
            return error(403, "unauthorized", "socket auth_token is not a valid session");
        }
        PhoenixSocket socket = new PhoenixSocket(this, account);
        synchronized (sockets) {
            sockets.add(socket);
        }
        return new MockResponse().withWebSocketUpgrade(socket);
    }

    void socketClosed(PhoenixSocket socket) {
        synchronized (sockets) {
            sockets.remove(socket);
        }
    }

    void closeSockets() {
        List<PhoenixSocket> all;
        synchronized (sockets) {
            all = new ArrayList<>(sockets);
        }
        for (PhoenixSocket s : all) {
            s.close();
        }
    }

    /** Records an event for an account (for /v1/events/sync) and pushes it to its sockets. */
    private void event(String account, String name, JsonElement data, String senderType) {
        JsonObject e = new JsonObject();
        e.addProperty("uuid", uuid());
        e.add("data", data);
        e.addProperty("code", 200);
        e.add("error", JsonNull.INSTANCE);
        e.addProperty("inserted_at", now());
        e.addProperty("version", "v1");
        e.addProperty("event", name);
        e.addProperty("sender_type", senderType);
        List<JsonObject> log = events.get(account);
        if (log != null) {
            log.add(e);
        }
        List<PhoenixSocket> targets;
        synchronized (sockets) {
            targets = new ArrayList<>(sockets);
        }
        for (PhoenixSocket s : targets) {
            if (s.account.equals(account)) {
                s.push("account:" + account, name, e);
            }
        }
    }

    // ---- REST ----

    MockResponse handle(StandInServer.Req r) {
        if (r.is("POST", "accounts", "register")) {
            return register(r);
        }
        if (r.is("POST", "accounts", "login")) {
            return login(r);
        }
        if (r.is("POST", "accounts", "reauthenticate")) {
            String account = refreshTokens.get(str(r.body, "refresh_token"));
            if (account == null) {
                account = sessions.get(str(r.body, "access_token"));
            }
            if (account == null || !accounts.containsKey(account)) {
                return error(401, "unauthorized", "refresh token not valid");
            }
            return session(account, null);
        }
        String auth = r.header("Authorization");
        // A retry after re-authentication carries the new token as Auth-Token beside the old Bearer.
        String t = r.header("Auth-Token") != null ? r.header("Auth-Token")
                : auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        String me = t == null ? null : sessions.get(t);
        if (me == null || !accounts.containsKey(me)) {
            return error(401, "unauthorized", "no valid session");
        }
        String p0 = r.part(0);
        if ("accounts".equals(p0)) {
            if (r.is("POST", "accounts", "logout")) {
                sessions.remove(t);
                pushTokens.remove(me);
                return empty(200);
            }
            if (r.is("POST", "accounts", "fcm_tokens")) {
                pushTokens.put(me, str(r.body, "push_token"));
                return empty(200);
            }
        } else if ("devices".equals(p0)) {
            return devices(r, me, t);
        } else if ("domains".equals(p0) && r.is("GET", "domains")) {
            List<JsonObject> out = new ArrayList<>();
            Set<String> mine = new HashSet<>();
            for (Map.Entry<String, String> e : userAccounts.entrySet()) {
                if (me.equals(e.getValue())) {
                    mine.add(str(users.get(e.getKey()), "domain_id"));
                }
            }
            for (JsonObject d : domains.values()) {
                if (mine.contains(str(d, "uuid"))) {
                    out.add(d);
                }
            }
            return json(200, page(out, r.q("next"), r.qi("per_page", 20)));
        } else if ("users".equals(p0)) {
            return users(r, me);
        } else if ("rooms".equals(p0)) {
            return rooms(r, me);
        } else if ("participants".equals(p0) && r.is("PUT", "participants", "*")) {
            return updateParticipant(r, me);
        } else if ("events".equals(p0) && r.is("POST", "events", "sync")) {
            return sync(r, me);
        } else if ("attachments".equals(p0)) {
            return attachments(r);
        }
        return error(404, "not_found", "no such endpoint");
    }

    private MockResponse register(StandInServer.Req r) {
        String username = str(r.body, "username");
        String password = str(r.body, "password");
        String access = str(r.body, "access_token");
        if (access != null && accessTokens.containsKey(access)) {
            return session(accessTokens.get(access), obj(r.body, "device"));
        }
        if (username == null || password == null) {
            return error(422, "invalid", "username and password are required");
        }
        for (JsonObject a : accounts.values()) {
            if (username.equals(str(a, "username"))) {
                return error(422, "username_taken", "username is taken");
            }
        }
        String id = createAccount(null, null, username);
        passwords.put(id, password);
        return session(id, obj(r.body, "device"));
    }

    private MockResponse login(StandInServer.Req r) {
        String type = str(r.body, "type");
        String account = null;
        if ("username_password".equals(type)) {
            for (JsonObject a : accounts.values()) {
                String id = str(a, "uuid");
                if (str(r.body, "username") != null && str(r.body, "username").equals(str(a, "username"))
                        && passwords.containsKey(id) && passwords.get(id).equals(str(r.body, "password"))) {
                    account = id;
                }
            }
        } else {
            String access = str(r.body, "access_token");
            if (access == null) {
                access = str(obj(r.body, "auth"), "access_token");
            }
            account = access == null ? null : accessTokens.get(access);
        }
        if (account == null || !accounts.containsKey(account)) {
            return error(401, "unauthorized", "credentials not valid");
        }
        return session(account, obj(r.body, "device"));
    }

    /** A new session: FMAccountHolder with fresh tokens, the session token also as Set-Cookie. */
    private MockResponse session(String account, JsonObject device) {
        String t = token();
        String refresh = token();
        sessions.put(t, account);
        refreshTokens.put(refresh, account);
        JsonObject dev = null;
        if (device != null) {
            String id = str(device, "uuid");
            for (JsonObject d : devices.get(account)) {
                if (id != null && !id.isEmpty() && id.equals(str(d, "uuid"))) {
                    dev = d;
                }
            }
            if (dev == null) {
                dev = device.deepCopy();
                if (id == null || id.isEmpty()) {
                    dev.addProperty("uuid", uuid());
                }
                devices.get(account).add(dev);
            }
            dev.addProperty("last_seen_at", now());
            sessionDevices.put(t, str(dev, "uuid"));
        }
        JsonObject h = new JsonObject();
        h.add("account", accounts.get(account).deepCopy());
        h.add("device", dev == null ? JsonNull.INSTANCE : dev.deepCopy());
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", t);
        tokens.addProperty("refresh_token", refresh);
        h.add("auth_tokens", tokens);
        return json(200, h).setHeader("Set-Cookie", "auth_token=" + t + "; Path=/; HttpOnly");
    }

    private MockResponse devices(StandInServer.Req r, String me, String t) {
        if (r.is("GET", "devices")) {
            return json(200, page(devices.get(me), r.q("next"), r.qi("per_page", 20)));
        }
        if (r.is("POST", "devices", "logout", "all")) {
            sessions.values().removeIf(me::equals);
            return empty(200);
        }
        if (r.is("POST", "devices", "*", "logout")) {
            String device = r.part(1);
            Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> e = it.next();
                if (me.equals(e.getValue()) && device.equals(sessionDevices.get(e.getKey()))) {
                    it.remove();
                }
            }
            devices.get(me).removeIf(d -> device.equals(str(d, "uuid")));
            return empty(200);
        }
        return error(404, "not_found", "no such endpoint");
    }

    private MockResponse users(StandInServer.Req r, String me) {
        if (r.is("GET", "users", "*")) {
            JsonObject u = users.get(r.part(1));
            return u == null ? error(404, "not_found", "no such user") : json(200, holder("user", u));
        }
        List<JsonObject> out = new ArrayList<>();
        if (r.is("GET", "users")) {
            String domain = r.q("domain_id");
            Set<String> mine = new HashSet<>();
            for (Map.Entry<String, String> e : userAccounts.entrySet()) {
                if (me.equals(e.getValue())) {
                    mine.add(str(users.get(e.getKey()), "domain_id"));
                }
            }
            for (JsonObject u : users.values()) {
                String d = str(u, "domain_id");
                if (domain != null && !domain.isEmpty() ? domain.equals(d) : mine.contains(d)) {
                    out.add(u);
                }
            }
        } else if (r.is("POST", "users", "search")) {
            for (JsonElement id : arr(r.body, "third_party_identifiers")) {
                JsonObject u = users.get(id.getAsString());
                if (u != null) {
                    out.add(u);
                }
            }
        } else {
            return error(404, "not_found", "no such endpoint");
        }
        return json(200, page(out, r.q("next"), r.qi("per_page", 20)));
    }

    // ---- rooms, participants, messages ----

    private JsonObject myParticipant(Room room, String account) {
        JsonObject found = null;
        for (JsonObject p : room.participants) {
            if (account.equals(userAccounts.get(str(p, "third_party_identifier")))) {
                if (found == null || "joined".equals(str(p, "state"))) {
                    found = p;
                }
            }
        }
        return found;
    }

    private boolean joined(Room room, String account) {
        JsonObject p = myParticipant(room, account);
        return p != null && "joined".equals(str(p, "state"));
    }

    private Set<String> joinedAccounts(Room room) {
        Set<String> out = new HashSet<>();
        for (JsonObject p : room.participants) {
            String a = userAccounts.get(str(p, "third_party_identifier"));
            if (a != null && "joined".equals(str(p, "state"))) {
                out.add(a);
            }
        }
        return out;
    }

    private JsonObject renderParticipant(JsonObject p, String account) {
        JsonObject c = p.deepCopy();
        c.addProperty("is_me", account.equals(userAccounts.get(str(p, "third_party_identifier"))));
        return c;
    }

    private JsonObject renderMessage(JsonObject m, String account) {
        JsonObject c = m.deepCopy();
        if (!"system".equals(str(m, "sender_type"))) {
            boolean self = account.equals(userAccounts.get(str(m, "sender_third_party_identifier")));
            c.addProperty("sender_type", self ? "self" : "other");
            c.addProperty("state", self ? "sent" : "received");
        }
        return c;
    }

    private JsonObject renderRoom(Room room, String account, int amountOfMessages) {
        JsonObject o = room.base.deepCopy();
        JsonArray ps = new JsonArray();
        for (JsonObject p : room.participants) {
            ps.add(renderParticipant(p, account));
        }
        o.add("participants", ps);
        JsonObject mine = myParticipant(room, account);
        o.addProperty("role", mine == null ? null : str(mine, "role"));
        o.addProperty("state", mine == null ? "left" : str(mine, "state"));
        o.addProperty("status", "created");
        o.addProperty("badge", 0);
        JsonArray ms = new JsonArray();
        for (int i = Math.max(0, room.messages.size() - amountOfMessages); i < room.messages.size(); i++) {
            ms.add(renderMessage(room.messages.get(i), account));
        }
        o.add("messages", ms);
        if (!room.messages.isEmpty()) {
            JsonObject last = room.messages.get(room.messages.size() - 1);
            o.add("last_message", renderMessage(last, account));
            o.addProperty("last_message_inserted_at", str(last, "inserted_at"));
        }
        return o;
    }

    private String userIn(String account, String domainId) {
        for (Map.Entry<String, String> e : userAccounts.entrySet()) {
            if (account.equals(e.getValue()) && (domainId == null || domainId.equals(str(users.get(e.getKey()), "domain_id")))) {
                return e.getKey();
            }
        }
        return null;
    }

    private JsonObject newParticipant(Room room, String identifier, String role) {
        JsonObject p = new JsonObject();
        p.addProperty("uuid", uuid());
        p.addProperty("third_party_identifier", identifier);
        p.addProperty("room_id", str(room.base, "uuid"));
        p.addProperty("role", role == null ? "member" : role);
        p.addProperty("state", "joined");
        return p;
    }

    private MockResponse rooms(StandInServer.Req r, String me) {
        if (r.is("POST", "rooms")) {
            return createRoom(r, me);
        }
        if (r.is("GET", "rooms")) {
            String domain = r.q("domain_id");
            List<Room> mine = new ArrayList<>();
            for (Room room : rooms.values()) {
                if (joined(room, me) && (domain == null || domain.isEmpty() || domain.equals(str(room.base, "domain_id")))) {
                    mine.add(room);
                }
            }
            mine.sort((a, b) -> b.lastActivity.compareTo(a.lastActivity));
            List<JsonObject> out = new ArrayList<>();
            int amount = r.qi("amount_of_messages", 1);
            for (Room room : mine) {
                out.add(renderRoom(room, me, amount));
            }
            return json(200, page(out, r.q("next"), r.qi("per_page", 20)));
        }
        Room room = rooms.get(r.part(1));
        if (room == null || myParticipant(room, me) == null) {
            return error(404, "not_found", "no such room");
        }
        if (r.is("GET", "rooms", "*")) {
            return json(200, holder("room", renderRoom(room, me, 1)));
        }
        if (!joined(room, me)) {
            return error(403, "forbidden", "not a participant of this room");
        }
        if (r.is("PUT", "rooms", "*")) {
            JsonObject posted = obj(r.body, "room");
            for (String key : new String[]{"title", "description", "custom_type", "metadata", "access_type"}) {
                if (posted != null && posted.has(key) && !posted.get(key).isJsonNull()) {
                    room.base.add(key, posted.get(key).deepCopy());
                }
            }
            room.base.addProperty("updated_at", now());
            for (String a : joinedAccounts(room)) {
                event(a, "room_partial_update", renderRoom(room, a, 0), a.equals(me) ? "self" : "other");
            }
            return json(200, holder("room", renderRoom(room, me, 1)));
        }
        if (r.is("POST", "rooms", "*", "messages")) {
            return createMessage(r, room, me);
        }
        if (r.is("GET", "rooms", "*", "messages")) {
            List<String> types = list(r.q("message_types"));
            List<String> attachmentTypes = list(r.q("attachment_types"));
            List<JsonObject> out = new ArrayList<>();
            for (int i = room.messages.size() - 1; i >= 0; i--) {
                JsonObject m = room.messages.get(i);
                if (!types.isEmpty() && !types.contains(str(m, "type"))) {
                    continue;
                }
                if (!attachmentTypes.isEmpty()) {
                    boolean any = false;
                    for (JsonElement a : arr(m, "attachments")) {
                        any |= a.isJsonObject() && attachmentTypes.contains(str(a.getAsJsonObject(), "attachment_type"));
                    }
                    if (!any) {
                        continue;
                    }
                }
                out.add(renderMessage(m, me));
            }
            // The cursor is an offset (a page's next) or a message's uuid (the SDK's first cursor): the page after it.
            String cursor = r.q("cursor");
            int after = after(out, cursor);
            return json(200, page(out, after < 0 ? cursor : String.valueOf(after), r.qi("per_page", 20)));
        }
        if (r.is("DELETE", "rooms", "*", "leave")) {
            JsonObject p = myParticipant(room, me);
            List<JsonObject> gone = new ArrayList<>();
            gone.add(p);
            leave(room, gone, me);
            return empty(200);
        }
        if (r.is("PUT", "rooms", "*", "participants", "add")) {
            List<JsonObject> added = new ArrayList<>();
            Set<String> before = joinedAccounts(room);
            for (JsonElement e : arr(r.body, "participants")) {
                String id = str(e.getAsJsonObject(), "third_party_identifier");
                if (id == null || !users.containsKey(id)) {
                    continue;
                }
                JsonObject existing = null;
                for (JsonObject p : room.participants) {
                    if (id.equals(str(p, "third_party_identifier"))) {
                        existing = p;
                    }
                }
                if (existing == null) {
                    existing = newParticipant(room, id, str(e.getAsJsonObject(), "role"));
                    room.participants.add(existing);
                } else {
                    existing.addProperty("state", "joined");
                }
                added.add(existing);
            }
            room.base.addProperty("updated_at", now());
            for (String a : joinedAccounts(room)) {
                if (before.contains(a)) {
                    event(a, "room_participants_added", participantsHolder(added, a), a.equals(me) ? "self" : "other");
                } else {
                    event(a, "room_join", renderRoom(room, a, 20), "other");
                }
            }
            return json(200, participantsHolder(added, me));
        }
        if (r.is("PUT", "rooms", "*", "participants", "remove")) {
            List<JsonObject> gone = new ArrayList<>();
            for (JsonElement e : arr(r.body, "participants")) {
                JsonObject posted = e.getAsJsonObject();
                for (JsonObject p : room.participants) {
                    if ((str(posted, "uuid") != null && str(posted, "uuid").equals(str(p, "uuid")))
                            || (str(posted, "third_party_identifier") != null
                            && str(posted, "third_party_identifier").equals(str(p, "third_party_identifier")))) {
                        gone.add(p);
                    }
                }
            }
            leave(room, gone, me);
            return json(200, participantsHolder(gone, me));
        }
        return error(404, "not_found", "no such endpoint");
    }

    private JsonObject participantsHolder(List<JsonObject> ps, String account) {
        JsonArray a = new JsonArray();
        for (JsonObject p : ps) {
            a.add(renderParticipant(p, account));
        }
        return holder("participants", a);
    }

    /** Marks participants as left; they hear room_leave, the others room_participants_removed. */
    private void leave(Room room, List<JsonObject> gone, String me) {
        Set<String> goneAccounts = new HashSet<>();
        for (JsonObject p : gone) {
            p.addProperty("state", "left");
            goneAccounts.add(userAccounts.get(str(p, "third_party_identifier")));
        }
        room.base.addProperty("updated_at", now());
        for (String a : goneAccounts) {
            if (a != null && !joined(room, a)) {
                event(a, "room_leave", holder("room_id", new com.google.gson.JsonPrimitive(str(room.base, "uuid"))),
                        a.equals(me) ? "self" : "other");
            }
        }
        for (String a : joinedAccounts(room)) {
            event(a, "room_participants_removed", participantsHolder(gone, a), a.equals(me) ? "self" : "other");
        }
    }

    private MockResponse createRoom(StandInServer.Req r, String me) {
        JsonObject posted = obj(r.body, "room");
        if (posted == null) {
            posted = new JsonObject();
        }
        String domainId = str(r.body, "domain_id");
        if (domainId == null) {
            domainId = str(posted, "domain_id");
        }
        String creator = userIn(me, domainId);
        if (creator == null) {
            return error(403, "forbidden", "the account has no user in this domain");
        }
        if (domainId == null) {
            domainId = str(users.get(creator), "domain_id");
        }
        LinkedHashMap<String, String> wanted = new LinkedHashMap<>();
        wanted.put(creator, "owner");
        for (JsonElement e : arr(posted, "participants")) {
            String id = str(e.getAsJsonObject(), "third_party_identifier");
            if (id != null && users.containsKey(id) && !wanted.containsKey(id)) {
                wanted.put(id, str(e.getAsJsonObject(), "role"));
            }
        }
        if ("true".equals(r.q("distinct"))) {
            for (Room room : rooms.values()) {
                Set<String> ids = new HashSet<>();
                for (JsonObject p : room.participants) {
                    if ("joined".equals(str(p, "state"))) {
                        ids.add(str(p, "third_party_identifier"));
                    }
                }
                if (domainId.equals(str(room.base, "domain_id")) && ids.equals(wanted.keySet())) {
                    return json(200, holder("room", renderRoom(room, me, 20)));
                }
            }
        }
        Room room = new Room();
        room.base = new JsonObject();
        String id = uuid();
        room.base.addProperty("uuid", id);
        room.base.addProperty("inserted_at", now());
        room.base.addProperty("updated_at", now());
        room.base.addProperty("title", str(posted, "title"));
        room.base.addProperty("description", str(posted, "description"));
        room.base.addProperty("custom_type", str(posted, "custom_type"));
        String type = str(posted, "type");
        room.base.addProperty("type", type != null ? type : wanted.size() == 1 ? "self" : wanted.size() == 2 ? "single" : "group");
        room.base.addProperty("access_type", str(posted, "access_type") == null ? "private" : str(posted, "access_type"));
        room.base.addProperty("domain_id", domainId);
        room.base.addProperty("owner_id", creator);
        if (posted.has("metadata")) {
            room.base.add("metadata", posted.get("metadata").deepCopy());
        }
        room.base.addProperty("distinct", "true".equals(r.q("distinct")));
        room.lastActivity = now();
        for (Map.Entry<String, String> e : wanted.entrySet()) {
            room.participants.add(newParticipant(room, e.getKey(), e.getValue()));
        }
        rooms.put(id, room);
        for (String a : joinedAccounts(room)) {
            event(a, "room_join", renderRoom(room, a, 20), a.equals(me) ? "self" : "other");
        }
        return json(200, holder("room", renderRoom(room, me, 20)));
    }

    private MockResponse createMessage(StandInServer.Req r, Room room, String me) {
        JsonObject posted = obj(r.body, "message");
        if (posted == null) {
            return error(422, "invalid", "message is required");
        }
        JsonObject m = posted.deepCopy();
        String at = now();
        m.addProperty("uuid", uuid());
        m.addProperty("room_id", str(room.base, "uuid"));
        m.addProperty("domain_id", str(room.base, "domain_id"));
        m.addProperty("sender_third_party_identifier", str(myParticipant(room, me), "third_party_identifier"));
        m.addProperty("sender_type", "self");
        m.addProperty("state", "sent");
        m.addProperty("deleted", false);
        m.addProperty("inserted_at", at);
        m.addProperty("updated_at", at);
        if (!m.has("time_stamp") || m.get("time_stamp").isJsonNull()) {
            m.addProperty("time_stamp", at);
        }
        if (!m.has("type") || m.get("type").isJsonNull()) {
            m.addProperty("type", "text");
        }
        for (JsonElement a : arr(m, "attachments")) {
            if (a.isJsonObject()) {
                JsonObject att = a.getAsJsonObject();
                String id = str(att, "uuid");
                att.addProperty("domain_id", str(room.base, "domain_id"));
                if (id != null) {
                    // The qualities uploaded under their pre-signed uuids become this attachment's.
                    for (String type : new String[]{"original", "thumbnail"}) {
                        String uploaded = str(att, type + "_uuid");
                        if (uploaded != null && !uploaded.equals(id) && server.hasObject("fm/" + uploaded + "/" + type)) {
                            server.linkObject("fm/" + uploaded + "/" + type, "fm/" + id + "/" + type);
                        }
                    }
                    att.addProperty("original_url", server.baseUrl() + "s3/fm/" + id + "/original");
                    att.addProperty("thumbnail_url", server.baseUrl() + "s3/fm/" + id + "/thumbnail");
                }
            }
        }
        room.messages.add(m);
        room.lastActivity = at;
        room.base.addProperty("updated_at", at);
        for (String a : joinedAccounts(room)) {
            event(a, "message", renderMessage(m, a), a.equals(me) ? "self" : "other");
        }
        return json(200, holder("message", renderMessage(m, me)));
    }

    private MockResponse updateParticipant(StandInServer.Req r, String me) {
        for (Room room : rooms.values()) {
            for (JsonObject p : room.participants) {
                if (r.part(1).equals(str(p, "uuid"))) {
                    if (!joined(room, me)) {
                        return error(403, "forbidden", "not a participant of this room");
                    }
                    if (str(r.body, "role") != null) {
                        p.addProperty("role", str(r.body, "role"));
                    }
                    for (String a : joinedAccounts(room)) {
                        event(a, "room_participants_updated", renderParticipant(p, a), a.equals(me) ? "self" : "other");
                    }
                    return json(200, holder("participant", renderParticipant(p, me)));
                }
            }
        }
        return error(404, "not_found", "no such participant");
    }

    private MockResponse sync(StandInServer.Req r, String me) {
        List<JsonObject> log = events.get(me);
        Set<String> exclude = new HashSet<>();
        for (JsonElement e : arr(r.body, "exclude")) {
            exclude.add(e.getAsString());
        }
        int from = Math.max(0, after(log, r.q("cursor")));
        List<JsonObject> out = new ArrayList<>();
        for (int i = from; i < log.size(); i++) {
            if (!exclude.contains(str(log.get(i), "uuid"))) {
                out.add(log.get(i));
            }
        }
        return json(200, page(out, r.q("next"), r.qi("per_page", 50)));
    }

    private MockResponse attachments(StandInServer.Req r) {
        if (r.is("POST", "attachments", "presigned_put")) {
            String id = uuid();
            attachmentDomains.put(id, r.q("domain_id"));
            JsonArray out = new JsonArray();
            for (String type : list(r.q("types") == null ? "original" : r.q("types"))) {
                JsonObject h = new JsonObject();
                h.addProperty("url", server.presignedUrl("fm/" + id + "/" + type));
                h.addProperty("type", type);
                h.addProperty("uuid", id);
                out.add(h);
            }
            return json(200, collection(out, null, out.size(), out.size()));
        }
        if (r.is("POST", "attachments", "*", "presigned_get")) {
            String id = r.part(1);
            JsonArray out = new JsonArray();
            for (String type : new String[]{"original", "thumbnail"}) {
                if (server.hasObject("fm/" + id + "/" + type)) {
                    JsonObject h = new JsonObject();
                    h.addProperty("url", server.presignedUrl("fm/" + id + "/" + type));
                    h.addProperty("type", type);
                    h.addProperty("uuid", id);
                    out.add(h);
                }
            }
            if (out.size() == 0) {
                return error(404, "not_found", "no such attachment");
            }
            return json(200, collection(out, null, out.size(), out.size()));
        }
        return error(404, "not_found", "no such endpoint");
    }

    // ---- paging ----

    private static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** The position after the item with this uuid, or -1 when none has it. */
    private static int after(List<JsonObject> items, String uuid) {
        for (int i = 0; uuid != null && i < items.size(); i++) {
            if (uuid.equals(str(items.get(i), "uuid"))) {
                return i + 1;
            }
        }
        return -1;
    }

    /** One page of items as {data, metadata{next, previous, per_page, total_entries}}; next is an offset. */
    static JsonObject page(List<JsonObject> items, String next, int perPage) {
        int from = Math.max(0, StandInServer.intParam(next, 0));
        int size = perPage <= 0 ? 20 : perPage;
        JsonArray data = new JsonArray();
        for (int i = from; i < items.size() && i < from + size; i++) {
            data.add(items.get(i).deepCopy());
        }
        String nextToken = from + size < items.size() ? String.valueOf(from + size) : null;
        JsonObject c = collection(data, nextToken, size, items.size());
        if (from > 0) {
            c.getAsJsonObject("metadata").addProperty("previous", String.valueOf(Math.max(0, from - size)));
        }
        return c;
    }

    private static JsonObject collection(JsonArray data, String next, int perPage, int total) {
        JsonObject meta = new JsonObject();
        meta.add("previous", JsonNull.INSTANCE);
        meta.addProperty("next", next);
        meta.addProperty("per_page", perPage);
        meta.addProperty("total_entries", total);
        JsonObject c = new JsonObject();
        c.add("data", data);
        c.add("metadata", meta);
        c.addProperty("data_limited", false);
        return c;
    }
}
