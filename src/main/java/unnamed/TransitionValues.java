/*
 * Pairs a View with a map of named captured values and a list of the Transitions that refer to
 * them. Equality uses the view's identity and the map's contents and ignores the transitions;
 * hashCode combines the same two parts, so equal objects hash alike.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public final Map<String, Object> values = new HashMap();
    public View view;
    public final ArrayList<Transition> transitions = new ArrayList<>();

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) object;
        // view is compared with !=, so two records for distinct View objects are unequal even when
        // their value maps match.
        if (this.view != transitionValues.view || !this.values.equals(transitionValues.values)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Requires view to be set. With a view hash of 10 and a map hash of 5, the result is 10 *
        // 31 + 5 = 315.
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(sb.toString());
        sb2.append("    view = ");
        sb2.append(this.view);
        sb2.append("\n");
        String sb3 = sb2.toString();
        String str = sb3 + "    values:";
        // Adds one line per entry, in the HashMap's iteration order, which is not the order of
        // insertion.
        for (String str2 : this.values.keySet()) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(str);
            sb4.append("    ");
            sb4.append(str2);
            sb4.append(": ");
            sb4.append(this.values.get(str2));
            sb4.append("\n");
            str = sb4.toString();
        }
        return str;
    }
}
