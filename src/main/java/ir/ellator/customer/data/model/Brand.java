/*
 * Jackson fills a brand's private fields from JSON, and only getters expose them, so a Brand's
 * values come solely from deserialization. Unknown keys are skipped and null fields are left out
 * when a brand is written back to JSON.
 */
package ir.ellator.customer.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Serializable, because the brand search sheet hands the chosen brand back through a
 * SavedStateHandle.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Brand implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("logo")
    private String logo;
    @JsonProperty("wallpaper")
    private String wallpaper;
    /**
     * A missing is_favorite key leaves this at false.
     */
    @JsonProperty("is_favorite")
    private boolean favorite;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
