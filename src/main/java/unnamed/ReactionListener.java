/*
 * Kotlin one-argument lambda that reports a chosen reaction id: it forwards to onReactionText with
 * the id, a text built from it and the stored content and callback, and always answers true.
 */
package unnamed;

import android.content.Context;

import com.l4b.app.repository.models.view.ContentView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReactionListener extends Lambda implements Function1 {
    public final Context context;
    public final ContentView contentView;
    public final PositionCallback callback;

    public final boolean invoke(int reactionId) {
        // For id 3 the text is "3 selected", logged along with the id.
        ReactionPopups.instance.onReactionText(this.context, reactionId + " selected", reactionId, this.contentView, this.callback);
        return true;
    }

    @Override
    public Object invoke(Object reactionId) {
        return this.invoke(((Number)reactionId).intValue());
    }

    public ReactionListener(Context context, ContentView contentView, PositionCallback callback) {
        super(1);
        this.context = context;
        this.contentView = contentView;
        this.callback = callback;
    }
}
