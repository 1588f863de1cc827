/*
 * One row's values, set once: the constructor fills all eight fields and only getters follow, so a
 * changed selection or position means building a new row. Distance and address arrive as finished
 * strings and are not computed here. Each row carries both the user's coordinates and the place's
 * coordinates, so a reader of one row has both points without another lookup.
 */
package chat.rocket.android.chatrooms.bean;

/**
 * One row of the place list on the send-location screen: a nearby place or a search hit, with the
 * user's own position and the place's position.
 */
public class LocationMapBean {

    private String name;
    private String distance;
    private String address;
    /**
     * Selection flag fixed at construction; isSelect() is its only reader.
     */
    private boolean isSelect;
    private double myLatitude;
    private double myLongitude;
    private double latitude;
    private double longitude;

    public LocationMapBean(String name, String distance, String address, boolean isSelect,
                           double myLatitude, double myLongitude, double latitude, double longitude) {
        this.name = name;
        this.distance = distance;
        this.address = address;
        this.isSelect = isSelect;
        this.myLatitude = myLatitude;
        this.myLongitude = myLongitude;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public double getMyLatitude() {
        return myLatitude;
    }

    public double getMyLongitude() {
        return myLongitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
