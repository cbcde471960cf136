/*
 * A coupon is filled by Jackson from JSON, and the Parcelable methods copy the same thirteen
 * fields into and out of a Parcel, including the nested related and other coupon lists.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order and
 * with matching read and write methods; a change to one has to be mirrored in the other, or every
 * later field is read from the wrong place. The no-argument constructor serves Jackson, and the
 * int constructor builds separator rows.
 */
package ir.ellator.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * isExpired is 1 for an expired coupon. The lists use -1 and -2 in it to mark separator rows.
 * Parcelable, because coupon lists travel as Coupon[] in a Bundle.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Coupon implements Parcelable {

    /**
     * Used by the framework to rebuild a single coupon, and by createTypedArrayList to rebuild
     * each element of the nested lists.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    @JsonProperty("id")
    private String id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("name")
    private String name;
    @JsonProperty("content")
    private String content;
    @JsonProperty("code")
    private String code;
    @JsonProperty("link")
    private String link;
    @JsonProperty("logo")
    private String logo;
    @JsonProperty("wallpaper")
    private String wallpaper;
    @JsonProperty("deal_type")
    private Integer dealType;
    @JsonProperty("is_expired")
    private Integer isExpired;
    @JsonProperty("valid_until")
    private String validUntil;
    @JsonProperty("related_coupons")
    private List<Coupon> relatedCoupons = null;
    @JsonProperty("other_coupons")
    private List<Coupon> otherCoupons = null;

    /**
     * Jackson needs this to create the object before it sets the annotated private fields.
     */
    public Coupon() {
    }

    /**
     * A separator row: only isExpired is set, to -1 or -2.
     */
    public Coupon(int isExpired) {
        this.isExpired = isExpired;
    }

    protected Coupon(Parcel in) {
        id = in.readString();
        title = in.readString();
        name = in.readString();
        content = in.readString();
        code = in.readString();
        link = in.readString();
        logo = in.readString();
        wallpaper = in.readString();
        // readValue pairs with writeValue, which records a null, so an absent dealType comes back
        // as null rather than 0.
        dealType = (Integer) in.readValue(Integer.class.getClassLoader());
        isExpired = (Integer) in.readValue(Integer.class.getClassLoader());
        validUntil = in.readString();
        // A list written as null by writeTypedList reads back as null; each nested coupon is
        // rebuilt recursively through CREATOR.
        relatedCoupons = in.createTypedArrayList(CREATOR);
        otherCoupons = in.createTypedArrayList(CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(code);
        dest.writeString(link);
        dest.writeString(logo);
        dest.writeString(wallpaper);
        // writeValue is used instead of writeInt so that a null Integer survives the round trip;
        // the constructor reads it back with readValue.
        dest.writeValue(dealType);
        dest.writeValue(isExpired);
        dest.writeString(validUntil);
        // Each element goes through its own writeToParcel, so related coupons that carry their own
        // lists are copied recursively.
        dest.writeTypedList(relatedCoupons);
        dest.writeTypedList(otherCoupons);
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public Integer getDealType() {
        return dealType;
    }

    public String getId() {
        return id;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public String getLink() {
        return link;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public List<Coupon> getOtherCoupons() {
        return otherCoupons;
    }

    public List<Coupon> getRelatedCoupons() {
        return relatedCoupons;
    }

    public String getTitle() {
        return title;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public String getWallpaper() {
        return wallpaper;
    }
}
