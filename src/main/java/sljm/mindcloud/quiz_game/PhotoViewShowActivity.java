/*
 * Full-screen image viewer that reads a list of image paths and a start index from the launching
 * intent. It builds one zoomable page per path up front and puts them into a HackyViewPager
 * through an adapter that only adds and removes those prebuilt views. A counter shows the current
 * page as position plus one over the list size, updated on each page change, and the back view
 * finishes the activity.
 */
package sljm.mindcloud.quiz_game;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.util.HackyViewPager;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewShowActivity extends AppCompatActivity {

    @BindView(R.id.photoViewShow_vp)
    HackyViewPager photoViewShow_vp;
    @BindView(R.id.photoViewShow_index)
    TextView photoViewShow_index;
    @BindView(R.id.photoViewShow_count)
    TextView photoViewShow_count;
    /**
     * Start page from the intent extra "index"; it is -1 when the extra is absent, which the
     * counter then shows as 0.
     */
    private int index = 0;
    /**
     * One prebuilt page view per image, in list order; the adapter serves these same views for
     * every position and never creates new ones.
     */
    private ArrayList<View> pageView;
    private List<String> listImage;

    //定义PagerAdapter
    private PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return pageView.size();
        }

        // Only detaches the view; it stays in pageView, so instantiateItem can add the same
        // instance back when the page returns.
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageView.get(position));

        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageView.get(position));
            // Returns the view itself as the page key, which is why isViewFromObject compares by
            // identity.
            return pageView.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_view_show);
        ButterKnife.bind(this);

        index = getIntent().getIntExtra("index", -1);
        listImage = new ArrayList<String>();
        listImage = (List<String>) getIntent().getSerializableExtra("listImage");

        // The caller must supply listImage, because its size is read here without a null check.
        int intImage = listImage.size();

        // Example: index 2 with five images shows "3" and "/5".
        photoViewShow_index.setText("" + (index + 1));
        photoViewShow_count.setText("/" + listImage.size());

        pageView = new ArrayList<View>();
        // Pages are built before the change listener is attached; the count label is set once
        // because the list does not change afterwards.
        setPhotoView(intImage);

        photoViewShow_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                photoViewShow_index.setText("" + (position + 1));
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void setPhotoView(int intImage) {
        for (int i = 0; i < intImage; i++) {
            // Inflated without a parent; the pager attaches each view when the adapter adds it.
            View view = LayoutInflater.from(PhotoViewShowActivity.this).inflate(R.layout.quiz_viewpager_item_image,
                    null);

            PhotoView photoView = (PhotoView) view.findViewById(R.id.itemVP_image);

            PhotoViewAttacher mAttacher = new PhotoViewAttacher(photoView);
            // Each path is joined to AppUrl.BaseUrl with a slash, so "a.jpg" loads BaseUrl/a.jpg;
            // Glide shows the black placeholder while loading, the error drawable on failure, and
            // caches the processed result on disk.
            Glide.with(PhotoViewShowActivity.this)
                    .load(AppUrl.BaseUrl + "/" + listImage.get(i))
                    .placeholder(R.color.color_black03)
                    .error(R.drawable.error)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(photoView);
            // Called right after the load is requested, while Glide finishes the load
            // asynchronously.
            mAttacher.update();

            pageView.add(view);

        }
        //加入适配器
        photoViewShow_vp.setAdapter(mPagerAdapter);

        // The adapter is set only after every page exists, so getCount reports the full list, and
        // the start page is selected after that.
        photoViewShow_vp.setCurrentItem(index);
    }

    @OnClick({R.id.photoViewShow_back})
    public void OnClickPhotoViewShow(View view) {
        switch (view.getId()) {
            case R.id.photoViewShow_back:
                finish();

                break;


            default:
                break;
        }
    }
}
