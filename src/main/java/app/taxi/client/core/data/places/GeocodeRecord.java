/*
 * Stores a saved place as public fields: a primary and an alternate set of street, city, display
 * name and coordinates, plus place id, kind, dates, rank and visibility. The two conversion
 * methods copy one set into a new GeocodeResult, and the three level checks sort the record by
 * kind.id. Strings default to empty and dates to the construction time, so a fresh record gives
 * equals no null.
 */
package app.taxi.client.core.data.places;

import app.taxi.client.core.model.geo.GeocodeResult;

public class GeocodeRecord {
    public long recordId = 0;
    public RecordKind kind = new RecordKind();
    public String title = "";
    public String description = "";
    public String href = "";
    public String street = "";
    public String city = "";
    public String displayName = "";
    public double latitude = 0;
    public double longitude = 0;
    public String altStreet = "";
    public String altCity = "";
    public String altDisplayName = "";
    public double altLatitude = 0;
    public double altLongitude = 0;
    /**
     * Both dates are set when the object is built and are compared by equals, so two otherwise
     * identical records built a millisecond apart are unequal until the dates are copied.
     */
    public java.util.Date createdDate = new java.util.Date();
    public java.util.Date updatedDate = new java.util.Date();
    public String placeId = "";
    public String formattedAddress = "";
    public String postalCode = "";
    public long timestamp = 0;
    public String countryCode = "";
    public String language = "";
    public int zoomLevel = 0;
    public int rank = 1;
    public boolean hidden = false;

    /**
     * Copies only display name, street, city and coordinates; place id, postal code and other
     * metadata do not reach the result.
     */
    public GeocodeResult toPrimaryResult() {
        GeocodeResult ret = new GeocodeResult();
        ret.displayName = this.displayName;
        ret.street = this.street;
        ret.city = this.city;
        ret.latitude = this.latitude;
        ret.longitude = this.longitude;
        return ret;
    }

    /**
     * Takes the same five fields from the alt set; if those are unset, the result has empty
     * strings and 0,0 coordinates.
     */
    public GeocodeResult toAlternateResult() {
        GeocodeResult ret = new GeocodeResult();
        ret.displayName = this.altDisplayName;
        ret.street = this.altStreet;
        ret.city = this.altCity;
        ret.latitude = this.altLatitude;
        ret.longitude = this.altLongitude;
        return ret;
    }

    /**
     * The three checks use disjoint id sets: 2, 3, 4, 5, 11, 12 and 14 here; 6 to 10 and 13 for
     * region; 1 and 16 for house. An id in none, such as 15, makes all three false.
     */
    public boolean isStreetLevel(){
        return (this.kind.id == 2 || this.kind.id == 3 ||
                this.kind.id == 11 || this.kind.id == 4 ||
                this.kind.id == 5 || this.kind.id == 12 ||
                this.kind.id == 14);

    }

    public boolean isRegionLevel(){
        return (this.kind.id == 6 ||
                this.kind.id == 10 ||
                this.kind.id == 13 ||
                this.kind.id == 9 ||
                this.kind.id == 8 ||
                this.kind.id == 7);
    }

    public boolean isHouseLevel(){
        return (this.kind.id == 1 ||
                this.kind.id == 16);
    }

    /**
     * Compares every field except timestamp and rank, so two records differing only in those are
     * equal, and hashCode follows the same fields. All String and Date fields must be non-null or
     * equals throws.
     */
    @Override
    public boolean equals(Object o) {

        // instanceof also rejects null, so equals(null) is false, while subclasses pass.
        if (!(o instanceof GeocodeRecord)) return false;
        GeocodeRecord rec = (GeocodeRecord) o;

        return (rec.recordId == this.recordId &&
                this.kind.equals(rec.kind) &&
                this.title.equals(rec.title) &&
                this.description.equals(rec.description) &&
                this.href.equals(rec.href) &&
                this.street.equals(rec.street) &&
                this.city.equals(rec.city) &&
                this.displayName.equals(rec.displayName) &&
                rec.latitude == this.latitude &&
                rec.longitude == this.longitude &&
                this.altStreet.equals(rec.altStreet) &&
                this.altCity.equals(rec.altCity) &&
                this.altDisplayName.equals(rec.altDisplayName) &&
                rec.altLatitude == this.altLatitude &&
                rec.altLongitude == this.altLongitude &&
                this.createdDate.equals(rec.createdDate) &&
                this.updatedDate.equals(rec.updatedDate) &&
                this.placeId.equals(rec.placeId) &&
                this.formattedAddress.equals(rec.formattedAddress) &&
                this.postalCode.equals(rec.postalCode) &&
                this.countryCode.equals(rec.countryCode) &&
                this.language.equals(rec.language) &&
                rec.zoomLevel == this.zoomLevel &&
                rec.hidden == this.hidden);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the doubles and calls kind.hashCode, so kind must hash consistently
        // with its equals for records to work as map keys.
        return java.util.Objects.hash(recordId, kind, title, description, href, street, city,
                displayName, latitude, longitude, altStreet, altCity, altDisplayName, altLatitude,
                altLongitude, createdDate, updatedDate, placeId, formattedAddress, postalCode,
                countryCode, language, zoomLevel, hidden);
    }
}
