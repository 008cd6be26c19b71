/*
 * Posts autocomplete and reverse-geocode requests as JSON to a base URL through one shared
 * HttpClient, then turns the replies into lists. Each call appends a fixed path to baseUrl,
 * serializes the request with toJson and passes the request's language beside the body. Parse
 * errors are caught, so they shrink or empty the list rather than propagate.
 */
package app.geocoder.api;

import android.util.Log;

import app.geocoder.dto.AddressAutocomplete;
import app.geocoder.dto.AddressDetails;
import app.geocoder.dto.AutocompleteRequest;
import app.geocoder.dto.ReverseRequest;

import app.taxi.client.core.model.geo.GeocodeResult;
import app.taxi.client.core.network.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeocoderApiClient {

    private String baseUrl = "https://geocoder.example:8085";
    HttpClient httpClient = new HttpClient();

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<AddressAutocomplete> autocomplete(AutocompleteRequest req){

        String jsonString = this.httpClient.postJson( baseUrl + "/api/geocoder/autocomplete", req.getLanguage(), req.toJson().toString(), 1000);
        List<AddressAutocomplete> ret = new ArrayList<>();

        // A body that is not a JSON array gives an empty list; inside the loop a bad element is
        // printed and skipped, so three elements with one unknown source give two results.
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ret.add(AddressAutocomplete.fromJson(jsonObject));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {}
        return ret;
    }

    public List<GeocodeResult> reverseGeocode(ReverseRequest req){
        String jsonString = this.httpClient.postJson( baseUrl + "/api/geocoder/reverse", req.getLanguage(), req.toJson().toString(), 1000);
        List<GeocodeResult> ret = new ArrayList<>();

        try {

            // The reply is read as a single object, so the list holds at most one result, or none
            // if parsing throws.
            JSONObject jsonObject = new JSONObject(jsonString);
            AddressDetails details = AddressDetails.fromJson(jsonObject);
            Log.d("GeocoderApiConn", details.toString());

            ret.add(new GeocodeResult(details));



        } catch(Exception e) {
            e.printStackTrace();
        }


        return ret;
    }
}
