package com.l4b.app.channels;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import unnamed.Lambda;
import unnamed.ResultSupplier;
import unnamed.ValueHolder;

/**
 * Supplies Koin definition parameters. The holder is read only when invoked, so a value set after
 * construction is still passed.
 */
public final class ContentUuidParameters extends Lambda<DefinitionParameters> implements ResultSupplier<DefinitionParameters> {
    public final ValueHolder holder;

    @Override
    @NotNull
    public final DefinitionParameters invoke() {
        return DefinitionParametersKt.parametersOf(new Object[]{this.holder.value});
    }

    public ContentUuidParameters(ValueHolder holder) {
        super(0);
        this.holder = holder;
    }
}
