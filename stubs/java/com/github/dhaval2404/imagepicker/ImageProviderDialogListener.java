// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): the provider dialog's listener.
package com.github.dhaval2404.imagepicker;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ResultListener;

/** Starts the builder with the provider chosen in the dialog. */
public class ImageProviderDialogListener implements ResultListener<ImageProvider> {
    private final ImagePicker.Builder builder;
    private final int requestCode;

    public ImageProviderDialogListener(ImagePicker.Builder builder, int requestCode) {
        this.builder = builder;
        this.requestCode = requestCode;
    }

    @Override
    public void onResult(ImageProvider provider) {
        if (provider == null) return;
        builder.imageProvider = provider;
        builder.start(requestCode);
    }
}
