package unnamed;

import android.content.Context;

import com.l4b.app.repository.models.view.ContentView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Popup selection callback. It builds the text "<id> selected", forwards the id to onReactionText,
 * and always returns true.
 */
public final class ReactionListener extends Lambda implements Function1 {
    public final Context context;
    public final ContentView contentView;
    public final PositionCallback callback;

    public final boolean invoke(int var1) {
        // Example: id 2 gives the text "2 selected", which onReactionText logs with id 2.
        ReactionPopups.instance.onReactionText(this.context, var1 + " selected", var1, this.contentView, this.callback);
        return true;
    }

    @Override
    public Object invoke(Object var1) {
        // The boxed argument must be a Number; anything else throws ClassCastException.
        return this.invoke(((Number)var1).intValue());
    }

    public ReactionListener(Context var1, ContentView var2, PositionCallback var3) {
        super(1);
        this.context = var1;
        this.contentView = var2;
        this.callback = var3;
    }
}
