package ir.ellator.customer.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A code shared on a brand's wall. isExpired is 1 when expired and -1 on the separator row.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WallCoupon {

    @JsonProperty("brand_id")
    private String brandId;
    @JsonProperty("code")
    private String code;
    @JsonProperty("content")
    private String content;
    @JsonProperty("is_expired")
    private Integer isExpired;

    public WallCoupon() {
    }

    /**
     * A separator row: only isExpired is set.
     */
    public WallCoupon(int isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * A coupon the user submits to a brand's wall.
     */
    public WallCoupon(String brandId, String code, String content) {
        this.brandId = brandId;
        this.code = code;
        this.content = content;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public Integer getIsExpired() {
        return isExpired;
    }
}
