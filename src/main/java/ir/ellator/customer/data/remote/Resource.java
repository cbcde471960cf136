/*
 * Wraps a JSON API reply (data, message, status and other envelope fields) together with a
 * client-side state of success, error or loading. Jackson ignores state, so deserialized replies
 * leave it null; the static factories build fresh objects with the state set, copying only message
 * and data. The error overloads all end in error(String): a Throwable becomes an HTTP-code error
 * or a fixed network message, and an HTTP code becomes one of two fixed messages. Every error path
 * logs before returning.
 */
package ir.ellator.customer.data.remote;

import android.util.Log;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import retrofit2.HttpException;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Resource<T> {

    @Nullable
    @JsonProperty("data")
    private T data;
    @JsonProperty("message")
    private String message;
    @JsonProperty("status")
    private String status;
    @JsonProperty("action")
    private String action;
    @JsonProperty("tag")
    private String tag;
    @JsonProperty("api_version")
    private String apiVersion;
    /**
     * Never read from or written to JSON; only the three-argument constructor sets it, so it is
     * non-null only on objects made by the factories.
     */
    @JsonIgnore
    private ResourceState state;

    public Resource() {
    }

    public Resource(ResourceState state, String message, @Nullable T data) {
        this.state = state;
        this.message = message;
        this.data = data;
    }

    public static <T> Resource<T> error(@Nullable Resource<T> resourceResponse) {
        Log.e("Error", "Body: " + resourceResponse.getMessage());
        return Resource.error(resourceResponse.getMessage());
    }

    public static <T> Resource<T> error(Throwable t) {
        Log.e("Error", String.valueOf(t.getMessage()));

        t.printStackTrace();
        // Retrofit raises HttpException for non-2xx replies, so those go through the code mapping;
        // any other throwable, such as an I/O failure, gets the fixed connection message.
        if (t instanceof HttpException)
            return error(((HttpException) t).code());
        else
            return Resource.error("خطا در اتصال به شبکه، اگر از فیلتر شکن استفاده می کنید، آن را خاموش نمایید");
    }

    public static <T> Resource<T> error(int code) {
        Log.e("Error", "HTTP" + code);

        // Only 401 gets its own message; for example 404 and 500 both fall to the default one.
        switch (code) {
            case 401:
                return Resource.error("احراز هویت شما نامعتبر است. لطفا مجددا وارد شوید");
            default:
                return Resource.error("خطا در شبکه داخلی");
        }
    }

    public static <T> Resource<T> error(String msg) {
        Log.e("Error", "UNKNOWN");

        return new Resource<>(ResourceState.ERROR, msg, null);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(ResourceState.LOADING, null, null);
    }

    public static <T> Resource<T> success(@Nullable Resource<T> resourceResponse) {
        // The reply's status, action, tag and apiVersion are not carried over to the new object.
        return new Resource<>(ResourceState.SUCCESS, resourceResponse.getMessage(), resourceResponse.getData());
    }

    public static <T> Resource<T> success() {
        return new Resource<>(ResourceState.SUCCESS, null, null);
    }

    public String getAction() {
        return action;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public ResourceState getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }
}
