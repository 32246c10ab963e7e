/*
 * Starts MainActivity for guiders 1 and 2 from DATA. It checks that the start requests storage and
 * location permissions, registers one ACTION_CLOSE_DRAWER receiver and an EventBean subscriber,
 * and draws each home figure and menu badge with its formatting. It also checks that the start
 * saves the home data both to HomeDataCache and under guiderHomeResult.
 */
package app.valrelin.a15941;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import app.valrelin.a15941.core.App;
import app.valrelin.a15941.core.HomeDataCache;
import app.valrelin.a15941.model.javabean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;

/** The start, and the home figures from the server. */
public class HomeTest extends AppTestBase {

    @Test
    public void startShowsTheWorkspaceAndDrawsTheHomeFigures() throws Exception {
        startLoaded(1);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION")));
        assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(new Intent("ACTION_CLOSE_DRAWER")).size());
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(EventBean.class));

        // Money figures show two decimals: 1234.5 reads "1234.50" and 61.7 reads "61.70".
        assertEquals("1234.50", text(R.id.tv_thisMonthTotalFee));
        assertEquals("61.70", text(R.id.tv_thisMonthCommission));
        assertEquals("3", text(R.id.tv_rangking));
        assertEquals("7", text(R.id.tv_customer_count_today));
        // The unread count 150 shows as "99+" after the label, while guider 2's 99 shows as "99".
        assertEquals("导购说99+", shown(view(R.id.menu_guider)));
        assertEquals("直播5", shown(view(R.id.menu_live)));
        assertEquals(View.VISIBLE, view(R.id.menu_wholesale).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.menu_income).getVisibility());
        assertEquals(View.GONE, view(R.id.menu_income_replace).getVisibility());
        // Decoration shows for guider 1, whose details carry shopMode 2; guider 2's shopMode 1
        // goes with it hidden.
        assertEquals(View.VISIBLE, view(R.id.fl_decorate).getVisibility());
        assertEquals(1, HomeDataCache.from(App.getContext()).read().size());
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("guiderHomeResult", null));
    }

    @Test
    public void guiderTypeOneSwapsTheFiguresAndHidesWhatIsOff() throws Exception {
        startLoaded(2);
        // Guider 2 is type 1: the fee field shows the commission 8.5 and the commission field
        // shows the fee 0.
        assertEquals("8.50", text(R.id.tv_thisMonthTotalFee));
        assertEquals("0.00", text(R.id.tv_thisMonthCommission));
        // Although rangking is 9, the rank reads "暂无" and its row hides; guider 2's data also
        // carries guideAchivementRanking 0.
        assertEquals("暂无", text(R.id.tv_rangking));
        assertEquals(View.GONE, view(R.id.ll_rangking).getVisibility());
        assertEquals("导购说99", shown(view(R.id.menu_guider)));
        assertEquals(View.GONE, view(R.id.menu_live).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.view_live_invalid).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.menu_income_replace).getVisibility());
        assertEquals(View.GONE, view(R.id.fl_decorate).getVisibility());
    }
}
