/*
 * Holds one resolved address with its administrative parts, coordinates and source, parsed from a
 * JSON object by fromJson and exposed through getters and chainable setters. The reverse-geocode
 * call builds it from the whole reply, and each autocomplete entry builds it from its
 * addressDetails member. Equality and hashing look only at addressLine, which therefore decides
 * identity in sets and maps.
 */
package app.geocoder.dto;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class AddressDetails {

    private GeocoderSource source;
    private AddressType type;
    private String name;
    private String buildingNumber;
    private String street;
    private String district;
    private String city;
    private String municipality;
    private String county;
    private String country;
    private String postCode;
    private String addressLine;
    private String formattedAddress;
    /**
     * Boxed, yet fromJson always stores a value: optDouble returns NaN for a missing or
     * non-numeric key, so an absent lat reads back as NaN rather than null.
     */
    private Double lat;
    private Double lng;
    private List<String> types;
    private String placeId;



    /**
     * Returns null for null input; string keys that are missing become null through the null
     * fallback passed to optString.
     */
    public static AddressDetails fromJson(JSONObject json){
        if (json == null) return null;

        AddressDetails ret = new AddressDetails();
        // valueOf needs an exact, case-sensitive constant name, so an absent or unknown source or
        // type throws IllegalArgumentException out of fromJson; both client methods catch it and
        // drop that entry.
        ret.setSource(GeocoderSource.valueOf(json.optString("source")));
        ret.setType(AddressType.valueOf(json.optString("type")));
        ret.setName(json.optString("name", null));
        ret.setBuildingNumber(json.optString("buildingNumber", null));
        ret.setStreet(json.optString("street", null));
        ret.setDistrict(json.optString("district", null));
        ret.setCity(json.optString("city", null));
        ret.setMunicipality(json.optString("municipality", null));
        ret.setCounty(json.optString("county", null));
        ret.setCountry(json.optString("country", null));
        ret.setPostCode(json.optString("postCode", null));
        ret.setAddressLine(json.optString("addressLine", null));
        ret.setFormattedAddress(json.optString("formattedAddress", null));
        ret.setLat(json.optDouble("lat"));
        ret.setLng(json.optDouble("lng"));
        ret.setPlaceId(json.optString("placeId", null));
        return ret;
    }



    public String getBuildingNumber() {
        return this.buildingNumber;
    }

    public String getCity() {
        return this.city;
    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLng() {
        return this.lng;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AddressDetails.class != o.getClass()) return false;
        AddressDetails that = (AddressDetails) o;
        // Example: two objects with addressLine "Main St 1" but different lat are equal, and two
        // with null addressLine are also equal, since Objects.equals treats two nulls as equal.
        return Objects.equals(this.addressLine, that.addressLine);
    }

    @Override
    public int hashCode() {
        // Tied to the same single field as equals; Objects.hashCode gives 0 for a null
        // addressLine.
        return Objects.hashCode(this.addressLine);
    }

    public String getName() {
        return this.name;
    }

    public String getStreet() {
        return this.street;
    }

    /**
     * Setters return this so fromJson can chain them; none checks its argument.
     */
    public AddressDetails setAddressLine(String addressLine) {
        this.addressLine = addressLine;
        return this;
    }

    public AddressDetails setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
        return this;
    }

    public AddressDetails setCity(String city) {
        this.city = city;
        return this;
    }

    public AddressDetails setCountry(String country) {
        this.country = country;
        return this;
    }

    public AddressDetails setCounty(String county) {
        this.county = county;
        return this;
    }

    public AddressDetails setDistrict(String district) {
        this.district = district;
        return this;
    }

    public AddressDetails setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
        return this;
    }

    public AddressDetails setLat(Double lat) {
        this.lat = lat;
        return this;
    }

    public AddressDetails setLng(Double lng) {
        this.lng = lng;
        return this;
    }

    public AddressDetails setMunicipality(String municipality) {
        this.municipality = municipality;
        return this;
    }

    public AddressDetails setName(String name) {
        this.name = name;
        return this;
    }

    public AddressDetails setPlaceId(String placeId) {
        this.placeId = placeId;
        return this;
    }

    public AddressDetails setPostCode(String postCode) {
        this.postCode = postCode;
        return this;
    }

    public AddressDetails setSource(GeocoderSource source) {
        this.source = source;
        return this;
    }

    public AddressDetails setStreet(String street) {
        this.street = street;
        return this;
    }

    public AddressDetails setType(AddressType type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        // Quotes the string fields, so a null one prints as 'null'; the reverse-geocode call logs
        // this text at debug level.
        return "AddressDetailsDTO{" +
                "source=" + this.source +
                ", type=" + this.type +
                ", name='" + this.name + '\'' +
                ", buildingNumber='" + this.buildingNumber + '\'' +
                ", street='" + this.street + '\'' +
                ", district='" + this.district + '\'' +
                ", city='" + this.city + '\'' +
                ", municipality='" + this.municipality + '\'' +
                ", county='" + this.county + '\'' +
                ", country='" + this.country + '\'' +
                ", postCode='" + this.postCode + '\'' +
                ", addressLine='" + this.addressLine + '\'' +
                ", formattedAddress='" + this.formattedAddress + '\'' +
                ", lat=" + this.lat +
                ", lng=" + this.lng +
                ", types=" + this.types +
                ", placeId='" + this.placeId + '\'' +
                '}';
    }
}
