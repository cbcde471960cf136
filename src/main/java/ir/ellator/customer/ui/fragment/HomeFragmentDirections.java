/*
 * Defines the navigation actions out of the home screen, each one a NavDirections value that keeps
 * its arguments in a HashMap keyed by argument name. getArguments copies that map into the Bundle
 * the destination receives. Constructors reject null required arguments with
 * IllegalArgumentException, so the getters marked NonNull hold for every constructed instance.
 * Only the coupon action has a static factory; the brand and coupon-list actions are built through
 * their constructors. equals and hashCode combine the argument values with the action ID.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Coupon;

import java.util.Arrays;
import java.util.HashMap;

public class HomeFragmentDirections {

    @NonNull
    public static ActionHomeFragmentToCouponFragment actionHomeFragmentToCouponFragment(@NonNull String CouponId) {
        return new ActionHomeFragmentToCouponFragment(CouponId);
    }

    public static class ActionHomeFragmentToBrandFragment implements NavDirections {
        /**
         * A raw map keyed by argument name; the constructor fills it, and key presence in it
         * decides what getArguments writes.
         */
        public final HashMap arguments = new HashMap();

        public ActionHomeFragmentToBrandFragment(@NonNull String BrandName, @NonNull String BrandId) {
            // The NonNull annotation is not enforced at run time, so Java callers could still pass
            // null; this check turns that into an immediate IllegalArgumentException.
            if (BrandName == null) {
                throw new IllegalArgumentException("Argument \"BrandName\" is marked as non-null but was passed a null value.");
            }
            // BrandName is stored before BrandId is checked, so a null BrandId throws after the
            // map is partly filled; the half-built object is never returned in that case.
            this.arguments.put("BrandName", BrandName);
            if (BrandId == null) {
                throw new IllegalArgumentException("Argument \"BrandId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("BrandId", BrandId);
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A key absent from the map is left out of the Bundle rather than written as null.
            Bundle __result = new Bundle();
            if (arguments.containsKey("BrandName")) {
                String BrandName = (String) arguments.get("BrandName");
                __result.putString("BrandName", BrandName);
            }
            if (arguments.containsKey("BrandId")) {
                String BrandId = (String) arguments.get("BrandId");
                __result.putString("BrandId", BrandId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Identifies the navigation graph action to run; equals and hashCode both include it.
            return R.id.action_homeFragment_to_brandFragment;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getBrandName() {
            return (String) arguments.get("BrandName");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getBrandId() {
            return (String) arguments.get("BrandId");
        }

        @Override
        public boolean equals(Object __object) {
            if (this == __object) {
                return true;
            }
            if (__object == null || getClass() != __object.getClass()) {
                return false;
            }
            ActionHomeFragmentToBrandFragment that = (ActionHomeFragmentToBrandFragment) __object;
            // Presence is compared before values, so a missing key and a key mapped to null do not
            // count as equal.
            if (arguments.containsKey("BrandName") != that.arguments.containsKey("BrandName")) {
                return false;
            }
            if (getBrandName() != null ? !getBrandName().equals(that.getBrandName()) : that.getBrandName() != null) {
                return false;
            }
            if (arguments.containsKey("BrandId") != that.arguments.containsKey("BrandId")) {
                return false;
            }
            if (getBrandId() != null ? !getBrandId().equals(that.getBrandId()) : that.getBrandId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With both strings null and action ID A, the result is 31*(31*(31*1+0)+0)+A, which is
            // 29791+A.
            int result = 1;
            result = 31 * result + (getBrandName() != null ? getBrandName().hashCode() : 0);
            result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Renders the action ID and both arguments for logging.
            return "ActionHomeFragmentToBrandFragment(actionId=" + getActionId() + "){"
                    + "BrandName=" + getBrandName()
                    + ", BrandId=" + getBrandId()
                    + "}";
        }
    }

    public static class ActionHomeFragmentToCouponFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionHomeFragmentToCouponFragment(@NonNull String CouponId) {
            if (CouponId == null) {
                throw new IllegalArgumentException("Argument \"CouponId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("CouponId", CouponId);
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is present after construction, so the Bundle carries CouponId.
            if (arguments.containsKey("CouponId")) {
                String CouponId = (String) arguments.get("CouponId");
                __result.putString("CouponId", CouponId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeFragment_to_couponFragment;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getCouponId() {
            return (String) arguments.get("CouponId");
        }

        @Override
        public boolean equals(Object __object) {
            if (this == __object) {
                return true;
            }
            if (__object == null || getClass() != __object.getClass()) {
                return false;
            }
            ActionHomeFragmentToCouponFragment that = (ActionHomeFragmentToCouponFragment) __object;
            if (arguments.containsKey("CouponId") != that.arguments.containsKey("CouponId")) {
                return false;
            }
            if (getCouponId() != null ? !getCouponId().equals(that.getCouponId()) : that.getCouponId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCouponId() != null ? getCouponId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToCouponFragment(actionId=" + getActionId() + "){"
                    + "CouponId=" + getCouponId()
                    + "}";
        }
    }

    /**
     * Title is the only constructor argument; OrderBy and Coupons are optional, and their getters
     * are Nullable.
     */
    public static class ActionHomeFragmentToCouponListFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionHomeFragmentToCouponListFragment(@NonNull String Title) {
            if (Title == null) {
                throw new IllegalArgumentException("Argument \"Title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Title", Title);
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("Title")) {
                String Title = (String) arguments.get("Title");
                __result.putString("Title", Title);
            }
            if (arguments.containsKey("OrderBy")) {
                String OrderBy = (String) arguments.get("OrderBy");
                __result.putString("OrderBy", OrderBy);
            } else {
                // An explicit null keeps the OrderBy key present in the Bundle even when it is
                // unset.
                __result.putString("OrderBy", null);
            }
            if (arguments.containsKey("Coupons")) {
                Coupon[] Coupons = (Coupon[]) arguments.get("Coupons");
                // Coupon[] is passed where the call expects Parcelable[], so Coupon must implement
                // Parcelable for this to compile.
                __result.putParcelableArray("Coupons", Coupons);
            } else {
                __result.putParcelableArray("Coupons", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeFragment_to_couponListFragment;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getTitle() {
            return (String) arguments.get("Title");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public String getOrderBy() {
            // Returns null when OrderBy was never put in the map.
            return (String) arguments.get("OrderBy");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public Coupon[] getCoupons() {
            return (Coupon[]) arguments.get("Coupons");
        }

        @Override
        public boolean equals(Object __object) {
            if (this == __object) {
                return true;
            }
            if (__object == null || getClass() != __object.getClass()) {
                return false;
            }
            ActionHomeFragmentToCouponListFragment that = (ActionHomeFragmentToCouponListFragment) __object;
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getOrderBy() != null ? getOrderBy().hashCode() : 0);
            // Arrays.hashCode returns 0 for a null array, matching the 0 used above for null
            // strings.
            result = 31 * result + Arrays.hashCode(getCoupons());
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToCouponListFragment(actionId=" + getActionId() + "){"
                    + "Title=" + getTitle()
                    + ", OrderBy=" + getOrderBy()
                    + ", Coupons=" + getCoupons()
                    + "}";
        }
    }
}
