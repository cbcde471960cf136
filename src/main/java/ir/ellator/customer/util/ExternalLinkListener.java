/*
 * Click handler that opens one of three fixed web pages in whatever app handles ACTION_VIEW,
 * chosen by the index given at construction. The stored context is the one used to start that
 * activity.
 */
package ir.ellator.customer.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ExternalLinkListener implements View.OnClickListener {

    public final Context context;
    public final int linkIndex;

    public ExternalLinkListener(Context context, int linkIndex) {
        this.linkIndex = linkIndex;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 each have their own page, and every other value, including negatives,
        // falls through to the default page.
        switch (linkIndex) {
            case 0:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/%D9%87%D9%85%DA%A9%D8%A7%D8%B1%DB%8C-%D8%A8%D8%A7-%D9%85%D8%A7")));
                return;
            case 1:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/%D8%A7%D8%B1%D8%AA%D8%A8%D8%A7%D8%B7-%D8%A8%D8%A7-%D9%85%D8%A7")));
                return;
            default:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/%D8%AF%D8%B1%D8%A8%D8%A7%D8%B1%D9%87-%D9%85%D8%A7")));
                return;
        }
    }
}
