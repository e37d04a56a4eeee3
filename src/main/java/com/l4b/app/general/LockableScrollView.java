package com.l4b.app.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling can be turned off. It starts with scrolling disabled.
 */
public class LockableScrollView extends ScrollView {

    /**
     * A variable that indicates if scrolling in the view is currently enabled or not.
     */
    public boolean scrollingEnabled = false;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Don't do anything with 'events' if scrolling is not enabled.
        if (!scrollingEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is refused while disabled. A view that does not consume the down event
        // receives no further events of that gesture, so the later branch is reached only for
        // gestures that started while scrolling was enabled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // If we do not have scrolling enabled, do not take/consume the event.
            if (scrollingEnabled) {
                return super.onTouchEvent(ev);
            } else {
                return scrollingEnabled;
            }
        } else {
            return super.onTouchEvent(ev);
        }
    }

    /**
     * A public method that allows for the ability to turn on/off scrolling for this view.
     *
     * @param scrollingEnabled a boolean that determines whether scrolling in this view is enabled or not.
     */
    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }
}
