/*
 * Validates form fields by walking a view tree depth first. Each TextInputLayout has its error
 * cleared and, if visible, is checked according to its tag, while any other ViewGroup is searched
 * recursively. Failing fields get an error message set on them, and the failures are counted so
 * that isValid can require a count of zero.
 */
package ir.ellator.customer.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import ir.ellator.customer.R;

public class ValidationHelper {

    public static boolean isValid(Context context, ViewGroup parent) {
        return countInvalidFields(context, parent) == 0;
    }

    public static int countInvalidFields(Context context, ViewGroup parent) {
        int invalidCount = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // The layout's own children are not searched, so a TextInputLayout nested inside
            // another is never checked.
            if (view instanceof TextInputLayout) {
                ((TextInputLayout) view).setError(null);
                // Clearing errors first means hidden fields and fields that now pass lose stale
                // messages.
                if (view.getVisibility() == View.VISIBLE) {
                    // A field's tag is either "optional" or its minimum length
                    if (view.getTag() == null) {
                        if (TextUtils.isEmpty(((TextInputLayout) view).getEditText().getText())) {
                            ((TextInputLayout) view).setError(context.getString(R.string.message_value_requierd));
                            context.getResources().getResourceEntryName(view.getId());
                            invalidCount++;
                        }
                    } else if (!view.getTag().equals("optional")) {
                        // Any other tag must parse as an int, or Integer.parseInt throws
                        // NumberFormatException. An empty field fails with the required message
                        // first; for example, tag "6" with text "abc" gives length 3, which is
                        // less than 6, so the field gets the invalid message.
                        if (TextUtils.isEmpty(((TextInputLayout) view).getEditText().getText())) {
                            ((TextInputLayout) view).setError(context.getString(R.string.message_value_requierd));
                            context.getResources().getResourceEntryName(view.getId());
                            invalidCount++;
                        } else if (((TextInputLayout) view).getEditText().getText().length() < Integer.parseInt(view.getTag().toString())) {
                            ((TextInputLayout) view).setError(context.getString(R.string.message_invalid_value));
                            context.getResources().getResourceEntryName(view.getId());
                            invalidCount++;
                        }
                    }
                }
            } else if (view instanceof ViewGroup) {
                // Nested groups add their own counts, so the total covers the whole subtree.
                invalidCount += countInvalidFields(context, (ViewGroup) view);
            }
        }
        return invalidCount;
    }
}
