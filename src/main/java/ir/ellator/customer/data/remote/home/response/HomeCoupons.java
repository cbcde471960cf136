/*
 * Jackson-mapped holder for the three coupon lists inside the home payload, keyed "newest",
 * "most_viewed" and "popularity". When the object is serialized, null lists are left out.
 */
package ir.ellator.customer.data.remote.home.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import ir.ellator.customer.data.model.Coupon;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class HomeCoupons {

    /**
     * Each list stays null, not empty, when its key is absent from the response, so readers must
     * check for null.
     */
    @JsonProperty("newest")
    private List<Coupon> newest = null;
    @JsonProperty("most_viewed")
    private List<Coupon> mostViewed = null;
    /**
     * The JSON key "popularity" feeds mostPopular, and the annotations alone fix the wire name, so
     * renaming the field or accessors does not change it.
     */
    @JsonProperty("popularity")
    private List<Coupon> mostPopular = null;

    @JsonProperty("popularity")
    public List<Coupon> getMostPopular() {
        return mostPopular;
    }

    @JsonProperty("most_viewed")
    public List<Coupon> getMostViewed() {
        return mostViewed;
    }

    @JsonProperty("newest")
    public List<Coupon> getNewest() {
        return newest;
    }

    @JsonProperty("popularity")
    public void setMostPopular(List<Coupon> mostPopular) {
        this.mostPopular = mostPopular;
    }

    @JsonProperty("most_viewed")
    public void setMostViewed(List<Coupon> mostViewed) {
        this.mostViewed = mostViewed;
    }

    @JsonProperty("newest")
    public void setNewest(List<Coupon> newest) {
        this.newest = newest;
    }

}
