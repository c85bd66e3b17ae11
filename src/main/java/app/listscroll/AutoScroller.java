/*
 * Scrolls a ListView by itself while a touch rests near its top or bottom edge. onTouch turns each
 * down or move position into per-axis velocities with computeScroll and, when the list can move
 * that way, starts ScrollRunnable, which reposts itself every animation frame and scrolls by
 * velocity times elapsed time shaped by ScrollState's ramp. Up or cancel calls updateAnimation,
 * which records a stop so the ramp winds down; the runnable quits once that ramp ends or the list
 * reaches its end. Index 0 of each per-axis array is horizontal and index 1 vertical, and only the
 * vertical velocity moves the list.
 */
package app.listscroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

import java.util.Objects;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public abstract class AutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    /**
     * Starts false, and onTouch ignores every event until a caller sets it true.
     */
    public boolean enabled;
    /**
     * Modes 0 and 1 scale speed inside the edge zone, mode 1 also keeps full speed while scrolling
     * once the touch leaves the view, and mode 2 reacts only to touches outside the view; the
     * constructor picks 1.
     */
    public int edgeMode;
    /**
     * Milliseconds the first start after a down waits; later starts in the same gesture run at
     * once.
     */
    public int activationDelay;

    /**
     * Edge zone size as a fraction of the touched view's size, per axis, capped by maxScroll.
     */
    public float[] edgeRatio;

    public float[] maxScroll;

    /**
     * Multiplied by the target view's size to give the full-speed velocity before clamping to
     * minVelocity and maxVelocity.
     */
    public float[] velocityScale;

    public float[] minVelocity;

    public float[] maxVelocity;

    public final View view;

    /**
     * Created on the first start and reused, so every post schedules the same runnable.
     */
    public Runnable scroller;

    /**
     * True from a start until the runnable finds the ramp-down over or the list unable to move;
     * while true, onTouch only updates velocities.
     */
    public boolean scrolling;

    /**
     * Set when a start is requested and cleared by the runnable's first frame; if updateAnimation
     * still sees it, as when a touch lifts before activationDelay, the start is cancelled.
     */
    public boolean pendingStart;

    /**
     * Set on each down so the first scrolling frame sends the view one cancel event per gesture.
     */
    public boolean needsCancelEvent;

    /**
     * Cleared on down and set after the first start, so only that start waits for activationDelay.
     */
    public boolean handled;

    public final ScrollState scrollState = new ScrollState();

    public final Interpolator interpolator = new AccelerateInterpolator();

    public static class ScrollState {
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1L;
        public long lastTime = 0L;
        public int deltaX = 0;
        public int deltaY = 0;

        public int rampUpDuration;
        public int rampDownDuration;
        public float velocityX;
        public float velocityY;
        /**
         * Ramp-down length set by updateAnimation: how long the scroll ran, capped at
         * rampDownDuration.
         */
        public int elapsed;
        /**
         * Ramp value at the moment of the stop, so the ramp-down begins from the speed actually
         * reached.
         */
        public float decayFactor;

        // ramps up to 0.5 while scrolling, then decays after a stop
        public final float computeValue(long currentTimeMillis) {
            // With rampUpDuration 500, 250 ms after start gives 0.5 * 0.5 = 0.25 and from 500 ms
            // on it stays 0.5; after a stop the value climbs from 1 - decayFactor to 1 over
            // elapsed ms.
            long start = this.startTime;
            if (currentTimeMillis < start) {
                return 0.0f;
            }
            long stop = this.stopTime;
            if (stop >= 0 && currentTimeMillis >= stop) {
                return (1.0f - this.decayFactor) + this.decayFactor * clamp(((float) (currentTimeMillis - stop)) / ((float) this.elapsed), 0.0f, 1.0f);
            }
            return 0.5f * clamp(((float) (currentTimeMillis - start)) / ((float) this.rampUpDuration), 0.0f, 1.0f);
        }
    }

    /**
     * Per-frame scroll step posted on the view's animation timeline; it keeps reposting itself
     * until one of its early returns ends the loop.
     */
    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            // First frame after a start resets the ramp to begin now; lastTime equals now, so this
            // frame scrolls by 0.
            if (pendingStart) {
                pendingStart = false;
                ScrollState state = scrollState;
                Objects.requireNonNull(state);
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                state.startTime = currentAnimationTimeMillis;
                state.stopTime = -1L;
                state.lastTime = currentAnimationTimeMillis;
                state.decayFactor = 0.5f;
                state.deltaX = 0;
                state.deltaY = 0;
            }
            ScrollState current = scrollState;
            // Ends once a stop was recorded and its elapsed ms of ramp-down have passed, or the
            // list cannot move in the current vertical direction; scrolling goes false so a later
            // touch can start again.
            if ((current.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > current.stopTime + ((long) current.elapsed)) || !canScrollInDirection()) {
                scrolling = false;
                return;
            }
            // Sent on the first frame that runs the scroll rather than on down, so a tap that
            // never scrolls keeps the view's normal handling.
            if (needsCancelEvent) {
                needsCancelEvent = false;
                AutoScroller.this.needsCancelEvent();
            }
            long lastTime = current.lastTime;
            // lastTime stays 0 only if ScrollState was never reset by a start.
            if (lastTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            } else {
                long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                float computeValue = current.computeValue(currentAnimationTimeMillis2);
                long elapsedTime = currentAnimationTimeMillis2 - lastTime;
                current.lastTime = currentAnimationTimeMillis2;
                // 4v(1-v) turns the ramp into a speed factor: v 0.25 gives 0.75, v 0.5 gives 1, v
                // 1 gives 0.
                float scale = (computeValue * 4.0f) + ((-4.0f * computeValue) * computeValue);
                float scaledTime = ((float) elapsedTime) * scale;
                // Velocity is in pixels per millisecond: velocityY -0.63 over a 16 ms frame at
                // factor 1 gives (int)(-10.08) = -10, toward the top; the cast drops fractions, so
                // tiny steps become 0.
                current.deltaX = (int) (current.velocityX * scaledTime);
                current.deltaY = (int) (scaledTime * current.velocityY);
                ((ListAutoScroller) AutoScroller.this).listView.scrollListBy(current.deltaY);
                // The scroll above and canScrollInDirection cast this to ListAutoScroller, so only
                // that subclass can run the loop.
                ViewCompat.postOnAnimation(view, this);
            }
        }
    }

    // sends a cancel event to the target view
    private void needsCancelEvent() {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Action 3 is ACTION_CANCEL, with down and event time both now; the pooled event is
        // recycled once the view has handled it.
        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
        this.view.onTouchEvent(obtain);
        obtain.recycle();
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Maps a distance from one edge to a factor: with leading 200, distance 50 gives 0.75, 0 gives
     * 1 and 200 or more gives 0. A negative distance, beyond the edge, gives 1 only in mode 1
     * while scrolling, and in mode 2 grows as distance / leading; a zero edge size gives 0.
     */
    public final float computeEdgeFactor(float current, float leading) {
        int mode = this.edgeMode;
        if (leading == 0.0f) {
            return 0.0f;
        }
        if (mode == 0 || mode == 1) {
            if (current < leading) {
                if (current >= 0.0f) {
                    return 1.0f - (current / leading);
                }
                return (this.scrolling && mode == 1) ? 1.0f : 0.0f;
            }
        } else if (mode == 2 && current < 0.0f) {
            return current / (-leading);
        }
        return 0.0f;
    }

    /**
     * Signed velocity for one axis, negative near the leading edge and positive near the trailing
     * one. Example, vertical, 1000 px list, density 2: zone 200, y 50 gives leading 0.75, trailing
     * 0, delta -0.75, squared by the interpolator to -0.5625; full speed 0.001 * 1000 = 1, and
     * 0.5625 clamps up to the 0.63 minimum, giving -0.63.
     */
    public final float computeScroll(int axis, float coordinate, float srcSize, float dstSize) {
        float computeEdgeFactor;
        float clamp;
        float edgeSize = AutoScroller.clamp(this.edgeRatio[axis] * srcSize, 0.0f, this.maxScroll[axis]);
        float leadingFactor = computeEdgeFactor(coordinate, edgeSize);
        // Trailing minus leading, so when a small view's two zones overlap the factors partly
        // cancel.
        float edgeDelta = computeEdgeFactor(srcSize - coordinate, edgeSize) - leadingFactor;
        if (edgeDelta < 0.0f) {
            computeEdgeFactor = -this.interpolator.getInterpolation(-edgeDelta);
            clamp = AutoScroller.clamp(computeEdgeFactor, -1.0f, 1.0f);
        } else if (!(edgeDelta > 0.0f)) {
            clamp = 0.0f;
        } else {
            computeEdgeFactor = this.interpolator.getInterpolation(edgeDelta);
            clamp = AutoScroller.clamp(computeEdgeFactor, -1.0f, 1.0f);
        }
        if (clamp == 0.0f) {
            return 0.0f;
        }
        float scale = this.velocityScale[axis];
        float min = this.minVelocity[axis];
        float max = this.maxVelocity[axis];
        float velocity = scale * dstSize;
        // Clamping the magnitude means any touch inside a zone moves at least minVelocity, however
        // near the zone's inner boundary.
        if (clamp > 0.0f) {
            return AutoScroller.clamp(clamp * velocity, min, max);
        }
        return -AutoScroller.clamp(-clamp * velocity, min, max);
    }

    /**
     * Records a stop. A start that has not run yet is cancelled, and the posted runnable then
     * returns at once because scrolling is false. Otherwise, a lift 200 ms after start gives
     * elapsed 200 and decayFactor 0.5 * 200/500 = 0.2.
     */
    public final void updateAnimation() {
        if (this.pendingStart) {
            this.scrolling = false;
            return;
        }
        ScrollState state = scrollState;
        Objects.requireNonNull(state);
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = (int) (currentAnimationTimeMillis - state.startTime);
        int rampDown = state.rampDownDuration;
        if (elapsed > rampDown) {
            elapsed = rampDown;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        state.elapsed = elapsed;
        state.decayFactor = state.computeValue(currentAnimationTimeMillis);
        state.stopTime = currentAnimationTimeMillis;
    }

    /**
     * Only the vertical direction counts, taken as the sign of velocityY; zero velocity gives 0/0
     * = NaN, which the int cast makes 0, so no movement means false. Down needs items past the
     * last visible one or a last child extending below the bottom, up needs items above or a first
     * child above the top, and an empty list gives false.
     */
    public boolean canScrollInDirection() {
        ScrollState state = scrollState;
        float velocityY = state.velocityY;
        int verticalDirection = (int) (velocityY / Math.abs(velocityY));
        float velocityX = state.velocityX;
        int horizontalDirection = (int) (velocityX / Math.abs(velocityX));
        if (verticalDirection != 0) {
            ListView listView = ((ListAutoScroller) this).listView;
            int canScroll = 0;
            if (listView.getCount() != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (verticalDirection > 0) {
                    if (firstVisiblePosition + childCount < listView.getCount() || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()) {
                        canScroll = 1;
                    }
                } else if (verticalDirection < 0 && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0)) {
                    canScroll = 1;
                }
            }
            if (canScroll != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, so the list still gets every touch. Actions are 0 down, 1 up, 2 move,
     * 3 cancel; only down and move compute velocities, from the position in the touched view with
     * speeds sized by the target view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean start = false;
        if (!enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                // Lifting or cancelling starts the ramp-down instead of stopping at once.
                updateAnimation();
                return false;
            } else if (actionMasked != 2) {
                return false;
            }
        } else {
            // A new gesture arms the one-time cancel event and makes the first start wait again.
            needsCancelEvent = true;
            handled = false;
        }
        float computeScroll = computeScroll(0, motionEvent.getX(), view.getWidth(), this.view.getWidth());
        float computeScroll2 = computeScroll(1, motionEvent.getY(), view.getHeight(), this.view.getHeight());
        ScrollState state = scrollState;
        state.velocityX = computeScroll;
        state.velocityY = computeScroll2;
        // While already scrolling only the velocities change; the running loop reads them on its
        // next frame.
        if (!this.scrolling && canScrollInDirection()) {
            start = true;
        }
        if (start) {
            if (this.scroller == null) {
                this.scroller = new ScrollRunnable();
            }
            this.scrolling = true;
            this.pendingStart = true;
            // The first start of a gesture waits activationDelay, by default TAP_TIMEOUT, so a tap
            // inside an edge zone does not scroll; calling run directly performs the reset frame
            // at once.
            if (this.handled || this.activationDelay <= 0) {
                this.scroller.run();
            } else {
                View target = this.view;
                Runnable runnable = this.scroller;
                ViewCompat.postOnAnimationDelayed(target, runnable, (long) this.activationDelay);
            }
            this.handled = true;
            return false;
        }
        return false;
    }

    /**
     * Defaults: mode 1, edge zones 20% of each side with no cap, full speed 0.001 times the
     * target's size per ms, activation after the tap timeout, and 500 ms ramps.
     */
    public AutoScroller(View view) {
        this.view = view;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.density;
        float[] ratios = {0.0f, 0.0f};
        this.edgeRatio = ratios;
        float[] maxEdges = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.maxScroll = maxEdges;
        float[] scales = {0.0f, 0.0f};
        this.velocityScale = scales;
        float[] minimums = {0.0f, 0.0f};
        this.minVelocity = minimums;
        float[] maximums = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.maxVelocity = maximums;
        // Rounds density * 1575 to whole pixels and divides by 1000 for pixels per millisecond: at
        // density 3 that is 4725 / 1000 = 4.725, and the minimum below is 945 / 1000 = 0.945.
        int maxPixels = (int) ((density * 1575.0f) + 0.5f);
        float maxPerMillis = maxPixels / 1000.0f;
        maximums[1] = maxPerMillis;
        maximums[0] = maxPerMillis;
        int minPixels = (int) ((density * 315.0f) + 0.5f);
        float minPerMillis = minPixels / 1000.0f;
        minimums[1] = minPerMillis;
        minimums[0] = minPerMillis;
        this.edgeMode = 1;
        maxEdges[0] = Float.MAX_VALUE;
        maxEdges[1] = Float.MAX_VALUE;
        ratios[0] = 0.2f;
        ratios[1] = 0.2f;
        scales[0] = 0.001f;
        scales[1] = 0.001f;
        this.activationDelay = TAP_TIMEOUT;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
    }
}
