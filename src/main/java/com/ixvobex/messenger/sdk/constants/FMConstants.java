/*
 * Maps five constants to fixed action strings returned by getAction. Each string is the constant
 * name with its first letter lowercased, except FMNotification, which is kept as is.
 */
package com.ixvobex.messenger.sdk.constants;

import org.jetbrains.annotations.NotNull;

public enum FMConstants {

    AccountExpired("accountExpired"),
    FMNotification("FMNotification"),
    DomainChanged("domainChanged"),
    SocketConnected("socketConnected"),
    SocketDisconnected("socketDisconnected");


    @NotNull
    public final String action;

    @NotNull
    public final String getAction() {
        return action;
    }

    private FMConstants(String action) {
        this.action = action;
    }
}
