/*
 * Orders channels so that those whose member state value equals INVITED's value come before all
 * others. Each side maps to a Boolean meaning "not invited", and compareValues puts false before
 * true. Pairs with the same answer compare as 0, so a stable sort keeps their existing order.
 */
package unnamed;

import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.models.Channel;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelMemberComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        // Both arguments are cast to Channel, so any other element type throws ClassCastException.
        ChannelMemberState channelMemberState = ((Channel) first).getChannelMemberState();
        Object otherValue = null;
        Object value = channelMemberState != null ? (Object) channelMemberState.getValue() : null;
        ChannelMemberState channelMemberState2 = ChannelMemberState.INVITED;
        Boolean firstNotInvited = Boolean.valueOf(!Intrinsics.areEqual(value, (Object) channelMemberState2.getValue()));
        ChannelMemberState channelMemberState3 = ((Channel) second).getChannelMemberState();
        if (channelMemberState3 != null) {
            otherValue = channelMemberState3.getValue();
        }
        return ComparisonsKt.compareValues(firstNotInvited,
                Boolean.valueOf(!Intrinsics.areEqual(otherValue, (Object) channelMemberState2.getValue())));
    }
}
