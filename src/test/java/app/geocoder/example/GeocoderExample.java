/*
 * A manual run, not a check: it builds a client from system properties, asks for suggestions, then
 * reverse-geocodes the same point, printing one line per result and asserting nothing. Each line
 * joins fields with " | " and writes coordinates as lat,lng. The one point serves as both the
 * search focus and the reverse-geocoding location.
 */
package app.geocoder.example;

import app.geocoder.api.GeocoderApiClient;
import app.geocoder.dto.AddressAutocomplete;
import app.geocoder.dto.AutocompleteRequest;
import app.geocoder.dto.LatLng;
import app.geocoder.dto.ReverseRequest;
import app.taxi.client.core.model.geo.GeocodeResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How the app uses the library: autocomplete a search, then reverse-geocode a point. Run it under
 * Robolectric, which stands for Android here, against a running geocoder:
 * mvn -q test -Dtest=GeocoderExample -Dsearch=station -Dlat=52.52 -Dlng=13.37
 * It reads geocoder.url (by default http://localhost:8085), search, city, lat and lng.
 */
@RunWith(RobolectricTestRunner.class)
public class GeocoderExample {

    @Test
    public void run() {
        GeocoderApiClient client = new GeocoderApiClient();
        client.setBaseUrl(System.getProperty("geocoder.url", "http://localhost:8085"));
        String lat = System.getProperty("lat");
        String lng = System.getProperty("lng");
        // Both lat and lng must be given to form a point, and if either is missing the point is
        // null for both calls. A value Double.valueOf cannot parse stops the run with
        // NumberFormatException.
        LatLng point = lat == null || lng == null ? null : new LatLng(Double.valueOf(lat), Double.valueOf(lng));

        // Properties that are not given arrive as null; for example, without -Dcity the city name
        // stays null.
        List<AddressAutocomplete> suggestions = client.autocomplete(new AutocompleteRequest()
                .setSearchText(System.getProperty("search"))
                .setCityName(System.getProperty("city"))
                .setLanguage("en")
                .setFocusPoint(point));
        System.out.println("Suggestions for \"" + System.getProperty("search") + "\":");
        if (suggestions.isEmpty()) System.out.println("  no suggestion");
        for (AddressAutocomplete suggestion : suggestions) {
            System.out.println("  " + suggestion.getPrediction().getAddressLine1() + " | "
                    + suggestion.getPrediction().getAddressLine2() + " | "
                    + suggestion.getDetails().getLat() + "," + suggestion.getDetails().getLng());
        }

        ReverseRequest reverse = new ReverseRequest();
        reverse.setLanguage("en");
        reverse.setLocation(point);
        List<GeocodeResult> results = client.reverseGeocode(reverse);
        System.out.println("Place at " + point + ":");
        // The client returns an empty list when the call fails or the reply cannot be read, so "no
        // result" also covers a geocoder that is unreachable.
        if (results.isEmpty()) System.out.println("  no result");
        for (GeocodeResult result : results) {
            System.out.println("  " + result.displayName + " | " + result.street + " | "
                    + result.city + " | " + result.latitude + "," + result.longitude);
        }
    }
}
