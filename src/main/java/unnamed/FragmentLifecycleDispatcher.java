/*
 * Fans fragment lifecycle events out to registered FragmentManager.FragmentLifecycleCallbacks.
 * Every dispatch method follows one pattern: if fragmentManager.y() returns a fragment, the same
 * event goes first to the object returned by x() on that fragment's parent manager, with recursive
 * forced to true. Only after that call returns does the loop over callbacks run. Each dispatch
 * family calls one callback method, and the recursive argument decides which registrations take
 * part.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.concurrent.CopyOnWriteArrayList;
import androidx.fragment.app.FragmentManager;

public class FragmentLifecycleDispatcher {

    /**
     * Manager handed to every callback; its y() decides whether an event is forwarded before local
     * dispatch.
     */
    public final FragmentManager fragmentManager;

    /**
     * CopyOnWriteArrayList makes each loop walk a snapshot, so a callback can add or remove
     * registrations mid-dispatch without ConcurrentModificationException; the change applies from
     * the next event.
     */
    public final CopyOnWriteArrayList<CallbackRegistration> callbacks =
            new CopyOnWriteArrayList<>();

    public FragmentLifecycleDispatcher(FragmentManager fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
    }

    /**
     * A registration is skipped only when the event arrived with recursive true and its own
     * recursive flag is false. Example: with A (recursive false) and B (recursive true), a direct
     * call with false reaches A then B, while a call forwarded with true reaches only B.
     */
    public void dispatchPreEvent(
            Fragment fragment, Context context, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            // Forwarding always passes true, so registrations on the receiving side that lack the
            // recursive flag never see this fragment's events.
            parent.getParentFragmentManager().x().dispatchPreEvent(fragment, context, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                // Each dispatcher passes its own fragmentManager, so a forwarded call hands the
                // callback the receiving dispatcher's manager, paired with the fragment from the
                // original call.
                callbackRegistration.callback.a(fragmentManager, fragment, context);
            }
        }
    }

    /**
     * Bundle variant of the pre event, routed to callback method a along with the saved state.
     */
    public void dispatchPreEvent(
            Fragment fragment, Bundle savedInstanceState, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchPreEvent(fragment, savedInstanceState, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.a(fragmentManager, fragment, savedInstanceState);
            }
        }
    }

    /**
     * View variant, passing both the view and the saved state to a.
     */
    public void dispatchPreEvent(
            Fragment fragment, View view, Bundle savedInstanceState, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchPreEvent(fragment, view, savedInstanceState, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.a(fragmentManager, fragment, view, savedInstanceState);
            }
        }
    }

    /**
     * Fragment-only variant; all four dispatchPreEvent overloads differ only by parameters and all
     * call an overload of a.
     */
    public void dispatchPreEvent(Fragment fragment, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchPreEvent(fragment, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.a(fragmentManager, fragment);
            }
        }
    }

    /**
     * dispatchEvent overloads mirror dispatchPreEvent but call callback method b, forwarding
     * through the same chain.
     */
    public void dispatchEvent(Fragment fragment, Context context, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchEvent(fragment, context, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.b(fragmentManager, fragment, context);
            }
        }
    }

    public void dispatchEvent(Fragment fragment, Bundle savedInstanceState, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchEvent(fragment, savedInstanceState, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.b(fragmentManager, fragment, savedInstanceState);
            }
        }
    }

    public void dispatchEvent(Fragment fragment, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchEvent(fragment, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.b(fragmentManager, fragment);
            }
        }
    }

    /**
     * Save events carry the outState Bundle and go to callback method c.
     */
    public void dispatchSaveEvent(Fragment fragment, Bundle outState, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchSaveEvent(fragment, outState, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.c(fragmentManager, fragment, outState);
            }
        }
    }

    public void dispatchSaveEvent(Fragment fragment, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchSaveEvent(fragment, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.c(fragmentManager, fragment);
            }
        }
    }

    /**
     * Create events go to callback method d; the Bundle is passed through unchecked, so callbacks
     * receive whatever the caller gave, null included.
     */
    public void dispatchCreateEvent(
            Fragment fragment, Bundle savedInstanceState, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchCreateEvent(fragment, savedInstanceState, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.d(fragmentManager, fragment, savedInstanceState);
            }
        }
    }

    public void dispatchCreateEvent(Fragment fragment, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchCreateEvent(fragment, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.d(fragmentManager, fragment);
            }
        }
    }

    /**
     * Start, resume and pause each take only the fragment and call e, f and g respectively, with
     * the same forwarding and filtering.
     */
    public void dispatchStartEvent(Fragment fragment, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchStartEvent(fragment, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.e(fragmentManager, fragment);
            }
        }
    }

    public void dispatchResumeEvent(Fragment fragment, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchResumeEvent(fragment, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.f(fragmentManager, fragment);
            }
        }
    }

    public void dispatchPauseEvent(Fragment fragment, boolean recursive) {
        Fragment parent = fragmentManager.y();
        if (parent != null) {
            parent.getParentFragmentManager().x().dispatchPauseEvent(fragment, true);
        }

        for (CallbackRegistration callbackRegistration : callbacks) {
            if (!recursive || callbackRegistration.recursive) {
                callbackRegistration.callback.g(fragmentManager, fragment);
            }
        }
    }

    /**
     * Pairs a callback with its recursive flag; with recursive false the callback hears only
     * events dispatched with recursive false, meaning events not forwarded from another
     * dispatcher.
     */
    public static final class CallbackRegistration {
        public FragmentManager.FragmentLifecycleCallbacks callback;
        public boolean recursive;
    }
}
