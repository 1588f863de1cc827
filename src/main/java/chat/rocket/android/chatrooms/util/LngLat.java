/*
 * An immutable pair of doubles, with longitude first in both the constructor and the getters, as
 * CoodinateCovertor reads and builds it.
 */
package chat.rocket.android.chatrooms.util;

/**
 * A point given longitude first.
 */
public class LngLat {

    private final double longitude;
    private final double lantitude;

    public LngLat(double longitude, double lantitude) {
        this.longitude = longitude;
        this.lantitude = lantitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLantitude() {
        return lantitude;
    }
}
