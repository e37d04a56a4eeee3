/*
 * Carries out FragmentTransitionImpl's operations on androidx Transition objects, which arrive
 * typed as Object and are cast back. Several methods combine exit, enter and shared-element
 * transitions into TransitionSet trees. addTargets and replaceTargetsIfMatch walk those trees
 * recursively and change only leaf transitions that target plain views rather than ids, names or
 * types. The listener-based methods attach callbacks that change view visibility or swap targets
 * when the transition invokes them.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentTransitionImpl;

/**
 * Performs fragment transitions using the androidx {@link Transition} classes.
 */
public class FragmentTransitionSupport extends FragmentTransitionImpl {

    @Override
    public boolean isTransition(Object transition) {
        // Any Transition subclass counts, including TransitionSet; null gives false.
        return transition instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object transition) {
        // Null passes through as null instead of failing the cast.
        return transition != null ? ((Transition) transition).clone() : null;
    }

    @Override
    public Object wrapInSet(Object transition) {
        // Null stays null, so callers get a set only when there is a transition to put in it.
        if (transition == null) return null;
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transition);
        return transitionSet;
    }

    @Override
    public void setEpicenter(Object transitionObj, Rect epicenter) {
        Transition transition = (Transition) transitionObj;
        // The callback keeps the caller's Rect reference and checks it each time it is asked, so a
        // null or empty rectangle yields a null epicenter, and later edits to that same Rect are
        // seen.
        if (transition != null) {
            transition.setEpicenterCallback(new Transition.EpicenterCallback() {
                @Override
                public Rect onGetEpicenter(Transition transition) {
                    if (epicenter == null || epicenter.isEmpty()) {
                        return null;
                    }
                    return epicenter;
                }
            });
        }
    }

    @Override
    public void setEpicenterToView(Object transitionObj, View view) {
        // A null view leaves the transition untouched; otherwise transitionObj must be non-null.
        // The bounds are measured once here, so the epicenter does not follow later moves of the
        // view.
        if (view != null) {
            Transition transition = (Transition) transitionObj;
            final Rect epicenter = new Rect();
            getBoundsOnScreen(view, epicenter);
            transition.setEpicenterCallback(new Transition.EpicenterCallback() {
                @Override
                public Rect onGetEpicenter(Transition transition) {
                    return epicenter;
                }
            });
        }
    }

    @Override
    public void addTarget(Object transitionObj, View view) {
        // A null transition is skipped; the view is added as given.
        if (transitionObj != null) {
            Transition transition = (Transition) transitionObj;
            transition.addTarget(view);
        }
    }

    @Override
    public void addTargets(Object transitionObj, ArrayList<View> views) {
        Transition transition = (Transition) transitionObj;
        if (transition == null) {
            return;
        }
        // Sets never receive targets themselves; the call recurses into each child, so nested sets
        // are handled at any depth.
        if (transition instanceof TransitionSet) {
            final TransitionSet transitionSet = (TransitionSet) transition;
            final int numTransitions = transitionSet.getTransitionCount();
            for (int i = 0; i < numTransitions; i++) {
                addTargets(transitionSet.getTransitionAt(i), views);
            }
        } else if (!hasSimpleTarget(transition) && isNullOrEmpty(transition.getTargets())) {
            // Only add the views when no targets are set yet.
            for (int i = 0, size = views.size(); i < size; i++) {
                // Example: a leaf with no targets receives every view in order, while a leaf that
                // already targets view A, or targets an id, receives none.
                transition.addTarget(views.get(i));
            }
        }
    }

    /**
     * Returns true if the transition targets ids, names or types rather than plain views.
     */
    public static boolean hasSimpleTarget(Transition transition) {
        // A single non-empty list among ids, names and types is enough; addTargets and
        // replaceTargetsIfMatch skip such leaves.
        return !isNullOrEmpty(transition.getTargetIds())
                || !isNullOrEmpty(transition.getTargetNames())
                || !isNullOrEmpty(transition.getTargetTypes());
    }

    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        // The object is cast and passed straight through; a non-Transition object fails the cast
        // here.
        TransitionUtils.beginDelayedTransition(sceneRoot, (Transition) transition);
    }

    @Override
    public void hideViewOnTransitionEnd(Object transitionObj, final View fragmentView,
                                        final ArrayList<View> exitingViews) {
        // transitionObj must be non-null; the listener is attached immediately.
        Transition transition = (Transition) transitionObj;
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void a(Transition transition) {
            }

            @Override
            public void b(Transition transition) {
            }

            @Override
            public void c(Transition transition) {
                // The listener removes itself before acting, so its effect happens once:
                // fragmentView is set GONE and every view in exitingViews is set VISIBLE.
                transition.removeListener(this);
                fragmentView.setVisibility(View.GONE);
                final int numViews = exitingViews.size();
                for (int i = 0; i < numViews; i++) {
                    exitingViews.get(i).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void d(Transition transition) {
            }

            @Override
            public void e(Transition transition) {
            }
        });
    }

    @Override
    public void setListenerForTransitions(
            Object fragmentTransitionObj,
            final Object exitTransitionObj,
            final ArrayList<View> exitingViews,
            final Object enterTransitionObj,
            final ArrayList<View> enteringViews,
            final Object sharedElementTransitionObj,
            final ArrayList<View> sharedElementsIn) {
        // All three inner transitions are optional; each non-null one is handled independently
        // when the outer transition calls a.
        Transition transition = (Transition) fragmentTransitionObj;
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void a(Transition transition) {
                if (exitTransitionObj != null) {
                    // Null targets make replaceTargetsIfMatch only remove the source views, and
                    // only from leaves whose target list consists of exactly those views.
                    replaceTargetsIfMatch(exitTransitionObj, exitingViews, null);
                }
                if (enterTransitionObj != null) {
                    replaceTargetsIfMatch(enterTransitionObj, enteringViews, null);
                }
                if (sharedElementTransitionObj != null) {
                    replaceTargetsIfMatch(sharedElementTransitionObj, sharedElementsIn, null);
                }
            }

            @Override
            public void c(Transition transition) {
            }

            @Override
            public void b(Transition transition) {
            }

            @Override
            public void d(Transition transition) {
            }

            @Override
            public void e(Transition transition) {
            }
        });
    }

    @Override
    public Object mergeTransitionsOrdered(Object exitObject,
                                          Object enterObject, Object sharedElementObject) {
        Transition transition = null;
        Transition exit = (Transition) exitObject;
        Transition enter = (Transition) enterObject;
        Transition sharedElementTransition = (Transition) sharedElementObject;
        // Example: when both exit and enter are present, the result is a set holding exit then
        // enter with ordering 1. When only one is present, it is used as is. When neither is
        // present, transition stays null.
        if (exit != null && enter != null) {
            transition = new TransitionSet()
                    .addTransition(exit)
                    .addTransition(enter)
                    .setOrdering(1);
        } else if (exit != null) {
            transition = exit;
        } else if (enter != null) {
            transition = enter;
        }
        // A shared-element transition goes into a new set beside the earlier result, or alone in
        // the set if there was none. When all three arguments are null, the method returns null.
        if (sharedElementTransition != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (transition != null) {
                transitionSet.addTransition(transition);
            }
            transitionSet.addTransition(sharedElementTransition);
            transition = transitionSet;
        }
        return transition;
    }

    @Override
    public Object mergeTogether(Object exitObject, Object enterObject,
                                Object sharedElementObject) {
        // Unlike mergeTransitionsOrdered, this always returns a new set, which is empty when all
        // three arguments are null, and it sets no ordering.
        TransitionSet transitionSet = new TransitionSet();
        if (exitObject != null) {
            transitionSet.addTransition((Transition) exitObject);
        }
        if (enterObject != null) {
            transitionSet.addTransition((Transition) enterObject);
        }
        if (sharedElementObject != null) {
            transitionSet.addTransition((Transition) sharedElementObject);
        }
        return transitionSet;
    }

    @Override
    public void removeTarget(Object transitionObj, View view) {
        // A null transition is skipped.
        if (transitionObj != null) {
            Transition transition = (Transition) transitionObj;
            transition.removeTarget(view);
        }
    }

    @Override
    public void replaceTargetsIfMatch(Object transitionObj,
                                      ArrayList<View> sources, ArrayList<View> targets) {
        Transition transition = (Transition) transitionObj;
        // Recurses through sets so that only leaf transitions are compared.
        if (transition instanceof TransitionSet) {
            final TransitionSet set = (TransitionSet) transition;
            final int numTransitions = set.getTransitionCount();
            for (int i = 0; i < numTransitions; i++) {
                Transition child = set.getTransitionAt(i);
                replaceTargetsIfMatch(child, sources, targets);
            }
        } else if (!hasSimpleTarget(transition)) {
            List<View> current = transition.getTargets();
            // The leaf must target exactly the source views, in any order. Example: current [A, B]
            // with sources [B, A] and targets [C] ends as [C], and with targets null it ends
            // empty. Current [A, B, C] does not match and is left alone.
            if (current.size() == sources.size() &&
                    current.containsAll(sources)) {
                final int targetCount = targets == null ? 0 : targets.size();
                for (int i = 0; i < targetCount; i++) {
                    transition.addTarget(targets.get(i));
                }
                for (int i = sources.size() - 1; i >= 0; i--) {
                    transition.removeTarget(sources.get(i));
                }
            }
        }
    }

    @Override
    public void replaceTargetsWith(Object transitionObj, View targetSource,
                                   final ArrayList<View> targets) {
        // transitionObj must be a TransitionSet. The set's own target list is cleared and refilled
        // from targets through addTargetView, and targetSource is appended last.
        TransitionSet transition = (TransitionSet) transitionObj;
        final List<View> views = transition.getTargets();
        views.clear();
        final int count = targets.size();
        for (int i = 0; i < count; i++) {
            FragmentTransitionImpl.addTargetView(views, targets.get(i));
        }
        views.add(targetSource);
        // targetSource is also appended to the caller's targets list, which is then passed down to
        // every child leaf that has no targets of its own.
        targets.add(targetSource);
        addTargets(transition, targets);
    }

    @Override
    public void replaceTargetsAll(Object transitionObj,
                                  ArrayList<View> sources, ArrayList<View> targets) {
        // A null transition is skipped; a non-null one must be a TransitionSet.
        TransitionSet transition = (TransitionSet) transitionObj;
        if (transition != null) {
            transition.getTargets().clear();
            transition.getTargets().addAll(targets);
            // The set's own targets become exactly targets. The call then recurses into the
            // children, where leaves that target exactly sources switch to targets.
            replaceTargetsIfMatch(transition, sources, targets);
        }
    }
}
