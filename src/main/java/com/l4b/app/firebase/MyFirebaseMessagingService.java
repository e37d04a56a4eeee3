/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is logged, handed to
 * FMNotificationService and then routed by its source. Messages whose source is "FCM" carry a JSON
 * Notification in custom_data, which is copied into broadcast extras. Other messages only trigger
 * a generic notice broadcast, and only when the app process is not running. A token refresh
 * updates the session repository and, for a logged-in user, uploads the token on a background
 * executor. Repositories and executors come from Koin through three lazies resolved on first use.
 */
package com.l4b.app.firebase;

import android.content.Context;
import android.content.Intent;

import com.ixvobex.messenger.sdk.main.FMNotificationService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.l4b.app.repository.models.Notification;

import java.text.DateFormat;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountRepository;
import unnamed.AppDatabaseUtils;
import unnamed.DateFormatProvider;
import unnamed.DiskNetworkMainExecutors;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;
import unnamed.NotificationIntentHelper;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import unnamed.UserRepository;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Each lazy runs its provider's Koin lookup on first access only, so a callback that never
     * touches a dependency never resolves it.
     */
    @NotNull
    public final Lazy sessionRepoLazy = LazyKt.lazy(new SessionRepoProvider(this, null, null));
    public final Lazy appExecutorsLazy = LazyKt.lazy(new AppExecutorsProvider(this, null, null));
    @NotNull
    public final Lazy userRepoLazy = LazyKt.lazy(new UserRepoProvider(this, null, null));

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Logger2.c("MyFirebaseMessagingService onDeletedMessages");
    }

    @Override
    public void onMessageReceived(@NotNull RemoteMessage remoteMessage) {
        try {
            Logger2.c("FCM onMessageReceived: %s", remoteMessage.getData().toString());
            // Priority is logged as the int code listed in the format string.
            Logger2.c("(HIGH = 1 / UNKNOWN = 0 / NORMAL = 2) Priority: %s", remoteMessage.getPriority());

            // Every message reaches FMNotificationService before the app's own routing, whatever
            // its source.
            FMNotificationService.Companion.getShared().processNotification(remoteMessage);

            String source = remoteMessage.getData().get("source");

            if (Intrinsics.areEqual(source, "FCM")) {
                // FCM Notifications will packs the payload into the data
                String customData = remoteMessage.getData().get("custom_data");
                // A missing or malformed custom_data throws during parsing or mapping. The catch
                // below logs it, and no broadcast is sent.
                JsonElement element = (new JsonParser()).parse(customData);
                Notification notification = (new Gson()).fromJson(element, Notification.class);
                sendNotificationBroadcast(this, notification);
            } else {
                String messageType = remoteMessage.getData().get("messageType");
                // The comparison ignores case, so "User Changed" is skipped too. A message with no
                // messageType sends nothing.
                if (messageType != null && !StringsKt.equals(messageType, "user changed", true)) {
                    sendContentBroadcast(this, remoteMessage);
                }
            }
        } catch (Exception exception) {
            // Any Exception is logged and swallowed, so one bad payload does not escape
            // onMessageReceived.
            Logger2.b(exception);
        }

    }

    /**
     * Copies each Notification field into an extra under its NotificationIntentHelper key. The
     * receiver for this action reads them back by the same keys.
     */
    public final void sendNotificationBroadcast(Context context, Notification notification) {
        Intent intent = new Intent();
        intent.setAction("com.l4b.app.notifications.ContentBroadcastReceiver");
        // setPackage limits delivery to receivers in that package.
        intent.setPackage("com.latch.app");

        intent.putExtra(NotificationIntentHelper.titleKey, notification.getTitle());
        intent.putExtra(NotificationIntentHelper.descriptionKey, notification.getDescription());
        intent.putExtra(NotificationIntentHelper.badgeKey, notification.getBadge());
        intent.putExtra(NotificationIntentHelper.persistKey, notification.getPersist());
        intent.putExtra(NotificationIntentHelper.displayedKey, notification.getDisplayed());
        intent.putExtra(NotificationIntentHelper.workspaceUuidKey, notification.getWorkspaceUuid());
        intent.putExtra(NotificationIntentHelper.expiresAtKey, notification.getExpireAt());

        DateFormat dateFormat = DateFormatProvider.Companion.getDateFormat();
        // createdAt travels as text in the shared DateFormat, so the receiver must parse it with
        // the same format.
        String createdAt = dateFormat.format(notification.getCreatedAt());
        intent.putExtra(NotificationIntentHelper.createdAtKey, createdAt);

        // The action object is sent as a Gson JSON string and must be decoded back on the
        // receiving side.
        String actionString = (new Gson()).toJson(notification.getAction());
        intent.putExtra(NotificationIntentHelper.actionKey, actionString);

        context.sendBroadcast(intent);
    }

    public final void sendContentBroadcast(Context context, RemoteMessage message) {
        // Nothing is sent while the app process is running. Otherwise the broadcast carries only a
        // fixed title and description, not the message data.
        boolean appIsRunning = AppDatabaseUtils.isProcessRunning(context, "com.latch.app");
        if (!appIsRunning) {
            Logger2.c("sendContentBroadcast");
            Intent intent = new Intent();
            intent.setAction("com.l4b.app.notifications.ContentBroadcastReceiver");

            intent.putExtra(NotificationIntentHelper.titleKey, "Notice");
            intent.putExtra(NotificationIntentHelper.descriptionKey, "You have a new notification");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onNewToken(@NotNull String token) {
        super.onNewToken(token);
        Logger2.c("FCM onNewToken: token=%s", token);

        // deleteAccount receives the new token before the login check, so it runs whether or not a
        // user is logged in.
        AccountRepository sessionRepo = this.getSessionRepo();
        sessionRepo.deleteAccount(token);

        if (getSessionRepo().isLoggedIn()) {
            Logger2.c("Call ZaarkSDK.getAccountManager().updateFCMToken(%s)", token);
            DiskNetworkMainExecutors appExecutors = this.getAppExecutors();
            // The upload is queued on the disk IO executor, keeping sendTokenToBackend off the
            // thread that delivered the callback.
            appExecutors.getDiskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    UserRepository userRepo = MyFirebaseMessagingService.this.getUserRepo();
                    userRepo.sendTokenToBackend();
                }
            });
        } else {
            Logger2.c("Not logged in. Do nothing with the new token");
        }
    }

    /**
     * The getters read through the lazies. propertyDelegates entries 0 to 2 match sessionRepo,
     * appExecutors and userRepo, in that order.
     */
    @NotNull
    public final AccountRepository getSessionRepo() {
        Lazy lazy = this.sessionRepoLazy;
        KProperty property = propertyDelegates[0];
        return (AccountRepository) lazy.getValue();
    }

    public final DiskNetworkMainExecutors getAppExecutors() {
        Lazy lazy = this.appExecutorsLazy;
        KProperty property = propertyDelegates[1];
        return (DiskNetworkMainExecutors) lazy.getValue();
    }

    @NotNull
    public final UserRepository getUserRepo() {
        Lazy lazy = this.userRepoLazy;
        KProperty property = propertyDelegates[2];
        return (UserRepository) lazy.getValue();
    }
    public static final KProperty[] propertyDelegates;

    static {
        propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFirebaseMessagingService.class), "sessionRepo", "getSessionRepo()Lcom/l4b/app/repository/AccountRepository;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFirebaseMessagingService.class), "appExecutors", "getAppExecutors()Lcom/l4b/app/core/AppExecutors;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFirebaseMessagingService.class), "userRepo", "getUserRepo()Lcom/l4b/app/repository/UserRepository;"))};
    }
}
