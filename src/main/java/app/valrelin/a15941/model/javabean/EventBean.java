package app.valrelin.a15941.model.javabean;

/**
 * An event on EventBus; type 0 asks the home screen to refresh.
 */
public class EventBean {
    private final int eventType;

    public EventBean(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
