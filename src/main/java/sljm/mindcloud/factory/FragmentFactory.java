/*
 * Maps a mall tab index to a new page fragment: 0 textbooks, 1 books, 2 my textbooks, 3 teaching
 * aids. Each call builds a fresh instance, and nothing is cached between calls.
 */
package sljm.mindcloud.factory;

import android.support.v4.app.Fragment;

import sljm.mindcloud.fragment.mall_fragment.BrainBookFragment;
import sljm.mindcloud.fragment.mall_fragment.BrainRealiaFragment;
import sljm.mindcloud.fragment.mall_fragment.CharacterEduBookFragment;
import sljm.mindcloud.fragment.mall_fragment.MyTeachingMaterialFragment;

/**
 * Description: 商城界面的四个 pager的生成工厂类 (脑力教材 脑力书籍 我的教材 脑力教具)
 */
public class FragmentFactory {
    public static final int FRAGMENT_JIAO_CAI = 0;
    public static final int FRAGMENT_SHU_JI = 1;
    public static final int FRAGMENT_MY_JIAO_CAI = 2;
    public static final int FRAGMENT_JIAO_JU = 3;

    public static Fragment createFragment(int position) {
        // Stays null for any position outside 0..3, e.g. createFragment(4) returns null. Callers
        // must pass one of the four constants or handle null.
        Fragment fragment = null;
        switch (position) {
            //脑力教材
            case FRAGMENT_JIAO_CAI:
                fragment = new BrainBookFragment();
                break;

            //脑力书籍
            case FRAGMENT_SHU_JI:
                fragment = new CharacterEduBookFragment();
                break;

            //我的教材
            case FRAGMENT_MY_JIAO_CAI:
                fragment = new MyTeachingMaterialFragment();
                break;

            //脑力教具
            case FRAGMENT_JIAO_JU:
                fragment = new BrainRealiaFragment();
                break;

            default:
                break;
        }
        return fragment;
    }
}
