/*
 * Builds the navigation action from the sub-category screen to the coupon screen, which carries
 * one required string, "CouponId". The constructor rejects null and stores the id in a map.
 * getArguments copies it into a Bundle, and getActionId names the action. equals and hashCode
 * cover the id and the action id.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.ellator.customer.R;

import java.util.HashMap;

public class SubCategoryFragmentDirections {

  public static class ActionSubCategoryFragmentToCouponFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionSubCategoryFragmentToCouponFragment(@NonNull String CouponId) {
      // A null id fails with IllegalArgumentException, so the map never holds null and
      // getArguments always writes the key.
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
      if (arguments.containsKey("CouponId")) {
        String CouponId = (String) arguments.get("CouponId");
        __result.putString("CouponId", CouponId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_subCategoryFragment_to_couponFragment;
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
      ActionSubCategoryFragmentToCouponFragment that = (ActionSubCategoryFragmentToCouponFragment) object;
      // Key presence is checked first, then the values.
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
      // For coupon id hash c and action id a, the result is 961 + 31c + a, with int overflow
      // wrapping.
      result = 31 * result + (getCouponId() != null ? getCouponId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubCategoryFragmentToCouponFragment(actionId=" + getActionId() + "){"
          + "CouponId=" + getCouponId()
          + "}";
    }
  }
}
