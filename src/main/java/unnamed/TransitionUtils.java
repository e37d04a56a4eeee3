/*
 * Runs delayed view transitions on a ViewGroup, much like
 * TransitionManager.beginDelayedTransition. A call captures start values now, then waits for the
 * root's next pre-draw to capture end values and play the animation. Static state is shared across
 * all calls: pendingTransitions holds the roots waiting for a pre-draw, and the per-thread
 * runningTransitions map lists the transitions still running on each root. Transitions already
 * running on a root are paused while a new one is set up and resumed once it starts.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;
import androidx.transition.TransitionListenerAdapter;

public class TransitionUtils {
    public static Transition defaultTransition = new AutoTransition();//默认动画
    public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions = new ThreadLocal();//正在执行的动画，用threadlocal隔离多个线程的执行情况
    public static ArrayList<ViewGroup> pendingTransitions = new ArrayList();//监听这些ViewGroup 的第一次Draw,进而处理动画

    /**
     * Returns this thread's map of running transitions, creating and storing a new empty map when
     * none exists or when the weakly held map has been collected.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> ref = runningTransitions.get();
        if(ref != null) {
            ArrayMap<ViewGroup, ArrayList<Transition>> arrayMap = ref.get();
            if(arrayMap != null) {
                return arrayMap;
            }
        }

        ArrayMap<ViewGroup, ArrayList<Transition>> arrayMap = new ArrayMap();
        // The map is held only weakly, so once it is collected, later calls start from an empty
        // map and lose the earlier entries.
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> ref1 = new WeakReference(arrayMap);
        runningTransitions.set(ref1);
        return arrayMap;
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        // A root is skipped if it is already waiting for a pre-draw or has not been laid out yet;
        // two calls on the same root before it draws give only the first transition.
        if(!pendingTransitions.contains(sceneRoot) && ViewCompat.isLaidOut(sceneRoot)) {
            pendingTransitions.add(sceneRoot);
            if(transition == null) {
                transition = defaultTransition;
            }

            // Cloning keeps captured values and added listeners off the shared default instance
            // and off the caller's transition.
            Transition transitionClone = transition.clone();
            setupTransition(sceneRoot, transitionClone);
            // Clears the recorded scene, so the next beginDelayedTransition does not exit the old
            // scene again.
            Scene.setCurrentScene(sceneRoot, (Scene)null);
            attachPreDrawListener(sceneRoot, transitionClone);
        }
    }

    /**
     * Listening for detach lets the pending state be dropped if the root leaves the window before
     * it draws.
     */
    public static void attachPreDrawListener(ViewGroup sceneRoot, Transition transition) {
        if(transition != null && sceneRoot != null) {
            TransitionUtils.TransitionPreDrawListener preDrawListener = new TransitionUtils.TransitionPreDrawListener(transition, sceneRoot);
            sceneRoot.addOnAttachStateChangeListener(preDrawListener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Prepares a root for a new transition: pauses the transitions already running there, captures
     * start values (true means start), and exits the root's current scene.
     */
    public static void setupTransition(ViewGroup sceneRoot, Transition transition) {
        ArrayList runningTransition = (ArrayList)getRunningTransitions().get(sceneRoot);
        if(runningTransition != null && runningTransition.size() > 0) {
            Iterator iterator = runningTransition.iterator();

            while(iterator.hasNext()) {
                Transition currentTransition = (Transition)iterator.next();
                currentTransition.pause(sceneRoot);
            }
        }

        if(transition != null) {
            transition.captureValues(sceneRoot, true);
        }

        Scene currentScene = Scene.getCurrentScene(sceneRoot);
        if(currentScene != null) {
            currentScene.exit();
        }
    }

    /**
     * A one-shot listener that finishes a delayed transition on the root's next pre-draw, or
     * clears it if the root is detached first.
     */
    public static class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        public Transition transition;
        public ViewGroup sceneRoot;


        public TransitionPreDrawListener(Transition transition, ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        public final void removeListeners() {
            this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            this.sceneRoot.removeOnAttachStateChangeListener(this);
        }

        @Override
        public boolean onPreDraw() {
            // Removing the listeners first means this body runs at most once per transition.
            this.removeListeners();
            // If the root is no longer pending (for example, a detach already removed it), the
            // draw goes ahead without animating.
            if(!TransitionUtils.pendingTransitions.remove(this.sceneRoot)) {
                return true;
            } else {
                final ArrayMap runningTransitions = TransitionUtils.getRunningTransitions();
                ArrayList currentTransitions = (ArrayList)runningTransitions.get(this.sceneRoot);
                ArrayList previousRunningTransitions = null;
                if(currentTransitions == null) {
                    currentTransitions = new ArrayList();
                    runningTransitions.put(this.sceneRoot, currentTransitions);
                } else if(currentTransitions.size() > 0) {
                    // Takes a snapshot of the transitions that setupTransition paused, before the
                    // new one is added, so that only those are resumed below.
                    previousRunningTransitions = new ArrayList(currentTransitions);
                }

                currentTransitions.add(this.transition);
                this.transition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        ArrayList currentTransitions = (ArrayList)runningTransitions.get(TransitionPreDrawListener.this.sceneRoot);
                        currentTransitions.remove(transition);
                    }
                });
                // By now layout has changed, so this captures end values (false means end) to
                // compare with the start values.
                this.transition.captureValues(this.sceneRoot, false);
                if(previousRunningTransitions != null) {
                    Iterator iterator = previousRunningTransitions.iterator();

                    while(iterator.hasNext()) {
                        Transition previousTransition = (Transition)iterator.next();
                        previousTransition.resume(this.sceneRoot);
                    }
                }

                this.transition.playTransition(this.sceneRoot);
                // Returning true lets the frame draw, and the animation starts from it.
                return true;
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Cleans up a transition whose root was detached before its pre-draw: resumes the
            // paused transitions and drops the captured start values.
            this.removeListeners();
            TransitionUtils.pendingTransitions.remove(this.sceneRoot);
            ArrayList currentTransitions = (ArrayList)TransitionUtils.getRunningTransitions().get(this.sceneRoot);
            if(currentTransitions != null && currentTransitions.size() > 0) {
                Iterator iterator = currentTransitions.iterator();

                while(iterator.hasNext()) {
                    Transition transition = (Transition)iterator.next();
                    transition.resume(this.sceneRoot);
                }
            }

            this.transition.clearValues(true);
        }
    }
}
