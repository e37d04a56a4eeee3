/*
 * Single-method callback that receives a MotionEvent and returns a boolean result.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * 触摸事件监听
 */
public interface TouchEventListener {

    boolean onTouch(MotionEvent event);
}
