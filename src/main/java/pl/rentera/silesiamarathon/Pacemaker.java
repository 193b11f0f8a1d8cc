package pl.rentera.silesiamarathon;

/**
 * An official pacemaker's finish time in hours and minutes.
 */
public class Pacemaker {

    private int hours;

    private int minutes;

    public Pacemaker(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    /**
     * For example, 3 hours 45 minutes gives 225. Minutes are not checked to be under 60.
     */
    public int getMinutesTotal() {
        return hours * 60 + minutes;
    }
}
