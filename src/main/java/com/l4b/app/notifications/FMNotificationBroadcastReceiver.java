/*
 * Receives SDK notification broadcasts and routes them by event type. Message events fetch the
 * room asynchronously and hand it to RoomCallback, which posts a notification task on one of the
 * AppExecutors. Room-join events convert the event JSON to a room and show a room-added
 * notification directly. AppExecutors is resolved from Koin's root scope on first use, through a
 * Lazy built with AppExecutorsInitializer. onReceive proceeds only when context and intent are
 * both present and the action matches FMConstants.FMNotification.
 */
package com.l4b.app.notifications;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvobex.messenger.sdk.constants.FMConstants;
import com.ixvobex.messenger.sdk.constants.FMNotificationExtras;
import com.ixvobex.messenger.sdk.main.FMRoomService;
import com.ixvobex.messenger.sdk.repository.constant.FMEventName;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.rooms.helpers.FMRoomObjectConverter;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.MessageNotifier;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class FMNotificationBroadcastReceiver extends BroadcastReceiver implements KoinComponent {

    // Property metadata for the lazily injected app executors.
    public static final KProperty[] delegatedProperties;

    static {
        // A one-element metadata array describing the appExecutors delegated property;
        // getAppExecutors reads it.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FMNotificationBroadcastReceiver.class),
                "appExecutors", "getAppExecutors()Lcom/ixvobex/googleapis/repository/AppExecutors;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    @NotNull
    public final Lazy appExecutors = LazyKt.lazy((Function0) (new AppExecutorsInitializer(this.getKoin().getScopeRegistry().getRootScope(), (Qualifier) null, (Function0) null)));

    @NotNull
    public final AppExecutors getAppExecutors() {
        Lazy lazy = this.appExecutors;
        KProperty property = delegatedProperties[0];

        // After the first resolution, every call returns the same AppExecutors instance held by
        // the Lazy.
        return (AppExecutors) lazy.getValue();
    }

    public final void handleMessageEvent(Context context, Intent it) {
        // All three extras are read up front; Gson parses the message JSON and yields null when
        // that extra is absent.
        String roomUUID = it.getStringExtra(FMNotificationExtras.EXTRA_ROOM_UUID.getValue());
        String thirdpartyId = it.getStringExtra(FMNotificationExtras.EXTRA_THIRD_PARTY_ID.getValue());
        FMMessage message = (new Gson()).fromJson(it.getStringExtra(FMNotificationExtras.EXTRA_EVENT_OBJECT.getValue()), FMMessage.class);
        // Without a room UUID nothing happens. A null third-party id still reaches RoomCallback,
        // which then drops the event.
        if (roomUUID != null) {
            // getRoom answers through RoomCallback.onResponse, which picks the thread and the
            // notification type from the room's domain.
            FMRoomService.Companion.getShared().getRoom(roomUUID, new RoomCallback(this, thirdpartyId, context, message));
        }

    }

    public final void handleRoomJoinEvent(Context context, Intent intent) {
        MessageNotifier notifier = MessageNotifier.Companion.getInstance();
        // The event JSON is parsed as FMRoomObject and converted to FMRoom; the check below throws
        // if the conversion produced null.
        Object room = FMRoomObjectConverter.Companion.getInstance().convert((new Gson()).fromJson(intent.getStringExtra(FMNotificationExtras.EXTRA_EVENT_OBJECT.getValue()), FMRoomObject.class));
        Intrinsics.checkExpressionValueIsNotNull(room, "Gson().fromJson(intent.g\u2026lue), FMRoomObject::class.java)");
        notifier.showRoomAddedNotification(context, (FMRoom) room);
    }

    public final void dispatchEvent(Context context, Intent intent) {
        // Unknown or missing event types match neither branch and are ignored.
        String event = intent.getStringExtra(FMNotificationExtras.EXTRA_EVENT_TYPE.getValue());
        if (Intrinsics.areEqual(event, FMEventName.MESSAGE.getValue())) {
            this.handleMessageEvent(context, intent);
        } else if (Intrinsics.areEqual(event, FMEventName.ROOM_JOIN.getValue())) {
            this.handleRoomJoinEvent(context, intent);
        }

    }

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        FMLog.INSTANCE.i("NotificationBroadcastReceiver: Intent: " + intent);

        try {
            // A null intent or action skips dispatch, and the context check keeps null away from
            // the handlers, which require a context.
            if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), FMConstants.FMNotification.getAction()) && context != null) {
                this.dispatchEvent(context, intent);
            }
        } catch (Exception e) {
            FMLog.INSTANCE.e(e.toString());
        }
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Uses the Koin instance supplied by KoinComponent's default implementation.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public FMNotificationBroadcastReceiver() {
    }

}
