/*
 * Jackson reads a category's JSON into private fields that only getters expose. Because children
 * nests the same type, one response can carry a tree of sub-categories of any depth. Unknown keys
 * are ignored.
 */
package ir.ellator.customer.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, because the sub-category screen receives its parent category in a Bundle.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Category implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("image")
    private String image;
    /**
     * Stays null, not an empty list, when the JSON has no children key, so callers check for null
     * before iterating.
     */
    @JsonProperty("children")
    private List<Category> children = null;

    public List<Category> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
