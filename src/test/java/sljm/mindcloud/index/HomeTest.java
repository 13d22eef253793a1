/*
 * Builds MainActivity for a complete member and waits for each home section the backend feeds: the
 * report box, the article and recommendation lists, the ticker and the banner. It then checks the
 * counts and texts shown and that no dialog appeared. Taps on the ticker, a report's details and
 * the recommendation link open the news list or switch the main pager's tab.
 */
package sljm.mindcloud.index;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.index.news.NewsBannerTextActivity;
import sljm.mindcloud.widgets.TextSwitchView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HomeTest extends IndexTest {

    @Test
    public void homeShowsServerContentAndSwitchesTabs() {
        JsonObject user = person("13900000001");
        member(user, "小明", "初中二年级", "海淀中学");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Layout creates the RecyclerView rows that waitRows counts.
        layout(main);
        LinearLayout reports = (LinearLayout) main.findViewById(R.id.index2_ll_report_box);
        waitFor(() -> reports.getChildCount() == 4);
        waitRows((RecyclerView) main.findViewById(R.id.index2_article_rv), 3);
        waitRows((RecyclerView) main.findViewById(R.id.index2_guess_love_rv), 5);
        TextSwitchView ticker = (TextSwitchView) main.findViewById(R.id.index2_ts_bbs);
        waitFor(() -> ticker.getCurrentView() != null && "舒尔特方格：每天五分钟".equals(((TextView) ticker.getCurrentView()).getText().toString()));
        // The banner's first child is its ViewPager, whose adapter holds one page per banner item.
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.index2_banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.index2_top_rv)).getAdapter().getItemCount());
        assertEquals("4", text(main, R.id.index2_report_tv_all_num));
        // The first report card shows the number 88.
        assertEquals("88", ((TextView) reports.getChildAt(0).findViewById(R.id.item_index2_report_tv_num)).getText().toString());
        // the member is complete and the app is the newest version: no prompt
        assertNull(ShadowDialog.getLatestDialog());

        click(ticker);
        waitRows((RecyclerView) next(main, NewsBannerTextActivity.class).findViewById(R.id.rv), 3);

        ViewPager tabs = (ViewPager) main.findViewById(R.id.main_vp);
        // A report's details link switches to tab 1, and the recommendation link switches to tab
        // 2.
        click(reports.getChildAt(0).findViewById(R.id.item_index2_report_tv_show_details));
        assertEquals(1, tabs.getCurrentItem());
        click(main, R.id.index2_tv_love_more);
        assertEquals(2, tabs.getCurrentItem());
    }
}
