/*
 * Holds one cultural event's name, date and time, plus its location, as display strings fixed at
 * construction, and a selected flag that is the only field that can change later.
 */
package Items;

/**
 * An event shown by CulturalAdapter; selected follows the row's checkbox.
 */
public class cultural_class {

    private String name;
    private String date;
    private String time;
    private String location;
    /**
     * Starts false because the constructor leaves it unset; only setSelected changes it.
     */
    private boolean selected;

    public cultural_class(String name, String date, String time, String location) {
        this.name = name;
        this.date = date;
        this.time = time;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getLocation() {
        return location;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
