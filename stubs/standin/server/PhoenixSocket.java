/*
 * Serves one client's Phoenix Channels connection: onMessage parses each frame and answers joins,
 * leaves and heartbeats, and push later sends server events only to topics this socket has joined.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Part of the stand-in server (see {@link StandInServer}): the server side of one Phoenix
 * Channels socket connection of an SDK account. It speaks both Phoenix wire formats, answering in
 * the one the client uses: v2 arrays [join_ref, ref, topic, event, payload] and v1 objects
 * {topic, event, payload, ref, join_ref}. It answers heartbeats, lets the account join only its
 * own topic "account:&lt;accountId&gt;", and pushes the server's events to that topic.
 */
final class PhoenixSocket extends WebSocketListener {
    private final MessengerApi api;
    final String account;
    private WebSocket socket;
    private boolean arrays = true;
    /** Joined topics -> their join_ref. */
    private final Map<String, String> joined = new HashMap<>();

    PhoenixSocket(MessengerApi api, String account) {
        this.api = api;
        this.account = account;
    }

    @Override
    public synchronized void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonElement e;
        try {
            e = JsonParser.parseString(text);
        } catch (RuntimeException ex) {
            return;
        }
        String joinRef, ref, topic, event;
        JsonElement payload;
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            if (a.size() < 5) {
                return;
            }
            joinRef = string(a.get(0));
            ref = string(a.get(1));
            topic = string(a.get(2));
            event = string(a.get(3));
            payload = a.get(4);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            joinRef = string(o.get("join_ref"));
            ref = string(o.get("ref"));
            topic = string(o.get("topic"));
            event = string(o.get("event"));
            payload = o.get("payload");
        } else {
            return;
        }
        synchronized (this) {
            // The reply format follows the most recent frame, so a client could switch between v1
            // objects and v2 arrays on one connection. A real Phoenix server instead fixes the
            // serializer for the whole connection from the socket URL's vsn parameter.
            arrays = e.isJsonArray();
            if ("phx_join".equals(event)) {
                if (("account:" + account).equals(topic)) {
                    joined.put(topic, joinRef != null ? joinRef : ref);
                    reply(joinRef != null ? joinRef : ref, ref, topic, "ok", new JsonObject());
                } else {
                    JsonObject reason = new JsonObject();
                    reason.addProperty("reason", "unauthorized");
                    reply(joinRef != null ? joinRef : ref, ref, topic, "error", reason);
                }
            } else if ("phx_leave".equals(event)) {
                joined.remove(topic);
                reply(joinRef, ref, topic, "ok", new JsonObject());
            } else if ("heartbeat".equals(event) || joined.containsKey(topic)) {
                // Heartbeats and pushes from the client (the SDK sends none) are acknowledged.
                reply(joinRef, ref, topic, "ok", new JsonObject());
            } else {
                JsonObject reason = new JsonObject();
                reason.addProperty("reason", "unmatched topic");
                reply(joinRef, ref, topic, "error", reason);
            }
        }
    }

    private void reply(String joinRef, String ref, String topic, String status, JsonObject response) {
        JsonObject payload = new JsonObject();
        payload.addProperty("status", status);
        payload.add("response", response);
        send(joinRef, ref, topic, "phx_reply", payload);
    }

    /** Pushes an event to a topic this socket has joined; does nothing otherwise. */
    synchronized void push(String topic, String event, JsonObject payload) {
        if (joined.containsKey(topic)) {
            send(joined.get(topic), null, topic, event, payload);
        }
    }

    private void send(String joinRef, String ref, String topic, String event, JsonElement payload) {
        if (socket == null) {
            return;
        }
        if (arrays) {
            JsonArray a = new JsonArray();
            a.add(joinRef == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(joinRef));
            a.add(ref == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(ref));
            a.add(topic);
            a.add(event);
            a.add(payload);
            socket.send(StandInServer.GSON.toJson(a));
        } else {
            JsonObject o = new JsonObject();
            o.addProperty("topic", topic);
            o.addProperty("event", event);
            o.add("payload", payload);
            o.add("ref", ref == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(ref));
            o.add("join_ref", joinRef == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(joinRef));
            socket.send(new com.google.gson.GsonBuilder().serializeNulls().create().toJson(o));
        }
    }

    synchronized void close() {
        if (socket != null) {
            socket.close(1001, "server shutting down");
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        api.socketClosed(this);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        api.socketClosed(this);
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
