// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): ImagePicker.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class ImagePicker {
    public static class Builder {
        private final Fragment fragment;
        public final Activity h;
        /** Where the image comes from. */
        public ImageProvider b = ImageProvider.BOTH;
        /** Crop aspect ratio d:e. */
        public float d;
        public float e;
        /** Whether to crop. */
        public boolean f;
        /** Largest result in bytes (0: any). */
        public long g;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            h = fragment.requireActivity();
        }

        /** Starts picking for the fragment's onActivityResult with requestCode. */
        public void b(int requestCode) {
            Intent intent = new Intent(h, ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_IMAGE_PROVIDER, b)
                    .putExtra(ImagePickerActivity.EXTRA_CROP, f)
                    .putExtra(ImagePickerActivity.EXTRA_CROP_X, d)
                    .putExtra(ImagePickerActivity.EXTRA_CROP_Y, e)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE, g);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
