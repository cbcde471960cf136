/*
 * Holds the sub-category screen's two navigation arguments, "ParentCategoryName" and
 * "ParentCategory", in a map. SubCategoryFragment fills the map after checking its Bundle. The
 * getters cast the values back, and equals and hashCode compare both values.
 */
package ir.ellator.customer.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ir.ellator.customer.data.model.Category;

import java.util.HashMap;

public class SubCategoryFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public String getParentCategoryName() {
    return (String) arguments.get("ParentCategoryName");
  }

  @NonNull
  public Category getParentCategory() {
    return (Category) arguments.get("ParentCategory");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SubCategoryFragmentArgs that = (SubCategoryFragmentArgs) object;
    if (arguments.containsKey("ParentCategoryName") != that.arguments.containsKey("ParentCategoryName")) {
      return false;
    }
    if (getParentCategoryName() != null ? !getParentCategoryName().equals(that.getParentCategoryName()) : that.getParentCategoryName() != null) {
      return false;
    }
    if (arguments.containsKey("ParentCategory") != that.arguments.containsKey("ParentCategory")) {
      return false;
    }
    // This comparison relies on Category's own equals.
    if (getParentCategory() != null ? !getParentCategory().equals(that.getParentCategory()) : that.getParentCategory() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getParentCategoryName() != null ? getParentCategoryName().hashCode() : 0);
    result = 31 * result + (getParentCategory() != null ? getParentCategory().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubCategoryFragmentArgs{"
        + "ParentCategoryName=" + getParentCategoryName()
        + ", ParentCategory=" + getParentCategory()
        + "}";
  }

  public static class Builder {
  }
}
