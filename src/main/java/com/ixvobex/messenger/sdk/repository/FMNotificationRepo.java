/*
 * Declares one call that sets a notification token and reports its outcome as a MutableLiveData of
 * a Void result.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

public interface FMNotificationRepo {
    @NotNull
    MutableLiveData<FMResult<Void>> setNotificationToken(@NotNull String token);
}
