/*
 * Drives GeocoderApiClient against a local JDK HttpServer that records the last request's path,
 * body and Accept-Language header, and answers every call with whatever string the test put in
 * reply. Each test sets reply, makes a client call, then checks what was sent and how the reply
 * became AddressAutocomplete or GeocodeResult lists. The failure cases expect an empty list, not
 * null or an exception, when the reply is not JSON or the server is gone. One test swaps in an
 * HttpClient subclass to see the default base URL. A fresh server is started before each test and
 * stopped after it.
 */
package app.geocoder.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.geocoder.dto.AddressAutocomplete;
import app.geocoder.dto.AutocompleteRequest;
import app.geocoder.dto.LatLng;
import app.geocoder.dto.ReverseRequest;
import app.taxi.client.core.model.geo.GeocodeResult;
import app.taxi.client.core.network.http.HttpClient;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeocoderApiClientTest {

    /**
     * Street "Main St" with building number "5" lets the reverse test check that GeocodeResult
     * joins them as "Main St 5".
     */
    private static final String DETAILS = "{\"source\":\"HERE\",\"type\":\"HOUSE_NUMBER\",\"name\":\"Depot\","
            + "\"street\":\"Main St\",\"buildingNumber\":\"5\",\"city\":\"Springfield\","
            + "\"addressLine\":\"Main St 5, Springfield\",\"lat\":52.5,\"lng\":13.4}";
    private static final String PREDICTION = "{\"source\":\"HERE\",\"type\":\"POI\",\"addressLine1\":\"Depot\"}";

    private HttpServer server;
    private GeocoderApiClient client;
    /**
     * Each test sets this before calling the client, because the handler reads it only when a
     * request arrives and calls getBytes on it.
     */
    private String reply;
    private String path;
    private String body;
    private String language;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks the system for a free port, which is read back through getAddress() below; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            language = exchange.getRequestHeaders().getFirst("Accept-Language");
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the exact byte count, so the client's readAllBytes stops at the end of
            // the reply. The status is always 200, so client-side failures here can only come from
            // the body or the connection.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        client = new GeocoderApiClient();
        client.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static AutocompleteRequest search(String text) {
        return new AutocompleteRequest().setSearchText(text).setLanguage("de")
                .setFocusPoint(new LatLng(52.5, 13.4));
    }

    private static ReverseRequest at(double lat, double lng) {
        ReverseRequest req = new ReverseRequest();
        req.setLanguage("de");
        req.setLocation(new LatLng(lat, lng));
        return req;
    }

    @Test
    public void autocompletePostsRequestAndSkipsBadElements() throws Exception {
        // The second element is the same prediction under another source name, and the third has
        // no addressDetails. Two of the three must come back: the first, and the third with null
        // details.
        String bad = PREDICTION.replace("HERE", "BING");
        reply = "[{\"addressPrediction\":" + PREDICTION + ",\"addressDetails\":" + DETAILS + "},"
                + "{\"addressPrediction\":" + bad + ",\"addressDetails\":" + DETAILS + "},"
                + "{\"addressPrediction\":" + PREDICTION.replace("Depot", "Depot East") + "}]";

        List<AddressAutocomplete> got = client.autocomplete(search("dep"));

        assertEquals("/api/geocoder/autocomplete", path);
        assertEquals("de", language);
        JSONObject sent = new JSONObject(body);
        assertEquals("dep", sent.getString("searchText"));
        // The request never sets a city name, and the field must read back as the string "null".
        assertEquals("null", sent.getString("cityName"));
        assertEquals(13.4, sent.getJSONObject("focusPoint").getDouble("lng"), 0);
        assertEquals(2, got.size());
        assertEquals("Depot", got.get(0).getPrediction().getAddressLine1());
        assertEquals(52.5, got.get(0).getDetails().getLat(), 0);
        assertEquals("Depot East", got.get(1).getPrediction().getAddressLine1());
        assertEquals(null, got.get(1).getDetails());
    }

    @Test
    public void reverseGeocodeTurnsDetailsIntoResult() throws Exception {
        reply = DETAILS;

        List<GeocodeResult> got = client.reverseGeocode(at(52.5, 13.4));

        assertEquals("/api/geocoder/reverse", path);
        assertEquals(52.5, new JSONObject(body).getJSONObject("location").getDouble("lat"), 0);
        assertEquals(1, got.size());
        GeocodeResult result = got.get(0);
        assertEquals("Depot", result.displayName);
        assertEquals("Main St 5", result.street);
        assertEquals("Springfield", result.city);
        assertEquals(13.4, result.longitude, 0);
    }

    @Test
    public void unreachableServerOrUnreadableReplyGivesEmptyList() {
        // A 200 reply that is not JSON must still give empty lists, so parse failures must not
        // escape the client.
        reply = "not json";
        assertTrue(client.autocomplete(search("dep")).isEmpty());
        assertTrue(client.reverseGeocode(at(1, 2)).isEmpty());

        // With the server stopped the connection fails and HttpClient.postJson returns null; both
        // calls must again give empty lists.
        server.stop(0);
        assertTrue(client.autocomplete(search("dep")).isEmpty());
        assertTrue(client.reverseGeocode(at(1, 2)).isEmpty());
    }

    @Test
    public void defaultServerIsCalledOverHttps() {
        // A one-element array lets the anonymous subclass hand the URL back to the test. Returning
        // null means no reply is ever parsed.
        String[] url = new String[1];
        GeocoderApiClient fresh = new GeocoderApiClient();
        fresh.httpClient = new HttpClient() {
            @Override
            public String postJson(String to, String language, String body, int timeout) {
                url[0] = to;
                return null;
            }
        };
        fresh.autocomplete(search("dep"));
        assertTrue(url[0], url[0].startsWith("https://"));
    }
}
