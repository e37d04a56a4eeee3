/*
 * Wraps one channel id in a no-argument function that Koin calls to get the parameters for
 * building a channel view model.
 */
package com.l4b.app.channels.fragments;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelParametersProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public final String channelUuid;

    public ChannelParametersProvider(String channelUuid) {
        super(0);
        this.channelUuid = channelUuid;
    }

    @Override
    @NotNull
    public final DefinitionParameters invoke() {
        // Builds a fresh parameter set holding only the id on each call.
        return DefinitionParametersKt.parametersOf(channelUuid);
    }
}
