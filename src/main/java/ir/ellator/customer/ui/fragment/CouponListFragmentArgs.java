/*
 * Parses and holds the arguments of the coupon list screen: a required Title, an optional OrderBy
 * and an optional array of Coupon objects. fromBundle validates the Bundle and stores all three
 * keys, putting null for absent optional ones. The getters cast the values back out of the map,
 * and equals and hashCode compare the three stored values.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import ir.ellator.customer.data.model.Coupon;

import java.util.Arrays;
import java.util.HashMap;

public class CouponListFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static CouponListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CouponListFragmentArgs __result = new CouponListFragmentArgs();
        // The class loader is set first so the Coupon parcelables in the array can be recreated
        // with the app's classes.
        bundle.setClassLoader(CouponListFragmentArgs.class.getClassLoader());
        // Title must be present and non-null; either failure throws IllegalArgumentException, so
        // fromBundle never returns without a title.
        if (bundle.containsKey("Title")) {
            String Title;
            Title = bundle.getString("Title");
            if (Title == null) {
                throw new IllegalArgumentException("Argument \"Title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("Title", Title);
        } else {
            throw new IllegalArgumentException("Required argument \"Title\" is missing and does not have an android:defaultValue");
        }
        // A missing or null OrderBy both store null, which CouponListFragment reads as "do not
        // load from the repository".
        if (bundle.containsKey("OrderBy")) {
            String OrderBy;
            OrderBy = bundle.getString("OrderBy");
            __result.arguments.put("OrderBy", OrderBy);
        } else {
            __result.arguments.put("OrderBy", null);
        }
        if (bundle.containsKey("Coupons")) {
            Coupon[] Coupons;
            // The Bundle returns a Parcelable[], which cannot be cast to Coupon[] directly, so the
            // elements are copied into a new array of the same length. Three parcelables, for
            // example, make a Coupon[3]. arraycopy throws ArrayStoreException if an element is not
            // a Coupon.
            Parcelable[] __array = bundle.getParcelableArray("Coupons");
            if (__array != null) {
                Coupons = new Coupon[__array.length];
                System.arraycopy(__array, 0, Coupons, 0, __array.length);
            } else {
                // A key stored with a null array yields null, the same result as an absent key.
                Coupons = null;
            }
            __result.arguments.put("Coupons", Coupons);
        } else {
            __result.arguments.put("Coupons", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
        return (String) arguments.get("Title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderBy() {
        return (String) arguments.get("OrderBy");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Coupon[] getCoupons() {
        return (Coupon[]) arguments.get("Coupons");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CouponListFragmentArgs that = (CouponListFragmentArgs) object;
        if (arguments.containsKey("Title") != that.arguments.containsKey("Title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("OrderBy") != that.arguments.containsKey("OrderBy")) {
            return false;
        }
        if (getOrderBy() != null ? !getOrderBy().equals(that.getOrderBy()) : that.getOrderBy() != null) {
            return false;
        }
        if (arguments.containsKey("Coupons") != that.arguments.containsKey("Coupons")) {
            return false;
        }
        if (getCoupons() != null ? !getCoupons().equals(that.getCoupons()) : that.getCoupons() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getOrderBy() != null ? getOrderBy().hashCode() : 0);
        // Arrays.hashCode hashes the elements and returns 0 for null. For Title "A" with no
        // OrderBy and no coupons: 31+65 = 96, then 31*96 = 2976, then 31*2976 = 92256.
        result = 31 * result + Arrays.hashCode(getCoupons());
        return result;
    }

    @Override
    public String toString() {
        return "CouponListFragmentArgs{"
                + "Title=" + getTitle()
                + ", OrderBy=" + getOrderBy()
                + ", Coupons=" + getCoupons()
                + "}";
    }

    public static class Builder {
    }
}
