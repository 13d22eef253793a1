/*
 * Checks what MainActivity does on start. Without a stored login it must finish at once and open
 * the login mode screen. After login, its pager must hold four pages starting at page 0, and the
 * report and mall radio buttons must switch it to pages 1 and 2.
 */
package sljm.mindcloud.login;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FirstStartTest extends LoginTestBase {

    @Test
    public void notLoggedInGoesToTheLoginModeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no stored login the screen finishes during setup.
        assertTrue(main.isFinishing());
        next(main, SelectLoginModeActivity.class);
    }

    @Test
    public void loggedInShowsTheFourTabs() {
        // The login must be stored before the activity is built, since the tabs are checked right
        // after setup.
        login("13900000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Checking a radio button moves the pager: report goes to page 1, mall to page 2.
        main.getRadioButtonReport().setChecked(true);
        assertEquals(1, pager.getCurrentItem());
        main.getRadioButtonMall().setChecked(true);
        assertEquals(2, pager.getCurrentItem());
    }
}
