package com.l4b.app.channels;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Function that returns a DefinitionParameters object containing the contentId as a param for when
 * the KeyedSyncRepository of the ChannelCommentsActivity is initialized
 */
public final class ContentParametersProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    /**
     * The single value handed to the KeyedSyncRepository definition.
     */
    public final String contentUuid;

    public ContentParametersProvider(String contentUuid) {
        super(0);
        this.contentUuid = contentUuid;
    }

    @Override
    @NotNull
    public final DefinitionParameters invoke() {
        // Builds the parameters on each call, with the uuid as the only positional parameter.
        return DefinitionParametersKt.parametersOf(this.contentUuid);
    }
}
