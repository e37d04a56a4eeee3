/*
 * Applies server events, singly or in lists; the flag chooses how each processed event id is
 * recorded.
 */
package com.ixvobex.messenger.sdk.events;

import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FMEventHandler {
    void handleEvent(@NotNull FMEvent fmEvent, boolean storeAsLastArchive);

    void handleEvents(@NotNull List<FMEvent> fmEvent, boolean storeAsLastArchive);
}
