/*
 * A single shared instance that records the one open SwipeLayout. Rows ask it before a swipe, so a
 * new swipe is refused while another row is open. create() returns the same eagerly built instance
 * on every call.
 */
package sljm.mindcloud.widgets;

/**
 * 记录当前打开的 SwipeLayout, 同一时间只打开一个
 */
public class SwipeLayoutManager {

    private static SwipeLayoutManager sInstance = new SwipeLayoutManager();
    private SwipeLayout mCurrentLayout;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager create() {
        return sInstance;
    }

    void setSwipeLayout(SwipeLayout layout) {
        mCurrentLayout = layout;
    }

    /**
     * 另一个条目已打开时, 不能再滑开别的条目
     */
    boolean isSwipe(SwipeLayout layout) {
        return mCurrentLayout == null || mCurrentLayout == layout;
    }

    /**
     * The row's close() itself unregisters it, because it passes isSwipe as the current row.
     */
    void closeCurrentLayout() {
        if (mCurrentLayout != null) {
            mCurrentLayout.close();
        }
    }

    public void clearSwipeLayout() {
        mCurrentLayout = null;
    }
}
