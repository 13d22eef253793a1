/*
 * A PhotoView subclass that adds no behaviour of its own, so an image shown in it gets PhotoView's
 * pinch zoom; both constructors only pass through.
 */
package sljm.mindcloud.widgets.zoom;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * 可以双指缩放的图片
 */
public class TouchImageView extends PhotoView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
