/*
 * Pairs an autocomplete prediction with its resolved details, both parsed from one array element
 * under the keys addressPrediction and addressDetails. A missing key leaves that field null,
 * because optJSONObject yields null and each child fromJson returns null for null input. Equality
 * and hashing combine both parts.
 */
package app.geocoder.dto;

import java.util.Objects;

import org.json.JSONObject;

public class AddressAutocomplete {

    private AddressPrediction prediction;
    private AddressDetails details;

    public static AddressAutocomplete fromJson(JSONObject json){
        if (json == null) return null;
        AddressAutocomplete ret = new AddressAutocomplete();
        ret.setPrediction(AddressPrediction.fromJson(json.optJSONObject("addressPrediction")));
        ret.setDetails(AddressDetails.fromJson(json.optJSONObject("addressDetails")));
        return ret;
    }

    public AddressDetails getDetails() {
        return this.details;
    }

    public AddressPrediction getPrediction() {
        return this.prediction;
    }

    public AddressAutocomplete setDetails(AddressDetails details) {
        this.details = details;
        return this;
    }

    public AddressAutocomplete setPrediction(AddressPrediction prediction) {
        this.prediction = prediction;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AddressAutocomplete.class != o.getClass()) return false;
        AddressAutocomplete that = (AddressAutocomplete) o;
        // AddressPrediction has no equals of its own, so two separately parsed entries are equal
        // only when both predictions are null or the same instance; details compare by addressLine
        // alone.
        return Objects.equals(this.prediction, that.prediction) && Objects.equals(this.details, that.details);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.prediction, this.details);
    }

    @Override
    public String toString() {
        return "AddressAutocompleteDTO{" +
                "addressPrediction=" + this.prediction +
                ", addressDetails=" + this.details +
                '}';
    }
}
