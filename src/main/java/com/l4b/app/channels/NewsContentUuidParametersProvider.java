/*
 * Same role as ContentUuidParametersProvider for the news screen: it holds the content id, and
 * invoke returns it as the single Koin definition parameter for the view model.
 */
package com.l4b.app.channels;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NewsContentUuidParametersProvider extends Lambda<DefinitionParameters>
        implements Function0<DefinitionParameters> {

    public final String $contentUuId;

    public NewsContentUuidParametersProvider(String $contentUuId) {
        super(0);
        this.$contentUuId = $contentUuId;
    }

    @Override
    @NotNull
    public final DefinitionParameters invoke() {
        return DefinitionParametersKt.parametersOf(new Object[] {this.$contentUuId});
    }

}
