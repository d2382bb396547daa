/*
 * Holds one news entry's id, heading, body and thumbnail, set once by the constructor and only
 * read afterwards, since the class has getters and no setters.
 */
package Items;

/**
 * A news card shown by RecyclerViewAdapter; thumbnail is a drawable resource id.
 */
public class Image_class {

    private String id;
    private String heading;
    private String body;
    /**
     * MainActivity passes the same placeholder drawable for every entry it reads from the data
     * file.
     */
    private int thumbnail;

    public Image_class(String id, String heading, String body, int thumbnail) {
        this.id = id;
        this.heading = heading;
        this.body = body;
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getBody() {
        return body;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
