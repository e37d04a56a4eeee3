/*
 * Keeps one OkHttp WebSocket to a Phoenix endpoint, writes each outgoing message as a JSON array
 * [join_ref, ref, topic, event, payload], and hands each incoming message to every Channel whose
 * topic matches. connect builds the endpoint from the URL, adding /websocket unless it is already
 * there, then the params and vsn=2.0.0 as query. When that WebSocket opens, the Listener marks the
 * socket open, starts heartbeats, flushes each channel and then runs the open callbacks. When that
 * WebSocket closes or fails, closed clears it, tells each channel and the close callbacks, and
 * schedules a reconnect unless disconnect was called; the delay comes from reconnectAfterMs
 * applied to the try count.
 */
package ch.kuon.phoenix;

import com.github.openjson.JSONArray;
import com.github.openjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Stand-in for the Phoenix Channels client library ch.kuon.phoenix (not served): a socket to a
 * Phoenix server over an OkHttp WebSocket, speaking the v2 wire format
 * ([join_ref, ref, topic, event, payload]). It sends heartbeats, reconnects after an unexpected
 * close with the delay the options give, and hands each incoming message to the channels of its
 * topic. Only the members the SDK calls are here.
 */
public class Socket {

    public static class Options {
        public int timeout = 10000;
        public long heartbeatIntervalMs = 30000L;
        public Function1<Integer, Integer> reconnectAfterMs = attempt -> Math.min(attempt * 1000, 10000);
        public Function1<Integer, Integer> rejoinAfterMs = attempt -> Math.min(attempt * 1000, 10000);
        public Map<String, ?> params;

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public void setHeartbeatIntervalMs(long heartbeatIntervalMs) {
            this.heartbeatIntervalMs = heartbeatIntervalMs;
        }

        public void setReconnectAfterMs(Function1<Integer, Integer> reconnectAfterMs) {
            this.reconnectAfterMs = reconnectAfterMs;
        }

        public void setRejoinAfterMs(Function1<Integer, Integer> rejoinAfterMs) {
            this.rejoinAfterMs = rejoinAfterMs;
        }

        public void setParams(Map<String, ?> params) {
            this.params = params;
        }
    }

    private final String url;
    final Options opts;
    private final OkHttpClient client = new OkHttpClient();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "phoenix-socket");
        t.setDaemon(true);
        return t;
    });
    private final List<Function0<Unit>> openCallbacks = new ArrayList<>();
    private final List<Function2<Integer, String, Unit>> closeCallbacks = new ArrayList<>();
    private final List<Function1<Object, Unit>> errorCallbacks = new ArrayList<>();
    final List<Channel> channels = new ArrayList<>();
    private WebSocket webSocket;
    private volatile boolean open = false;
    private boolean closedByUser = false;
    private int reconnectTries = 0;
    private int ref = 0;
    private ScheduledFuture<?> heartbeat;

    public Socket(String url, Options opts) {
        this.url = url;
        this.opts = opts;
    }

    /**
     * The endpoint is the socket URL + "/websocket", with the params and vsn=2.0.0 as query.
     */
    public synchronized void connect() {
        if (webSocket != null) {
            return;
        }
        closedByUser = false;
        String base = url.endsWith("/websocket") ? url : url + "/websocket";
        String httpBase = base.replaceFirst("^ws", "http");
        HttpUrl.Builder endpoint = HttpUrl.get(httpBase).newBuilder();
        if (opts.params != null) {
            for (Map.Entry<String, ?> param : opts.params.entrySet()) {
                endpoint.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        endpoint.addQueryParameter("vsn", "2.0.0");
        webSocket = client.newWebSocket(new Request.Builder().url(endpoint.build()).build(), new Listener());
    }

    public synchronized void onOpen(Function0<Unit> callback) {
        openCallbacks.add(callback);
    }

    public synchronized void onClose(Function2<Integer, String, Unit> callback) {
        closeCallbacks.add(callback);
    }

    public synchronized void onError(Function1<Object, Unit> callback) {
        errorCallbacks.add(callback);
    }

    public boolean isConnected() {
        return open;
    }

    /**
     * Closes the connection; no reconnect follows.
     */
    public void disconnect() {
        List<Channel> all;
        synchronized (this) {
            closedByUser = true;
            stopHeartbeat();
            if (webSocket != null) {
                webSocket.close(1000, "disconnect");
                webSocket = null;
            }
            open = false;
            all = new ArrayList<>(channels);
        }
        for (Channel channel : all) {
            channel.socketClosed();
        }
    }

    public synchronized Channel channel(String topic) {
        Channel channel = new Channel(this, topic);
        channels.add(channel);
        return channel;
    }

    synchronized String makeRef() {
        ref++;
        return String.valueOf(ref);
    }

    synchronized boolean send(String joinRef, String msgRef, String topic, String event, JSONObject payload) {
        if (webSocket == null || !open) {
            return false;
        }
        JSONArray message = new JSONArray();
        message.put(joinRef == null ? JSONObject.NULL : joinRef);
        message.put(msgRef == null ? JSONObject.NULL : msgRef);
        message.put(topic);
        message.put(event);
        message.put(payload);
        return webSocket.send(message.toString());
    }

    ScheduledFuture<?> schedule(Runnable task, long delayMs) {
        return timer.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    private void startHeartbeat() {
        stopHeartbeat();
        heartbeat = timer.scheduleAtFixedRate(
                () -> send(null, makeRef(), "phoenix", "heartbeat", new JSONObject()),
                opts.heartbeatIntervalMs, opts.heartbeatIntervalMs, TimeUnit.MILLISECONDS);
    }

    private void stopHeartbeat() {
        if (heartbeat != null) {
            heartbeat.cancel(false);
            heartbeat = null;
        }
    }

    private void scheduleReconnect() {
        reconnectTries++;
        long delay = opts.reconnectAfterMs.invoke(reconnectTries);
        timer.schedule(() -> {
            synchronized (Socket.this) {
                if (!closedByUser && webSocket == null) {
                    connect();
                }
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    private List<Channel> channelsOf(String topic) {
        List<Channel> found = new ArrayList<>();
        synchronized (this) {
            for (Channel channel : channels) {
                if (channel.topic.equals(topic)) {
                    found.add(channel);
                }
            }
        }
        return found;
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            List<Function0<Unit>> callbacks;
            synchronized (Socket.this) {
                if (ws != webSocket) {
                    return;
                }
                open = true;
                reconnectTries = 0;
                startHeartbeat();
                callbacks = new ArrayList<>(openCallbacks);
            }
            List<Channel> all;
            synchronized (Socket.this) {
                all = new ArrayList<>(channels);
            }
            for (Channel channel : all) {
                channel.flush();
            }
            for (Function0<Unit> callback : callbacks) {
                callback.invoke();
            }
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            JSONArray message = new JSONArray(text);
            String joinRef = message.isNull(0) ? null : message.getString(0);
            String msgRef = message.isNull(1) ? null : message.getString(1);
            String topic = message.getString(2);
            String event = message.getString(3);
            JSONObject payload = message.optJSONObject(4);
            Channel.Message msg = new Channel.Message(topic, event, payload != null ? payload : new JSONObject(), msgRef, joinRef);
            for (Channel channel : channelsOf(topic)) {
                channel.trigger(msg);
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            closed(ws, code, reason);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            closed(ws, code, reason);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            List<Function1<Object, Unit>> callbacks;
            synchronized (Socket.this) {
                callbacks = new ArrayList<>(errorCallbacks);
            }
            for (Function1<Object, Unit> callback : callbacks) {
                callback.invoke(t);
            }
            closed(ws, 1006, String.valueOf(t.getMessage()));
        }

        private void closed(WebSocket ws, int code, String reason) {
            List<Function2<Integer, String, Unit>> callbacks;
            boolean reconnect;
            synchronized (Socket.this) {
                if (ws != webSocket) {
                    return;
                }
                webSocket = null;
                open = false;
                stopHeartbeat();
                reconnect = !closedByUser;
                callbacks = new ArrayList<>(closeCallbacks);
            }
            List<Channel> all;
            synchronized (Socket.this) {
                all = new ArrayList<>(channels);
            }
            for (Channel channel : all) {
                channel.socketClosed();
            }
            for (Function2<Integer, String, Unit> callback : callbacks) {
                callback.invoke(code, reason);
            }
            if (reconnect) {
                scheduleReconnect();
            }
        }
    }
}
