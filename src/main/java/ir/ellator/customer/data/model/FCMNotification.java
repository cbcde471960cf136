/*
 * Jackson reads a push payload into private fields that only getters expose: the channel id and
 * name, title and body, the click target, two images, and an optional list of action buttons. The
 * nested Action type is parsed the same way. Both levels ignore unknown keys, so extra fields from
 * the server do not stop parsing.
 */
package ir.ellator.customer.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The JSON held in a push message's "notification" data key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FCMNotification {

    @JsonProperty("channel_id")
    private String channelId;
    @JsonProperty("channel_name")
    private String channelName;
    @JsonProperty("title")
    private String title;
    @JsonProperty("body")
    private String body;
    /**
     * Kept as a raw string; nothing here parses or checks it.
     */
    @JsonProperty("on_click")
    private String onClick;
    @JsonProperty("thumbnail")
    private String thumbnail;
    @JsonProperty("banner")
    private String banner;
    /**
     * Null, not empty, when the payload has no actions key.
     */
    @JsonProperty("actions")
    private List<Action> actions = null;

    public List<Action> getActions() {
        return actions;
    }

    public String getBanner() {
        return banner;
    }

    public String getBody() {
        return body;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getOnClick() {
        return onClick;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A button: its title, optional icon URI and the URI it opens.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Action {

        @JsonProperty("title")
        private String title;
        @JsonProperty("icon")
        private String icon;
        @JsonProperty("action")
        private String action;

        public String getAction() {
            return action;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }
}
