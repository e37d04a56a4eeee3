/*
 * Base for one widget's run along one orientation in ConstraintLayout's dependency analysis. A run
 * owns start and end DependencyNodes plus a DimensionDependency. connect links nodes in both
 * directions, and getTarget finds the node on another widget's run that an anchor's target maps
 * to. resolveCenter places the run between two nodes, first sizing a match-constraint dimension
 * through resolveMatchConstraint. Subclasses supply apply, computeSize, reset and supportsWrap.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.analyzer.Dependency;
import androidx.constraintlayout.solver.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.solver.widgets.analyzer.DimensionDependency;
import androidx.constraintlayout.solver.widgets.analyzer.RunGroup;

public abstract class WidgetRun implements Dependency {

    public WidgetRun(ConstraintWidget widget) {
        mWidget = widget;
    }

    public enum RunType {
        NONE, START, END, CENTER
    }

    public ConstraintWidget mWidget;

    public DependencyNode mStart = new DependencyNode(this);

    public DependencyNode mEnd = new DependencyNode(this);

    public boolean mFinished = false;

    public DimensionDependency mDimension = new DimensionDependency(this);
    public RunType mRunType = RunType.NONE;
    @Override
    public void update(Dependency object) {}

    public ConstraintWidget.DimensionBehaviour mDimensionBehavior;

    public RunGroup mRunGroup;

    public int mOrientation = 0;

    // Applies the widget's size bounds for the given orientation (0 horizontal, 1 vertical).
    public final int clampDimension(int value, int orientation) {
        int max;
        int min;
        // When n (q vertically) is positive the result is min(n, value) and m (p) plays no part;
        // otherwise it is max(m, value). Example: value 50 gives 80 with m 80 and n 0, 30 with n
        // 30, and 50 with m 80 and n 100.
        if (orientation == 0) {
            max = mWidget.n;
            min = Math.max(mWidget.m, value);
            if (max > 0) { min = Math.min(max, value); }
            if (min != value) { value = min; }
        } else {
            max = mWidget.q;
            min = Math.max(mWidget.p, value);
            if (max > 0) { min = Math.min(max, value); }
            if (min != value) { value = min; }
        }
        return value;
    }

    public final DependencyNode getTarget(ConstraintAnchor constraintAnchor) {
        // Returns null when the anchor has no target. Otherwise the target's side picks the node:
        // LEFT and RIGHT use the run in widget.d, TOP and BOTTOM the one in widget.e, and BASELINE
        // returns widget.e.k. Any other side gives null.
        ConstraintAnchor target = constraintAnchor.c;
        if (target == null) {
            return null;
        }
        ConstraintWidget widget = target.a_3;
        WidgetRun run;
        switch (target.b_3) {
            case LEFT:
                run = widget.d;
                return run.mStart;
            case RIGHT:
                run = widget.d;
                return run.mEnd;
            case TOP:
                run = widget.e;
                return run.mStart;
            case BASELINE:
                return widget.e.k;
            case BOTTOM:
                run = widget.e;
                return run.mEnd;
            default: {
                return null;
            }
        }
    }

    public final DependencyNode getTarget(ConstraintAnchor anchor, int orientation) {
        ConstraintAnchor target = anchor.c;
        if (target == null) {
            return null;
        }
        ConstraintWidget widget = target.a_3;
        // Unlike the overload above, the run is chosen by orientation, and BASELINE gives null
        // along with any side other than the four edges.
        WidgetRun run = (orientation == 0) ? widget.d : widget.e;
        switch (anchor.c.b_3) {
            case LEFT:
            case TOP: {
                return run.mStart;
            }
            case RIGHT:
            case BOTTOM: {
                return run.mEnd;
            }
            default: {
                return null;
            }
        }
    }

    public int mResolutionAnchor;

    // Helper method to create and add the dependency between a start and a target.
    public final void connect(DependencyNode start, DependencyNode target, int offset) {
        // Links both ways: target joins start's l list, start joins target's k list, and the
        // offset goes into start.f.
        start.l.add(target);
        start.f = offset;
        target.k.add(start);
    }

    public final void connect(DependencyNode start, DependencyNode target, int offset, DimensionDependency dimension) {
        start.l.add(target);
        // Here the offset and the dimension argument go into h and i instead of f; start lists
        // this run's mDimension, while the dimension argument records start in its k list.
        start.l.add(mDimension);
        start.h = offset;
        start.i = dimension;
        target.k.add(start);
        dimension.k.add(start);
    }

    public abstract void apply();

    public abstract void computeSize();

    public abstract void reset();

    public void resolveCenter(Dependency dependency, ConstraintAnchor anchor1,
                              ConstraintAnchor anchor2, int orientation) {
        DependencyNode node1 = getTarget(anchor1);
        DependencyNode node2 = getTarget(anchor2);
        // Nothing is placed until j is set on both target nodes.
        if ((node1.j == false) || (node2.j == false)) {
            return;
        }
        // Example: node1.g 0 and node2.g 200, with anchor1.a() and anchor2.a() both 10, give
        // startSide 10, endSide 190 and dimensionValue 180.
        int startSide = node1.g + anchor1.a();
        int endSide = node2.g - anchor2.a();
        int dimensionValue = endSide - startSide;

        if (!mDimension.j && mDimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            resolveMatchConstraint(orientation, dimensionValue);
        }

        if (!mDimension.j) {
            // we couldn't find our size from our dimension behavior,
            // so we go off the constraints
            return;
        }

        if (mDimension.g == dimensionValue) {
            // we have it! just start/end
            mStart.a(startSide);
            mEnd.a(endSide);
            return;
        }
        // we are constrained on both sides, we should center ourselves!
        float bias = 0.5f;
        if (orientation == 0) {
            bias = mWidget.k();
        } else {
            bias = mWidget.u();
        }
        // When both anchors target the same node, the anchor values are dropped and the bias is
        // forced to 0.5.
        if (node1 == node2) {
            startSide = node1.g;
            endSide = node2.g;
            bias = 0.5f;
        }
        // Adding 0.5 before the int cast rounds to nearest for positive values. Example: span 10
        // to 190, dimension 100 and bias 0.5 give (int)(10.5 + 80 * 0.5) = 50 for start and 150
        // for end.
        mStart.a((int)(startSide + 0.5f + (endSide - startSide - mDimension.g) * bias));
        mEnd.a(mStart.g + mDimension.g);
    }

    public abstract boolean supportsWrap();

    public final void resolveMatchConstraint(int orientation, int dimensionValue) {
        int matchConstraintsType = mResolutionAnchor;
        if (matchConstraintsType == 0) {
            // the space between the anchors, clamped
            mDimension.a(
                    clampDimension(dimensionValue, orientation));
        } else if (matchConstraintsType == 1) {
            // the clamped own value, at most the space between the anchors
            int size = clampDimension(mDimension.m, orientation);
            // Example: an own size of 120 after clamping and a span of 100 give 100.
            mDimension.a(Math.min(size, dimensionValue));
        } else if (matchConstraintsType == 2) {
            // a share of the parent's dimension
            ConstraintWidget parent = mWidget.s();
            if (parent == null) {
                return;
            }
            WidgetRun parentRun = (orientation == 0) ? parent.d : parent.e;
            if (!parentRun.mDimension.j) {
                return;
            }
            ConstraintWidget widget = mWidget;
            float percent = orientation == 0 ? widget.o : widget.r;
            // Example: parent dimension 300 and percent 0.5 give (int)(0.5 + 150) = 150, which is
            // then clamped.
            int value = (int) (0.5f + parentRun.mDimension.g * percent);
            mDimension.a(
                    clampDimension(value, orientation));
        } else if (matchConstraintsType == 3) {
            // derived from the other orientation's dimension and the widget's ratio
            WidgetRun horizontalRun = mWidget.d;
            // Returns when both runs are MATCH_CONSTRAINT in mode 3, since each would wait on the
            // other.
            if (horizontalRun.mDimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                if (horizontalRun.mResolutionAnchor == 3) {
                    WidgetRun verticalRun = mWidget.e;
                    if (verticalRun.mDimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        if (verticalRun.mResolutionAnchor == 3) {
                            return;
                        }
                    }
                }
            }
            WidgetRun otherRun = (orientation == 0) ? mWidget.e : mWidget.d;
            if (otherRun.mDimension.j) {
                float ratio = mWidget.h();
                int otherDimension;
                if (orientation == 1) {
                    // Example: ratio 2 and other dimension 100 give 200 horizontally and 50
                    // vertically; this result is not clamped.
                    otherDimension = (int) (0.5f + otherRun.mDimension.g  / ratio);
                } else {
                    otherDimension = (int) (0.5f + ratio * otherRun.mDimension.g);
                }
                mDimension.a(otherDimension);
            }
        }
    }

    public void updateRunStart(Dependency dependency) {}

    public void updateRunEnd(Dependency dependency) {}

    public long getDimension() {
        if (mDimension.j) {
            return mDimension.g;
        }
        return 0;
    }
    public boolean isFinished() {
        return mFinished;
    }


}
