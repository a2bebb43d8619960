package app.items.app2.core;

/**
 * Pairs an id with a seconds count; both fields are public and can be reassigned.
 */
public class Module {
    public String id;
    public long seconds;
    public Module (String id, long seconds) {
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
