/*
 * Defines a touch gesture detector that consumes motion events, reports whether scaling is
 * underway, and notifies a listener.
 */
package sljm.mindcloud.quiz_game.util.submit_pictures.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    public boolean onTouchEvent(MotionEvent ev);

    public boolean isScaling();

    public void setOnGestureListener(OnGestureListener listener);
}
