/*
 * Turns the account-expired broadcast into a chained logout followed by an app reset. onReceive
 * asks the current messenger account to log out and watches the returned LiveData; only on SUCCESS
 * does it call performRemoteLogOut, which sends the stored FCM token to UserRepository.logout and
 * runs clearLocalState once that settles. clearLocalState puts the palette and saved theme back to
 * light, clears the current workspace, refreshes the session and opens RegistrationActivity. The
 * three repositories and the palette come from Koin's root scope through Lazy delegates, so
 * nothing is resolved before first use.
 */
package com.l4b.app.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.constants.FMConstants;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;
import com.l4b.app.registration.RegistrationActivity;
import com.l4b.app.repository.constant.Status;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import unnamed.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LogoutHelper;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.Resource;
import unnamed.AccountRepository;
import unnamed.ThemeColorPalette;
import unnamed.UserRepository;
import unnamed.WorkspaceRepository;

/**
 * Receiver for [FMConstants.AccountExpired]
 * performs full device logout and clears local data
 */
public final class UnauthorisedBroadcastReceiver extends BroadcastReceiver implements KoinComponent

{

    /**
     * Slot order is userRepo 0, workspaceRepo 1, sessionRepo 2, colorPalette 3, and each getter
     * indexes its own slot, so reordering the static block means updating the getters too.
     */
    public static final KProperty[] $$delegatedProperties;

    /**
     * Resolved only on the first getUserRepo call, which in this class happens in
     * performRemoteLogOut when a token is stored.
     */
    @NotNull
    public final Lazy userRepo$delegate;

    @NotNull
    public final Lazy workspaceRepo$delegate;

    @NotNull
    public final Lazy sessionRepo$delegate;

    @NotNull
    public final Lazy colorPalette$delegate;

    static {
        KProperty[] properties = new KProperty[4];
        PropertyReference1Impl userRepoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnauthorisedBroadcastReceiver.class), "userRepo",
                "getUserRepo()Lcom/l4b/app/repository/UserRepository;");
        Reflection.property1(userRepoProperty);
        properties[0] = userRepoProperty;
        PropertyReference1Impl workspaceRepoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnauthorisedBroadcastReceiver.class), "workspaceRepo",
                "getWorkspaceRepo()Lcom/l4b/app/repository/WorkspaceRepository;");
        Reflection.property1(workspaceRepoProperty);
        properties[1] = workspaceRepoProperty;
        PropertyReference1Impl sessionRepoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnauthorisedBroadcastReceiver.class), "sessionRepo",
                "getSessionRepo()Lcom/l4b/app/repository/AccountRepository;");
        Reflection.property1(sessionRepoProperty);
        properties[2] = sessionRepoProperty;
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnauthorisedBroadcastReceiver.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        properties[3] = colorPaletteProperty;
        $$delegatedProperties = properties;
    }

    @NotNull
    public final UserRepository getUserRepo()

    {

        // Lazy.getValue runs the provider on the first call and returns the cached instance
        // afterwards; the default synchronized lazy means concurrent first calls still perform one
        // lookup.
        Lazy lz = this.userRepo$delegate;
        KProperty prop = $$delegatedProperties[0];
        return (UserRepository)lz.getValue();

    }

    @NotNull
    public final WorkspaceRepository getWorkspaceRepo()

    {

        Lazy lz = this.workspaceRepo$delegate;
        KProperty prop = $$delegatedProperties[1];
        return (WorkspaceRepository)lz.getValue();

    }

    @NotNull
    public final AccountRepository getSessionRepo()

    {

        Lazy lz = this.sessionRepo$delegate;
        KProperty prop = $$delegatedProperties[2];
        return (AccountRepository)lz.getValue();

    }

    @NotNull
    public final ThemeColorPalette getColorPalette()

    {

        Lazy lz = this.colorPalette$delegate;
        KProperty prop = $$delegatedProperties[3];
        return (ThemeColorPalette)lz.getValue();

    }

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent)

    {

        // Every intent is logged, including ones that are then ignored.
        FMLog.INSTANCE.i(("UnauthorisedBroadcastReceiver: Intent: " + intent));

        try {

            // A null intent, a null action or any other action falls through with no effect; only
            // the action string is compared.
            if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), FMConstants.AccountExpired.getAction())) {

                // With no current account logOutLiveData is null, nothing is observed, and neither
                // the server logout nor the local cleanup runs.
                FMAccount account = FMAccount.Companion.current();
                final LiveData<FMResult<Void>> logOutLiveData = account != null ? account.logOut() : null;
                // observeForever ignores lifecycles, so the observer must detach itself on a
                // terminal status; until then it keeps this receiver reachable after onReceive
                // returns.
                final Observer<FMResult<Void>> observer = new Observer<FMResult<Void>>() {
                    @Override
                    public final void onChanged(FMResult<Void> result) {
                        com.ixvobex.messenger.sdk.repository.constant.Status status = result.status;
                        switch (status) {
                            case SUCCESS:
                                if (logOutLiveData != null) {
                                    logOutLiveData.removeObserver(this);
                                }

                                // Only a successful account logout moves on to the token logout;
                                // ERROR just detaches and leaves local state as it was, and other
                                // statuses keep waiting.
                                UnauthorisedBroadcastReceiver.this.performRemoteLogOut();
                                break;
                            case ERROR:
                                if (logOutLiveData != null) {
                                    logOutLiveData.removeObserver(this);
                                }
                                break;
                            default:
                                break;
                        }

                    }
                };
                if (logOutLiveData != null) {
                    logOutLiveData.observeForever(observer);
                }
            }
        } catch (Exception exception) {
            // Only exceptions thrown while setting up the observer land here; results delivered
            // later through the LiveData reach the observer outside this try.
            FMLog.INSTANCE.e(exception.toString());
        }

    }

    @Override
    @NotNull
    public Koin getKoin() {
        // KoinComponent's default returns the global Koin context, and the constructor calls it,
        // so Koin must already be started when the system creates this receiver.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Static bridges for the anonymous observers; access$performLocalCleanup, used by
     * performRemoteLogOut's observer, forwards to clearLocalState.
     */
    public static final void access$performRemoteLogOut(UnauthorisedBroadcastReceiver $this) {
        $this.performRemoteLogOut();

    }

    public static final void access$performLocalCleanup(UnauthorisedBroadcastReceiver $this) {
        $this.clearLocalState();

    }

    /**
     * Each delegate captures the root scope now but resolves nothing until its getter runs, so
     * construction needs only a started Koin, not the bindings themselves.
     */
    public UnauthorisedBroadcastReceiver() {
        Scope userRepoScope = this.getKoin().getScopeRegistry().getRootScope();
        this.userRepo$delegate = LazyKt.lazy(new UserRepoProvider(userRepoScope, null, null));
        Scope workspaceRepoScope = this.getKoin().getScopeRegistry().getRootScope();
        this.workspaceRepo$delegate = LazyKt.lazy(new WorkspaceRepoProvider(workspaceRepoScope, null, null));
        Scope sessionRepoScope = this.getKoin().getScopeRegistry().getRootScope();
        this.sessionRepo$delegate = LazyKt.lazy(new SessionRepoProvider(sessionRepoScope, null, null));
        Scope colorPaletteScope = this.getKoin().getScopeRegistry().getRootScope();
        this.colorPalette$delegate = LazyKt.lazy(new ColorPaletteProvider(colorPaletteScope, null, null));
    }



    /**
     * With a stored FCM token, the repository call runs first, and local state is cleared once it
     * ends in SUCCESS or ERROR. Without a token, cleanup runs at once.
     */
    public final void performRemoteLogOut() {
        String fcmToken = AppPreferences.INSTANCE.getFcmToken();
        if (fcmToken != null) {
            final LiveData liveData = this.getUserRepo().logout(fcmToken);
            final Observer<Resource<Void>> observer = new Observer<Resource<Void>>() {
                @Override
                public final void onChanged(Resource<Void> resource) {
                    Status status = resource.status;
                    switch (status) {
                        case SUCCESS:
                            // Detaching before cleanup means a later emission on the same LiveData
                            // cannot run clearLocalState again.
                            liveData.removeObserver(this);
                            access$performLocalCleanup(UnauthorisedBroadcastReceiver.this);
                            break;
                        case ERROR:
                            liveData.removeObserver(this);
                            access$performLocalCleanup(UnauthorisedBroadcastReceiver.this);
                            break;
                        default:
                            break;
                    }

                }
            };

            liveData.observeForever(observer);
        } else {
            this.clearLocalState();
        }

    }

    public final void clearLocalState() {
        this.getColorPalette().setPalette(this.getColorPalette().createLightPalette());
        // The stored selection string "light" matches the light palette installed on the line
        // above, keeping the saved choice and the live palette in step.
        AppPreferences.INSTANCE.setThemeSelection("light");
        this.getWorkspaceRepo().clearCurrentWorkspace();
        this.getSessionRepo().refreshSession();
        this.redirectToRegistration();
    }

    public final void redirectToRegistration() {
        // The application context from AppPreferences is used because the Context passed to
        // onReceive is not kept by this class.
        LogoutHelper.logoutWithReason(AppPreferences.INSTANCE.getAppContextValue(), 0);
        this.startActivityWithFlags(new Intent(AppPreferences.INSTANCE.getAppContextValue(), RegistrationActivity.class));
    }

    public final void startActivityWithFlags(Intent intent) {
        // NEW_TASK is required to start an activity from a non-activity context; SINGLE_TOP stops
        // a second RegistrationActivity being stacked if one is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AppPreferences.INSTANCE.getAppContextValue().startActivity(intent);
    }

}
