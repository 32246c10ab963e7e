package app.valrelin.a15941.presenter;

public class b_2 {

    /** The signed-in guider's name. */
    public static String a() {
        return app.valrelin.a15941.core.a.k.getGuiderName();
    }
}
