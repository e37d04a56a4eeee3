/*
 * Keeps one Phoenix socket connection and one per-account channel, and feeds server events into
 * the SDK's event handler. connect builds the socket and registers open, close and error
 * callbacks. On open it may refetch the archive, then joinAccountChannel creates the channel and
 * subscribeToEvents binds every event name to subscribeToEvent's handler, which parses each
 * payload into an FMEvent. The socket and channel fields are shared state: every channel method
 * needs joinAccountChannel to have set channel first, and joinAccountChannel needs connect to have
 * set socket.
 */
package com.ixvobex.messenger.sdk.repository.network.socket;

import com.ixvobex.messenger.sdk.events.FMEventHandler;
import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.FMArchiveRepo;
import com.ixvobex.messenger.sdk.repository.constant.FMEventName;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import ch.kuon.phoenix.Channel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import com.github.openjson.JSONObject;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import ch.kuon.phoenix.Socket;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class FMSocket implements KoinComponent {
    /**
     * getKoin() and the root scope are read while the object is built, so Koin must already be
     * started; only the lookup of the instance itself waits until the first getValue call.
     */
    public final Lazy fmArchiveRepo = inject(getKoin().getScopeRegistry().getRootScope(), FMArchiveRepo.class);

    public final Lazy fmEventHandler = inject(getKoin().getScopeRegistry().getRootScope(), FMEventHandler.class);

    public final Lazy appExecutors = inject(getKoin().getScopeRegistry().getRootScope(), AppExecutors.class);
    /**
     * Set only by joinAccountChannel once an account is logged in; subscribeToEvent,
     * unsubscribeFromEvent and sendMessageInChannel throw while it is still null.
     */
    public Channel channel;
    /**
     * Null until connect runs; each connect call builds a new Socket and overwrites this field.
     */
    @Nullable
    public Socket socket;

    // Resolves the dependency from the given Koin scope on first access
    private static Lazy inject(final Scope scope, final Class<?> type) {
        // The returned Lazy runs scope.get once, on the first getValue, and returns that same
        // instance on later calls.
        return LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return scope.get(Reflection.getOrCreateKotlinClass(type), (Qualifier)null, (Function0)null);
            }
        });
    }

    final FMArchiveRepo getFmArchiveRepo() {
        return (FMArchiveRepo)this.fmArchiveRepo.getValue();
    }

    private final FMEventHandler getFmEventHandler() {
        return (FMEventHandler)this.fmEventHandler.getValue();
    }

    final AppExecutors getAppExecutors() {
        return (AppExecutors)this.appExecutors.getValue();
    }

    /**
     * Starts a connection and returns without waiting for it; later work happens in the onOpen
     * callback, which joins the channel and subscribes to events.
     */
    public final void connect(@NotNull String url, @NotNull String token) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(token, "token");
        FMLog.INSTANCE.s("Connecting to socket url: " + url);
        Socket.Options opts = new Socket.Options();
        // Timeout is 5000 and heartbeat 10000, both passed as milliseconds per the option names.
        opts.setTimeout(5000);
        opts.setHeartbeatIntervalMs((long)10000);
        // Retry delays grow by 500 per attempt
        opts.setReconnectAfterMs((Function1)(new Function1() {
            @Override
            public Object invoke(Object attempt) {
                // The attempt number is multiplied by 500, so attempt 1 waits 500 ms and attempt 4
                // waits 2000 ms, with no upper cap.
                return ((Number)attempt).intValue() * 500;
            }
        }));
        // Channel rejoin uses the same linear backoff as socket reconnects.
        opts.setRejoinAfterMs((Function1)(new Function1() {
            @Override
            public Object invoke(Object attempt) {
                return ((Number)attempt).intValue() * 500;
            }
        }));
        // The token is sent as the auth_token connection parameter, the only one set.
        opts.setParams(MapsKt.mapOf(new Pair[]{TuplesKt.to("auth_token", token)}));
        this.socket = new Socket(url, opts);
        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            currentSocket.connect();
        }

        currentSocket = this.socket;
        if (currentSocket != null) {
            currentSocket.onOpen((Function0)(new Function0() {
                @Override
                public Object invoke() {
                    FMLog.INSTANCE.s("Socket Connected");
                    // A stored last event id is the only trigger for the full archive fetch; with
                    // none, only the channel join and subscription run.
                    if (CorePreferences.INSTANCE.getLastEventId() != null) {
                        // The fetch is posted to the main thread executor, so it runs later, not
                        // inside this callback.
                        FMSocket.this.getAppExecutors().mainThread().execute((Runnable)(new Runnable() {
                            public final void run() {
                                FMSocket.this.getFmArchiveRepo().fetchEntireArchive();
                            }
                        }));
                    }

                    // Order matters: subscribeToEvents reads this.channel, which only
                    // joinAccountChannel sets. With no logged-in account and no earlier channel,
                    // subscribing is skipped.
                    FMSocket.this.joinAccountChannel();
                    if (FMSocket.this.channel != null) {
                        FMSocket.this.subscribeToEvents();
                    }
                    return Unit.INSTANCE;
                }
            }));
        }

        currentSocket = this.socket;
        if (currentSocket != null) {
            // Close and error callbacks only log; they neither clear the fields nor reconnect
            // themselves.
            currentSocket.onClose((Function2)(new Function2() {
                @Override
                public Object invoke(Object code, Object s) {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    FMLog.INSTANCE.s("Socket Closed");
                    return Unit.INSTANCE;
                }
            }));
        }

        currentSocket = this.socket;
        if (currentSocket != null) {
            currentSocket.onError((Function1)(new Function1() {
                @Override
                public Object invoke(Object error) {
                    Intrinsics.checkParameterIsNotNull(error, "error");
                    FMLog.INSTANCE.s("Socket Error: " + error);
                    return Unit.INSTANCE;
                }
            }));
        }

    }

    /**
     * Acts whenever a socket exists, connected or not. The socket field is left set afterwards.
     */
    public final void disconnect() {
        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            currentSocket = this.socket;
            if (currentSocket == null) {
                Intrinsics.throwNpe();
            }

            currentSocket.disconnect();
        }

    }

    /**
     * Does nothing but log when no account or account id is present, which leaves channel as it
     * was.
     */
    final void joinAccountChannel() {
        FMAccount account = FMAccount.Companion.current();
        String accountId = account != null ? account.getAccountId() : null;
        if (accountId == null) {
            FMLog.INSTANCE.s("Not joining account channel user not logged in");
        } else {
            // The topic is "account:" plus the id, so account id 42 gives the topic account:42.
            String channelName = "account:" + accountId;
            FMLog.INSTANCE.s("Joining channel with name " + channelName);
            Socket currentSocket = this.socket;
            // A null socket throws here, so connect must run before this method.
            if (currentSocket == null) {
                Intrinsics.throwNpe();
            }

            // Leaves and replaces any channel kept from an earlier connection.
            if (this.channel != null) {
                this.channel.leave();
            }
            this.channel = currentSocket.channel(channelName);
            Channel currentChannel = this.channel;
            if (currentChannel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("channel");
            }

            // The error and close callbacks only log and leave the channel field set.
            currentChannel.onError((Function1)(new Function1() {
                @Override
                public Object invoke(Object error) {
                    Intrinsics.checkParameterIsNotNull(error, "error");
                    FMLog.INSTANCE.s("Channel Error: " + error);
                    return Unit.INSTANCE;
                }
            }));
            currentChannel = this.channel;
            if (currentChannel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("channel");
            }

            currentChannel.onClose((Function0)(new Function0() {
                @Override
                public Object invoke() {
                    FMLog.INSTANCE.s("Channel Closed");
                    return Unit.INSTANCE;
                }
            }));
            Channel channelToJoin = this.channel;
            if (channelToJoin == null) {
                Intrinsics.throwUninitializedPropertyAccessException("channel");
            }

            // join sends the join request; the three receive calls attach handlers to its reply,
            // and each only logs.
            Channel.Push joinPush = channelToJoin.join();
            joinPush.receive("ok", (Function1)(new Function1() {
                @Override
                public Object invoke(Object msg) {
                    Intrinsics.checkParameterIsNotNull(msg, "msg");
                    FMLog.INSTANCE.i("Channel Joined");
                    return Unit.INSTANCE;
                }
            }));
            joinPush.receive("error", (Function1)(new Function1() {
                @Override
                public Object invoke(Object msg) {
                    Intrinsics.checkParameterIsNotNull(msg, "msg");
                    FMLog.INSTANCE.i("Channel Failed to join: " + msg);
                    return Unit.INSTANCE;
                }
            }));
            joinPush.receive("timeout", (Function1)(new Function1() {
                @Override
                public Object invoke(Object msg) {
                    Intrinsics.checkParameterIsNotNull(msg, "msg");
                    FMLog.INSTANCE.i("Channel timeout: " + msg);
                    return Unit.INSTANCE;
                }
            }));
        }
    }

    /**
     * Runs the nine per-event helpers in turn; each first unbinds then rebinds one event name on
     * the current channel.
     */
    final void subscribeToEvents() {
        this.subscribeToMessageEvent();
        this.subscribeToRoomJoinEvent();
        this.subscribeToRoomLeaveEvent();
        this.subscribeToParticipantsAddEvent();
        this.subscribeToParticipantsRemoveEvent();
        this.subscribeToParticipantsUpdatedvent();
        this.subscribeToUserJoinedDomainedvent();
        this.subscribeToUserLeftDomainedvent();
        this.subscribeToRoomPartialUpdateEvent();
    }

    private final void subscribeToMessageEvent() {
        FMLog.INSTANCE.s("Channel subscribe to event: message");
        // Calling off before on keeps a repeated subscription on the same channel from binding a
        // second handler for the name.
        this.unsubscribeFromEvent(FMEventName.MESSAGE);
        this.subscribeToEvent(FMEventName.MESSAGE);
    }

    private final void subscribeToRoomJoinEvent() {
        FMLog.INSTANCE.s("Channel subscribe to event: room_join");
        this.unsubscribeFromEvent(FMEventName.ROOM_JOIN);
        this.subscribeToEvent(FMEventName.ROOM_JOIN);
    }

    private final void subscribeToRoomLeaveEvent() {
        FMLog.INSTANCE.s("Channel subscribe to event: room_leave");
        this.unsubscribeFromEvent(FMEventName.ROOM_LEAVE);
        this.subscribeToEvent(FMEventName.ROOM_LEAVE);
    }

    private final void subscribeToRoomPartialUpdateEvent() {
        FMLog.INSTANCE.s("Channel subscribe to event: room_partial_update");
        this.unsubscribeFromEvent(FMEventName.ROOM_PARTIAL_UPDATE);
        this.subscribeToEvent(FMEventName.ROOM_PARTIAL_UPDATE);
    }

    private final void subscribeToParticipantsAddEvent() {
        FMLog.INSTANCE.s("Channel subscribe to event: message");
        this.unsubscribeFromEvent(FMEventName.ROOM_PARTICIPANTS_ADD);
        this.subscribeToEvent(FMEventName.ROOM_PARTICIPANTS_ADD);
    }

    private final void subscribeToParticipantsRemoveEvent() {
        FMLog.INSTANCE.s("Channel subscribe to event: message");
        this.unsubscribeFromEvent(FMEventName.ROOM_PARTICIPANTS_REMOVE);
        this.subscribeToEvent(FMEventName.ROOM_PARTICIPANTS_REMOVE);
    }

    private final void subscribeToParticipantsUpdatedvent() {
        FMLog.INSTANCE.s("Channel subscribe to event: message");
        this.unsubscribeFromEvent(FMEventName.ROOM_PARTICIPANTS_UPDATED);
        this.subscribeToEvent(FMEventName.ROOM_PARTICIPANTS_UPDATED);
    }

    private final void subscribeToUserJoinedDomainedvent() {
        FMLog.INSTANCE.s("Channel subscribe to event: user_joined_domain");
        this.unsubscribeFromEvent(FMEventName.USER_JOINED_DOMAIN);
        this.subscribeToEvent(FMEventName.USER_JOINED_DOMAIN);
    }

    private final void subscribeToUserLeftDomainedvent() {
        FMLog.INSTANCE.s("Channel subscribe to event: user_left_domain");
        this.unsubscribeFromEvent(FMEventName.USER_LEFT_DOMAIN);
        this.subscribeToEvent(FMEventName.USER_LEFT_DOMAIN);
    }

    /**
     * Binds a handler on the current channel for one event name; throws if no channel has been
     * joined yet.
     */
    public final void subscribeToEvent(@NotNull FMEventName eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        FMLog.INSTANCE.s("Channel subscribe to event: " + eventName.getValue());
        Channel currentChannel = this.channel;
        if (currentChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
        }

        currentChannel.on(eventName.getValue(), (Function1)(new Function1() {
            @Override
            public Object invoke(Object message) {
                Channel.Message msg = (Channel.Message)message;
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                // The payload is turned into a JSON string and parsed by Gson into FMEvent on
                // every incoming message.
                FMEvent fmSocketResponseBlock = (new Gson()).fromJson(msg.getPayload().toString(), FMEvent.class);
                FMEventHandler handler = FMSocket.this.getFmEventHandler();
                // Throws if Gson returns null for the payload, so such a message never reaches the
                // handler.
                Intrinsics.checkExpressionValueIsNotNull(fmSocketResponseBlock, "fmSocketResponseBlock");
                // Every event from the socket goes to handleEvent with the flag true.
                handler.handleEvent(fmSocketResponseBlock, true);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Removes bindings for the event name; like subscribeToEvent it throws if channel is still
     * null.
     */
    public final void unsubscribeFromEvent(@NotNull FMEventName eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        FMLog.INSTANCE.s("Channel unsubscribe from event: " + eventName.getValue());
        Channel currentChannel = this.channel;
        if (currentChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
        }

        currentChannel.off(eventName.getValue());
    }

    public final void sendMessageInChannel(@NotNull FMEventName eventName, @NotNull Object payload) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(payload, "payload");
        FMLog.INSTANCE.s("Channel push event " + eventName + " with payload:" + payload);
        Channel currentChannel = this.channel;
        if (currentChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
        }

        // The payload goes through Gson to a JSON string and then into a JSONObject, so it must
        // serialize to a JSON object, not an array or primitive.
        Channel.Push push = currentChannel.push(eventName.getValue(), new JSONObject((new Gson()).toJson(payload)));
        // Each outcome of the push, whether ok, error or timeout, is only logged; the caller gets
        // no result back.
        push.receive("ok", (Function1)(new Function1() {
            @Override
            public Object invoke(Object msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                FMLog.INSTANCE.s("Channel push event was success with response: " + msg);
                return Unit.INSTANCE;
            }
        }));
        push.receive("error", (Function1)(new Function1() {
            @Override
            public Object invoke(Object msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                FMLog.INSTANCE.s("Channel push event with error: " + msg);
                return Unit.INSTANCE;
            }
        }));
        push.receive("timeout", (Function1)(new Function1() {
            @Override
            public Object invoke(Object msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                FMLog.INSTANCE.s("Channel push event timeout: " + msg);
                return Unit.INSTANCE;
            }
        }));
    }

    @Nullable
    public final Socket getSocket() {
        return this.socket;
    }

    /**
     * Replaces the socket field directly without connecting or disconnecting either socket.
     */
    public final void setSocket(@Nullable Socket socket) {
        this.socket = socket;
    }

    public final boolean isConnected() {
        Socket currentSocket = this.socket;
        // Returns false when no socket exists, otherwise whatever the socket reports.
        return currentSocket != null ? currentSocket.isConnected() : false;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Uses the default Koin instance that KoinComponent provides; the lazy dependency fields
        // above resolve through it.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}
