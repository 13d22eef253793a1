/*
 * Adapts the banner library's ImageLoader to Glide: each displayImage call has Glide load the
 * given path object into the ImageView.
 */
package sljm.mindcloud.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * des：Banner图片加载器
 *
 */
public class GlideImageLoader extends ImageLoader {
    @Override public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}
