// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): ImagePicker.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class ImagePicker {
    public static class Builder {
        private final Fragment fragment;
        public final Activity activity;
        /** Where the image comes from. */
        public ImageProvider imageProvider = ImageProvider.BOTH;
        /** Crop aspect ratio cropX:cropY. */
        public float cropX;
        public float cropY;
        /** Whether to crop. */
        public boolean crop;
        /** Largest result in bytes (0: any). */
        public long maxSize;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            activity = fragment.requireActivity();
        }

        /** Starts picking for the fragment's onActivityResult with requestCode. */
        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_IMAGE_PROVIDER, imageProvider)
                    .putExtra(ImagePickerActivity.EXTRA_CROP, crop)
                    .putExtra(ImagePickerActivity.EXTRA_CROP_X, cropX)
                    .putExtra(ImagePickerActivity.EXTRA_CROP_Y, cropY)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE, maxSize);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
