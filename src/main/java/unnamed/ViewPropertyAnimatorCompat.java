/*
 * Sends animation settings to the View's own animator through a weak reference. If the view has
 * been collected, every call does nothing and getDuration2 returns 0. Setters return this for
 * chaining, and start4 or cancel2 act on whatever was set. setListener2 attaches the listener
 * directly to the animator or, below API 16, stores it in a view tag and routes events through
 * LayerListener. LayerListener also restores the saved layer type and runs the one-shot
 * startAction and endAction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/**
 * 动画
 */
public final class ViewPropertyAnimatorCompat {
    /**
     * Held weakly, so this wrapper does not keep the view from being collected.
     */
    public WeakReference<View> viewRef;
    public Runnable startAction = null;
    public Runnable endAction = null;
    /**
     * Layer type to restore after the animation. -1 means none is saved, which also stops
     * LayerListener from switching to a hardware layer at start.
     */
    public int lastLayerType = -1;

    public ViewPropertyAnimatorCompat(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public ViewPropertyAnimatorCompat setDuration2(long value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(value);
        }

        return this;
    }

    public ViewPropertyAnimatorCompat alpha2(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }

        return this;
    }

    public ViewPropertyAnimatorCompat translationY2(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
        return this;
    }

    public ViewPropertyAnimatorCompat setInterpolator2(Interpolator value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setInterpolator(value);
        }
        return this;
    }

    public ViewPropertyAnimatorCompat setStartDelay2(long value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(value);
        }
        return this;
    }

    public void start4() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().start();
        }

    }

    public void cancel2() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }


    public long getDuration2() {
        // 默认返回值是0
        View view = this.viewRef.get();
        return (long) ((view != null) ? view.animate().getDuration() : 0L);
    }

    public ViewPropertyAnimatorCompat setListener2(final wb listener) {
        final View view = this.viewRef.get();
        if (view != null) {
            boolean SDK_INT_JELLY_BEAN = Build.VERSION.SDK_INT >= 16;
            // LayerListener reads the caller's listener back from this same tag key on every
            // start, end and cancel event, so the key must match in both places.
            if (!SDK_INT_JELLY_BEAN) {
                // Below API 16 the listener is kept in a view tag and called through LayerListener
                view.setTag(2113929216, listener);
                setListenerInternal(view, new LayerListener(this));
            } else {
                setListenerInternal(view, listener);
            }
        }
        return this;
    }

    public final void setListenerInternal(final View view, final wb listener) {
        if (listener != null) {
            // Start events go to c, end events to b and cancel events to a on the given listener.
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    listener.c(view);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    listener.b(view);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    listener.a(view);
                }
            });
        } else {
            // A null listener detaches any adapter set earlier.
            view.animate().setListener((Animator.AnimatorListener) null);
        }
    }

    public ViewPropertyAnimatorCompat setUpdateListener2(final yb listener) {
        final View view = this.viewRef.get();
        if (view != null) {
            boolean SDK_INT_KITKAT = Build.VERSION.SDK_INT >= 19;
            // Below API 19 the update listener is not registered at all; a null listener clears an
            // existing one.
            if (SDK_INT_KITKAT) {
                ValueAnimator.AnimatorUpdateListener vaListener = (ValueAnimator.AnimatorUpdateListener) null;
                if (listener != null) {
                    vaListener = new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            listener.a(view);
                        }
                    };
                }

                view.animate().setUpdateListener(vaListener);
            }
        }

        return this;
    }

    public static class LayerListener implements wb {
        public ViewPropertyAnimatorCompat owner;
        public boolean wasEnded;

        public LayerListener(ViewPropertyAnimatorCompat owner) {
            this.owner = owner;
        }

        // Called when the animation starts
        @Override
        public void c(View view) {
            // Reset so that the end callback following this start is allowed to run.
            this.wasEnded = false;
            final int lastLayerType = owner.lastLayerType;
            //在动画开始时对视图启用硬件加速
            if (lastLayerType > -1) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            if (owner.startAction != null) {
                Runnable r = owner.startAction;
                // Cleared before it runs, so the action fires at most once for each time it is
                // set, even if start repeats.
                owner.startAction = null;
                r.run();
            }

            final Object listenerTag = view.getTag(2113929216);
            wb listener = listenerTag instanceof wb ? (wb) listenerTag : null;
            if (listener != null) {
                listener.c(view);
            }
        }

        // Called when the animation ends
        @Override
        @SuppressLint({"WrongConstant"})
        public void b(View view) {
            final int lastLayerType = owner.lastLayerType;
            //动画结束之后执行

            if (lastLayerType > -1) {
                //恢复
                view.setLayerType(lastLayerType, null);
                // Resetting to -1 marks the saved type as used, so the next start does not switch
                // to a hardware layer.
                owner.lastLayerType = -1;
            }

            // On API 16 and above the end handling always runs. Below that, wasEnded skips a
            // second end that arrives after one has already been handled for the same start.
            if (Build.VERSION.SDK_INT >= 16 || !this.wasEnded) {
                if (owner.endAction != null) {
                    Runnable r = owner.endAction;
                    owner.endAction = null;
                    r.run();
                }

                Object listenerTag = view.getTag(2113929216);
                wb listener = listenerTag instanceof wb ? (wb) listenerTag : null;
                if (listener != null) {
                    listener.b(view);
                }

                this.wasEnded = true;
            }
        }

        // Called when the animation is cancelled
        @Override
        public void a(View view) {
            // Cancel only forwards to the tagged listener; the layer restore and endAction are
            // left to the end callback that follows.
            final Object listenerTag = view.getTag(2113929216);
            wb listener = listenerTag instanceof wb ? (wb) listenerTag : null;
            if (listener != null) {
                listener.a(view);
            }

        }
    }
}
