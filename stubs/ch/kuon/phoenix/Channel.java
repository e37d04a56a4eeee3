package ch.kuon.phoenix;

import com.github.openjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the channel of the Phoenix Channels client library ch.kuon.phoenix (not served):
 * one topic on a {@link Socket}. Joining sends phx_join (held until the socket is open); pushes
 * wait for their phx_reply and report "ok", "error" or, when no reply comes within the socket's
 * timeout, "timeout"; events of the topic go to the callbacks registered with {@link #on}.
 */
public class Channel {

    /**
     * One message of the topic: its event and payload, and the refs of the push it answers.
     */
    public static class Message {
        public final String topic;
        public final String event;
        public final JSONObject payload;
        public final String ref;
        public final String joinRef;

        public Message(String topic, String event, JSONObject payload, String ref, String joinRef) {
            this.topic = topic;
            this.event = event;
            this.payload = payload;
            this.ref = ref;
            this.joinRef = joinRef;
        }

        public JSONObject getPayload() {
            return payload;
        }

        /**
         * The reply status of a phx_reply ("ok", "error"), null for other events.
         */
        public String getStatus() {
            return payload.optString("status", null);
        }

        /**
         * The reply's response object; for other events the payload itself.
         */
        public JSONObject getResponse() {
            JSONObject response = payload.optJSONObject("response");
            return response != null ? response : payload;
        }

        @Override
        public String toString() {
            return "Message(topic=" + topic + ", event=" + event + ", payload=" + payload + ")";
        }
    }

    /**
     * A message sent on the channel, waiting for its reply.
     */
    public static class Push {
        private final Channel channel;
        final String event;
        final JSONObject payload;
        String ref;
        private final Map<String, List<Function1<Message, Unit>>> receivers = new HashMap<>();
        private Message received;
        private ScheduledFuture<?> timeout;

        Push(Channel channel, String event, JSONObject payload) {
            this.channel = channel;
            this.event = event;
            this.payload = payload;
        }

        /**
         * Calls the callback with the reply when it has this status; at once when it already came.
         */
        public Push receive(String status, Function1<Message, Unit> callback) {
            Message already;
            synchronized (this) {
                receivers.computeIfAbsent(status, k -> new ArrayList<>()).add(callback);
                already = received;
            }
            if (already != null && status.equals(statusOf(already))) {
                callback.invoke(already);
            }
            return this;
        }

        void send() {
            ref = channel.socket.makeRef();
            channel.pending.put(ref, this);
            timeout = channel.socket.schedule(() -> reply(new Message(channel.topic, "phx_reply",
                    new JSONObject().put("status", "timeout").put("response", new JSONObject()), ref, channel.joinRef)),
                    channel.socket.opts.timeout);
            channel.socket.send(channel.joinRef, ref, channel.topic, event, payload);
        }

        void reply(Message message) {
            List<Function1<Message, Unit>> callbacks;
            synchronized (this) {
                if (received != null) {
                    return;
                }
                received = message;
                callbacks = new ArrayList<>(receivers.getOrDefault(statusOf(message), new ArrayList<>()));
            }
            channel.pending.remove(ref);
            if (timeout != null) {
                timeout.cancel(false);
            }
            for (Function1<Message, Unit> callback : callbacks) {
                callback.invoke(message);
            }
        }

        private static String statusOf(Message message) {
            return message.payload.optString("status", null);
        }
    }

    final Socket socket;
    final String topic;
    String joinRef;
    private boolean joined = false;
    private Push joinPush;
    private final List<Push> buffer = new ArrayList<>();
    final Map<String, Push> pending = new ConcurrentHashMap<>();
    private final Map<String, List<Function1<Message, Unit>>> bindings = new HashMap<>();
    private final List<Function1<Object, Unit>> errorCallbacks = new ArrayList<>();
    private final List<Function0<Unit>> closeCallbacks = new ArrayList<>();

    Channel(Socket socket, String topic) {
        this.socket = socket;
        this.topic = topic;
    }

    /**
     * True once the server has accepted the join, until the socket closes.
     */
    public synchronized boolean isJoined() {
        return joined;
    }

    public synchronized Push join() {
        joinPush = new Push(this, "phx_join", new JSONObject());
        joinPush.receive("ok", msg -> {
            synchronized (Channel.this) {
                joined = true;
            }
            flush();
            return Unit.INSTANCE;
        });
        joinPush.receive("error", msg -> {
            for (Function1<Object, Unit> callback : new ArrayList<>(errorCallbacks)) {
                callback.invoke(msg);
            }
            return Unit.INSTANCE;
        });
        if (socket.isConnected()) {
            sendJoin();
        }
        return joinPush;
    }

    private void sendJoin() {
        // The join push carries its own ref as the join ref.
        joinRef = socket.makeRef();
        joinPush.ref = joinRef;
        pending.put(joinRef, joinPush);
        socket.send(joinRef, joinRef, topic, "phx_join", joinPush.payload);
    }

    /**
     * Sends what waited for the socket to open: the join first, then buffered pushes once joined.
     */
    void flush() {
        List<Push> toSend;
        synchronized (this) {
            if (joinPush != null && joinRef == null && socket.isConnected()) {
                sendJoin();
                return;
            }
            if (!joined) {
                return;
            }
            toSend = new ArrayList<>(buffer);
            buffer.clear();
        }
        for (Push push : toSend) {
            push.send();
        }
    }

    void socketClosed() {
        synchronized (this) {
            joined = false;
            joinRef = null;
        }
        for (Function0<Unit> callback : new ArrayList<>(closeCallbacks)) {
            callback.invoke();
        }
    }

    /**
     * Leaves the topic: tells the server when joined and stops taking the socket's messages.
     */
    public Push leave() {
        Push push = new Push(this, "phx_leave", new JSONObject());
        boolean sendNow;
        synchronized (this) {
            sendNow = joined && socket.isConnected();
            joined = false;
            joinPush = null;
        }
        if (sendNow) {
            push.send();
        }
        synchronized (socket) {
            socket.channels.remove(this);
        }
        return push;
    }

    public synchronized void on(String event, Function1<Message, Unit> callback) {
        bindings.computeIfAbsent(event, k -> new ArrayList<>()).add(callback);
    }

    public synchronized void off(String event) {
        bindings.remove(event);
    }

    public Push push(String event, JSONObject payload) {
        Push push = new Push(this, event, payload);
        boolean sendNow;
        synchronized (this) {
            sendNow = joined && socket.isConnected();
            if (!sendNow) {
                buffer.add(push);
            }
        }
        if (sendNow) {
            push.send();
        }
        return push;
    }

    public synchronized void onError(Function1<Object, Unit> callback) {
        errorCallbacks.add(callback);
    }

    public synchronized void onClose(Function0<Unit> callback) {
        closeCallbacks.add(callback);
    }

    void trigger(Message message) {
        if ("phx_reply".equals(message.event)) {
            Push push = message.ref != null ? pending.get(message.ref) : null;
            if (push != null) {
                push.reply(message);
            }
            return;
        }
        if ("phx_error".equals(message.event)) {
            for (Function1<Object, Unit> callback : new ArrayList<>(errorCallbacks)) {
                callback.invoke(message);
            }
            return;
        }
        List<Function1<Message, Unit>> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(bindings.getOrDefault(message.event, new ArrayList<>()));
        }
        for (Function1<Message, Unit> callback : callbacks) {
            callback.invoke(message);
        }
    }
}
