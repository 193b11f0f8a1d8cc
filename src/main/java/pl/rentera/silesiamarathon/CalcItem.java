package pl.rentera.silesiamarathon;

/**
 * One split row of the pace calculator: a distance label and the time to reach it.
 */
public class CalcItem {

    private String label;

    private String time;

    /**
     * Both values are kept exactly as given, with no parsing or checks.
     */
    public CalcItem(String label, String time) {
        this.label = label;
        this.time = time;
    }

    public String getLabel() {
        return label;
    }

    public String getTime() {
        return time;
    }
}
