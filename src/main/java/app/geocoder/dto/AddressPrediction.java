/*
 * Holds one autocomplete suggestion with its source, address type, search text, two display lines,
 * place id and href, parsed by fromJson from the addressPrediction member of an autocomplete
 * element. Only the two address lines have getters; the other fields are set through chainable
 * setters. With no equals override it compares by identity, and that is what
 * AddressAutocomplete.equals sees.
 */
package app.geocoder.dto;

import org.json.JSONObject;

public class AddressPrediction {

    private GeocoderSource source;
    private AddressType type;
    private String searchText;
    private String addressLine1;
    private String addressLine2;

    private String placeId;
    private String href;

    /**
     * Null input gives null and missing string keys become null; an absent or unrecognized source
     * or type makes valueOf throw, which the autocomplete loop catches to skip that element.
     */
    public static AddressPrediction fromJson(JSONObject json){
        if (json == null) return null;

        AddressPrediction ret = new AddressPrediction();
        ret.setSource(GeocoderSource.valueOf(json.optString("source")));
        ret.setType(AddressType.valueOf(json.optString("type")));
        ret.setSearchText(json.optString("searchText", null));
        ret.setAddressLine1(json.optString("addressLine1", null));
        ret.setAddressLine2(json.optString("addressLine2", null));
        ret.setHref(json.optString("href", null));
        ret.setPlaceId(json.optString("placeId", null));
        return ret;
    }

    public String getAddressLine1() {
        return this.addressLine1;
    }

    public String getAddressLine2() {
        return this.addressLine2;
    }

    public AddressPrediction setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
        return this;
    }

    public AddressPrediction setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
        return this;
    }

    public AddressPrediction setHref(String href) {
        this.href = href;
        return this;
    }

    public AddressPrediction setPlaceId(String placeId) {
        this.placeId = placeId;
        return this;
    }

    public AddressPrediction setSearchText(String searchText) {
        this.searchText = searchText;
        return this;
    }

    public AddressPrediction setSource(GeocoderSource source) {
        this.source = source;
        return this;
    }

    public AddressPrediction setType(AddressType type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        // String fields are quoted, so a null one prints as 'null' in quotes.
        return "AddressPredictionDTO{" +
                "source=" + this.source +
                ", type=" + this.type +
                ", searchText='" + this.searchText + '\'' +
                ", addressLine1='" + this.addressLine1 + '\'' +
                ", addressLine2='" + this.addressLine2 + '\'' +
                ", href='" + this.href + '\'' +
                ", placeId='" + this.placeId + '\'' +
                '}';
    }
}
