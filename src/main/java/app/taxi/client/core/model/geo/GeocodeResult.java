package app.taxi.client.core.model.geo;

import app.geocoder.dto.AddressDetails;

/**
 * One geocoded place as the app shows it: a display name, a street line, a city and the
 * coordinates.
 */
public class GeocodeResult {
    public String displayName = "";
    public String street = "";
    public String city = "";
    public double latitude = 0;
    public double longitude = 0;

    public GeocodeResult() {}

    /**
     * The street line is the street followed by the building number when there is one.
     */
    public GeocodeResult(AddressDetails details) {
        this.displayName = details.getName();
        this.street = details.getBuildingNumber() == null || details.getBuildingNumber().isEmpty()
                ? details.getStreet()
                : details.getStreet() + " " + details.getBuildingNumber();
        this.city = details.getCity();
        this.latitude = details.getLat();
        this.longitude = details.getLng();
    }
}
