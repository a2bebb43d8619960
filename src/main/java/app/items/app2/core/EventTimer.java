package app.items.app2.core;

/**
 * Pairs an id with a seconds count; both fields are public and can be reassigned.
 */
public class EventTimer {
    public String id;
    public long seconds;
    public EventTimer (String id, long seconds) {
        this.id = id;
        this.seconds = seconds;
    }
    public long getSeconds(){
        return seconds;
    }
    public String getId (){
        return id;
    }
}
