/*
 * Constraint controller driven by a Boolean tracker signal chosen in the constructor.
 */
package unnamed;

import android.content.Context;

public class ConditionalWorkCheck extends ConstraintController<Boolean> {

    public ConditionalWorkCheck(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).a());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.g();
    }

    @Override
    public boolean isConstrained(Boolean signal) {
        // False counts as constrained, true as free; a null signal throws on unboxing.
        return !signal;
    }
}
