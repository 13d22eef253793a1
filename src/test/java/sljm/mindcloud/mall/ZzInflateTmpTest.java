package sljm.mindcloud.mall;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.robolectric.Robolectric;

import sljm.mindcloud.R;

public class ZzInflateTmpTest extends MallTest {
    @Test
    public void inflateAll() throws Exception {
        Activity a = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        String[] names = {"activity_all_comment","activity_book_class","activity_book_detailed","activity_comment_detailed","activity_comment_view","activity_confirm_order","activity_goods_classify","activity_image_previewer","activity_my_orders","activity_need_comment_goods_list","activity_over_goods_classify","activity_pay_success","activity_search_books","activity_search_result","activity_select_pay_mode","activity_shopping_cart","activity_simgle_goods_classify","activity_simgle_open_shopping_cart","dialog_update_me_info","fragment_all_edu_book","fragment_horizontal_edu_book","fragment_mall","fragment_mall2","fragment_mall_main","fragment_my_edu_book","fragment_my_order","fragment_my_teaching_material","item_comment","item_goods","item_goods_classify","item_hao_ping","item_mall_main_item","item_mall_main_type","item_order_container","item_order_inner","item_search_books_history","item_shang_pin_que_ren_ding_dan","item_shopping_cart_zu_he","item_simgle_open_shopping_cart"};
        for (String n : names) {
            int id = R.layout.class.getField(n).getInt(null);
            LayoutInflater.from(a).inflate(id, null);
        }
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new sljm.mindcloud.fragment.MallFragment()).commitNow();
    }
}
