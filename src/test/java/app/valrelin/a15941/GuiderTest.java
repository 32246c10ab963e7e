/*
 * Runs MainActivity through AppTestBase on DATA. It checks the figures cached for when the server
 * or the network is gone, the titles and shop name set by fetched details, and the stored cid
 * rewritten at start. Preferences stay between start() calls within one test, while startLoaded
 * clears them first.
 */
package app.valrelin.a15941;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import app.valrelin.a15941.b.CidStore;
import app.valrelin.a15941.core.Account;
import app.valrelin.a15941.core.App;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Cached figures, the guider's details and own info, the cid. */
public class GuiderTest extends AppTestBase {

    @Test
    public void cachedFiguresAreDrawnWhenTheRequestFailsOrThereIsNoNetwork() throws Exception {
        // Caches guider 1's home data, so later starts have figures without a server.
        startLoaded(1);
        server.stop();
        // Nulling the field keeps the @After stop() from stopping this server again.
        server = null;
        start(1);
        // A check that is never true runs all 200 rounds of 25 ms, about five seconds, before the
        // asserts.
        waitFor(() -> false);
        assertEquals("1234.50", text(R.id.tv_thisMonthTotalFee));
        assertNull(ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the start shows the network failure toast yet still draws the
        // cached 1234.5 as "1234.50".
        shadowOf(manager).setActiveNetworkInfo(null);
        start(1);
        assertEquals("1234.50", text(R.id.tv_thisMonthTotalFee));
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNothingCachedOnlyTheBottomShows() throws Exception {
        start(1);
        waitFor(() -> false);
        assertEquals(View.VISIBLE, view(R.id.llyt_bottom).getVisibility());
        assertEquals(View.GONE, view(R.id.rlytCustomersBankList).getVisibility());
        assertEquals("0.00", text(R.id.tv_thisMonthTotalFee));
    }

    @Test
    public void detailsSetTheTitlesAndStoreNameAndOwnInfoShows() throws Exception {
        startLoaded(2);
        assertEquals("本月佣金(元)", text(R.id.tv_thisMonthTotalFee_title));
        assertEquals("本月业绩", text(R.id.textView8));
        assertEquals("滨江店", text(R.id.tvMeShopName));
        assertEquals("周宁", Account.guider.getGuiderName());
        // The name shown is the "导购2" that start() stored, while Account.guider holds the fetched
        // "周宁".
        assertEquals("导购2", text(R.id.tvMeUserName));
        int picture = shadowOf(((ImageView) view(R.id.rivMeUserLogo)).getDrawable()).getCreatedFromResId();
        assertEquals(R.drawable.img_default_guider, picture);
    }

    @Test
    public void anUnknownGuiderGetsNoDetails() throws Exception {
        serve();
        start(3);
        // Guider 3 is absent from DATA, so no details arrive and the defaults stay.
        waitFor(() -> false);
        assertEquals("本月业绩(元)", text(R.id.tv_thisMonthTotalFee_title));
        assertEquals("", text(R.id.tvMeShopName));
    }

    @Test
    public void cidOfZeroesIsStoredBackAsOne() {
        // Pairs of stored and expected cid: the two all-zero ids come back as "1", and "5f3a" is
        // kept.
        for (String[] cid : new String[][]{{"000000", "1"}, {"0", "1"}, {"5f3a", "5f3a"}}) {
            CidStore.save(App.getContext(), cid[0]);
            start(1);
            assertEquals(cid[1], CidStore.read(App.getContext()));
        }
    }
}
