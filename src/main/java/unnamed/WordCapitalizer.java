/*
 * A Kotlin function object that uppercases the first character of a word and leaves the rest as it
 * is, e.g. "group" becomes "Group". ChannelViewHolder applies it to each word of a channel type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class WordCapitalizer extends Lambda<String> implements Function1<String, String> {
    public static final WordCapitalizer INSTANCE = new WordCapitalizer();

    public WordCapitalizer() {
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull String it) {
        return StringsKt.capitalize(it);
    }
}
