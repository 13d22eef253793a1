/*
 * Maps a tab position in the order management pager to a newly built order list fragment: 0 gives
 * all orders, and 1 to 4 give unpaid, not shipped, not received and not commented orders.
 */
package sljm.mindcloud.factory;

import android.support.v4.app.Fragment;

import sljm.mindcloud.fragment.myorders.AllOrdersFragment;
import sljm.mindcloud.fragment.myorders.NotCommentOrdersFragment;
import sljm.mindcloud.fragment.myorders.NotReceivedOrdersFragment;
import sljm.mindcloud.fragment.myorders.NotShippedOrdersFragment;
import sljm.mindcloud.fragment.myorders.UnpaidOrdersFragment;

/**
 * Description: 订单管理界面的五个 pager的生成工厂类
 */


public class FragmentFactoryMyOrders {
    public static final int FRAGMENT_ALL_ORDERS = 0;
    public static final int FRAGMENT_DAI_FU_KUAN = 1;
    public static final int FRAGMENT_DAI_FA_HUO = 2;
    public static final int FRAGMENT_DAI_SHOU_HUO = 3;
    public static final int FRAGMENT_DAI_PING_JIA = 4;

    /**
     * A fresh instance is built on every call, so the caller owns it; e.g. position 2 matches
     * FRAGMENT_DAI_FA_HUO and yields a NotShippedOrdersFragment.
     */
    public static Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            //全部订单
            case FRAGMENT_ALL_ORDERS:
                fragment = new AllOrdersFragment();
                break;

            //待付款
            case FRAGMENT_DAI_FU_KUAN:
                fragment = new UnpaidOrdersFragment();
                break;

            //待发货
            case FRAGMENT_DAI_FA_HUO:
                fragment = new NotShippedOrdersFragment();
                break;

            //待收货
            case FRAGMENT_DAI_SHOU_HUO:
                fragment = new NotReceivedOrdersFragment();
                break;

            //待评价
            case FRAGMENT_DAI_PING_JIA:
                fragment = new NotCommentOrdersFragment();
                break;

            // Any position outside 0 to 4 leaves fragment null, so the caller receives null.
            default:
                break;
        }
        return fragment;
    }
}
