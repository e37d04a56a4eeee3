package com.ixvobex.messenger.sdk.repository.network;

import com.ixvobex.messenger.sdk.repository.models.FMNotificationToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.fx2;
import unnamed.uw2;
import unnamed.vv2;

public interface FMNotificationService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @fx2("/v1/accounts/fcm_tokens")
    vv2<Void> setNotificationToken(@uw2 @Nullable FMNotificationToken tokenPost);
}
