package app.items.app2.core.app2;

/**
 * Each subclass supplies a display name and the times it starts at.
 */
public abstract class Schedule {
    public abstract String getName();

    public abstract ScheduleTime[] getTimes();
}
