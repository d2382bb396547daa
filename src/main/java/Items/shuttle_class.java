/*
 * Holds one shuttle line's timetable as thirteen strings that the constructor sets once and that
 * are read through one getter each, with no setters. Times are kept as display text, for example
 * "08:00" in the tests, and are never parsed, so whatever format the data file uses reaches the
 * screen unchanged.
 */
package Items;

/**
 * A shuttle line shown by ShuttleServicesAdapter: five hotels, three base-to-hotel (b2h) and four
 * hotel-to-base (h2b) times.
 */
public class shuttle_class {

    private String shuttle_line, hotel1, hotel2, hotel3, hotel4, hotel5, b2h1, b2h2, b2h3, h2b1, h2b2, h2b3, h2b4;

    /**
     * Argument order must match the field order: the line name, then five hotels, three b2h times
     * and four h2b times. Every parameter is a String, so the compiler cannot catch two swapped
     * arguments; they would simply show in the wrong place.
     */
    public shuttle_class(String shuttle_line, String hotel1, String hotel2, String hotel3, String hotel4, String hotel5,
                         String b2h1, String b2h2, String b2h3, String h2b1, String h2b2, String h2b3, String h2b4) {
        this.shuttle_line = shuttle_line;
        this.hotel1 = hotel1;
        this.hotel2 = hotel2;
        this.hotel3 = hotel3;
        this.hotel4 = hotel4;
        this.hotel5 = hotel5;
        this.b2h1 = b2h1;
        this.b2h2 = b2h2;
        this.b2h3 = b2h3;
        this.h2b1 = h2b1;
        this.h2b2 = h2b2;
        this.h2b3 = h2b3;
        this.h2b4 = h2b4;
    }

    public String getShuttle_line() {
        return shuttle_line;
    }

    public String getHotel1() {
        return hotel1;
    }

    public String getHotel2() {
        return hotel2;
    }

    public String getHotel3() {
        return hotel3;
    }

    public String getHotel4() {
        return hotel4;
    }

    public String getHotel5() {
        return hotel5;
    }

    public String getB2h1() {
        return b2h1;
    }

    public String getB2h2() {
        return b2h2;
    }

    public String getB2h3() {
        return b2h3;
    }

    public String getH2b1() {
        return h2b1;
    }

    public String getH2b2() {
        return h2b2;
    }

    public String getH2b3() {
        return h2b3;
    }

    public String getH2b4() {
        return h2b4;
    }
}
