/*
 * Wraps one FMAttachment and exposes its original and thumbnail files through the attachment
 * repository. data and thumbnailData return whatever local File the repository reports, which may
 * be null. download and downloadThumbnail return LiveData that the repository fills. The
 * repository is resolved from the root Koin scope on first use, not at construction.
 */
package com.ixvobex.messenger.sdk.attachments;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.FMAttachmentRepo;
import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FMAttachmentManager implements KoinComponent {

    @NotNull
    public final FMAttachment attachment;
    /**
     * Built in the constructor around a lookup that runs once, on the first getAttachmentRepo
     * call, so any resolution error appears at that call rather than at construction.
     */
    public final Lazy attachmentRepo$delegate;

    private final FMAttachmentRepo getAttachmentRepo() {
        Lazy repoLazy = this.attachmentRepo$delegate;
        return (FMAttachmentRepo)repoLazy.getValue();
    }

    @Nullable
    public final File data() {
        // Same repository query as thumbnailData, but for ORIGINAL quality.
        return this.getAttachmentRepo().getLocalAttachment(this.attachment, FMAttachmentQualityType.ORIGINAL);
    }

    @NotNull
    public final LiveData<FMResult<File>> download() {
        // Every call makes a fresh repository request; the returned LiveData belongs to that
        // request alone.
        return this.getAttachmentRepo().getAttachment(this.attachment, FMAttachmentQualityType.ORIGINAL);
    }

    @NotNull
    public final LiveData<FMResult<File>> downloadThumbnail() {
        return this.getAttachmentRepo().getAttachment(this.attachment, FMAttachmentQualityType.THUMBNAIL);
    }

    @NotNull
    public final FMAttachment getAttachment() {
        return this.attachment;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Nullable
    public final File thumbnailData() {
        return this.getAttachmentRepo().getLocalAttachment(this.attachment, FMAttachmentQualityType.THUMBNAIL);
    }

    public FMAttachmentManager(@NotNull FMAttachment attachment) {
        Intrinsics.checkParameterIsNotNull(attachment, "attachment");
        this.attachment = attachment;
        // getKoin needs Koin to be started already. Only the root scope is captured here; the
        // repository is looked up later.
        final Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        this.attachmentRepo$delegate = LazyKt.lazy((Function0)(new AttachmentManagerRepoLookup(rootScope, (Qualifier)null, (Function0)null)));
    }
}
