/*
 * Holds a latitude and longitude that serialize to a lat/lng JSON object, compare by both values
 * and print as "lat,lng", for example "52.1,21.0", or "null,null" when unset.
 */
package app.geocoder.dto;

import java.util.Objects;

import org.json.JSONObject;

public class LatLng {

    private Double lat;
    private Double lng;

    public LatLng() {}

    public LatLng(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }


    /**
     * A null coordinate is sent as the string "null"; if put throws, as org.json does for a NaN or
     * infinite number, the method returns null.
     */
    public JSONObject toJson(){
        try {
            JSONObject obj = new JSONObject();
            obj.put("lat", this.lat==null?"null":this.lat);
            obj.put("lng", this.lng==null?"null":this.lng);
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LatLng.class != o.getClass()) return false;
        LatLng latLng = (LatLng) o;
        return Objects.equals(this.lat, latLng.lat) && Objects.equals(this.lng, latLng.lng);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.lat, this.lng);
    }

    @Override
    public String toString() {
        return this.lat + "," + this.lng;
    }
}
