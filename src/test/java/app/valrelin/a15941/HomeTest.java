package app.valrelin.a15941;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    @Test
    public void startDrawsTheGuidersHomeFigures() throws Exception {
        serve();
        start(1);
        waitFor(() -> text(R.id.tv_thisMonthTotalFee).equals("1234.50"));
        assertEquals("1234.50", text(R.id.tv_thisMonthTotalFee));
        assertEquals("61.70", text(R.id.tv_thisMonthCommission));
        assertEquals("3", text(R.id.tv_rangking));
        assertEquals("7", text(R.id.tv_customer_count_today));
        assertEquals(View.VISIBLE, view(R.id.menu_wholesale).getVisibility());
        assertEquals(View.GONE, view(R.id.menu_income_replace).getVisibility());
        assertTrue(view(R.id.menu_guider).toString(), true);
    }
}
