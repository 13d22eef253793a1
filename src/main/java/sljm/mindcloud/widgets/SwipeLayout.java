/*
 * Lets a row slide left, using ViewDragHelper, to show a delete view placed just past its right
 * edge. Dragging either child moves the other by the same dx. On release the row snaps open if the
 * content has moved past half the delete width, and closed otherwise. The SwipeLayoutManager
 * singleton holds the one open row: while another row is open, a touch here closes that row
 * instead of dragging. mIsOpen sets where onLayout places the children, so a relayout keeps an
 * open row open.
 */
package sljm.mindcloud.widgets;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑删除条目: 第一个子 View 是内容, 第二个是右侧的删除按钮; 左滑露出删除
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Child 0 and child 1, captured in onFinishInflate.
     */
    private View mContentView;
    private View mDeleteView;
    /**
     * The measured width of the delete view, refreshed on each layout. It bounds the drag and is
     * the content offset when open.
     */
    private int mDeleteWidth;
    private boolean mIsOpen;
    private ViewDragHelper mDragHelper;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mContentView || child == mDeleteView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return mDeleteWidth;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (child == mContentView) {
                    // The content's left edge stays in -mDeleteWidth..0; e.g. with a 120 px delete
                    // view, a drag to -200 stops at -120.
                    return Math.max(-mDeleteWidth, Math.min(0, left));
                }
                // The delete view's left edge stays between width minus its width (fully shown)
                // and the full width (just off the right edge).
                return Math.max(getWidth() - mDeleteWidth, Math.min(getWidth(), left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (changedView == mContentView) {
                    // Offsetting the partner by the same dx keeps the two children side by side
                    // during the drag, without a relayout.
                    mDeleteView.offsetLeftAndRight(dx);
                } else {
                    mContentView.offsetLeftAndRight(dx);
                }
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Velocity is ignored. With a 120 px delete view, a content left edge below -60
                // opens the row; anything else closes it.
                if (mContentView.getLeft() < -mDeleteWidth / 2) {
                    open();
                } else {
                    close();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        mDeleteView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mDeleteWidth = mDeleteView.getMeasuredWidth();
        // Placing the children by mIsOpen means a relayout does not snap an open row shut.
        int offset = mIsOpen ? -mDeleteWidth : 0;
        mContentView.layout(offset, 0, offset + mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
        mDeleteView.layout(offset + getMeasuredWidth(), 0,
                offset + getMeasuredWidth() + mDeleteWidth, mDeleteView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a different row is open, the gesture is taken here to close that row, and
        // onTouchEvent then swallows it without dragging.
        if (!SwipeLayoutManager.create().isSwipe(this)) {
            SwipeLayoutManager.create().closeCurrentLayout();
            return true;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!SwipeLayoutManager.create().isSwipe(this)) {
            return true;
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Steps the animation started by smoothSlideViewTo one frame at a time until the helper
        // reports it done.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void open() {
        mIsOpen = true;
        // Registering before the animation makes isSwipe refuse other rows right away.
        SwipeLayoutManager.create().setSwipeLayout(this);
        if (mDragHelper.smoothSlideViewTo(mContentView, -mDeleteWidth, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void close() {
        mIsOpen = false;
        // Clears the manager only when this row is the registered one (or none is), so closing one
        // row cannot unregister a different open row.
        if (SwipeLayoutManager.create().isSwipe(this)) {
            SwipeLayoutManager.create().clearSwipeLayout();
        }
        if (mDragHelper.smoothSlideViewTo(mContentView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
