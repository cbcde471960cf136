/*
 * Builds the navigation action from the search screen to the brand screen, which carries the brand
 * name and id as string arguments. The constructor checks both values and stores them in a map
 * under "BrandName" and "BrandId". getArguments copies them into a Bundle under the same keys, and
 * getActionId names the navigation action. equals and hashCode compare both values and the action
 * id, so two actions built with equal strings are equal.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.ellator.customer.R;

import java.util.HashMap;

public class SearchFragmentDirections {

  public static class ActionSearchFragmentToBrandFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. The getters cast its values back to String.
     */
    public final HashMap arguments = new HashMap();

    public ActionSearchFragmentToBrandFragment(@NonNull String BrandName,
        @NonNull String BrandId) {
      // The annotations do not stop Java callers from passing null, so a null value fails here
      // with IllegalArgumentException and the map never holds one.
      if (BrandName == null) {
        throw new IllegalArgumentException("Argument \"BrandName\" is marked as non-null but was passed a null value.");
      }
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
      // Only keys present in the map are copied. Since the constructor always stores both, the
      // Bundle holds both strings.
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
      return R.id.action_searchFragment_to_brandFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBrandName() {
      return (String) arguments.get("BrandName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBrandId() {
      return (String) arguments.get("BrandId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToBrandFragment that = (ActionSearchFragmentToBrandFragment) object;
      // Key presence is compared before the values, so a missing key and a key stored with null do
      // not count as equal.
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
      int result = 1;
      // For name hash n, id hash i and action id a, the result is 29791 + 961n + 31i + a, with int
      // overflow wrapping silently.
      result = 31 * result + (getBrandName() != null ? getBrandName().hashCode() : 0);
      result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToBrandFragment(actionId=" + getActionId() + "){"
          + "BrandName=" + getBrandName()
          + ", BrandId=" + getBrandId()
          + "}";
    }
  }
}
