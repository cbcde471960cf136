/*
 * Holds the single CouponId argument of the coupon screen in a keyed map and reads it back as a
 * String. It offers no factory method, so callers such as CouponFragment fill its public map
 * directly. Equality and hashing follow the stored id.
 */
package ir.ellator.customer.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CouponFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCouponId() {
        // Returns null if the key was never put, despite the @NonNull mark.
        return (String) arguments.get("CouponId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CouponFragmentArgs that = (CouponFragmentArgs) object;
        // A missing key and a key mapped to null count as different here, even though getCouponId
        // returns null for both.
        if (arguments.containsKey("CouponId") != that.arguments.containsKey("CouponId")) {
            return false;
        }
        if (getCouponId() != null ? !getCouponId().equals(that.getCouponId()) : that.getCouponId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Equals 31 plus the id's hash, or exactly 31 when the id is null.
        result = 31 * result + (getCouponId() != null ? getCouponId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CouponFragmentArgs{"
                + "CouponId=" + getCouponId()
                + "}";
    }

    public static class Builder {
    }
}
