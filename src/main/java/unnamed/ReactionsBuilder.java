package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Collects a reaction popup's reactions in order (android-reactions' reaction block, which is not
 * served): each icon provider gives the drawable resource of one reaction.
 */
public final class ReactionsBuilder {
    final List<Integer> iconRes = new ArrayList<>();

    public final void addIconProvider(Function0<?> provider) {
        iconRes.add((Integer) provider.invoke());
    }
}
