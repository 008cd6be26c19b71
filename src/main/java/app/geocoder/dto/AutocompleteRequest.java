/*
 * Collects search text, session token, city, language and focus point through chainable setters
 * and serializes them into the JSON body the client posts for autocomplete. The client also reads
 * the language separately and passes it beside the body.
 */
package app.geocoder.dto;

import org.json.JSONObject;

public class AutocompleteRequest {

    private String searchText;
    private String sessionToken;
    private String cityName;
    private String language;
    private LatLng focusPoint;



    public String getLanguage() {
        return this.language;
    }

    public AutocompleteRequest setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public AutocompleteRequest setFocusPoint(LatLng focusPoint) {
        this.focusPoint = focusPoint;
        return this;
    }

    public AutocompleteRequest setLanguage(String language) {
        this.language = language;
        return this;
    }

    public AutocompleteRequest setSearchText(String searchText) {
        this.searchText = searchText;
        return this;
    }

    public AutocompleteRequest setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
        return this;
    }

    /**
     * Each null field is written as the literal string "null", not JSON null, so every key is
     * present; an unset cityName sends "cityName":"null". A set focusPoint is nested as its own
     * lat/lng object, and any exception returns null instead of a partial object.
     */
    public JSONObject toJson(){
        try {
            JSONObject obj = new JSONObject();
            obj.put("searchText", this.searchText==null?"null":this.searchText);
            obj.put("cityName", this.cityName==null?"null":this.cityName);
            obj.put("language", this.language==null?"null":this.language);
            obj.put("focusPoint", this.focusPoint==null?"null":this.focusPoint.toJson());
            obj.put("sessionToken", this.sessionToken==null?"null":this.sessionToken);
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "AutocompleteRequestDTO{" +
                "searchText='" + this.searchText + '\'' +
                ", sessionToken='" + this.sessionToken + '\'' +
                ", cityName='" + this.cityName + '\'' +
                ", language='" + this.language + '\'' +
                ", focusPoint=" + this.focusPoint +
                '}';
    }
}
