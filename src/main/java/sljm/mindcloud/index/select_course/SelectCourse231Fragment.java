/*
 * Lets the user pick at most three of six subjects by tapping their images, each shown blue when
 * chosen and gray otherwise. Clicks reach `onViewClicked`, which hands the image and its label to
 * `refreshUi`. `refreshUi` updates the `mName` list and calls `setBlue` or `setGray` to swap the
 * drawable, and `haveThe` is the membership test used by both. `mName` lives on the fragment
 * rather than the view, so when the view is recreated `onCreateView` repaints the subjects already
 * chosen. The ButterKnife binding is made in `onCreateView` and released in `onDestroyView`.
 */
package sljm.mindcloud.index.select_course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;

public class SelectCourse231Fragment extends Fragment {

    private static final String TAG = "SelectCourse231Fragment";

    @BindView(R.id.select_course231_iv_wu_li)
    ImageView mIvWuLi;
    @BindView(R.id.select_course231_iv_hua_xue)
    ImageView mIvHuaXue;
    @BindView(R.id.select_course231_iv_sheng_wu)
    ImageView mIvShengWu;
    @BindView(R.id.select_course231_iv_di_li)
    ImageView mIvDiLi;
    @BindView(R.id.select_course231_iv_li_shi)
    ImageView mIvLiShi;
    @BindView(R.id.select_course231_iv_zheng_zhi)
    ImageView mIvZhengZhi;
    /**
     * Set in `onCreateView` and unbound in `onDestroyView`, so the two lifecycle calls must stay
     * paired.
     */
    Unbinder unbinder;

    /**
     * Labels of the currently chosen subjects in the order chosen; `refreshUi` adds a label only
     * when it is absent and fewer than three are held, so the list never exceeds three entries or
     * holds duplicates.
     */
    private List<String> mName = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_course231, container, false);
        unbinder = ButterKnife.bind(this, view);
        // `views[i]` pairs with `names[i]`, and these labels must match the ones passed in
        // `onViewClicked`, or `haveThe` will miss. On a first creation `mName` is empty, so every
        // image keeps its layout default.
        ImageView[] views = {mIvWuLi, mIvHuaXue, mIvShengWu, mIvDiLi, mIvLiShi, mIvZhengZhi};
        String[] names = {"物理", "化学", "生物", "地理", "历史", "政治"};
        for (int i = 0; i < views.length; i++) {
            if (haveThe(names[i]))
                setBlue(views[i]);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.select_course231_iv_di_li, R.id.select_course231_iv_hua_xue, R.id.select_course231_iv_li_shi, R.id.select_course231_iv_sheng_wu, R.id.select_course231_iv_wu_li, R.id.select_course231_iv_zheng_zhi, R.id.select_sourse231_btn_save})
    public void onViewClicked(View view) {
        // Each case passes the bound field together with the same label used in the names array of
        // `onCreateView`.
        switch (view.getId()) {
            case R.id.select_course231_iv_di_li:
                refreshUi(mIvDiLi, "地理");
                break;
            case R.id.select_course231_iv_hua_xue:
                refreshUi(mIvHuaXue, "化学");
                break;
            case R.id.select_course231_iv_li_shi:
                refreshUi(mIvLiShi, "历史");
                break;
            case R.id.select_course231_iv_sheng_wu:
                refreshUi(mIvShengWu, "生物");
                break;
            case R.id.select_course231_iv_wu_li:
                refreshUi(mIvWuLi, "物理");
                break;
            case R.id.select_course231_iv_zheng_zhi:
                refreshUi(mIvZhengZhi, "政治");
                break;
        }
    }


    // Toggles a subject; at most three subjects can be selected at once.
    private void refreshUi(ImageView imageView, String name) {
        // Below three selections, a tap toggles the subject either way. Example: with two chosen,
        // tapping an unchosen subject turns it blue and the list reaches three.
        if (mName.size() < 3) {
            if (haveThe(name)) {
                setGray(imageView);
                mName.remove(name);
            } else {
                setBlue(imageView);
                mName.add(name);
            }
            LogUtils.i(TAG, "当前 = " + mName.toString());
        } else {
            // At three selections, only deselection works: tapping an unchosen subject leaves the
            // list and images unchanged and shows a short toast. Example: with three chosen,
            // tapping one of them drops the count to two, which reopens the add branch.
            if (haveThe(name)) {
                setGray(imageView);
                mName.remove(name);
            } else
                ToastUtil.showShort(getContext(), "请选择三门学科");
        }
    }

    /**
     * Maps the view's id back to its field and sets the unselected drawable; an ImageView whose id
     * is not listed is left unchanged.
     */
    private void setGray(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.select_course231_iv_di_li:
                mIvDiLi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_dl));
                break;
            case R.id.select_course231_iv_hua_xue:
                mIvHuaXue.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_hx));
                break;
            case R.id.select_course231_iv_li_shi:
                mIvLiShi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_ls));
                break;
            case R.id.select_course231_iv_sheng_wu:
                mIvShengWu.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_sw));

                break;
            case R.id.select_course231_iv_wu_li:
                mIvWuLi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_wl));
                break;
            case R.id.select_course231_iv_zheng_zhi:
                mIvZhengZhi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_zz));
                break;
        }
    }

    /**
     * Mirror of `setGray` with the blue drawables; it runs both on a new selection and when
     * `onCreateView` restores earlier choices.
     */
    private void setBlue(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.select_course231_iv_di_li:
                mIvDiLi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_dl));

                break;
            case R.id.select_course231_iv_hua_xue:
                mIvHuaXue.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_hx));

                break;
            case R.id.select_course231_iv_li_shi:
                mIvLiShi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_ls));

                break;
            case R.id.select_course231_iv_sheng_wu:
                mIvShengWu.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_sw));

                break;
            case R.id.select_course231_iv_wu_li:
                mIvWuLi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_wl));

                break;
            case R.id.select_course231_iv_zheng_zhi:
                mIvZhengZhi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_zz));
                break;
        }
    }

    /**
     * Linear equals scan, the same result as `mName.contains(name)`. A null name would throw
     * `NullPointerException`, but every caller passes a literal.
     */
    private boolean haveThe(String name) {
        int i;
        for (i = 0; i < mName.size(); i++) {
            if (name.equals(mName.get(i)))
                return true;
        }
        return false;
    }
}
