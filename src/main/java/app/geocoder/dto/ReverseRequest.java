/*
 * Carries the language and location for a reverse-geocode call and serializes them into the JSON
 * body; unlike AutocompleteRequest, its setters return void and cannot be chained.
 */
package app.geocoder.dto;

import org.json.JSONObject;

public class ReverseRequest {

    private String language;
    private LatLng location;

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    /**
     * Null fields are written as the string "null", and any exception returns null.
     */
    public JSONObject toJson(){
        try {
            JSONObject obj = new JSONObject();
            obj.put("language", this.language==null?"null":this.language);
            obj.put("location", this.location==null?"null":this.location.toJson());
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
