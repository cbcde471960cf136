/*
 * Builds the search screen binding, either from views the caller already has or by inflating the
 * layout itself. inflate creates the hierarchy without attaching it, adds it to the parent if
 * asked, then finds the result list and search input by ID and constructs the binding. If either
 * view is absent, it throws with the resource name of the first one not found.
 */
package ir.ellator.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ir.ellator.customer.R;

public final class FragmentSearchBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextInputLayout searchInput;

  public FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView resultList, @NonNull TextInputLayout searchInput) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent,
    // which the lookups and the cast below need. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being searched for. For example, if resultList is found but searchInput is
    // missing, id is left as R.id.searchInput.
    missingId: {
      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(root, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputLayout searchInput = ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentSearchBinding((LinearLayout) root, resultList, searchInput);
    }
    // getResourceName yields the full name, for example "ir.ellator.customer:id/resultList", not the
    // bare numeric ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
}
