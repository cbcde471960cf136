/*
 * Maps the JSON body of an update check onto typed fields, one annotated getter and setter pair
 * per known key, while keeping any keys it does not recognize. Jackson fills known keys through
 * the setters and sends every other key to the additional-properties map. On writing, it emits the
 * known keys in the listed order, followed by the collected extras.
 */
package ir.ellator.customer.data.remote.user.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * On serialization any field left null, such as a flag the server never sent, is omitted rather
 * than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "update_available",
    "name",
    "code",
    "link",
    "cafebazar",
    "google_play"
})
public class CheckUpdateResponse {

    // Boxed Boolean, so an absent key stays null and can be told apart from an explicit false.
    @JsonProperty("update_available")
    private Boolean updateAvailable;
    @JsonProperty("name")
    private String name;
    @JsonProperty("code")
    private String code;
    @JsonProperty("link")
    private String link;
    @JsonProperty("cafebazar")
    private String cafebazar;
    @JsonProperty("google_play")
    private String googlePlay;
    // JsonIgnore keeps the map itself from being written as a nested key. It is final and created
    // eagerly, so the any-setter always has a map to put into.
    @JsonIgnore
    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("update_available")
    public Boolean getUpdateAvailable() {
        return updateAvailable;
    }

    @JsonProperty("update_available")
    public void setUpdateAvailable(Boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("link")
    public String getLink() {
        return link;
    }

    @JsonProperty("link")
    public void setLink(String link) {
        this.link = link;
    }

    @JsonProperty("cafebazar")
    public String getCafebazar() {
        return cafebazar;
    }

    @JsonProperty("cafebazar")
    public void setCafebazar(String cafebazar) {
        this.cafebazar = cafebazar;
    }

    @JsonProperty("google_play")
    public String getGooglePlay() {
        return googlePlay;
    }

    @JsonProperty("google_play")
    public void setGooglePlay(String googlePlay) {
        this.googlePlay = googlePlay;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each unrecognized key, so unknown fields do not fail
    // deserialization. A repeated key replaces the earlier value, and the HashMap does not keep
    // key order when the extras are written back.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
