/*
 * Builds the navigation request that carries a parent category name and a parent Category object
 * to another screen. The constructor checks both values and stores them in a keyed map.
 * getArguments copies them into a fresh Bundle under the same keys, and getActionId supplies the
 * action resource that a NavController navigates along. equals, hashCode and toString work only
 * from the stored values and the action id, so two requests whose values are equal by their own
 * equals also compare equal.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.ellator.customer.R;
import ir.ellator.customer.data.model.Category;

import java.io.Serializable;
import java.util.HashMap;

public class CategoryFragmentDirections {

    /**
     * Within this class the map is written only by the constructor; the getters and getArguments
     * only read it.
     */
    public static class ActionCategoryFragmentToSubCategoryFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionCategoryFragmentToSubCategoryFragment(@NonNull String ParentCategoryName, @NonNull Category ParentCategory) {
            if (ParentCategoryName == null) {
                throw new IllegalArgumentException("Argument \"ParentCategoryName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ParentCategoryName", ParentCategoryName);
            if (ParentCategory == null) {
                throw new IllegalArgumentException("Argument \"ParentCategory\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ParentCategory", ParentCategory);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing it does not touch the stored map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("ParentCategoryName")) {
                String ParentCategoryName = (String) arguments.get("ParentCategoryName");
                __result.putString("ParentCategoryName", ParentCategoryName);
            }
            if (arguments.containsKey("ParentCategory")) {
                Category ParentCategory = (Category) arguments.get("ParentCategory");
                // The type test picks the Bundle format. If Category implements Parcelable, the
                // value is put as a parcelable. A null value also takes this branch, because
                // casting null to Parcelable succeeds and stores null. Only a non-Parcelable
                // Category falls through to the Serializable branch, and a type that is neither
                // throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Category.class) || ParentCategory == null) {
                    __result.putParcelable("ParentCategory", Parcelable.class.cast(ParentCategory));
                } else if (Serializable.class.isAssignableFrom(Category.class)) {
                    __result.putSerializable("ParentCategory", Serializable.class.cast(ParentCategory));
                } else {
                    throw new UnsupportedOperationException(Category.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Resource id of the navigation action; it also takes part in equals and hashCode.
            return R.id.action_category_fragment_to_sub_category_fragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getParentCategoryName() {
            return (String) arguments.get("ParentCategoryName");
        }

        @SuppressWarnings("unchecked")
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
            ActionCategoryFragmentToSubCategoryFragment that = (ActionCategoryFragmentToSubCategoryFragment) object;
            if (arguments.containsKey("ParentCategoryName") != that.arguments.containsKey("ParentCategoryName")) {
                return false;
            }
            // Null-safe comparison: both null counts as equal, one null as unequal, and otherwise
            // String.equals decides.
            if (getParentCategoryName() != null ? !getParentCategoryName().equals(that.getParentCategoryName()) : that.getParentCategoryName() != null) {
                return false;
            }
            if (arguments.containsKey("ParentCategory") != that.arguments.containsKey("ParentCategory")) {
                return false;
            }
            if (getParentCategory() != null ? !getParentCategory().equals(that.getParentCategory()) : that.getParentCategory() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier scheme over name, category and action id. With both values
            // null it reduces to 31*(31*1+0)+0 = 961, then 31*961 + actionId = 29791 + actionId.
            // Large values wrap on int overflow without error.
            int result = 1;
            result = 31 * result + (getParentCategoryName() != null ? getParentCategoryName().hashCode() : 0);
            result = 31 * result + (getParentCategory() != null ? getParentCategory().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text like
            // ActionCategoryFragmentToSubCategoryFragment(actionId=<id>){ParentCategoryName=...,
            // ParentCategory=...}, using Category.toString for the second value.
            return "ActionCategoryFragmentToSubCategoryFragment(actionId=" + getActionId() + "){"
                    + "ParentCategoryName=" + getParentCategoryName()
                    + ", ParentCategory=" + getParentCategory()
                    + "}";
        }
    }
}
