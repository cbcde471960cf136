/*
 * Jackson-mapped body of the home request, holding a brand list, the nested HomeCoupons groups and
 * a slider list. Each one is bound to the JSON key of the same name, and nulls are omitted when
 * the object is serialized.
 */
package ir.ellator.customer.data.remote.home.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import ir.ellator.customer.data.model.Brand;
import ir.ellator.customer.data.model.Slider;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class HomeResponse {

    /**
     * Defaults to null, so an absent "brands" or "sliders" key yields null rather than an empty
     * list; coupons likewise stays null when its key is missing.
     */
    @JsonProperty("brands")
    private List<Brand> brands = null;
    @JsonProperty("coupons")
    private HomeCoupons coupons;
    @JsonProperty("sliders")
    private List<Slider> sliders = null;

    @JsonProperty("brands")
    public List<Brand> getBrands() {
        return brands;
    }

    @JsonProperty("coupons")
    public HomeCoupons getCoupons() {
        return coupons;
    }

    @JsonProperty("sliders")
    public List<Slider> getSliders() {
        return sliders;
    }

    @JsonProperty("brands")
    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    @JsonProperty("coupons")
    public void setCoupons(HomeCoupons coupons) {
        this.coupons = coupons;
    }

    @JsonProperty("sliders")
    public void setSliders(List<Slider> sliders) {
        this.sliders = sliders;
    }

}
