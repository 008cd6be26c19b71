/*
 * Result sources, matched case-sensitively by valueOf against the JSON source field.
 */
package app.geocoder.dto;

public enum GeocoderSource {
    HERE, GOOGLE, PELIAS, NOMINATIM
}
