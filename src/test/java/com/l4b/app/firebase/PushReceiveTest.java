package com.l4b.app.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ixvobex.messenger.sdk.di.AppModuleKt;
import com.ixvobex.messenger.sdk.main.FMMain;

import java.util.List;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.NotificationIntentHelper;

/**
 * N2: a push the app server sends through FCM (source "FCM", the notification in custom_data)
 * reaches the app's FirebaseMessagingService as the host delivers it, passes the messaging SDK and
 * becomes the app's own notification broadcast, limited to the app's package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushReceiveTest {

    @BeforeClass
    public static void startKoin() {
        Application app = RuntimeEnvironment.getApplication();
        FMMain.Companion.getShared().setContext(app);
        if (GlobalContext.INSTANCE.getOrNull() != null) {
            GlobalContextExtKt.stopKoin();
        }
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koin -> {
            KoinExtKt.androidContext(koin, app);
            koin.modules(AppModuleKt.getAppModule());
            return Unit.INSTANCE;
        });
    }

    @AfterClass
    public static void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void appPushBecomesTheAppsNotificationBroadcast() {
        Bundle data = new Bundle();
        data.putString("source", "FCM");
        data.putString("custom_data", "{\"id\":7,\"title\":\"New post\",\"description\":\"Ann posted in Sales\","
                + "\"badge\":true,\"persist\":true,\"displayed\":false,\"workspace_uuid\":\"ws-1\","
                + "\"created_at\":\"2026-12-16T07:00:00.000Z\",\"action\":{\"model\":\"channel\",\"model_uuid\":\"ch-1\"}}");
        data.putString("google.message_id", "m-1");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onMessageReceived(new RemoteMessage(data));

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        Intent broadcast = sent.get(0);
        assertEquals("com.l4b.app.notifications.ContentBroadcastReceiver", broadcast.getAction());
        assertEquals("com.latch.app", broadcast.getPackage());
        assertEquals("New post", broadcast.getStringExtra(NotificationIntentHelper.titleKey));
        assertEquals("Ann posted in Sales", broadcast.getStringExtra(NotificationIntentHelper.descriptionKey));
        assertEquals("ws-1", broadcast.getStringExtra(NotificationIntentHelper.workspaceUuidKey));
    }
}
