package com.ixvobex.messenger.sdk.messages;

import com.ixvobex.messenger.sdk.repository.FMMessageRepo;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Class to manage the message instance for managing the actions for the
 * message.
 * message: FMMessage object.
 * messageRepo: FMMessageRepo object, injected lazily.
 */
public final class FMMessageManager implements KoinComponent {
    @NotNull
    public final FMMessage message;
    /**
     * The repository is looked up in Koin only on first use, then cached by the Lazy.
     */
    public final Lazy messageRepo$delegate;

    public FMMessageManager(@NotNull FMMessage message) {
        this.message = message;
        // getKoin() runs here, so Koin must already be started when a manager is created.
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        messageRepo$delegate = LazyKt.lazy(new FMMessageRepoInjector(rootScope, null, null));
    }

    private final FMMessageRepo getMessageRepo() {
        return (FMMessageRepo) messageRepo$delegate.getValue();
    }

    /**
     * Deletes the message.
     */
    public final void deleteMessage() {
        // Identifies the message to the repository by its ID alone.
        getMessageRepo().deleteMessage(message.getMessageId());
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Function to get the message associated with this message manager.
     */
    @NotNull
    public final FMMessage getMessage() {
        return message;
    }

    /**
     * Function for Retry the failed message for sending it again.
     */
    public final void retryFailedMessage() {
        getMessageRepo().resendFailedMessage(message.getMessageId());
    }
}
