/*
 * Address types, matched case-sensitively by valueOf against the JSON type field.
 */
package app.geocoder.dto;

public enum AddressType {
    POI, STREET, HOUSE_NUMBER
}
