/*
 * Robolectric tests of a customer's address book. One test fills the add form step by step: empty
 * fields are refused, a region is picked, and the saved row is checked in the store. The other
 * seeds two addresses and opens the list in picking mode with one of them selected. It then sets a
 * default, edits a row, is refused deleting the selected one, deletes the other and picks an
 * address for an order.
 */
package sljm.mindcloud.user;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Test;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.AddMyAddressActivity;
import sljm.mindcloud.activity.usercenter.EditMyAddressActivity;
import sljm.mindcloud.activity.usercenter.MyAddressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test creates its own customer and member, so the address rows it checks belong to that
 * customer alone.
 */
public class AddressTest extends UserTest {

    @Test
    public void addAnAddressWithTheRegionPicker() {
        customerWithMember("13700000011", "李华");
        MyAddressActivity list = start(MyAddressActivity.class);
        click(list, R.id.my_address_tv_add);
        AddMyAddressActivity add = next(list, AddMyAddressActivity.class);

        // Saving the empty form is refused on the receiver's name first.
        click(add, R.id.add_my_address_tv_save_address);
        waitToast("收货人不能为空");
        type(add, R.id.add_my_address_et_shou_huo_ren_name, "李华");
        type(add, R.id.add_my_address_et_shou_huo_ren_phone, "13700000011");
        // With name and phone filled in, the next refusal is for the street.
        click(add, R.id.add_my_address_tv_save_address);
        waitToast("街道不能为空");

        click(add, R.id.add_my_address_ll_shou_huo_ren_address);
        // Indices 0, 0, 3 pick 北京市, 北京市, 海淀区, which is stored as code "110108".
        pickRegion(add, 0, 0, 3);
        assertEquals("北京市北京市海淀区", text(add, R.id.edit_my_address_tv_shou_huo_ren_address));
        type(add, R.id.add_my_address_et_street, "中关村街道");
        type(add, R.id.add_my_address_et_xiang_xi_address, "科学院南路2号");
        ((SwitchButton) add.findViewById(R.id.add_my_address_switch_button_default_address)).setChecked(true);
        click(add, R.id.add_my_address_tv_save_address);
        // The screen finishes only after a successful save, so this waits out the request.
        waitFor(add::isFinishing);

        // The address table keys rows by the customer's id under "cuid".
        JsonObject stored = backend().store.find("addresses", "cuid", custId);
        assertEquals("110108", stored.get("address").getAsString());
        assertEquals("北京市北京市海淀区", stored.get("allName").getAsString());
        assertEquals("1", stored.get("silent").getAsString());
    }

    @Test
    public void listSetDefaultEditDeleteAndPickForAnOrder() {
        customerWithMember("13700000012", "王芳");
        // home is the default ("1") and office is not, so row 0 shows the default label.
        String home = address("王芳", "1");
        String office = address("王芳公司", "0");
        // action 1 opens the list for picking, with home as the address already chosen.
        MyAddressActivity list = start(MyAddressActivity.class,
                new Intent().putExtra("action", 1).putExtra("selectAddId", home));
        assertEquals("默认地址", text(rows(list, R.id.activity_my_address_lv, 2).getChildAt(0), R.id.my_address_item_tv_default));

        // Making office the default also sets home's silent back to "0", leaving one default.
        clickRow(list, R.id.activity_my_address_lv, 1, R.id.my_address_item_tv_default);
        waitFor(() -> "1".equals(backend().store.find("addresses", "addrId", office).get("silent").getAsString()));
        assertEquals("0", backend().store.find("addresses", "addrId", home).get("silent").getAsString());

        // Row 0 is still home after the default change, which is why the form loads "王芳".
        clickRow(list, R.id.activity_my_address_lv, 0, R.id.my_address_item_ll_edit);
        EditMyAddressActivity edit = next(list, EditMyAddressActivity.class);
        waitFor(() -> "王芳".equals(text(edit, R.id.edit_my_address_et_shou_huo_ren_name)));
        type(edit, R.id.edit_my_address_et_shou_huo_ren_name, "王芳芳");
        click(edit, R.id.edit_my_address_tv_save_address);
        waitFor(edit::isFinishing);
        assertEquals("王芳芳", backend().store.find("addresses", "addrId", home).get("people").getAsString());

        // Deleting home, the address passed as selectAddId, is refused after confirmation.
        clickRow(list, R.id.activity_my_address_lv, 0, R.id.my_address_item_ll_delete);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitToast("不能删除当前已选择的地址!");
        clickRow(list, R.id.activity_my_address_lv, 1, R.id.my_address_item_ll_delete);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> backend().store.find("addresses", "addrId", office) == null);

        // In picking mode, tapping a row finishes with result code 21 and the address id under
        // "return".
        clickRow(list, R.id.activity_my_address_lv, 0, R.id.rl_ren_and_phone);
        assertTrue(list.isFinishing());
        assertEquals(21, shadowOf(list).getResultCode());
        assertEquals(home, shadowOf(list).getResultIntent().getStringExtra("return"));
    }

    /** An address of the customer as the add-address screen stores one. */
    private String address(String people, String silent) {
        JsonObject a = new JsonObject();
        String id = backend().store.nextId();
        a.addProperty("addrId", id);
        a.addProperty("cuid", custId);
        a.addProperty("people", people);
        a.addProperty("phone", "13700000012");
        a.addProperty("address", "110101");
        a.addProperty("allName", "北京市北京市东城区");
        a.addProperty("street", "东华门街道");
        a.addProperty("detailed", "1号");
        a.addProperty("silent", silent);
        backend().store.table("addresses").add(a);
        return id;
    }
}
