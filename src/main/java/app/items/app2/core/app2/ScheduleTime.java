package app.items.app2.core.app2;

/**
 * The times of day (Moscow) at which the scheduled events start; the name reads the hour, then the
 * minutes (HALF is :30).
 */
public enum ScheduleTime {
    ONE(1, 0), ONE_FORTY_FIVE(1, 45), FOUR(4, 0), FIVE(5, 0), SEVEN_THIRTY_FIVE(7, 35), EIGHT(8, 0), NINE(9, 0),
    TEN_THIRTY_FIVE(10, 35), ELEVEN(11, 0), THIRTEEN(13, 0), THIRTEEN_THIRTY_FIVE(13, 35), FOURTEEN(14, 0), FIFTEEN(15, 0),
    FIFTEEN_HALF(15, 30), SIXTEEN_THIRTY_FIVE(16, 35), SEVENTEEN(17, 0), NINETEEN(19, 0), NINETEEN_HALF(19, 30),
    NINETEEN_THIRTY_FIVE(19, 35), TWENTY(20, 0), TWENTY_ONE(21, 0), TWENTY_TWO_THIRTY_FIVE(22, 35), TWENTY_THREE(23, 0);

    private final int minutes;

    ScheduleTime(int hour, int minute) {
        this.minutes = hour * 60 + minute;
    }

    /**
     * The minute of the day, 0 to 1439.
     */
    public int getMinutes() {
        return minutes;
    }
}
