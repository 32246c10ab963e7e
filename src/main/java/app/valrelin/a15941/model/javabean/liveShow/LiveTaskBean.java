package app.valrelin.a15941.model.javabean.liveShow;

/**
 * A live show: its id, its start time ("yyyy-MM-dd HH:mm:ss") and its length in minutes.
 */
public class LiveTaskBean {
    private int liveId;
    private String startTime;
    private String liveHour;

    public int getLiveId() {
        return liveId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getLiveHourInt() {
        return com.u1city.androidframe.common.b.b.a(liveHour);
    }
}
