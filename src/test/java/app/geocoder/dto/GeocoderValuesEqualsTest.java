/*
 * Pins down the equality rules of three geocoder value types. LatLng compares both components,
 * AddressDetails compares only its address line, and AddressAutocomplete compares its prediction
 * and its details.
 */
package app.geocoder.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class GeocoderValuesEqualsTest {

    @Test
    public void latLngComparesBothComponents() {
        assertEquals(new LatLng(52.5, 13.4), new LatLng(52.5, 13.4));
        assertEquals(new LatLng(52.5, 13.4).hashCode(), new LatLng(52.5, 13.4).hashCode());
        // Equality follows Double.equals rules: NaN equals NaN, 0.0 differs from -0.0, and a null
        // component equals only null.
        assertEquals(new LatLng(Double.NaN, null), new LatLng(Double.NaN, null));
        assertNotEquals(new LatLng(52.5, 13.4), new LatLng(52.5, 13.5));
        assertNotEquals(new LatLng(0.0, 1.0), new LatLng(-0.0, 1.0));
        assertNotEquals(new LatLng(52.5, null), new LatLng(52.5, 0.0));
    }

    @Test
    public void addressDetailsAreEqualByAddressLineAlone() {
        // a and b differ in latitude and place id yet must be equal. Two instances with no address
        // line equal each other but not one that has a line.
        AddressDetails a = new AddressDetails().setAddressLine("Main St 5").setLat(52.5).setPlaceId("a");
        AddressDetails b = new AddressDetails().setAddressLine("Main St 5").setLat(1.0).setPlaceId("b");
        assertEquals(a, b);
        assertEquals(new AddressDetails(), new AddressDetails());
        assertNotEquals(a, new AddressDetails().setAddressLine("Main St 6"));
        assertNotEquals(a, new AddressDetails());
    }

    @Test
    public void addressAutocompleteComparesBothHalves() {
        AddressPrediction prediction = new AddressPrediction().setAddressLine1("Depot");
        AddressAutocomplete a = new AddressAutocomplete().setPrediction(prediction)
                .setDetails(new AddressDetails().setAddressLine("Main St 5"));
        AddressAutocomplete b = new AddressAutocomplete().setPrediction(prediction)
                .setDetails(new AddressDetails().setAddressLine("Main St 5"));
        assertEquals(a, b);
        assertEquals(new AddressAutocomplete(), new AddressAutocomplete());

        b.setDetails(new AddressDetails().setAddressLine("Main St 6"));
        assertNotEquals(a, b);
        // The setters return the object, so this restores equal details and then clears the
        // prediction; one null half must break equality.
        b.setDetails(a.getDetails()).setPrediction(null);
        assertNotEquals(a, b);
    }
}
