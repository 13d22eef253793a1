/*
 * Runs one step of a wheel's fling each time it is scheduled, moving the shared WheelView scroll
 * offset by a step derived from a velocity that shrinks by 20 per run. The first run clamps the
 * fling speed to ±2000, and later runs keep the residual speed in currentVelocity. In non-looping
 * mode a step that would reach within a quarter item of either end is undone, and the speed is set
 * so that the task stops on the next run. When the speed reaches ±20 or less, the task cancels the
 * wheel's future and sends message 2000 to the wheel's handler; otherwise it sends message 1000
 * after each step.
 */
package sljm.mindcloud.widgets;

import java.util.TimerTask;

/**
 * [惯性滚动任务类]
 *
 */
public final class InertiaTimerTask extends TimerTask {

    final float velocityY;
    final WheelView wheelView;
    
    /**
     * Integer.MAX_VALUE marks that run() has not yet taken its starting speed from velocityY.
     */
    float currentVelocity;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.wheelView = wheelView;
        this.velocityY = velocityY;
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }
        // Speeds of ±20 or less end the fling here, so a speed that has been cut by 20 per run
        // stops without crossing zero.
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // The step in pixels is speed × 10 / 1000, truncated: 2000 gives 20 px, and 30 gives 0 px.
        // A positive speed lowers totalScrollY.
        int dy = (int) (currentVelocity * 10F / 1000F);
        wheelView.totalScrollY = wheelView.totalScrollY - dy;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float top = (-wheelView.initPosition) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
            // Near an edge, the bound becomes the position before this step (totalScrollY + dy),
            // so the check below restores the old offset. The ±40 speed then drops to ±20 by the
            // decrement below, which ends the task on the next run.
            if (wheelView.totalScrollY - itemHeight * 0.25 < top) {
                    top = wheelView.totalScrollY + dy;
            } else if (wheelView.totalScrollY + itemHeight * 0.25 > bottom) {
                    bottom = wheelView.totalScrollY + dy;
            }
            if (wheelView.totalScrollY <= top) {
                currentVelocity = 40F;
                wheelView.totalScrollY = (int) top;
            } else if (wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = (int) bottom;
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity += 20F;
        } else {
            currentVelocity -= 20F;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }

}
