/*
 * Handles push messages and push token upload through one shared instance. processNotification
 * reads the custom_data entry of a RemoteMessage, checks its source, maps it to an FMEvent with
 * Gson and passes it to FMEventHandler. Any exception raised while parsing or handling is logged
 * and swallowed. The repository and the event handler come from Koin's root scope and are resolved
 * lazily on first use.
 */
package com.ixvobex.messenger.sdk.main;

import com.ixvobex.messenger.sdk.events.FMEventHandler;
import com.ixvobex.messenger.sdk.repository.FMNotificationRepo;
import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class FMNotificationService implements KoinComponent {
    @NotNull
    public static final FMNotificationService.Companion Companion = new FMNotificationService.Companion();
    @NotNull
    public static final FMNotificationService shared = new FMNotificationService();
    public final Lazy fmNotificationRepo$delegate;
    public final Lazy fmEventHandler$delegate;

    private final FMNotificationRepo getFmNotificationRepo() {
        return (FMNotificationRepo) this.fmNotificationRepo$delegate.getValue();
    }

    private final FMEventHandler getFmEventHandler() {
        return (FMEventHandler) this.fmEventHandler$delegate.getValue();
    }

    public final void processNotification(@NotNull RemoteMessage notification) {
        try {
            // A message with no custom_data entry returns at once, without logging.
            if (notification.getData().get("custom_data") == null) {
                return;
            }

            String customData = notification.getData().get("custom_data");
            // custom_data is parsed twice: JSONObject reads only source, then Gson maps the whole
            // payload to FMEvent. Only the exact source "ixvobex_messenger" is handled. Any other
            // value is dropped silently.
            Object source = (new JSONObject(customData)).get("source");
            if ("ixvobex_messenger".equals(source)) {
                Gson gson = new Gson();
                FMEvent event = gson.fromJson(notification.getData().get("custom_data"), FMEvent.class);
                this.processResponseBlock(event);
            }
        } catch (Exception e) {
            // Malformed JSON, a missing source key (JSONObject.get throws for that) and failures
            // inside the event handler all end here. Nothing is rethrown to the caller.
            FMLog.INSTANCE.e(e.toString());
        }

    }

    @NotNull
    public final MutableLiveData<FMResult<Void>> uploadPushToken(@NotNull String token) {
        // Returns the repository's LiveData as is; the outcome of the upload arrives through it.
        return this.getFmNotificationRepo().setNotificationToken(token);
    }

    private final void processResponseBlock(FMEvent response) {
        // Every push-originated event is handed over with false as the second argument.
        this.getFmEventHandler().handleEvent(response, false);
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public FMNotificationService() {
        // Both scopes are read now, at construction, while the repository and handler themselves
        // are fetched on first getValue.
        Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        this.fmNotificationRepo$delegate = LazyKt.lazy(new FMNotificationRepoProvider(rootScope, null, null));
        Scope eventHandlerScope = this.getKoin().getScopeRegistry().getRootScope();
        this.fmEventHandler$delegate = LazyKt.lazy(new FMEventHandlerProvider(eventHandlerScope, null, null));
    }

    public static final class Companion {
        @NotNull
        public final FMNotificationService getShared() {
            return FMNotificationService.shared;
        }

        public Companion() {
        }
    }
}
