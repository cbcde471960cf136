/*
 * Holds the wall screen's navigation arguments: one required, non-null string named BrandId, kept
 * in a map. fromBundle is the only way shown to fill the map, and equals, hashCode and toString
 * all depend only on that value.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WallFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static WallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WallFragmentArgs __result = new WallFragmentArgs();
    // The bundle's class loader is set to this class's loader before any values are read from it.
    bundle.setClassLoader(WallFragmentArgs.class.getClassLoader());
    // The argument has no default value, so a bundle without the key throws
    // IllegalArgumentException.
    if (bundle.containsKey("BrandId")) {
      String BrandId;
      BrandId = bundle.getString("BrandId");
      // A key that is present but null also throws, which keeps getBrandId non-null for args built
      // here.
      if (BrandId == null) {
        throw new IllegalArgumentException("Argument \"BrandId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("BrandId", BrandId);
    } else {
      throw new IllegalArgumentException("Required argument \"BrandId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getBrandId() {
    return (String) values.get("BrandId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    WallFragmentArgs that = (WallFragmentArgs) object;
    // Comparing key presence makes args with the key unequal to args without it, even though
    // getBrandId returns null for a missing key.
    if (values.containsKey("BrandId") != that.values.containsKey("BrandId")) {
      return false;
    }
    if (getBrandId() != null ? !getBrandId().equals(that.getBrandId()) : that.getBrandId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so the result is 31 + BrandId's hashCode, or 31 when the value is null.
    result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WallFragmentArgs{"
        + "BrandId=" + getBrandId()
        + "}";
  }

  public static class Builder {
  }
}
