package com.l4b.app.channels.fragments;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import unnamed.ha2;
import unnamed.ob2;

/**
 * Supplies the channel UUID to Koin as the only definition parameter.
 */
public final class ChannelParametersProvider extends ob2<DefinitionParameters> implements ha2<DefinitionParameters> {
    public final String channelUuid;

    public ChannelParametersProvider(String channelUuid) {
        super(0);
        this.channelUuid = channelUuid;
    }

    @Override
    @NotNull
    public final DefinitionParameters invoke() {
        // A new parameter set is built on every call.
        return DefinitionParametersKt.parametersOf(channelUuid);
    }
}
