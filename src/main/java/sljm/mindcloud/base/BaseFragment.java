/*
 * Base class for fragments whose layout comes from a subclass: onCreateView ignores the inflater,
 * container and saved state and returns whatever initView builds.
 */
package sljm.mindcloud.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * des：所有fragment的基类
 */
public abstract class BaseFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return initView();
    }

    /**
     * 初始化Fragment的布局
     */
    public abstract View initView();
}
