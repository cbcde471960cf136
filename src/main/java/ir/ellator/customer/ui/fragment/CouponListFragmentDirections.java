/*
 * Describes the navigation action from the coupon list to the coupon screen for one coupon id. The
 * constructor requires and checks the id. getArguments writes it under "CouponId", the key that
 * CouponFragment.onViewCreated reads. The id is paired with a fixed action resource id for
 * equality and hashing.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.ellator.customer.R;

import java.util.HashMap;

public class CouponListFragmentDirections {

    public static class ActionCouponListFragmentToCouponFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * A null id throws IllegalArgumentException, because the annotation alone does not stop
         * it.
         */
        @SuppressWarnings("unchecked")
        public ActionCouponListFragmentToCouponFragment(@NonNull String CouponId) {
            if (CouponId == null) {
                throw new IllegalArgumentException("Argument \"CouponId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("CouponId", CouponId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Each call builds a new Bundle holding the id as a string.
            Bundle __result = new Bundle();
            if (arguments.containsKey("CouponId")) {
                String CouponId = (String) arguments.get("CouponId");
                __result.putString("CouponId", CouponId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Same value for every instance of this class.
            return R.id.action_coupon_list_fragment_to_coupon_fragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCouponId() {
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
            ActionCouponListFragmentToCouponFragment that = (ActionCouponListFragmentToCouponFragment) object;
            if (arguments.containsKey("CouponId") != that.arguments.containsKey("CouponId")) {
                return false;
            }
            // Null-safe string comparison: two null ids are equal, and one null against a value is
            // not.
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
            // Combines as 31*(31*1 + idHash) + actionId. A null id counts as hash 0, giving 961 +
            // actionId.
            result = 31 * result + (getCouponId() != null ? getCouponId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Formats as
            // ActionCouponListFragmentToCouponFragment(actionId=<number>){CouponId=<id>}.
            return "ActionCouponListFragmentToCouponFragment(actionId=" + getActionId() + "){"
                    + "CouponId=" + getCouponId()
                    + "}";
        }
    }
}
