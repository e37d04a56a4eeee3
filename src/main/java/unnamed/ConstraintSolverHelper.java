/*
 * Resolves a widget's match-parent size against its container before the solver runs. For each
 * axis where the container does not wrap its content, it creates solver variables for the widget's
 * two anchors and fixes them with equalities at the inset margins. It then marks that axis
 * resolution as 2 and sets the widget's frame. hasFlag is a separate bitmask test.
 */
package unnamed;

public class ConstraintSolverHelper {
    public static boolean[] flags = new boolean[3];

    /**
     * Pins the widget's edges to the container in each direction in which the widget matches
     * its parent and the container does not wrap its content.
     */
    public static void measureMatchParent(ConstraintWidgetContainer constraintWidgetContainer,
                                          LinearSystem linearSystem,
                                          ConstraintWidget widget) {
        // Both axes start at -1, so an axis that is skipped below stays marked unresolved.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (constraintWidgetContainer.dimensionBehaviours[0]
                != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            if (widget.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                int left = widget.mLeft.margin;
                // Example: container width 400, left margin 8, right margin 16 gives left 8 and
                // right 384.
                int right = constraintWidgetContainer.getWidth() - widget.mRight.margin;
                widget.mLeft.solverVariable = linearSystem.createObjectVariable(widget.mLeft);
                widget.mRight.solverVariable = linearSystem.createObjectVariable(widget.mRight);
                linearSystem.addEquality(widget.mLeft.solverVariable, left);
                linearSystem.addEquality(widget.mRight.solverVariable, right);
                widget.horizontalResolution = 2;
                widget.setFrame(left, right);
            }
        }
        // The early return skips only the vertical axis; any horizontal pinning above has already
        // been applied.
        if (constraintWidgetContainer.dimensionBehaviours[1]
                == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            return;
        }
        if (widget.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int top = widget.mTop.margin;
            int bottom = constraintWidgetContainer.getHeight() - widget.mBottom.margin;
            widget.mTop.solverVariable = linearSystem.createObjectVariable(widget.mTop);
            widget.mBottom.solverVariable = linearSystem.createObjectVariable(widget.mBottom);
            linearSystem.addEquality(widget.mTop.solverVariable, top);
            linearSystem.addEquality(widget.mBottom.solverVariable, bottom);
            // The baseline is fixed at top plus offset only when the offset is positive or the
            // widget's visibility is 8. Example: top 10 and offset 12 put the baseline at 22.
            if (widget.offset > 0 || widget.getVisibility() == 8) {
                widget.mBaseline.solverVariable = linearSystem.createObjectVariable(widget.mBaseline);
                linearSystem.addEquality(widget.mBaseline.solverVariable, top + widget.offset);
            }
            widget.verticalResolution = 2;
            widget.setVerticalFrame(top, bottom);
        }
    }

    public static final boolean hasFlag(int flags, int flag) {
        // True only when every bit of flag is set in flags. Example: flags 6 with flag 2 gives
        // true, flag 10 gives false, and flag 0 always gives true.
        return (flags & flag) == flag;
    }
}
