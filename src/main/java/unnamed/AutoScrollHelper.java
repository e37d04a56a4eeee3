/*
 * Turns touches near the edges of a view into continuous scrolling of a target view. onTouch maps
 * each down or move position to a signed speed per axis and stores it in the Scroller, then starts
 * a ScrollRunnable that reposts itself every animation frame and feeds the Scroller's pixel deltas
 * to scrollTargetBy. Subclasses decide through the canTargetScroll methods whether a direction can
 * still move, and they perform the actual scroll. The active flag is shared by the touch handler
 * and the runnable: clearing it, or letting the Scroller finish its ramp-down, ends the frame
 * loop. The first start after a down waits for the activation delay, and the target gets one
 * cancel event once scrolling begins.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import androidx.core.view.ViewCompat;

// Scrolls a target view while a touch stays near the edges of the touched view
public abstract class AutoScrollHelper implements View.OnTouchListener {
    public static final int DEFAULT_TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public final View target;
    public final Scroller scroller = new Scroller();
    public final Interpolator edgeInterpolator = new AccelerateInterpolator();
    public Runnable runnable;
    /**
     * 0 and 1 give a linear pull inside the edge zone, and 1 also keeps full strength while the
     * touch is beyond the view during a scroll; 2 pulls only outside the view; any other value
     * never scrolls.
     */
    public int edgeType;
    /**
     * Fraction of the touched view's size that forms each edge zone, index 0 for x and 1 for y.
     */
    public float[] relativeEdges = new float[]{0.0F, 0.0F};
    /**
     * Cap in pixels on the size of each edge zone; 3.4028235E38F is Float.MAX_VALUE, so by default
     * there is no cap.
     */
    public float[] maximumEdges = new float[]{3.4028235E38F, 3.4028235E38F};
    /**
     * Velocity arrays hold pixels per millisecond once the setters divide by 1000;
     * relativeVelocity is later multiplied by the target's size along the axis.
     */
    public float[] relativeVelocity = new float[]{0.0F, 0.0F};
    public float[] minimumVelocity = new float[]{0.0F, 0.0F};
    public float[] maximumVelocity = new float[]{3.4028235E38F, 3.4028235E38F};
    /**
     * True from startAnimation until requestStop runs before the first frame, or the runnable
     * finds the Scroller finished or the target unable to move.
     */
    public boolean active;
    /**
     * Set on each down so that the first scrolling frame cancels the target's own handling of the
     * touch.
     */
    public boolean needsReset;
    /**
     * Once true, later starts in the same gesture skip the activation delay.
     */
    public boolean delaySent;
    /**
     * When true, onTouch consumes events while a scroll is active.
     */
    public boolean exclusive;
    /**
     * True between startAnimation and the runnable's first frame, which is when the Scroller's
     * clock starts; requestStop reads it to choose how to stop.
     */
    public boolean scrolling;
    /**
     * Starts false, so onTouch ignores every event until setEnabled(true) is called.
     */
    public boolean enabled;
    public int activationDelay;

    public AutoScrollHelper(View target) {
        this.target = target;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Limits are given in dp per second and converted to pixels with rounding; at density 2
        // the maximum is 3150 px/s and the minimum 630 px/s, which the setters store as 3.15 and
        // 0.63 px/ms.
        int maxVelocityX = (int)(1575.0F * density + 0.5F);
        int maxVelocityY = maxVelocityX;
        this.setMaximumVelocity((float)maxVelocityX, (float)maxVelocityY);
        int minVelocityX = (int)(315.0F * density + 0.5F);
        int minVelocityY = minVelocityX;
        this.setMinimumVelocity((float)minVelocityX, (float)minVelocityY);
        this.setEdgeType(1);
        this.setMaximumEdges(3.4028235E38F, 3.4028235E38F);
        this.setRelativeEdges(0.2F, 0.2F);
        this.setRelativeVelocity(1.0F, 1.0F);
        this.setActivationDelay(DEFAULT_TAP_TIMEOUT);
        this.setRampUpDuration(500);
        this.setRampDownDuration(500);
    }

    public AutoScrollHelper setMaximumEdges(float maxX, float maxY) {
        this.maximumEdges[0] = maxX;
        this.maximumEdges[1] = maxY;
        return this;
    }

    public AutoScrollHelper setRelativeEdges(float relativeEdgeX, float relativeEdgeY) {
        this.relativeEdges[0] = relativeEdgeX;
        this.relativeEdges[1] = relativeEdgeY;
        return this;
    }

    // velocities are given per second and kept per millisecond
    public AutoScrollHelper setMaximumVelocity(float maxX, float maxY) {
        this.maximumVelocity[0] = maxX / 1000.0F;
        this.maximumVelocity[1] = maxY / 1000.0F;
        return this;
    }

    public AutoScrollHelper setMinimumVelocity(float minX, float minY) {
        this.minimumVelocity[0] = minX / 1000.0F;
        this.minimumVelocity[1] = minY / 1000.0F;
        return this;
    }

    public AutoScrollHelper setRelativeVelocity(float relativeX, float relativeY) {
        // The value is a fraction of the target's size per second, so 1.0 allows up to the whole
        // target size each second before clamping.
        this.relativeVelocity[0] = relativeX / 1000.0F;
        this.relativeVelocity[1] = relativeY / 1000.0F;
        return this;
    }

    public AutoScrollHelper setEdgeType(int edgeType) {
        this.edgeType = edgeType;
        return this;
    }

    public AutoScrollHelper setActivationDelay(int ms) {
        this.activationDelay = ms;
        return this;
    }

    public AutoScrollHelper setRampUpDuration(int ms) {
        this.scroller.setRampUpDuration(ms);
        return this;
    }

    public AutoScrollHelper setRampDownDuration(int ms) {
        this.scroller.setRampDownDuration(ms);
        return this;
    }

    public AutoScrollHelper setEnabled(boolean enabled) {
        // Only a change from enabled to disabled stops a running scroll; enabling again does not
        // restart one.
        if (this.enabled && !enabled) {
            requestStop();
        }
        this.enabled = enabled;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture: the activation delay applies again, and the target receives a
                // fresh cancel on the first scrolling frame.
                needsReset = true;
                delaySent = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                float xVelocity = computeVelocity(0, event.getX(), v.getWidth(), target.getWidth());
                float yVelocity = computeVelocity(1, event.getY(), v.getHeight(), target.getHeight());
                scroller.setVelocity(xVelocity, yVelocity);
                // The velocity is refreshed on every move even while a scroll runs, and the
                // runnable reads it each frame, so only an inactive helper needs starting here.
                if (!active && shouldAnimate()) {
                    startAnimation();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestStop();
                break;
            default:
                break;
        }
        // The event is consumed only while a scroll is active and exclusive is set.
        return exclusive && active;
    }

    public abstract boolean canTargetScrollVertically(int direction);

    public abstract boolean canTargetScrollHorizontally(int direction);

    public abstract void scrollTargetBy(int deltaX, int deltaY);

    // velocity along one axis (0 horizontal, 1 vertical) for a touch coordinate
    public final float computeVelocity(int direction, float coordinate, float maximumCoordinate, float distance) {
        float computedVelocity = computeTargetVelocity(
                this.relativeEdges[direction],
                maximumCoordinate,
                this.maximumEdges[direction],
                coordinate);
        if (computedVelocity == 0.0F) {
            return 0.0F;
        } else {
            float targetVelocity = this.relativeVelocity[direction];
            float minimumVelocity = this.minimumVelocity[direction];
            float maximumVelocity = this.maximumVelocity[direction];
            // Example: a target width of 1000 with relativeVelocity 0.001 gives 1 px/ms; a
            // computed -0.5625 becomes -0.5625 px/ms, whose magnitude is then raised to the 0.63
            // px/ms minimum at density 2.
            float scaledVelocity = targetVelocity * distance;
            // The clamp works on the magnitude, so the minimum speed applies in both directions,
            // and the sign is restored afterwards.
            return computedVelocity > 0.0F ? clamp(computedVelocity * scaledVelocity, minimumVelocity, maximumVelocity) : -clamp(-computedVelocity * scaledVelocity, minimumVelocity, maximumVelocity);
        }
    }

    public static int clamp(int value, int min, int max) {
        if (value > max) {
            return max;
        } else {
            return value < min ? min : value;
        }
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else {
            return value < min ? min : value;
        }
    }

    // -1..1: negative near the start edge, positive near the end edge
    public final float computeTargetVelocity(float relativeEdge, float size, float maximumEdge, float coordinate) {
        // The edge zone is relative to the touched view, but the cap is absolute: 0.2 of a 500 px
        // view is 100 px unless maximumEdge is smaller.
        float edgeSize = clamp(relativeEdge * size, 0.0F, maximumEdge);
        float value = edgeValue(coordinate, edgeSize);
        float difference = edgeValue(size - coordinate, edgeSize);
        // Example: with size 500 and an edge of 100, a touch at 25 gives value 0.75 and difference
        // 0 (475 is past the zone), so delta is -0.75, which the accelerate interpolator squares
        // to -0.5625; a touch inside both zones at once gets the net of the two pulls.
        float delta = difference - value;
        float interpValue;

        if (delta < 0.0F) {
            interpValue = -this.edgeInterpolator.getInterpolation(-delta);
        } else {
            // A delta of exactly zero, or NaN, fails this test and means no scrolling on this
            // axis.
            if (!(delta > 0.0F)) {
                return 0.0F;
            }
            interpValue = this.edgeInterpolator.getInterpolation(delta);
        }

        return clamp(interpValue, -1.0F, 1.0F);
    }

    // how far into an edge of the given size the position lies
    public final float edgeValue(float overlap, float distance) {
        // A zero-size zone, from relativeEdge 0 or a view of zero size, disables that side.
        if (distance == 0.0F) {
            return 0.0F;
        }
        if (edgeType != 0 && edgeType != 1) {
            // Strength grows with the distance outside the view: 50 px beyond the edge with a 100
            // px zone gives 0.5, and any point inside gives 0.
            return (edgeType == 2 && overlap < 0.0F ? overlap / (-distance) : 0.0F);
        } else {
            if (overlap < distance) {
                // Strength is 1 at the edge and falls to 0 at the zone's inner border, so overlap
                // 25 of 100 gives 0.75; a negative overlap means the touch lies beyond that edge.
                return (overlap >= 0.0F ? 1.0F - overlap / distance : (active && edgeType == 1 ? 1.0F : 0.0F));
            } else {
                return 0.0F;
            }
        }
    }

    // sends a cancel event to the target view
    public void cancelTargetTouch() {
        long eventTime;
        long uptimeMillis = eventTime = SystemClock.uptimeMillis();
        // Down time and event time are both now; the cancel makes the target drop its handling of
        // the touch that auto-scrolling takes over.
        MotionEvent event = MotionEvent.obtain(uptimeMillis, eventTime, MotionEvent.ACTION_CANCEL, 0F, 0F, 0);
        target.onTouchEvent(event);
        // The event goes back to the MotionEvent pool only after the target has handled it.
        event.recycle();
    }

    public final void requestStop() {
        // Before the first frame the Scroller has not started, so clearing active makes the
        // pending runnable return at once; afterwards the Scroller ramps down and the runnable
        // ends when isFinished turns true.
        if (scrolling) {
            active = false;
        } else {
            scroller.stop();
        }
    }

    public final void startAnimation() {
        // The runnable is created once and reused for every later scroll.
        if (runnable == null) {
            runnable = new ScrollRunnable();
        }

        active = true;
        scrolling = true;

        // Only the first start after a down waits; a restart within the same gesture runs the
        // first frame right away.
        if (!delaySent && activationDelay > 0) {
            ViewCompat.postOnAnimationDelayed(target, runnable, activationDelay);
        } else {
            runnable.run();
        }
        delaySent = true;
    }

    public boolean shouldAnimate() {
        Scroller scroller = this.scroller;
        int yDirection = scroller.getYDirection();
        int xDirection = scroller.getXDirection();
        // Scrolling is worth starting if either axis has a nonzero direction that the target can
        // still move in.
        return yDirection != 0 && canTargetScrollVertically(yDirection) || xDirection != 0 && canTargetScrollHorizontally(xDirection);
    }

    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (!active) {
                return;
            }

            // The ramp-up clock starts here on the first frame, so time spent in the activation
            // delay does not count toward ramp-up.
            if (scrolling) {
                scrolling = false;
                scroller.start2();
            }

            Scroller scroller = AutoScrollHelper.this.scroller;
            // Returning without reposting ends the loop; the next qualifying touch calls
            // startAnimation again.
            if (scroller.isFinished() || !shouldAnimate()) {
                active = false;
                return;
            }

            if (needsReset) {
                needsReset = false;
                // Happens once per gesture, on the first frame that actually scrolls.
                cancelTargetTouch();
            }

            scroller.advance();
            int deltaX = scroller.getDeltaX();
            int deltaY = scroller.getDeltaY();
            scrollTargetBy(deltaX, deltaY);
            // Reposting keeps the loop going until active is cleared or one of the checks above
            // fails.
            ViewCompat.postOnAnimation(target, this);
        }
    }

    // ramps the scroll speed up after start and down after stop
    public static class Scroller {
        public int rampUpDuration;
        public int rampDownDuration;
        public float velocityX;
        public float velocityY;
        /**
         * A stopTime of -1 means not stopped; a lastUpdate of 0 means start2 has not run, and
         * advance throws in that state.
         */
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1L;
        public long lastUpdate = 0L;
        public int deltaX = 0;
        public int deltaY = 0;
        /**
         * effectiveRampDown is the ramp-down length, capped at the time since start;
         * stopCoefficient is the progress value at the moment stop was called.
         */
        public int effectiveRampDown;
        public float stopCoefficient;

        public void setVelocity(float x, float y) {
            this.velocityX = x;
            this.velocityY = y;
        }

        public void setRampUpDuration(int duration) {
            this.rampUpDuration = duration;
        }

        public void setRampDownDuration(int duration) {
            this.rampDownDuration = duration;
        }

        public void start2() {
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.stopTime = -1L;
            this.lastUpdate = this.startTime;
            // Matches the full-speed progress of 0.5 that ramp-up ends on.
            this.stopCoefficient = 0.5F;
            this.deltaX = 0;
            this.deltaY = 0;
        }

        public int getXDirection() {
            float direction = this.velocityX;
            // The sign of the velocity as -1 or 1; a zero velocity gives 0/0, which is NaN, and
            // the int cast turns NaN into 0.
            return (int)(direction / Math.abs(direction));
        }

        public int getYDirection() {
            float direction = this.velocityY;
            return (int)(direction / Math.abs(direction));
        }

        public int getDeltaX() {
            return this.deltaX;
        }

        public int getDeltaY() {
            return this.deltaY;
        }

        public boolean isFinished() {
            // True only after the ramp-down time has passed since stop; a scroller that was never
            // stopped is never finished.
            return this.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > this.stopTime + this.effectiveRampDown;
        }

        // computes the scroll deltas since the last update
        public void advance() {
            if (this.lastUpdate == 0L) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            } else {
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                // Progress runs from 0 to 0.5 during ramp-up and from 0.5 to 1 during ramp-down;
                // parabolic turns this into a speed factor that rises from 0 to 1 and falls back
                // to 0.
                float normalizedProgress = parabolic(computeAnimatedProgress(currentTime));
                long deltaTime = currentTime - this.lastUpdate;
                this.lastUpdate = currentTime;
                // Example: a 16 ms frame at full speed with a velocity of 0.63 px/ms gives 10.08,
                // truncated to 10 px; the fraction is dropped each frame, not carried over.
                float delta = (float)deltaTime * normalizedProgress;
                this.deltaX = (int)(delta * this.velocityX);
                this.deltaY = (int)(delta * this.velocityY);
            }
        }

        public final float parabolic(float animationProgress) {
            // The curve is symmetric about 0.5, where it peaks at 1; progress 0.25 and 0.75 both
            // give 0.75.
            return -4.0F * animationProgress * animationProgress + 4.0F * animationProgress;
        }

        public final float computeAnimatedProgress(long time) {
            if (time < this.startTime) {
                return 0.0F;
            } else if (this.stopTime >= 0L && time >= this.stopTime) {
                // Starting ramp-down from 1 - stopCoefficient keeps the speed continuous: stopped
                // at progress 0.25, it resumes at 0.75, the same factor 0.75, and then moves
                // toward 1, where the speed is 0.
                return 1.0F - this.stopCoefficient + this.stopCoefficient * clamp((float)(time - this.stopTime) / (float)this.effectiveRampDown, 0.0F, 1.0F);
            } else {
                // Example: 250 ms into a 500 ms ramp-up gives progress 0.25; after the full ramp
                // it stays at 0.5.
                return 0.5F * clamp((float)(time - this.startTime) / (float)this.rampUpDuration, 0.0F, 1.0F);
            }
        }

        public void stop() {
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            // Stopped 200 ms after start with a 500 ms ramp-down, the ramp-down lasts 200 ms, so a
            // short scroll also ends quickly.
            this.effectiveRampDown = clamp((int)(currentTime - this.startTime), 0, this.rampDownDuration);
            // This runs before stopTime is set, so computeAnimatedProgress takes its ramp-up
            // branch and returns the current progress.
            this.stopCoefficient = computeAnimatedProgress(currentTime);
            this.stopTime = currentTime;
        }
    }
}
