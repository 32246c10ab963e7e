/*
 * Stores a live under "liveShow", then starts MainActivity and works its dialogs. "继续" opens
 * LiveShowStreamingActivity with the id as a string extra. "取消" opens a second dialog: its "取消"
 * returns to the first, and its "结束" asks the server to end the live. An ended live is forgotten,
 * while a refused one is kept.
 */
package app.valrelin.a15941;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.valrelin.a15941.core.Account;
import app.valrelin.a15941.view.liveShow.LiveShowStreamingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The interrupted live show, continued or ended. */
public class LiveShowTest extends AppTestBase {

    /** Stores a live as the streaming screen does: started that many minutes ago, 60 minutes long. */
    private static void liveStarted(int liveId, String startTime) {
        // liveHour is stored as the string '60' and read back through LiveTaskBean.getLiveHourInt.
        store("liveShow", "{liveId:" + liveId + ",startTime:'" + startTime + "',liveHour:'60'}");
    }

    private static String minutesAgo(int minutes) {
        // The 60000L literal keeps the milliseconds in long arithmetic; 61 minutes gives
        // 3,660,000.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Also null when the latest dialog was dismissed, so assertNull means no dialog is up.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void anInterruptedLiveIsContinuedOrEnded() throws Exception {
        liveStarted(7, minutesAgo(10));
        start(1);
        Dialog continueDialog = shownDialog();
        click(continueDialog, "继续");
        Intent streaming = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveShowStreamingActivity.class.getName(), streaming.getComponent().getClassName());
        assertEquals("7", streaming.getStringExtra("liveId"));

        serve();
        start(1);
        continueDialog = shownDialog();
        click(continueDialog, "取消");
        click(shownDialog(), "取消");
        assertTrue(continueDialog.isShowing());
        click(continueDialog, "取消");
        click(shownDialog(), "结束");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        // Success removed the stored live, so the next start shows no dialog.
        assertNull(Account.lastLiveShow());
        start(1);
        assertNull(shownDialog());
    }

    @Test
    public void anEndTheServerRefusesKeepsTheLive() throws Exception {
        serve();
        // DATA lists only live 7, and the test expects the server to refuse live 8.
        liveStarted(8, minutesAgo(10));
        start(1);
        click(shownDialog(), "取消");
        click(shownDialog(), "结束");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("结束直播失败", ShadowToast.getTextOfLatestToast());
        assertNotNull(Account.lastLiveShow());
    }

    @Test
    public void anOldShortOrUnreadableStartShowsNoDialog() {
        // 61 minutes ago is past the 60-minute length; the other two lack a time that parses. Each
        // startTime serves as the failure message.
        for (String startTime : new String[]{minutesAgo(61), "2026-12-18", "yesterday evening"}) {
            liveStarted(7, startTime);
            start(1);
            assertNull(startTime, shownDialog());
        }
    }
}
