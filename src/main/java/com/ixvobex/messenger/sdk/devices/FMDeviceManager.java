/*
 * Wraps one FMDevice and exposes logout for it through FMDeviceRepo, which Koin supplies lazily
 * from its root scope on first use.
 */
package com.ixvobex.messenger.sdk.devices;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.FMDeviceRepo;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FMDeviceManager implements KoinComponent {

    /**
     * Created with LazyKt.lazy in its default synchronized mode, so the repository is looked up
     * once, on first access.
     */
    public final Lazy deviceRepo$delegate;

    @NotNull
    public final FMDevice device;

    private final FMDeviceRepo getDeviceRepo() {
        return (FMDeviceRepo) deviceRepo$delegate.getValue();
    }

    @NotNull
    public final LiveData<FMResult<Void>> logoutDevice() {
        return this.getDeviceRepo().logoutDevice(device.getDeviceID());
    }

    @NotNull
    public final FMDevice getDevice() {
        return device;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * getKoin and the root scope are read here at construction, so Koin must already be running.
     * Only the repository lookup itself waits until logoutDevice needs it.
     */
    public FMDeviceManager(@NotNull FMDevice device) {
        super();
        this.device = device;
        deviceRepo$delegate = LazyKt.lazy(new FMDeviceRepoInjector(this.getKoin().getScopeRegistry().getRootScope(), null, null));
    }
}
