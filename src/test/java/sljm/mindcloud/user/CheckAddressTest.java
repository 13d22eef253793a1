/*
 * Walks the test-location search for the seeded customer. It opens the region search from the
 * location list, picks province and city by tapping row 0 twice, then picks the county at row 3.
 * The chosen region code is handed back, and the list then shows only that region's centre.
 */
package sljm.mindcloud.user;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.edu.SelectSearchAddressActivity;
import sljm.mindcloud.activity.usercenter.CheckAddressActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CheckAddressTest extends UserTest {

    @Test
    public void findATestLocationByRegion() {
        customerWithMember("13700000021", "赵强");
        CheckAddressActivity check = start(CheckAddressActivity.class);
        rows(check, R.id.check_address_lv, 5);

        click(check, R.id.check_address_iv_search);
        Intent request = started(check, SelectSearchAddressActivity.class);
        SelectSearchAddressActivity search = start(SelectSearchAddressActivity.class, request);
        ListView places = (ListView) search.findViewById(R.id.select_search_address_lv);
        // Each tap replaces the list's adapter with the next region level, so the old adapter is
        // captured first and the loop waits for a different one.
        for (int row : new int[]{0, 0}) {
            Object before = rows(search, R.id.select_search_address_lv, -1).getAdapter();
            tapRow(search, R.id.select_search_address_lv, row);
            waitFor(() -> places.getAdapter() != before);
        }
        tapRow(search, R.id.select_search_address_lv, 3);
        // Row 3 at county level returns "110108", the same county the helper gives the member.
        assertEquals("110108", shadowOf(search).getResultIntent().getStringExtra("shengId"));
        result(check, request, search);

        // Filtering by that county cuts the list from 5 rows to 1.
        ListView lv = rows(check, R.id.check_address_lv, 1);
        assertEquals("北京海淀脑力检测中心", text(lv.getChildAt(0), R.id.item_my_vip_tv_name));
    }
}
