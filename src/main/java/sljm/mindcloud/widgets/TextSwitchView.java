/*
 * Cycles through a string array in a TextSwitcher, sliding each new line up from below while the
 * old one slides out upward. A main-thread Handler reposts one runnable every mStillTime ms.
 * setResources only stores the array and resets the index; scrolling starts or restarts when
 * setTextStillTime is called. A click reports the index of the line currently shown, and detaching
 * cancels the pending step.
 */
package sljm.mindcloud.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 上下滚动的单行文字 (首页论坛头条), 每条停留 setTextStillTime 毫秒
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private String[] mResources;
    /**
     * -1 means nothing is shown yet. The first step advances it to 0, and until then clicks are
     * ignored.
     */
    private int mIndex = -1;
    private long mStillTime = 3000;
    private ChilClickListener mChilClickListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // Wraps by the array length, e.g. with 3 lines the index runs 0, 1, 2, 0. The runnable
            // then reposts itself, so one chain runs until it is removed.
            mIndex = (mIndex + 1) % mResources.length;
            setText(mResources[mIndex]);
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // Both slides move 60 px, not dp, over 300 ms each.
        TranslateAnimation in = new TranslateAnimation(0, 0, 60, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -60);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChilClickListener != null && mIndex >= 0) {
                    mChilClickListener.onClick(mIndex);
                }
            }
        });
    }

    @Override
    public View makeView() {
        // The switcher calls this to create the two views it alternates between, so both get this
        // styling.
        TextView tv = new TextView(getContext());
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.DKGRAY);
        tv.setTextSize(14);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public void setResources(String[] resources) {
        mResources = resources;
        mIndex = -1;
    }

    /**
     * 设置每条的停留时间并开始滚动
     */
    public void setTextStillTime(long time) {
        mStillTime = time;
        // Removing first stops a second call from starting a second chain. run() then shows the
        // next line at once rather than after the delay.
        mHandler.removeCallbacks(mNext);
        if (mResources != null && mResources.length > 0) {
            mNext.run();
        }
    }

    public void setChilClickListener(ChilClickListener listener) {
        mChilClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repost chain, which would otherwise go on after the view is detached.
        mHandler.removeCallbacks(mNext);
    }

    public interface ChilClickListener {
        void onClick(int position);
    }
}
