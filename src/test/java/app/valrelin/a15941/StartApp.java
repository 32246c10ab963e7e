/*
 * Reads the home server's data file as UTF-8 and serves it. Then it starts the app loaded for one
 * guider and prints the header, this month's figures, the ranking, today's new customers and a
 * menu line.
 */
package app.valrelin.a15941;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app (see README): the home server stand-in on its data file, guider -Dguider (1 by
 * default) stored as the sign-in screen stores them, then MainActivity; prints the home screen.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/homeserver/home-data.json")), StandardCharsets.UTF_8);
        serve(data);
        // Integer.getInteger gives 1 when the guider property is unset or not a number, so a plain
        // run uses guider 1.
        startLoaded(Integer.getInteger("guider", 1));
        System.out.println("\n== Home screen of " + text(R.id.tvMeUserName) + ", " + text(R.id.tvMeShopName));
        System.out.println(text(R.id.tv_thisMonthTotalFee_title) + ": " + text(R.id.tv_thisMonthTotalFee));
        System.out.println(text(R.id.textView8) + ": " + text(R.id.tv_thisMonthCommission));
        // The ranking row's shown text has its own label removed, since this line already prints
        // that label once.
        System.out.println("本月排名: " + shown(view(R.id.ll_rangking)).replace("本月排名", ""));
        System.out.println("今日新增顾客: " + text(R.id.tv_customer_count_today));
        int[] menus = {R.id.menu_store, R.id.menu_decorate, R.id.menu_vip, R.id.menu_guider, R.id.menu_info,
                R.id.menu_performance, R.id.menu_income, R.id.menu_income_replace, R.id.menu_analysis, R.id.menu_live,
                R.id.menu_wholesale};
        StringBuilder line = new StringBuilder("Menus (with badges):");
        for (int menu : menus) {
            // Hidden menus are skipped, so the line lists only the menus this guider gets, each
            // with the text it shows.
            if (view(menu).isShown()) {
                line.append(" [").append(shown(view(menu))).append("]");
            }
        }
        System.out.println(line + "\n");
    }
}
