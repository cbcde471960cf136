package ir.ellator.customer.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A notification either points at a coupon or carries its own title, icon, banner and link.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Notification {

    @JsonProperty("title")
    private String title;
    @JsonProperty("icon")
    private String icon;
    @JsonProperty("banner")
    private String banner;
    @JsonProperty("link")
    private String link;
    /**
     * True once the user has read it.
     */
    @JsonProperty("read_at")
    private boolean readAt;
    @JsonProperty("coupon")
    private Coupon coupon;

    public String getBanner() {
        return banner;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public boolean getReadAt() {
        return readAt;
    }

    public String getTitle() {
        return title;
    }
}
