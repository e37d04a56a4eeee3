/*
 * Process-wide hub for attachment transfer progress and bulk thumbnail downloads. Download code
 * pushes FMAttachmentTransferOperation updates through putAttachmentProgress$app_release into one
 * MutableLiveData, and UI code observes that same object through observeAttachmentProgress. The
 * single instance is created when the class initializes and can be reached statically or through
 * Companion. Its repository is resolved lazily from the root Koin scope.
 */
package com.ixvobex.messenger.sdk.attachments;

import com.ixvobex.messenger.sdk.repository.FMAttachmentRepo;
import com.ixvobex.messenger.sdk.repository.models.FMAttachmentTransferOperation;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class FMAttachmentTransferManager implements KoinComponent {

    /**
     * Shared by every producer; only the latest posted value is kept until the main thread
     * dispatches it, so observers may miss intermediate updates.
     */
    @NotNull public MutableLiveData<FMAttachmentTransferOperation> attachmentProgressResult = new MutableLiveData<FMAttachmentTransferOperation>();
    public final Lazy attachmentRepo$delegate;

    private final FMAttachmentRepo getAttachmentRepo() {
        Lazy repoLazy = this.attachmentRepo$delegate;
        return (FMAttachmentRepo)repoLazy.getValue();
    }

    public final void downloadAllAttachmentThumbnails() {
        // Resolves the repository on the first call, then hands the whole job to it.
        this.getAttachmentRepo().downloadAllThumbnails();
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @NotNull
    public final MutableLiveData<FMAttachmentTransferOperation>
        observeAttachmentProgress() {
        // Returns the mutable holder itself, not a read-only view.
        return this.attachmentProgressResult;
    }

    public final void putAttachmentProgress$app_release(@NotNull FMAttachmentTransferOperation
                                                    fmAttachmentTransferOperation) {
        Intrinsics.checkParameterIsNotNull(fmAttachmentTransferOperation, "fmAttachmentTransferOperation");
        // postValue may be called from background threads such as the disk executor, which is
        // where download progress comes from.
        this.attachmentProgressResult.postValue(fmAttachmentTransferOperation);
    }

    public FMAttachmentTransferManager() {
        // Runs during class initialization because instance is a static field, so Koin must be
        // started before this class is first used.
        Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        this.attachmentRepo$delegate = LazyKt.lazy((Function0)(new AttachmentTransferRepoLookup(rootScope, (Qualifier)null, (Function0)null)));
    }

    /**
     * The shared instance, for callers that reach it as a static method (Kotlin callers).
     */
    @NotNull
    public static FMAttachmentTransferManager getInstance() {
        return instance;
    }

    public static final class Companion {
        @NotNull
        public final FMAttachmentTransferManager getInstance() {
            return FMAttachmentTransferManager.instance;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final FMAttachmentTransferManager.Companion Companion = new FMAttachmentTransferManager.Companion((DefaultConstructorMarker)null);
    @NotNull
    public static final FMAttachmentTransferManager instance = new FMAttachmentTransferManager();
}
