package standin.server;

import static standin.server.StandInServer.arr;
import static standin.server.StandInServer.empty;
import static standin.server.StandInServer.error;
import static standin.server.StandInServer.holder;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.merge;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.str;
import static standin.server.StandInServer.token;
import static standin.server.StandInServer.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in server (see {@link StandInServer}): the app server's REST API under
 * v5.0/... . Account calls carry X-Auth-Token (issued on confirming a registration or an
 * authentication, also sent as the Set-Cookie value); workspace calls also carry Workspace-Token
 * (from the workspace details). Objects of a workspace are kept per collection ("contents",
 * "channels", ...) as the JSON the app posted, with uuid and dates added.
 *
 * Paths chosen here for the interfaces missing from the first commit (the interfaces use the same):
 * <pre>
 * SessionService (no auth headers)
 *   POST v5.0/accounts/request_registration.json   RequestRegistrationPost -> RequestRegistrationResult
 *   POST v5.0/accounts/confirm_registration.json   ConfirmRegistrationPost -> AccountHolder
 *   POST v5.0/accounts/request_authentication.json AuthenticateWithHolder -> RequestAuthenticationResult
 *   POST v5.0/accounts/confirm_authentication.json ConfirmAuthenticationPost -> AccountHolder
 *   POST v5.0/accounts/reauthenticate.json         AccountHolder{account{refresh_token}} -> AccountHolder
 *   GET  v5.0/application_versions.json            -> UpdateVersionCodesResultHolder
 * WorkspaceService
 *   GET  v5.0/workspaces.json?page&amp;per_page&amp;search -> Collection&lt;Workspace&gt;
 *   POST v5.0/workspaces.json                      WorkspaceHolder -> WorkspaceHolder (create; with a known uuid: edit)
 *   POST v5.0/workspaces/join.json                 WorkspaceInviteToken -> WorkspaceHolder
 *   GET  v5.0/workspaces/{uuid}/details.json       -> WorkspaceDetailHolder (getWorkspaceDetail, fetchWorkspaceDetail)
 *   GET  v5.0/workspaces/plan.json                 -> WorkspacePlanHolder (workspace of the Workspace-Token)
 *   GET  v5.0/workspaces/storage_availability.json -> Void (507 with type insufficient_storage[_admin] when full)
 * PersonaApi / PersonaService
 *   GET  v5.0/personas.json?page&amp;per_page   -> Collection&lt;Persona&gt;
 *   POST v5.0/personas.json                     PersonaHolder -> PersonaHolder
 *   PUT  v5.0/personas/{uuid}.json              PersonaHolder -> PersonaHolder
 *   DELETE v5.0/personas/{uuid}.json            -> Void
 * ApiService
 *   GET  v5.0/remote_settings.json                   -> Collection&lt;RemoteSetting&gt; (getMemberSettings; mute_all_notifications false from the start)
 *   PUT  v5.0/remote_settings.json                   RemoteSettingsHolder -> RemoteSettingsHolder
 *   GET  v5.0/channels/{uuid}/remote_settings.json   -> Collection&lt;RemoteSetting&gt;
 *   PUT  v5.0/channels/{uuid}/remote_settings.json   RemoteSettingsHolder -> RemoteSettingsHolder
 * UserApi.createUser (UserCreator)
 *   POST v5.0/users.json                        UserHolder -> UserHolder
 * </pre>
 */
final class AppApi {
    static final String APPLICATION_ID = "standin-application";
    private static final long STORAGE_BYTES = 5L * 1024 * 1024 * 1024;

    private final StandInServer server;
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> fmAccounts = new HashMap<>();
    private final Map<String, String> authTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** Registration/authentication request token -> {kind, type, value}. */
    private final Map<String, String[]> requests = new HashMap<>();
    private final Map<String, Workspace> workspaces = new LinkedHashMap<>();
    /** Workspace-Token -> {workspace uuid, user uuid}. */
    private final Map<String, String[]> workspaceTokens = new HashMap<>();
    /** Invited phone number or e-mail -> invite token; invite token -> {workspace, user}. */
    final Map<String, String> inviteTokens = new HashMap<>();
    private final Map<String, String[]> invites = new HashMap<>();
    private final Map<String, JsonObject> personas = new LinkedHashMap<>();
    /** Account -> when its data export was last generated. */
    private final Map<String, String> exportDates = new HashMap<>();
    final Map<String, String> fcmTokens = new HashMap<>();
    /** FCM token -> the data messages sent to it, oldest first (what Firebase hands the device). */
    private final Map<String, List<Map<String, String>>> pushes = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> remoteSettings = new HashMap<>();
    private final Map<String, JsonObject> attachments = new HashMap<>();

    private static final class Workspace {
        JsonObject json;
        JsonObject plan;
        final Map<String, LinkedHashMap<String, JsonObject>> data = new HashMap<>();
        /** User uuid -> account uuid. */
        final Map<String, String> userAccounts = new HashMap<>();

        LinkedHashMap<String, JsonObject> all(String collection) {
            return data.computeIfAbsent(collection, k -> new LinkedHashMap<>());
        }
    }

    /** Who is calling: the account, and (with a valid Workspace-Token) the workspace and user. */
    private static final class Caller {
        String account;
        Workspace ws;
        String user;
    }

    AppApi(StandInServer server) {
        this.server = server;
    }

    MockResponse handle(StandInServer.Req r) {
        if (r.parts.length == 0) {
            return error(404, "not_found", "no such endpoint");
        }
        String p0 = r.part(0);
        if ("accounts".equals(p0) && r.method.equals("POST") && r.parts.length == 2) {
            switch (r.part(1)) {
                case "request_registration":
                    return request(r, "registration", obj(r.body, "register_with"));
                case "request_authentication":
                    return request(r, "authentication", obj(r.body, "authenticate_with"));
                case "confirm_registration":
                    return confirm(r, "registration", str(r.body, "registration_request_token"));
                case "confirm_authentication":
                    return confirm(r, "authentication", str(r.body, "authentication_request_token"));
                case "reauthenticate":
                    String account = refreshTokens.get(str(obj(r.body, "account"), "refresh_token"));
                    if (account == null) {
                        account = refreshTokens.get(str(r.body, "refresh_token"));
                    }
                    return account == null || !accounts.containsKey(account)
                            ? error(401, "unauthorized", "refresh token not valid") : signedIn(account);
                default:
                    break;
            }
        }
        if (r.is("GET", "application_versions")) {
            JsonObject v = new JsonObject();
            v.addProperty("hard_build", 0);
            v.addProperty("soft_build", 0);
            return json(200, holder("application_version", v));
        }
        Caller c = new Caller();
        c.account = authTokens.get(r.header("X-Auth-Token"));
        if (c.account == null || !accounts.containsKey(c.account)) {
            return error(401, "unauthorized", "X-Auth-Token missing or not valid");
        }
        String[] wt = workspaceTokens.get(r.header("Workspace-Token"));
        if (wt != null && workspaces.containsKey(wt[0])) {
            Workspace ws = workspaces.get(wt[0]);
            if (c.account.equals(ws.userAccounts.get(wt[1])) && !isTrue(ws.all("users").get(wt[1]), "deleted")) {
                c.ws = ws;
                c.user = wt[1];
            }
        }
        switch (p0) {
            case "accounts":
                return account(r, c);
            case "fcm_tokens":
                fcmTokens.put(c.account, str(obj(r.body, "fcm_token"), "token"));
                return json(200, r.body);
            case "workspaces":
                return workspaces(r, c);
            case "personas":
                return personas(r, c);
            case "remote_settings":
                return settings(r, "member:" + (c.user != null ? c.user : c.account), "member");
            default:
                break;
        }
        if (c.ws == null) {
            return error(403, "workspace_token_invalid", "Workspace-Token missing or not valid");
        }
        if ("channels".equals(p0) && "remote_settings".equals(r.part(2))) {
            return settings(r, "channel:" + c.user + ":" + r.part(1), "channel");
        }
        switch (p0) {
            case "users":
                return users(r, c);
            case "roles":
                return json(200, collection(roles(), r));
            case "channel_types":
                return json(200, collection(channelTypes(c.ws), r));
            case "groups":
                return groups(r, c);
            case "channels":
                return channels(r, c);
            case "channel_followers":
                return followers(r, c);
            case "contents":
            case "content_feeds":
                return contents(r, c);
            case "comments":
                return comments(r, c);
            case "reactions":
                return reactions(r, c);
            case "content_followers":
                return contentFollowers(r, c);
            case "content_actions":
            case "notification_subscriptions":
                return simple(r, c, p0);
            case "tasks":
                return tasks(r, c);
            case "attachments":
                return attachments(r, c);
            default:
                return error(404, "not_found", "no such endpoint");
        }
    }

    // ---- registration and login ----

    private MockResponse request(StandInServer.Req r, String kind, JsonObject with) {
        String type = str(with, "type");
        String value = str(with, "value");
        if (value == null || value.trim().isEmpty() || !("otp".equals(type) || "email".equals(type))) {
            return error(422, "invalid", "type (otp or email) and value are required");
        }
        value = value.trim();
        if ("authentication".equals(kind) && findAccount(type, value) == null) {
            return error(404, "account_not_found", "no account for " + value);
        }
        String t = token();
        requests.put(t, new String[]{kind, type, value});
        server.newCode(value);
        JsonObject o = new JsonObject();
        o.addProperty("registration".equals(kind) ? "registration_request_token" : "authentication_request_token", t);
        return json(200, o);
    }

    private String findAccount(String type, String value) {
        for (JsonObject a : accounts.values()) {
            if (value.equals(str(a, "otp".equals(type) ? "phone_number" : "email_address"))) {
                return str(a, "uuid");
            }
        }
        return null;
    }

    private MockResponse confirm(StandInServer.Req r, String kind, String requestToken) {
        String[] req = requestToken == null ? null : requests.get(requestToken);
        if (req == null || !req[0].equals(kind)) {
            return error(422, "invalid_request_token", "request token not valid");
        }
        String otp = str(r.body, "otp");
        if (otp == null || !otp.equals(server.oneTimeCode(req[2]))) {
            return error(422, "invalid_otp", "the code is not valid");
        }
        requests.remove(requestToken);
        String account = findAccount(req[1], req[2]);
        if (account == null) {
            JsonObject a = new JsonObject();
            account = uuid();
            a.addProperty("uuid", account);
            a.addProperty("otp".equals(req[1]) ? "phone_number" : "email_address", req[2]);
            a.addProperty("active", true);
            accounts.put(account, a);
            fmAccounts.put(account, server.messenger.createAccount(
                    "otp".equals(req[1]) ? req[2] : null, "email".equals(req[1]) ? req[2] : null, req[2]));
        }
        JsonObject posted = obj(r.body, "account");
        if (posted != null) {
            for (String key : new String[]{"first_name", "last_name", "display_name", "country"}) {
                if (str(posted, key) != null) {
                    accounts.get(account).addProperty(key, str(posted, key));
                }
            }
        }
        return signedIn(account);
    }

    /** AccountHolder with fresh tokens (auth token also as Set-Cookie) and the FM login details. */
    private MockResponse signedIn(String account) {
        String t = token();
        String refresh = token();
        authTokens.put(t, account);
        refreshTokens.put(refresh, account);
        JsonObject a = accounts.get(account).deepCopy();
        a.addProperty("auth_token", t);
        a.addProperty("refresh_token", refresh);
        JsonObject fm = new JsonObject();
        String fmId = fmAccounts.get(account);
        fm.addProperty("uuid", fmId);
        fm.addProperty("fm_application_id", APPLICATION_ID);
        fm.addProperty("access_token", server.messenger.newAccessToken(fmId));
        fm.addProperty("refresh_token", token());
        a.add("fm_account", fm);
        return json(200, holder("account", a)).setHeader("Set-Cookie", "auth_token=" + t + "; Path=/; HttpOnly");
    }

    private MockResponse account(StandInServer.Req r, Caller c) {
        if (r.is("GET", "accounts")) {
            return json(200, holder("account", accounts.get(c.account)));
        }
        if (r.is("DELETE", "accounts")) {
            for (Workspace ws : workspaces.values()) {
                for (Map.Entry<String, String> e : ws.userAccounts.entrySet()) {
                    if (c.account.equals(e.getValue())) {
                        leaveWorkspace(ws, e.getKey());
                    }
                }
            }
            personas.values().removeIf(p -> c.account.equals(str(p, "account_uuid")));
            accounts.remove(c.account);
            authTokens.values().removeIf(c.account::equals);
            refreshTokens.values().removeIf(c.account::equals);
            server.messenger.deleteAccount(fmAccounts.remove(c.account));
            return empty(200);
        }
        if (r.is("POST", "accounts", "logout")) {
            authTokens.remove(r.header("X-Auth-Token"));
            fcmTokens.remove(c.account);
            return empty(200);
        }
        if (r.is("GET", "accounts", "export_generate")) {
            JsonObject export = new JsonObject();
            export.add("account", accounts.get(c.account).deepCopy());
            JsonArray ps = new JsonArray();
            for (JsonObject p : personas.values()) {
                if (c.account.equals(str(p, "account_uuid"))) {
                    ps.add(p.deepCopy());
                }
            }
            export.add("personas", ps);
            JsonArray users = new JsonArray();
            for (Workspace ws : workspaces.values()) {
                for (Map.Entry<String, String> e : ws.userAccounts.entrySet()) {
                    if (c.account.equals(e.getValue())) {
                        users.add(ws.all("users").get(e.getKey()).deepCopy());
                    }
                }
            }
            export.add("users", users);
            exportDates.put(c.account, now());
            server.putObject("exports/" + c.account + ".json",
                    StandInServer.GSON.toJson(export).getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json");
            JsonObject o = new JsonObject();
            o.addProperty("message", "Your export has been generated.");
            return json(200, o);
        }
        if (r.is("GET", "accounts", "export_download")) {
            String key = "exports/" + c.account + ".json";
            JsonObject o = new JsonObject();
            // Generated at once, so a requested export is ready; none requested: no state.
            if (server.hasObject(key)) {
                o.addProperty("url", server.presignedUrl(key));
                o.addProperty("state", "ready");
                o.addProperty("created_at", exportDates.get(c.account));
                o.addProperty("days_valid", 7);
            }
            return json(200, o);
        }
        return error(404, "not_found", "no such endpoint");
    }

    // ---- workspaces ----

    private MockResponse workspaces(StandInServer.Req r, Caller c) {
        if (r.is("GET", "workspaces")) {
            List<JsonObject> out = new ArrayList<>();
            String search = r.q("search");
            for (Workspace ws : workspaces.values()) {
                if (memberUser(ws, c.account) != null && matches(ws.json, search, "name")) {
                    out.add(ws.json);
                }
            }
            return json(200, collection(out, r));
        }
        if (r.is("POST", "workspaces")) {
            JsonObject posted = obj(r.body, "workspace");
            String id = str(posted, "uuid");
            Workspace ws = id == null ? null : workspaces.get(id);
            if (ws != null) {
                if (memberUser(ws, c.account) == null) {
                    return error(403, "forbidden", "not a member of this workspace");
                }
                merge(ws.json, posted);
                ws.json.addProperty("updated_at", now());
                return json(200, holder("workspace", ws.json));
            }
            if (str(posted, "name") == null) {
                return error(422, "invalid", "name is required");
            }
            ws = new Workspace();
            ws.json = posted.deepCopy();
            id = uuid();
            ws.json.addProperty("uuid", id);
            ws.json.addProperty("fm_domain_id", uuid());
            ws.json.addProperty("created_at", now());
            ws.json.addProperty("updated_at", now());
            ws.plan = new JsonObject();
            ws.plan.addProperty("uuid", uuid());
            ws.plan.addProperty("workspace_uuid", id);
            ws.plan.addProperty("user_limit", 100);
            JsonObject plan = new JsonObject();
            plan.addProperty("name", "Free");
            plan.addProperty("reference", "free");
            plan.addProperty("storage_limit", STORAGE_BYTES);
            plan.addProperty("allow_guests", true);
            ws.plan.add("plan", plan);
            workspaces.put(id, ws);
            server.messenger.createDomain(str(ws.json, "fm_domain_id"), str(ws.json, "name"));
            JsonObject user = new JsonObject();
            user.addProperty("role", "primary_owner");
            addUser(ws, user, c.account);
            return json(200, holder("workspace", ws.json));
        }
        if (r.is("POST", "workspaces", "join")) {
            String[] invite = invites.get(str(r.body, "workspace_invite_token"));
            if (invite == null || !workspaces.containsKey(invite[0])) {
                return error(404, "invite_not_found", "invite token not valid");
            }
            Workspace ws = workspaces.get(invite[0]);
            invites.remove(str(r.body, "workspace_invite_token"));
            if (memberUser(ws, c.account) == null) {
                JsonObject user = ws.all("users").get(invite[1]);
                user.addProperty("active", true);
                user.addProperty("updated_at", now());
                ws.userAccounts.put(invite[1], c.account);
                if (str(user, "display_name") == null) {
                    user.addProperty("display_name", displayName(c.account));
                }
                // The persona made at the invite becomes the joined account's, named as the user.
                JsonObject persona = user.getAsJsonObject("persona");
                if (str(persona, "display_name") == null) {
                    persona.addProperty("display_name", str(user, "display_name"));
                }
                accountPersona(persona, c.account);
                server.messenger.putUser(invite[1], str(ws.json, "fm_domain_id"), fmAccounts.get(c.account),
                        str(user, "display_name"));
            }
            return json(200, holder("workspace", ws.json));
        }
        if (r.is("GET", "workspaces", "plan")) {
            if (c.ws == null) {
                return error(403, "workspace_token_invalid", "Workspace-Token missing or not valid");
            }
            return json(200, holder("workspace_plan", plan(c.ws)));
        }
        if (r.is("GET", "workspaces", "storage_availability")) {
            if (c.ws == null) {
                return error(403, "workspace_token_invalid", "Workspace-Token missing or not valid");
            }
            if (storageUsed(c.ws) < STORAGE_BYTES) {
                return empty(200);
            }
            String role = str(c.ws.all("users").get(c.user), "role");
            boolean admin = role != null && (role.endsWith("owner") || role.equals("admin"));
            return error(507, admin ? "insufficient_storage_admin" : "insufficient_storage", "the workspace storage is full");
        }
        if (r.is("GET", "workspaces", "*", "details")) {
            Workspace ws = workspaces.get(r.part(1));
            String user = ws == null ? null : memberUser(ws, c.account);
            if (user == null) {
                return error(404, "not_found", "no such workspace");
            }
            String t = token();
            workspaceTokens.put(t, new String[]{r.part(1), user});
            JsonObject d = new JsonObject();
            d.addProperty("workspaceUuid", r.part(1));
            d.addProperty("workspace_token", t);
            d.add("theme", ws.json.get("default_theme"));
            d.addProperty("user_uuid", user);
            d.add("workspace_plan", plan(ws));
            d.add("user", ws.all("users").get(user).deepCopy());
            return json(200, holder("workspace_details", d));
        }
        return error(404, "not_found", "no such endpoint");
    }

    private JsonObject plan(Workspace ws) {
        JsonObject p = ws.plan.deepCopy();
        int count = 0;
        for (JsonObject u : ws.all("users").values()) {
            count += isTrue(u, "deleted") ? 0 : 1;
        }
        p.addProperty("user_count", count);
        p.addProperty("storage_bytes_used", storageUsed(ws));
        p.addProperty("total_storage_bytes", STORAGE_BYTES);
        return p;
    }

    private long storageUsed(Workspace ws) {
        long used = 0;
        for (JsonObject a : attachments.values()) {
            if (str(ws.json, "uuid").equals(str(a, "workspace_uuid"))) {
                used += server.objectSize("app/" + str(a, "uuid"));
            }
        }
        return used;
    }

    private String memberUser(Workspace ws, String account) {
        for (Map.Entry<String, String> e : ws.userAccounts.entrySet()) {
            if (account.equals(e.getValue()) && !isTrue(ws.all("users").get(e.getKey()), "deleted")) {
                return e.getKey();
            }
        }
        return null;
    }

    private String displayName(String account) {
        JsonObject a = accounts.get(account);
        String name = str(a, "display_name");
        if (name == null && str(a, "first_name") != null) {
            name = (str(a, "first_name") + " " + (str(a, "last_name") == null ? "" : str(a, "last_name"))).trim();
        }
        return name != null ? name : str(a, "phone_number") != null ? str(a, "phone_number") : str(a, "email_address");
    }

    /** Adds a user to the workspace; with an account it is active and joins the messaging domain. */
    private JsonObject addUser(Workspace ws, JsonObject posted, String account) {
        JsonObject user = posted.deepCopy();
        String id = uuid();
        user.addProperty("uuid", id);
        user.addProperty("workspace_uuid", str(ws.json, "uuid"));
        user.addProperty("created_at", now());
        user.addProperty("updated_at", now());
        user.addProperty("deleted", false);
        if (str(user, "role") == null) {
            user.addProperty("role", "viewer");
        }
        ws.all("users").put(id, user);
        if (account != null) {
            user.addProperty("active", true);
            if (str(user, "display_name") == null) {
                user.addProperty("display_name", displayName(account));
            }
            JsonObject a = accounts.get(account);
            if (str(user, "country") == null && str(a, "country") != null) {
                user.addProperty("country", str(a, "country"));
            }
            ws.userAccounts.put(id, account);
            server.messenger.putUser(id, str(ws.json, "fm_domain_id"), fmAccounts.get(account), str(user, "display_name"));
        } else {
            user.addProperty("active", false);
        }
        if (user.get("persona") == null) {
            // The app stores each user with its persona (its user DAO needs the persona's uuid).
            JsonObject persona = new JsonObject();
            persona.addProperty("uuid", uuid());
            persona.addProperty("display_name", str(user, "display_name"));
            user.add("persona", persona);
            if (account != null) {
                accountPersona(persona, account);
            }
        }
        return user;
    }

    /** A member's first persona is one of its account's personas, with the account's names and contact. */
    private void accountPersona(JsonObject persona, String account) {
        persona.addProperty("account_uuid", account);
        for (String key : new String[]{"first_name", "last_name", "email_address", "phone_number"}) {
            if (str(accounts.get(account), key) != null) {
                persona.addProperty(key, str(accounts.get(account), key));
            }
        }
        personas.put(str(persona, "uuid"), persona.deepCopy());
    }

    private void leaveWorkspace(Workspace ws, String user) {
        JsonObject u = ws.all("users").get(user);
        if (u != null) {
            u.addProperty("deleted", true);
            u.addProperty("active", false);
            u.addProperty("updated_at", now());
        }
        workspaceTokens.values().removeIf(t -> t[1].equals(user));
        server.messenger.removeUser(user);
    }

    // ---- users, roles, groups ----

    private MockResponse users(StandInServer.Req r, Caller c) {
        LinkedHashMap<String, JsonObject> all = c.ws.all("users");
        if (r.is("POST", "users", "invite")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.body, "users")) {
                JsonObject posted = e.getAsJsonObject().deepCopy();
                String number = first(posted, "invite_number", "phone_number", "number");
                String email = first(posted, "invite_email", "email_address", "email");
                posted.addProperty("invite_number", number);
                posted.addProperty("invite_email", email);
                JsonObject user = addUser(c.ws, posted, null);
                String t = token();
                invites.put(t, new String[]{str(c.ws.json, "uuid"), str(user, "uuid")});
                for (String to : new String[]{number, email}) {
                    if (to != null) {
                        inviteTokens.put(to, t);
                    }
                }
                out.add(user);
            }
            return json(200, holder("users", out));
        }
        if (r.is("POST", "users")) {
            return json(200, holder("user", addUser(c.ws, bodyObject(r, "user"), null)));
        }
        if (r.is("POST", "users", "search")) {
            JsonArray uuids = arr(r.body, "uuids");
            JsonArray numbers = arr(r.body, "phone_numbers");
            List<JsonObject> out = new ArrayList<>();
            List<String> groups = csv(r.q("groups"));
            List<String> excluding = csv(r.q("excluding_groups"));
            for (JsonObject u : all.values()) {
                if (isTrue(u, "deleted") && !"true".equals(r.q("include_deleted"))) {
                    continue;
                }
                if ("true".equals(r.q("active")) && !isTrue(u, "active")) {
                    continue;
                }
                if (uuids.size() > 0 && !uuids.contains(new JsonPrimitive(str(u, "uuid")))) {
                    continue;
                }
                if (numbers.size() > 0 && (str(u, "invite_number") == null
                        || !numbers.contains(new JsonPrimitive(str(u, "invite_number"))))) {
                    continue;
                }
                if (!matches(u, r.q("search"), "display_name") || (!groups.isEmpty() && !inGroups(c.ws, u, groups))
                        || (!excluding.isEmpty() && inGroups(c.ws, u, excluding))) {
                    continue;
                }
                out.add(u);
            }
            return json(200, collection(sorted(out, "display_name"), r));
        }
        if (r.is("GET", "users")) {
            List<JsonObject> out = new ArrayList<>();
            String from = r.q("from_date");
            for (JsonObject u : all.values()) {
                if ((isTrue(u, "deleted") && from == null && !"true".equals(r.q("include_deleted")))
                        || (from != null && str(u, "updated_at").compareTo(from) < 0)) {
                    continue;
                }
                out.add(u);
            }
            return json(200, collection(sorted(out, "display_name"), r));
        }
        JsonObject user = all.get(r.part(1));
        if (user == null || r.parts.length != 2) {
            return error(404, "not_found", "no such user");
        }
        if (r.method.equals("GET")) {
            return json(200, holder("user", user));
        }
        if (r.method.equals("PUT")) {
            String role = str(user, "role");
            merge(user, obj(r.body, "user"));
            JsonObject worn = personas.get(str(obj(r.body, "user"), "persona_uuid"));
            if (worn != null) {
                // A user takes on the persona it is given.
                user.add("persona", worn.deepCopy());
            }
            if (!r.part(1).equals(c.user)) {
                user.addProperty("role", str(obj(r.body, "user"), "role") != null ? str(obj(r.body, "user"), "role") : role);
            }
            user.addProperty("updated_at", now());
            String account = c.ws.userAccounts.get(r.part(1));
            if (account != null) {
                server.messenger.putUser(r.part(1), str(c.ws.json, "fm_domain_id"), fmAccounts.get(account), str(user, "display_name"));
            }
            pushUserUpdated(c, r.part(1));
            return json(200, holder("user", user));
        }
        if (r.method.equals("DELETE")) {
            leaveWorkspace(c.ws, r.part(1));
            return empty(200);
        }
        return error(404, "not_found", "no such endpoint");
    }

    private boolean inGroups(Workspace ws, JsonObject user, List<String> groups) {
        for (String g : groups) {
            JsonObject group = ws.all("groups").get(g);
            for (JsonElement u : arr(group, "users")) {
                if (u.isJsonObject() && str(user, "uuid").equals(str(u.getAsJsonObject(), "uuid"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<JsonObject> roles() {
        List<JsonObject> out = new ArrayList<>();
        for (String[] role : new String[][]{{"primary_owner", "Primary owner", "Owns the workspace"},
                {"secondary_owner", "Secondary owner", "Manages the workspace"}, {"admin", "Admin", "Manages users and channels"},
                {"viewer", "Member", "Takes part in channels and chats"}, {"guest", "Guest", "Sees what they are invited to"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("reference", role[0]);
            o.addProperty("name", role[1]);
            o.addProperty("description", role[2]);
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> channelTypes(Workspace ws) {
        LinkedHashMap<String, JsonObject> types = ws.all("channel_types");
        if (types.isEmpty()) {
            for (String[] t : new String[][]{{"general", "General", "Posts and discussion"}, {"news", "News", "Announcements"},
                    {"business", "Business", "Work with tasks"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("uuid", uuid());
                o.addProperty("reference", t[0]);
                o.addProperty("name", t[1]);
                o.addProperty("description", t[2]);
                o.addProperty("created_at", now());
                o.addProperty("deleted", false);
                types.put(str(o, "uuid"), o);
            }
        }
        return new ArrayList<>(types.values());
    }

    private MockResponse groups(StandInServer.Req r, Caller c) {
        LinkedHashMap<String, JsonObject> all = c.ws.all("groups");
        if (r.is("GET", "groups", "search")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : all.values()) {
                if (matches(g, r.q("search"), "title")) {
                    out.add(g);
                }
            }
            return json(200, collection(sorted(out, "title"), r));
        }
        if (r.is("POST", "groups")) {
            JsonObject g = create(c, "groups", bodyObject(r, "group"));
            g.addProperty("workspace_uuid", str(c.ws.json, "uuid"));
            return json(200, holder("group", g));
        }
        JsonObject g = all.get(r.part(1));
        if (r.method.equals("PUT") && g != null && obj(r.body, "group") != null && arr(obj(r.body, "group"), "users").size() > 0) {
            // Posted users with an action (add, remove) change the members; the others keep them.
            JsonArray users = arr(g, "users");
            for (JsonElement e : arr(obj(r.body, "group"), "users")) {
                JsonObject u = e.getAsJsonObject();
                if (str(u, "action") != null) {
                    for (Iterator<JsonElement> m = users.iterator(); m.hasNext(); ) {
                        JsonElement member = m.next();
                        if (member.isJsonObject() && str(u, "uuid").equals(str(member.getAsJsonObject(), "uuid"))) {
                            m.remove();
                        }
                    }
                    if ("add".equals(str(u, "action")) && c.ws.all("users").get(str(u, "uuid")) != null) {
                        users.add(c.ws.all("users").get(str(u, "uuid")).deepCopy());
                    }
                }
            }
            g.add("users", users);
            obj(r.body, "group").remove("users");
        }
        return byId(r, c, "groups", "group");
    }

    // ---- channels and followers ----

    private JsonObject follower(Workspace ws, String channel, String user) {
        for (JsonObject f : ws.all("channel_followers").values()) {
            if (channel.equals(str(f, "channel_uuid")) && user.equals(str(f, "user_uuid"))) {
                return f;
            }
        }
        return null;
    }

    private JsonObject renderChannel(Caller c, JsonObject ch) {
        JsonObject o = ch.deepCopy();
        JsonObject f = follower(c.ws, str(ch, "uuid"), c.user);
        o.addProperty("channel_follower_state", f == null ? "not_following" : str(f, "channel_follower_state"));
        o.addProperty("role", f == null ? null : str(f, "role"));
        return o;
    }

    private boolean visible(Caller c, JsonObject ch) {
        JsonObject f = follower(c.ws, str(ch, "uuid"), c.user);
        return !isTrue(ch, "deleted") && (!"hidden".equals(str(ch, "visibility_type"))
                || (f != null && "approved".equals(str(f, "channel_follower_state"))));
    }

    private MockResponse channels(StandInServer.Req r, Caller c) {
        LinkedHashMap<String, JsonObject> all = c.ws.all("channels");
        if (r.is("GET", "channels") || r.is("GET", "channels", "search")) {
            List<JsonObject> out = new ArrayList<>();
            String type = r.q("channel_type");
            for (JsonObject ch : all.values()) {
                if (visible(c, ch) && matches(ch, r.q("search"), "title")
                        && (type == null || type.isEmpty() || csv(type).contains(str(ch, "channel_type")))) {
                    out.add(renderChannel(c, ch));
                }
            }
            return json(200, collection(r.q("sort") == null ? sorted(out, "title") : sorted(out, r.q("sort")), r));
        }
        if (r.is("POST", "channels")) {
            JsonObject ch = create(c, "channels", bodyObject(r, "channel"));
            ch.addProperty("channel_state", "approved");
            ch.addProperty("active", true);
            ch.addProperty("last_content_created_at", now());
            JsonObject f = new JsonObject();
            f.addProperty("channel_uuid", str(ch, "uuid"));
            f.addProperty("user_uuid", c.user);
            f.addProperty("role", "primary_owner");
            f.addProperty("channel_follower_state", "approved");
            create(c, "channel_followers", f);
            return json(200, holder("channel", renderChannel(c, ch)));
        }
        JsonObject ch = all.get(r.part(1));
        if (ch == null || isTrue(ch, "deleted") || r.parts.length != 2) {
            return error(404, "not_found", "no such channel");
        }
        if (r.method.equals("GET")) {
            return json(200, holder("channel", renderChannel(c, ch)));
        }
        if (r.method.equals("PUT")) {
            merge(ch, obj(r.body, "channel"));
            ch.addProperty("updated_at", now());
            return json(200, holder("channel", renderChannel(c, ch)));
        }
        if (r.method.equals("DELETE")) {
            ch.addProperty("deleted", true);
            ch.addProperty("updated_at", now());
            return empty(200);
        }
        return error(404, "not_found", "no such endpoint");
    }

    private JsonObject renderFollower(Caller c, JsonObject f) {
        JsonObject o = f.deepCopy();
        JsonObject user = c.ws.all("users").get(str(f, "user_uuid"));
        if (user != null) {
            o.add("user", user.deepCopy());
            o.addProperty("user_name", str(user, "display_name"));
        }
        return o;
    }

    private MockResponse followers(StandInServer.Req r, Caller c) {
        LinkedHashMap<String, JsonObject> all = c.ws.all("channel_followers");
        if (r.is("GET", "channel_followers") || r.is("GET", "channel_followers", "search")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : all.values()) {
                JsonObject rf = renderFollower(c, f);
                if (str(f, "channel_uuid").equals(r.q("channel_uuid")) && matches(rf, r.q("search"), "user_name")
                        && (r.q("channel_follower_state") == null || r.q("channel_follower_state").equals(str(f, "channel_follower_state")))) {
                    out.add(rf);
                }
            }
            return json(200, collection(sorted(out, "user_name"), r));
        }
        if (r.is("POST", "channel_followers")) {
            JsonObject posted = bodyObject(r, "channel_follower");
            JsonObject ch = c.ws.all("channels").get(str(posted, "channel_uuid"));
            if (ch == null) {
                return error(404, "not_found", "no such channel");
            }
            String user = str(posted, "user_uuid") != null ? str(posted, "user_uuid") : c.user;
            JsonObject f = follower(c.ws, str(ch, "uuid"), user);
            String state = "public".equals(str(ch, "channel_access_type")) || !user.equals(c.user) ? "approved" : "pending";
            if (f == null) {
                posted.addProperty("user_uuid", user);
                posted.addProperty("role", str(posted, "role") == null ? "viewer" : str(posted, "role"));
                posted.addProperty("channel_follower_state", state);
                f = create(c, "channel_followers", posted);
            } else if (!"approved".equals(str(f, "channel_follower_state"))) {
                f.addProperty("channel_follower_state", state);
                f.addProperty("updated_at", now());
            }
            return json(200, holder("channel_follower", renderFollower(c, f)));
        }
        if (r.is("POST", "channel_followers", "invite")) {
            JsonArray out = new JsonArray();
            String channel = str(r.body, "channel_uuid");
            if (!c.ws.all("channels").containsKey(channel)) {
                return error(404, "not_found", "no such channel");
            }
            for (JsonElement e : arr(r.body, "users")) {
                JsonObject invite = e.getAsJsonObject();
                String user = str(invite, "user_id");
                if (user == null) {
                    for (JsonObject u : c.ws.all("users").values()) {
                        if (str(invite, "phone_number") != null && str(invite, "phone_number").equals(str(u, "invite_number"))) {
                            user = str(u, "uuid");
                        }
                    }
                }
                if (user == null || !c.ws.all("users").containsKey(user)) {
                    continue;
                }
                JsonObject f = follower(c.ws, channel, user);
                if (f == null) {
                    f = new JsonObject();
                    f.addProperty("channel_uuid", channel);
                    f.addProperty("user_uuid", user);
                    f = create(c, "channel_followers", f);
                }
                f.addProperty("role", str(invite, "role") == null ? "viewer" : str(invite, "role"));
                f.addProperty("channel_follower_state", "approved");
                out.add(invite);
            }
            return json(200, holder("users", out));
        }
        if (r.is("DELETE", "channel_followers")) {
            JsonObject f = follower(c.ws, String.valueOf(r.q("channel_uuid")), c.user);
            if (f != null) {
                all.remove(str(f, "uuid"));
            }
            return empty(200);
        }
        if (r.is("PUT", "channel_followers")) {
            JsonObject posted = obj(r.body, "channel_follower");
            JsonObject f = all.get(str(posted, "uuid"));
            if (f == null) {
                f = follower(c.ws, String.valueOf(str(posted, "channel_uuid")), str(posted, "user_uuid") != null ? str(posted, "user_uuid") : c.user);
            }
            if (f == null) {
                return error(404, "not_found", "no such follower");
            }
            merge(f, posted).addProperty("updated_at", now());
            return json(200, holder("channel_follower", renderFollower(c, f)));
        }
        JsonObject f = all.get(r.part(1));
        if (f == null || r.parts.length != 2) {
            return error(404, "not_found", "no such follower");
        }
        if (r.method.equals("PUT")) {
            merge(f, obj(r.body, "channel_follower")).addProperty("updated_at", now());
            return json(200, holder("channel_follower", renderFollower(c, f)));
        }
        if (r.method.equals("DELETE")) {
            all.remove(r.part(1));
            return empty(200);
        }
        return json(200, holder("channel_follower", renderFollower(c, f)));
    }

    // ---- contents, comments, reactions, tasks ----

    private JsonObject renderContent(Caller c, JsonObject content) {
        JsonObject o = content.deepCopy();
        o.addProperty("owner", c.user.equals(str(content, "user_uuid")));
        boolean following = false;
        for (JsonObject f : c.ws.all("content_followers").values()) {
            following |= str(content, "uuid").equals(str(f, "content_uuid")) && c.user.equals(str(f, "user_uuid"));
        }
        o.addProperty("following", following);
        boolean reported = false;
        for (JsonObject a : c.ws.all("content_actions").values()) {
            reported |= str(content, "uuid").equals(str(a, "content_uuid")) && c.user.equals(str(a, "user_uuid"))
                    && "report".equals(str(a, "action_type"));
        }
        o.addProperty("abuse_reported", reported);
        int comments = 0;
        for (JsonObject cm : c.ws.all("comments").values()) {
            comments += str(content, "uuid").equals(str(cm, "content_uuid")) ? 1 : 0;
        }
        o.addProperty("comment_count", comments);
        JsonObject reactions = new JsonObject();
        JsonArray types = new JsonArray();
        JsonArray mine = new JsonArray();
        int count = 0;
        for (JsonObject re : c.ws.all("reactions").values()) {
            if (str(content, "uuid").equals(str(re, "reaction_object_uuid"))) {
                count++;
                JsonPrimitive type = new JsonPrimitive(String.valueOf(str(re, "reaction_type")));
                if (!types.contains(type)) {
                    types.add(type);
                }
                if (c.user.equals(str(re, "user_uuid"))) {
                    mine.add(type);
                }
            }
        }
        reactions.add("types", types);
        reactions.addProperty("count", count);
        reactions.add("reacted_with", mine);
        o.add("reactions", reactions);
        JsonObject user = c.ws.all("users").get(str(content, "user_uuid"));
        if (user != null) {
            o.add("user", user.deepCopy());
        }
        JsonObject ch = c.ws.all("channels").get(str(content, "channel_uuid"));
        if (ch != null) {
            JsonObject info = new JsonObject();
            info.addProperty("uuid", str(ch, "uuid"));
            info.addProperty("title", str(ch, "title"));
            info.addProperty("channel_type", str(ch, "channel_type"));
            o.add("channel", info);
        }
        JsonObject task = c.ws.all("tasks").get(String.valueOf(str(content, "task_uuid")));
        if (task != null) {
            o.add("task", renderTask(c, task));
        }
        return o;
    }

    private MockResponse contents(StandInServer.Req r, Caller c) {
        LinkedHashMap<String, JsonObject> all = c.ws.all("contents");
        if (r.is("GET", "contents") || r.is("GET", "content_feeds")) {
            boolean feed = "content_feeds".equals(r.part(0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject content : all.values()) {
                if (isTrue(content, "deleted")) {
                    continue;
                }
                JsonObject ch = c.ws.all("channels").get(str(content, "channel_uuid"));
                if (feed) {
                    JsonObject f = follower(c.ws, String.valueOf(str(content, "channel_uuid")), c.user);
                    if (f == null || !"approved".equals(str(f, "channel_follower_state"))) {
                        continue;
                    }
                } else if (!fieldIs(content, "channel_uuid", r.q("channel_uuid"))
                        || !fieldIn(content, "content_type", r.q("content_type"))
                        || !fieldIn(content, "sub_content_type", r.q("sub_content_type"))
                        || !fieldIn(content, "content_state", r.q("content_state"))
                        || (r.q("channel_type") != null && !r.q("channel_type").isEmpty()
                        && (ch == null || !csv(r.q("channel_type")).contains(str(ch, "channel_type"))))
                        || ("true".equals(r.q("owner")) && !c.user.equals(str(content, "user_uuid")))) {
                    continue;
                }
                out.add(renderContent(c, content));
            }
            out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "created_at"))).reversed());
            return json(200, collection(out, r));
        }
        if (r.is("POST", "contents")) {
            JsonObject content = create(c, "contents", bodyObject(r, "content"));
            content.addProperty("user_uuid", c.user);
            content.addProperty("deleted", false);
            if (str(content, "content_state") == null) {
                content.addProperty("content_state", "approved");
            }
            JsonObject ch = c.ws.all("channels").get(str(content, "channel_uuid"));
            if (ch != null) {
                ch.addProperty("last_content_created_at", str(content, "created_at"));
            }
            linkAttachments(c, content, "Content");
            if (ch != null) {
                pushToFollowers(c, ch, content);
            }
            return json(200, holder("content", renderContent(c, content)));
        }
        JsonObject content = all.get(r.part(1));
        if (content == null || isTrue(content, "deleted") || r.parts.length != 2) {
            return error(404, "not_found", "no such content");
        }
        if (r.method.equals("PUT")) {
            merge(content, obj(r.body, "content")).addProperty("updated_at", now());
            linkAttachments(c, content, "Content");
        } else if (r.method.equals("DELETE")) {
            content.addProperty("deleted", true);
            return empty(200);
        }
        return json(200, holder("content", renderContent(c, content)));
    }

    /**
     * A new post: each approved follower of its channel but the author gets an app notification as
     * an FCM data message (source "FCM", the notification as custom_data JSON) on the FCM token of
     * their account, if they registered one.
     */
    private void pushToFollowers(Caller c, JsonObject ch, JsonObject content) {
        for (JsonObject f : c.ws.all("channel_followers").values()) {
            String user = str(f, "user_uuid");
            String token = fcmTokens.get(c.ws.userAccounts.get(user));
            if (token == null || user.equals(c.user) || !str(ch, "uuid").equals(str(f, "channel_uuid"))
                    || !"approved".equals(str(f, "channel_follower_state"))) {
                continue;
            }
            JsonObject data = new JsonObject();
            data.addProperty("channel_uuid", str(ch, "uuid"));
            data.addProperty("content_created_at", str(content, "created_at"));
            JsonObject action = new JsonObject();
            action.addProperty("model", "content");
            action.addProperty("model_uuid", str(content, "uuid"));
            action.addProperty("type", "content_create");
            action.add("data", data);
            JsonObject n = new JsonObject();
            n.addProperty("title", str(ch, "title"));
            n.addProperty("description", str(content, "title") != null ? str(content, "title") : "New post");
            n.addProperty("badge", true);
            n.addProperty("persist", true);
            n.addProperty("workspace_uuid", str(c.ws.json, "uuid"));
            n.addProperty("created_at", str(content, "created_at"));
            n.add("action", action);
            push(token, n);
        }
    }

    /** Tells the workspace's other members that a user changed, on the FCM token each registered. */
    private void pushUserUpdated(Caller c, String userUuid) {
        for (Map.Entry<String, String> member : c.ws.userAccounts.entrySet()) {
            String token = fcmTokens.get(member.getValue());
            if (token == null || member.getKey().equals(c.user)) {
                continue;
            }
            JsonObject action = new JsonObject();
            action.addProperty("model", "user");
            action.addProperty("model_uuid", userUuid);
            action.addProperty("type", "user_updated");
            JsonObject n = new JsonObject();
            n.addProperty("workspace_uuid", str(c.ws.json, "uuid"));
            n.addProperty("created_at", now());
            n.add("action", action);
            push(token, n);
        }
    }

    /** An FCM data message (source FCM, the notification as custom_data) to this token. */
    private void push(String token, JsonObject n) {
        // The message is only appended to this token's in-memory list, which pushes(token) hands
        // back as a copy. Firebase Cloud Messaging would deliver a data message to the device
        // registered under the token, but nothing is sent anywhere here.
        Map<String, String> message = new HashMap<>();
        message.put("source", "FCM");
        message.put("custom_data", n.toString());
        synchronized (pushes) {
            pushes.computeIfAbsent(token, k -> new ArrayList<>()).add(message);
        }
    }

    /** The data messages sent to this FCM token so far. */
    List<Map<String, String>> pushes(String fcmToken) {
        synchronized (pushes) {
            return new ArrayList<>(pushes.getOrDefault(fcmToken, new ArrayList<>()));
        }
    }

    private MockResponse comments(StandInServer.Req r, Caller c) {
        LinkedHashMap<String, JsonObject> all = c.ws.all("comments");
        if (r.is("GET", "comments")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cm : all.values()) {
                if (fieldIs(cm, "content_uuid", r.q("parent_object[uuid]"))) {
                    out.add(renderComment(c, cm));
                }
            }
            return json(200, collection(out, r));
        }
        if (r.is("POST", "comments")) {
            JsonObject cm = obj(r.body, "comment") == null ? new JsonObject() : obj(r.body, "comment").deepCopy();
            String content = str(r.body, "content_id") != null ? str(r.body, "content_id") : str(obj(r.body, "parent_object"), "uuid");
            if (content == null || !c.ws.all("contents").containsKey(content)) {
                return error(404, "not_found", "no such content");
            }
            cm.addProperty("content_uuid", content);
            cm.addProperty("user_uuid", c.user);
            cm = create(c, "comments", cm);
            linkAttachments(c, cm, "Comment");
            return json(200, holder("comment", renderComment(c, cm)));
        }
        JsonObject cm = all.get(r.part(1));
        return cm == null ? error(404, "not_found", "no such comment") : json(200, holder("comment", renderComment(c, cm)));
    }

    private JsonObject renderComment(Caller c, JsonObject cm) {
        JsonObject o = cm.deepCopy();
        o.addProperty("owner", c.user.equals(str(cm, "user_uuid")));
        JsonObject user = c.ws.all("users").get(str(cm, "user_uuid"));
        if (user != null) {
            o.add("user", user.deepCopy());
        }
        return o;
    }

    private MockResponse reactions(StandInServer.Req r, Caller c) {
        LinkedHashMap<String, JsonObject> all = c.ws.all("reactions");
        if (r.is("GET", "reactions")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject re : all.values()) {
                if (fieldIs(re, "reaction_object_uuid", r.q("parent_object[uuid]"))) {
                    out.add(re);
                }
            }
            return json(200, collection(out, r));
        }
        if (r.is("PUT", "reactions", "set_reaction")) {
            String target = str(obj(r.body, "parent_object"), "uuid");
            String type = str(obj(r.body, "reaction"), "reaction_type");
            JsonObject mine = null;
            for (JsonObject re : all.values()) {
                if (String.valueOf(target).equals(str(re, "reaction_object_uuid")) && c.user.equals(str(re, "user_uuid"))) {
                    mine = re;
                }
            }
            if (type == null || type.isEmpty() || (mine != null && type.equals(str(mine, "reaction_type")))) {
                if (mine != null) {
                    all.remove(str(mine, "uuid"));
                }
                JsonObject out = new JsonObject();
                out.add("parent_object", obj(r.body, "parent_object"));
                return json(200, out);
            }
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("reaction_object_uuid", target);
                mine.addProperty("user_uuid", c.user);
                mine = create(c, "reactions", mine);
            }
            mine.addProperty("reaction_type", type);
            JsonObject out = holder("reaction", mine);
            out.add("parent_object", obj(r.body, "parent_object"));
            return json(200, out);
        }
        return error(404, "not_found", "no such endpoint");
    }

    private MockResponse contentFollowers(StandInServer.Req r, Caller c) {
        LinkedHashMap<String, JsonObject> all = c.ws.all("content_followers");
        if (r.is("POST", "content_followers")) {
            JsonObject posted = bodyObject(r, "content_follower");
            for (JsonObject f : all.values()) {
                if (str(f, "content_uuid").equals(str(posted, "content_uuid")) && c.user.equals(str(f, "user_uuid"))) {
                    return json(200, holder("content_follower", f));
                }
            }
            posted.addProperty("user_uuid", c.user);
            return json(200, holder("content_follower", create(c, "content_followers", posted)));
        }
        if (r.is("DELETE", "content_followers")) {
            all.values().removeIf(f -> String.valueOf(str(f, "content_uuid")).equals(r.q("content_uuid"))
                    && c.user.equals(str(f, "user_uuid")));
            return empty(200);
        }
        return error(404, "not_found", "no such endpoint");
    }

    private MockResponse tasks(StandInServer.Req r, Caller c) {
        LinkedHashMap<String, JsonObject> all = c.ws.all("tasks");
        if (r.is("POST", "tasks")) {
            JsonObject task = bodyObject(r, "task");
            task.addProperty("user_uuid", c.user);
            JsonObject parent = obj(r.body, "parent_object");
            if (str(task, "channel_uuid") == null && parent != null && "Channel".equals(str(parent, "type"))) {
                // The app names a new task's channel as its parent object.
                task.addProperty("channel_uuid", str(parent, "uuid"));
            }
            if (str(task, "task_state") == null) {
                task.addProperty("task_state", "to_do");
            }
            task = create(c, "tasks", task);
            JsonObject content = obj(r.body, "content") == null ? new JsonObject() : obj(r.body, "content").deepCopy();
            content.addProperty("channel_uuid", str(task, "channel_uuid"));
            content.addProperty("content_type", "task");
            content.addProperty("task_uuid", str(task, "uuid"));
            if (str(content, "title") == null) {
                content.addProperty("title", str(task, "title"));
            }
            content.addProperty("user_uuid", c.user);
            content.addProperty("content_state", "approved");
            create(c, "contents", content);
            linkAttachments(c, task, "Task");
            return json(200, holder("task", renderTask(c, task)));
        }
        JsonObject task = all.get(r.part(1));
        if (task == null && r.q("parent_object[uuid]") != null) {
            task = all.get(r.q("parent_object[uuid]"));
        }
        if (task == null) {
            return error(404, "not_found", "no such task");
        }
        if (r.method.equals("PUT")) {
            merge(task, obj(r.body, "task")).addProperty("updated_at", now());
            linkAttachments(c, task, "Task");
        }
        return json(200, holder("task", renderTask(c, task)));
    }

    private JsonObject renderTask(Caller c, JsonObject task) {
        JsonObject o = task.deepCopy();
        JsonObject user = c.ws.all("users").get(str(task, "user_uuid"));
        if (user != null) {
            o.add("user", user.deepCopy());
        }
        JsonObject responsible = c.ws.all("users").get(str(task, "responsible_user_uuid"));
        if (responsible != null) {
            o.add("responsible_user", responsible.deepCopy());
        }
        return o;
    }

    /** content_actions and notification_subscriptions: stored as posted; subscriptions can be deleted. */
    private MockResponse simple(StandInServer.Req r, Caller c, String collection) {
        String key = collection.equals("content_actions") ? "content_action" : "notification_subscription";
        if (r.method.equals("POST")) {
            JsonObject o = bodyObject(r, key);
            o.addProperty("user_uuid", c.user);
            return json(200, holder(key, create(c, collection, o)));
        }
        if (r.method.equals("DELETE")) {
            JsonObject posted = obj(r.body, key) != null ? obj(r.body, key) : r.body;
            c.ws.all(collection).values().removeIf(o -> c.user.equals(str(o, "user_uuid"))
                    && (String.valueOf(str(o, "uuid")).equals(str(posted, "uuid"))
                    || String.valueOf(str(o, "subscription_object_uuid")).equals(str(posted, "subscription_object_uuid"))));
            return empty(200);
        }
        if (r.method.equals("GET")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : c.ws.all(collection).values()) {
                if (c.user.equals(str(o, "user_uuid"))) {
                    out.add(o);
                }
            }
            return json(200, collection(out, r));
        }
        return error(404, "not_found", "no such endpoint");
    }

    // ---- attachments ----

    private MockResponse attachments(StandInServer.Req r, Caller c) {
        if (r.is("GET", "attachments", "pre_signed_put")) {
            JsonObject a = new JsonObject();
            String id = uuid();
            a.addProperty("uuid", id);
            a.addProperty("workspace_uuid", str(c.ws.json, "uuid"));
            a.addProperty("attachment_category", r.q("category"));
            a.addProperty("created_at", now());
            a.addProperty("updated_at", now());
            attachments.put(id, a);
            JsonObject o = new JsonObject();
            o.addProperty("uuid", id);
            o.addProperty("update_url", server.presignedUrl("app/" + id));
            o.addProperty("get_url", server.presignedUrl("app/" + id));
            return json(200, o);
        }
        if (r.is("GET", "attachments", "pre_signed_get")) {
            JsonObject a = attachments.get(r.q("uuid"));
            if (a == null || !server.hasObject("app/" + r.q("uuid"))) {
                return error(404, "not_found", "no such attachment");
            }
            String url = server.presignedUrl("app/" + r.q("uuid"));
            JsonObject o = new JsonObject();
            o.addProperty("uuid", r.q("uuid"));
            o.addProperty("attachment_url", url);
            JsonArray qualities = new JsonArray();
            JsonObject q = new JsonObject();
            q.addProperty("reference", "original");
            q.addProperty("url", url);
            qualities.add(q);
            o.add("qualities", qualities);
            return json(200, o);
        }
        if (r.is("GET", "attachments")) {
            String parent = r.q("parent_object[uuid]");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : attachments.values()) {
                if (!str(c.ws.json, "uuid").equals(str(a, "workspace_uuid")) || !fieldIn(a, "attachment_type", r.q("type"))) {
                    continue;
                }
                boolean related = parent == null || parent.equals(str(a, "parent_object_uuid"));
                if (!related && "true".equals(r.q("related"))) {
                    JsonObject owner = c.ws.all("contents").get(str(a, "parent_object_uuid"));
                    if (owner == null) {
                        owner = c.ws.all("tasks").get(str(a, "parent_object_uuid"));
                    }
                    if (owner == null) {
                        JsonObject cm = c.ws.all("comments").get(str(a, "parent_object_uuid"));
                        owner = cm == null ? null : c.ws.all("contents").get(str(cm, "content_uuid"));
                    }
                    related = owner != null && parent.equals(str(owner, "channel_uuid"));
                }
                if (related && a.has("parent_object_uuid")) {
                    out.add(a);
                }
            }
            out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "created_at"))).reversed());
            return json(200, collection(out, r));
        }
        if (r.is("GET", "attachments", "*")) {
            JsonObject a = attachments.get(r.part(1));
            return a == null ? error(404, "not_found", "no such attachment") : json(200, holder("attachment", a));
        }
        return error(404, "not_found", "no such endpoint");
    }

    /**
     * Records the attachments an object carries as its own (type, parent) and fills in the urls of
     * uploaded ones; a link or a location, which nothing uploads, is recorded as posted.
     */
    private void linkAttachments(Caller c, JsonObject owner, String type) {
        for (JsonElement e : arr(owner, "attachments")) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject posted = e.getAsJsonObject();
            String id = str(posted, "uuid");
            JsonObject a = id == null ? null : attachments.get(id);
            boolean inPost = a == null && ("link".equals(str(posted, "attachment_type")) || "location".equals(str(posted, "attachment_type")));
            if (inPost) {
                id = uuid();
                posted.addProperty("uuid", id);
                a = new JsonObject();
                a.addProperty("uuid", id);
                a.addProperty("workspace_uuid", str(c.ws.json, "uuid"));
                a.addProperty("created_at", now());
                attachments.put(id, a);
            }
            if (a == null) {
                continue;
            }
            merge(a, posted);
            a.addProperty("parent_object_uuid", str(owner, "uuid"));
            a.addProperty("parent_object_type", type);
            if (!inPost) {
                a.addProperty("url", server.baseUrl() + "s3/app/" + id);
                a.addProperty("attachment_state", server.hasObject("app/" + id) ? "uploaded" : "pending");
            }
            posted.addProperty("url", str(a, "url"));
            posted.addProperty("parent_object_uuid", str(owner, "uuid"));
            posted.addProperty("parent_object_type", type);
        }
    }

    // ---- personas and settings ----

    private MockResponse personas(StandInServer.Req r, Caller c) {
        if (r.is("GET", "personas")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : personas.values()) {
                if (c.account.equals(str(p, "account_uuid"))) {
                    out.add(p);
                }
            }
            return json(200, collection(out, r));
        }
        if (r.is("POST", "personas")) {
            JsonObject p = bodyObject(r, "persona");
            String id = uuid();
            p.addProperty("uuid", id);
            p.addProperty("account_uuid", c.account);
            p.addProperty("created_at", now());
            p.addProperty("updated_at", now());
            personas.put(id, p);
            pushPersonaChange(c, "persona_created", id);
            return json(200, holder("persona", p));
        }
        JsonObject p = personas.get(r.part(1));
        if (p == null || !c.account.equals(str(p, "account_uuid")) || r.parts.length != 2) {
            return error(404, "not_found", "no such persona");
        }
        if (r.method.equals("PUT")) {
            merge(p, obj(r.body, "persona")).addProperty("updated_at", now());
            pushPersonaChange(c, "persona_updated", r.part(1));
        } else if (r.method.equals("DELETE")) {
            personas.remove(r.part(1));
            pushPersonaChange(c, "persona_deleted", r.part(1));
            return empty(200);
        }
        return json(200, holder("persona", p));
    }

    /** A persona made, changed or deleted: the account's device gets an FCM data message of it (the app refreshes its list). */
    private void pushPersonaChange(Caller c, String type, String persona) {
        String token = fcmTokens.get(c.account);
        if (token == null) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("account_uuid", c.account);
        JsonObject action = new JsonObject();
        action.addProperty("model", "persona");
        action.addProperty("model_uuid", persona);
        action.addProperty("type", type);
        action.add("data", data);
        JsonObject n = new JsonObject();
        n.addProperty("created_at", now());
        n.add("action", action);
        push(token, n);
    }

    private MockResponse settings(StandInServer.Req r, String key, String scope) {
        LinkedHashMap<String, JsonObject> mine = remoteSettings.computeIfAbsent(key, k -> new LinkedHashMap<>());
        if ("member".equals(scope) && !mine.containsKey("mute_all_notifications")) {
            // A member's settings exist from the start, at their starting value until changed.
            JsonObject start = new JsonObject();
            start.addProperty("uuid", uuid());
            start.addProperty("created_at", now());
            start.addProperty("updated_at", now());
            start.addProperty("reference", "mute_all_notifications");
            start.addProperty("value", false);
            mine.put("mute_all_notifications", start);
        }
        if (r.method.equals("PUT") || r.method.equals("POST")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.body, "remote_settings")) {
                JsonObject s = e.getAsJsonObject();
                String ref = String.valueOf(str(s, "reference"));
                JsonObject stored = mine.get(ref);
                if (stored == null) {
                    stored = new JsonObject();
                    stored.addProperty("uuid", uuid());
                    stored.addProperty("created_at", now());
                    mine.put(ref, stored);
                }
                merge(stored, s).addProperty("updated_at", now());
                out.add(stored);
            }
            return json(200, holder("remote_settings", out));
        }
        if (r.method.equals("GET")) {
            return json(200, collection(new ArrayList<>(mine.values()), r));
        }
        return error(404, "not_found", "no such endpoint " + scope);
    }

    // ---- generic helpers ----

    private static JsonObject bodyObject(StandInServer.Req r, String key) {
        JsonObject o = obj(r.body, key);
        return o == null ? new JsonObject() : o.deepCopy();
    }

    /** Stores a new object of the caller's workspace with uuid and dates. */
    private static JsonObject create(Caller c, String collection, JsonObject o) {
        String id = uuid();
        o.addProperty("uuid", id);
        o.addProperty("created_at", now());
        o.addProperty("updated_at", now());
        c.ws.all(collection).put(id, o);
        return o;
    }

    /** GET / PUT / DELETE of one stored object by uuid (groups). */
    private MockResponse byId(StandInServer.Req r, Caller c, String collection, String key) {
        LinkedHashMap<String, JsonObject> all = c.ws.all(collection);
        JsonObject o = all.get(r.part(1));
        if (o == null || r.parts.length != 2) {
            return error(404, "not_found", "no such " + key);
        }
        if (r.method.equals("PUT")) {
            merge(o, obj(r.body, key)).addProperty("updated_at", now());
        } else if (r.method.equals("DELETE")) {
            all.remove(r.part(1));
            return empty(200);
        }
        return json(200, holder(key, o));
    }

    /** A page (page from 1, per_page) of items as {data, meta{...}}. */
    private static JsonObject collection(List<JsonObject> items, StandInServer.Req r) {
        int perPage = Math.max(1, r.qi("per_page", 20));
        int page = Math.max(1, r.qi("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < items.size() && i < page * perPage; i++) {
            data.add(items.get(i).deepCopy());
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("per_page", perPage);
        meta.addProperty("total_entries", items.size());
        meta.addProperty("current_page", page);
        // An empty list is one empty page, so page 1 is also the last.
        meta.addProperty("total_pages", Math.max(1, (items.size() + perPage - 1) / perPage));
        if (page * perPage < items.size()) {
            meta.addProperty("next", String.valueOf(page + 1));
        }
        if (page > 1) {
            meta.addProperty("previous", String.valueOf(page - 1));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("meta", meta);
        out.addProperty("data_limited", false);
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> items, String field) {
        String f = "first_name".equals(field) || "name".equals(field) ? "display_name" : field;
        items.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, f)).toLowerCase(Locale.ROOT)));
        return items;
    }

    private static boolean matches(JsonObject o, String search, String field) {
        return search == null || search.isEmpty()
                || String.valueOf(str(o, field)).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
    }

    private static boolean fieldIs(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || value.equals(str(o, field));
    }

    private static boolean fieldIn(JsonObject o, String field, String values) {
        return values == null || values.isEmpty() || csv(values).contains(str(o, field));
    }

    private static List<String> csv(String values) {
        List<String> out = new ArrayList<>();
        if (values != null) {
            for (String v : values.split(",")) {
                if (!v.trim().isEmpty()) {
                    out.add(v.trim());
                }
            }
        }
        return out;
    }

    private static boolean isTrue(JsonObject o, String field) {
        return "true".equals(str(o, field));
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (str(o, k) != null) {
                return str(o, k);
            }
        }
        return null;
    }
}
