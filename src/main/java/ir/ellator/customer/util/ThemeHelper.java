/*
 * Resolves one colour attribute through obtainStyledAttributes and returns 0 when it does not
 * resolve to a colour. The TypedArray is recycled before the value is returned.
 */
package ir.ellator.customer.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public class ThemeHelper {

    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        TypedArray arr = context.obtainStyledAttributes(value.data, new int[]{attr});
        int color = arr.getColor(0, 0);
        arr.recycle();
        return color;
    }
}
