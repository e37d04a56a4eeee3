/*
 * Kotlin lambda that fills in the popup options used by the reaction popup: default reactions,
 * text style, left alignment against the parent, description strings, the width given at
 * construction, spacing and padding.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupConfig extends Lambda implements Function1 {
    public final Context context;
    public final int width;

    public final void configure(@NotNull PopupOptions $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // ReactionsConfig supplies the reaction icons through the default-argument form of
        // configureReactions.
        PopupBuilder.configureReactions$default($receiver, (Function1)null, ReactionsConfig.INSTANCE, 1, (Object)null);
        $receiver.setTextSize(14.0F);
        $receiver.setAlignment(PopupAlignment.PARENT_LEFT);
        $receiver.setTextColor(ContextCompat.getColor(this.context, com.latch.app.R.color.white));
        $receiver.setDescriptionsRes(com.latch.app.R.array.reaction_descriptions);
        $receiver.setWidth(this.width);
        $receiver.setSpacing(8);
        $receiver.setPadding(16);
    }

    @Override
    public Object invoke(Object options) {
        this.configure((PopupOptions)options);
        // Returns Unit because the Kotlin caller expects a function that yields nothing; the cast
        // fails for any other argument type.
        return Unit.INSTANCE;
    }

    public PopupConfig(Context context, int width) {
        super(1);
        this.context = context;
        this.width = width;
    }
}
