package sljm.mindcloud.mall;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.SimgleOpenShoppingCartActivity;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.bean.NotOpenBean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OpenPermissionsTest extends MallTest {

    static NotOpenBean.DataBean.DtListBean item(String type, String name, String price) {
        NotOpenBean.DataBean.DtListBean item = new NotOpenBean.DataBean.DtListBean();
        item.detectionType = type;
        item.typeName = name;
        item.price = price;
        return item;
    }

    @Test
    public void openTheTestItemsThroughToThePaymentScreen() {
        customer("13755500010");
        NotOpenBean bean = new NotOpenBean();
        bean.data = new NotOpenBean.DataBean();
        bean.data.commpernet = "1";
        bean.data.dtList = new ArrayList<>();
        bean.data.dtList.add(item("psychology", "心理健康", "30"));
        bean.data.dtList.add(item("study", "学习能力", "20"));

        SimgleOpenShoppingCartActivity open = start(SimgleOpenShoppingCartActivity.class, new Intent()
                .putExtra("Bean", bean).putExtra("checkedUId", "m1").putExtra("custDataId", "d1"));
        assertEquals("50.00", text(open, R.id.simgle_open_shopping_cart_tv_shang_pin_total2));
        assertEquals("结算(2)", text(open, R.id.simgle_open_shopping_cart_tv_commit_jie_suan));
        click(open, R.id.simgle_open_shopping_cart_tv_commit_jie_suan);
        waitFor(() -> shadowOf(open).peekNextStartedActivity() != null);

        SelectPayModeActivity pay = next(open, SelectPayModeActivity.class);
        assertEquals("50.00", text(pay, R.id.select_pay_mode_tv_total_money));
        assertEquals("开通权限", pay.getIntent().getStringExtra("payType"));
        JsonObject order = backend().store.find("orders", "puId", pay.getIntent().getStringExtra("prePayId"));
        assertEquals("m1", order.get("checkedUId").getAsString());
        assertEquals("0", order.get("puState").getAsString());
        assertEquals(2, order.getAsJsonArray("odList").size());
    }
}
