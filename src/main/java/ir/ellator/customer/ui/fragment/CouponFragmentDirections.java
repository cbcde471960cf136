/*
 * Describes the navigation action that opens the coupon screen again for a given coupon id. The
 * constructor stores a required CouponId. getArguments writes it to a Bundle under "CouponId", the
 * key CouponFragment.onViewCreated reads back, and getActionId names the action. equals and
 * hashCode combine the id with the action id.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.ellator.customer.R;

import java.util.HashMap;

public class CouponFragmentDirections {

    public static class ActionCouponFragmentSelf implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionCouponFragmentSelf(@NonNull String CouponId) {
            if (CouponId == null) {
                throw new IllegalArgumentException("Argument \"CouponId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("CouponId", CouponId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call. The constructor always puts the key, so an
            // instance built through it yields a bundle holding the id string.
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
            // Action resource the NavController follows. It is the same for every instance, so
            // equality between instances turns on CouponId.
            return R.id.action_coupon_fragment_self;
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
            ActionCouponFragmentSelf that = (ActionCouponFragmentSelf) object;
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
            // For id "a" (hash 97) this gives 31*(31+97) + actionId = 3968 + actionId.
            result = 31 * result + (getCouponId() != null ? getCouponId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCouponFragmentSelf(actionId=" + getActionId() + "){"
                    + "CouponId=" + getCouponId()
                    + "}";
        }
    }
}
