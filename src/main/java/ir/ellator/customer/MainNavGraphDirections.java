/*
 * Navigation directions for two global actions, each packing its String arguments into a HashMap
 * and then into a Bundle under the same keys. The constructor rejects null arguments, so every key
 * is present from construction on. getArguments, the getters, equals, hashCode and toString all
 * read from that map, and getActionId gives the fixed resource ID the navigation controller uses.
 */
package ir.ellator.customer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MainNavGraphDirections {
    public static class ActionGlobalBrandFragment implements NavDirections {
        /**
         * Argument name to value, filled by the constructor and read back with casts to String.
         */
        public final HashMap values;

        public ActionGlobalBrandFragment(@NonNull String BrandName, @NonNull String BrandId) {
            this.values = new HashMap();
            // Each null check follows the map's creation, so a null BrandId throws after BrandName
            // was stored, but the half-filled object is never returned.
            if (BrandName == null) {
                throw new IllegalArgumentException("Argument \"BrandName\" is marked as non-null but was passed a null value.");
            }
            values.put("BrandName", BrandName);
            if (BrandId == null) {
                throw new IllegalArgumentException("Argument \"BrandId\" is marked as non-null but was passed a null value.");
            }
            values.put("BrandId", BrandId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The containsKey checks skip absent keys; after construction both keys are present,
            // so both strings go into the Bundle.
            if (values.containsKey("BrandName")) {
                String BrandName = (String) values.get("BrandName");
                __result.putString("BrandName", BrandName);
            }
            if (values.containsKey("BrandId")) {
                String BrandId = (String) values.get("BrandId");
                __result.putString("BrandId", BrandId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The ID of the global action in the navigation graph resources, the same for every
            // instance.
            return R.id.action_global_brandFragment;
        }

        @NonNull
        public String getBrandName() {
            return (String) values.get("BrandName");
        }

        @NonNull
        public String getBrandId() {
            return (String) values.get("BrandId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object){
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalBrandFragment that = (ActionGlobalBrandFragment) object;
            // Two instances are equal only when each key is present in both or neither, the values
            // match by String equals, and the action IDs match.
            if (values.containsKey("BrandName") != that.values.containsKey("BrandName")) {
                return false;
            }
            if (getBrandName() != null ? !getBrandName().equals(that.getBrandName()) : that.getBrandName() != null) {
                return false;
            }
            if (values.containsKey("BrandId") != that.values.containsKey("BrandId")) {
                return false;
            }
            if (getBrandId() != null ? !getBrandId().equals(that.getBrandId()) : that.getBrandId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash over BrandName, BrandId and action ID, with 0 for a null
            // value, so equal instances hash alike.
            int result = 1;
            result = 31 * result + (getBrandName() != null ? getBrandName().hashCode() : 0);
            result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // For example, with BrandName a and BrandId 7 this gives
            // ActionGlobalBrandFragment(actionId=<id>){BrandName=a, BrandId=7}.
            return "ActionGlobalBrandFragment(actionId=" + getActionId() + "){" +
                    "BrandName=" + getBrandName() +
                    ", BrandId=" + getBrandId() +
                    "}";
        }
    }

    /**
     * Same pattern as the brand action, with the single CouponId argument.
     */
    public static class ActionGlobalCouponFragment implements NavDirections {
        public final HashMap values;

        public ActionGlobalCouponFragment(@NonNull String CouponId) {

            this.values = new HashMap();

            // A null CouponId throws IllegalArgumentException despite the @NonNull annotation,
            // since annotations are not enforced at runtime.
            if (CouponId == null) {
                throw new IllegalArgumentException("Argument \"CouponId\" is marked as non-null but was passed a null value.");
            }
            values.put("CouponId", CouponId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("CouponId")) {
                String CouponId = (String) values.get("CouponId");
                __result.putString("CouponId", CouponId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_couponFragment;
        }

        @NonNull
        public String getCouponId() {
            return (String) values.get("CouponId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalCouponFragment that = (ActionGlobalCouponFragment) object;
            // Equal only when CouponId is present in both or neither, the strings match, and the
            // action IDs agree.
            if (values.containsKey("CouponId") != that.values.containsKey("CouponId")) {
                return false;
            }
            if (getCouponId() != null ? !getCouponId().equals(that.getCouponId()) : that.getCouponId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For a CouponId with hash h and action ID a, the result is 31*(31+h)+a, with int
            // overflow wrapping.
            result = 31 * result + (getCouponId() != null ? getCouponId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalCouponFragment(actionId=" + getActionId() + "){" +
                    "CouponId=" + getCouponId() +
                    "}";
        }
    }
}
