/*
 * Drives the home screen's tiles and banner for a personal user. Tile positions matter: 3 opens
 * the subject screen, 1 only shows a toast, and 7 opens the more screen, whose marriage entry
 * starts AccurateWorkActivity with a type extra. Once the stored user type is switched to 1, a
 * family-only entry must show a notice and start nothing. The banner's inner ViewPager must hold
 * two pages; the first opens the web screen with its title and link, and the second starts
 * nothing.
 */
package sljm.mindcloud.index;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AccurateWorkActivity;
import sljm.mindcloud.index.select_course.TestActivity;
import sljm.mindcloud.index.select_course.xin.XueKeYouXuanActivity;
import sljm.mindcloud.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TilesTest extends IndexTest {

    @Test
    public void tilesAndBannerOpenTheirScreens() {
        person("13900000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layout(main);
        RecyclerView tiles = (RecyclerView) main.findViewById(R.id.index2_top_rv);
        click(tiles.getChildAt(3));
        next(main, XueKeYouXuanActivity.class);
        click(tiles.getChildAt(1));
        waitToast("脑力机器人正在创建…");
        click(tiles.getChildAt(7));
        MoreItemActivity more = next(main, MoreItemActivity.class);
        click(more, R.id.more_item_ll_hun_yin);
        // The started intent is inspected rather than followed, since only its target class and
        // type extra are checked.
        Intent marriage = shadowOf(more).getNextStartedActivity();
        assertEquals(AccurateWorkActivity.class.getName(), marriage.getComponent().getClassName());
        assertEquals("精准婚姻", marriage.getStringExtra("type"));

        // an organisation user may not open the family-only entries
        SPUtils.saveString(main, "KEY_USER_TYPE", "1");
        click(main, R.id.more_item_ll_jiu_ye);
        waitToast("建设中敬请期待");
        // No started screen confirms that the entry was blocked for this user type.
        assertNull(shadowOf(main).getNextStartedActivity());

        // the first banner opens its link, the second is not clickable
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.index2_banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        layout(main);
        click(banner.getChildAt(0));
        TestActivity page = next(main, TestActivity.class);
        assertEquals("脑力云学科优选", text(page, R.id.item_head_bar_tv_title));
        assertEquals("https://www.mindcloud.example/elective.html", page.getIntent().getStringExtra("link"));
        // Jumps without smooth scrolling, and the layout below gives page 1 a laid-out child to
        // click.
        banner.setCurrentItem(1, false);
        layout(main);
        click(banner.getChildAt(1));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
