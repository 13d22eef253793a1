/*
 * A scrolling picker that draws items around a middle slot; totalScrollY holds the scroll in
 * pixels from initPosition. Drags add the gesture distance directly. A fling schedules an
 * InertiaTimerTask every 5 ms on a shared daemon thread, and touch-down cancels it. The
 * main-thread handler snaps to the nearest item on message 2000 and redraws on any other message.
 * getSelectedIndex rounds the scroll to the nearest whole item, wrapping when isLoop is set and
 * clamping otherwise, and settle writes that rounded position back.
 */
package sljm.mindcloud.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮: 上下滑动选择一项, 惯性滚动由 InertiaTimerTask 完成
 */
public class WheelView extends View {
    /**
     * The view is this many rows high; onDraw also paints one extra row past each edge so rows
     * partly in view appear during a scroll.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Messages sent to this handler are handled on the main thread, whichever thread sends them.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2000) {
                settle();
            } else {
                invalidate();
            }
        }
    };
    int totalScrollY;
    boolean isLoop;
    /**
     * The text size times 2.2, recomputed in setTextSize; e.g. 16 sp at density 3 is 48 px text
     * and 105.6 px rows.
     */
    float itemHeight;
    int initPosition;

    private List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedTextColor = 0xFF0288CE;
    private int unSelectedTextColor = 0xFFBBBBBB;
    private boolean lineVisible = true;
    private LineConfig lineConfig = new LineConfig();
    /**
     * One static daemon thread is shared by every wheel, so inertia tasks run one at a time and do
     * not keep the process alive.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "WheelView");
            t.setDaemon(true);
            return t;
        }
    });
    private ScheduledFuture<?> mFuture;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any inertia that is still running.
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old position minus the new, so dragging up raises the scroll
                // and brings later items to the centre; the fraction is dropped on each event.
                totalScrollY += (int) distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // Replaces any earlier task. The future is kept so onDown can cancel it and
                // ACTION_UP can tell inertia is running.
                mFuture = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    /** An index outside the items (the callers' 7 on a short list) selects the first item, the newest year of a year list. */
    public void setItems(List<String> items, int selectedIndex) {
        this.items = items;
        // The scroll is reset to 0, so the chosen index is drawn in the centre at once.
        initPosition = selectedIndex >= 0 && selectedIndex < items.size() ? selectedIndex : 0;
        totalScrollY = 0;
        invalidate();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        itemHeight = paint.getTextSize() * 2.2f;
        requestLayout();
    }

    public void setTextColor(int selected, int unSelected) {
        selectedTextColor = selected;
        unSelectedTextColor = unSelected;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setLineConfig(LineConfig lineConfig) {
        this.lineConfig = lineConfig;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * 当前停在中间的那一项
     */
    public int getSelectedIndex() {
        if (items.isEmpty()) {
            return -1;
        }
        // E.g. itemHeight 100, initPosition 2 and totalScrollY 260 give 2 + round(2.6) = 5. With 4
        // items, loop mode wraps that to 1 and otherwise it clamps to 3.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            return ((index % items.size()) + items.size()) % items.size();
        }
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            // cancel(true) may interrupt the task, and clearing the field lets ACTION_UP settle
            // again.
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    private void settle() {
        int index = getSelectedIndex();
        // Sets the scroll to an exact multiple of itemHeight from initPosition, so the chosen item
        // sits dead centre.
        totalScrollY = (int) ((index - initPosition) * itemHeight);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // Snaps on finger lift only when no fling task was started; otherwise the scroll is left
        // to the running task.
        if (event.getAction() == MotionEvent.ACTION_UP && mFuture == null) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height ignores the parent's spec and is five rows; the width comes from the default
        // measure.
        setMeasuredDimension(getMeasuredWidth(), (int) (itemHeight * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // offset is the part-row remainder; e.g. scroll 260 with 100 px rows gives center
        // initPosition + 2 and offset 60. A negative scroll truncates toward zero on both, so the
        // two stay consistent.
        float offset = totalScrollY % itemHeight;
        int center = initPosition + (int) (totalScrollY / itemHeight);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = center + i;
            if (isLoop && !items.isEmpty()) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Only the row within half a row of the middle gets the selected colour.
            boolean selected = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(selected ? selectedTextColor : unSelectedTextColor);
            String text = items.get(index);
            // Centred across by measured width; adding a third of the text size to y brings the
            // glyphs near the row's middle.
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y + paint.getTextSize() / 3, paint);
        }
        if (lineVisible) {
            // The two lines frame the middle slot, half a row above and below centre, with the
            // ratio left blank at each end.
            Paint line = new Paint();
            line.setColor(lineConfig.getColor());
            line.setAlpha(lineConfig.getAlpha());
            float start = getWidth() * lineConfig.getRatio();
            float end = getWidth() - start;
            canvas.drawLine(start, centerY - itemHeight / 2, end, centerY - itemHeight / 2, line);
            canvas.drawLine(start, centerY + itemHeight / 2, end, centerY + itemHeight / 2, line);
        }
    }
}
