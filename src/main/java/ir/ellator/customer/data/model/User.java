package ir.ellator.customer.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The server's user, also stored in Hawk under "User". code and fcmToken are only sent with the
 * verify request; api holds the token the verify reply returns.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class User {

    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
    @JsonProperty("email")
    private String email;
    @JsonProperty("mobile")
    private String phone;
    @JsonProperty("avatar")
    private String avatar;
    @JsonProperty("code")
    private String code;
    @JsonProperty("fcm_token")
    private String fcmToken;
    @JsonProperty("api")
    private Api api;

    public User() {
    }

    /**
     * Sign-up and profile update.
     */
    public User(String firstName, String lastName, String email, String phone) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }

    /**
     * The verify step: the one-time code and the push token for this mobile number.
     */
    public User(String phone, String code, String fcmToken) {
        this.phone = phone;
        this.code = code;
        this.fcmToken = fcmToken;
    }

    public Api getApi() {
        return api;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Api {

        @JsonProperty("token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
