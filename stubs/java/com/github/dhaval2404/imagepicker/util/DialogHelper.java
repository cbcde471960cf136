// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): DialogHelper.
package com.github.dhaval2404.imagepicker.util;

import android.app.AlertDialog;
import android.content.Context;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ResultListener;

public class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    /** Asks camera or gallery; a dismissed dialog gives null. */
    public void showChooseAppDialog(Context context, ResultListener<ImageProvider> listener) {
        ImageProvider[] providers = {ImageProvider.CAMERA, ImageProvider.GALLERY};
        // A plain item list with no title, while the library's dialog has a title and its own
        // layout.
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{"Camera", "Gallery"}, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onResult(providers[which]);
                })
                .setOnCancelListener(dialog -> listener.onResult(null))
                .show();
    }
}
