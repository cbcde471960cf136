// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): ImagePickerActivity.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gets an image from the gallery or the camera, crops and compresses it into a JPEG in the cache
 * and returns its Uri as data and its path under "extra.file_path" (errors: result 64 with
 * "extra.error").
 */
public class ImagePickerActivity extends Activity {
    static final String EXTRA_IMAGE_PROVIDER = "extra.image_provider";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_CROP_X = "extra.crop_x";
    static final String EXTRA_CROP_Y = "extra.crop_y";
    static final String EXTRA_MAX_SIZE = "extra.max_size";
    static final String EXTRA_FILE_PATH = "extra.file_path";
    static final String EXTRA_ERROR = "extra.error";
    static final int RESULT_ERROR = 64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = getIntent().getSerializableExtra(EXTRA_IMAGE_PROVIDER) == ImageProvider.CAMERA
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // The camera intent carries no output Uri, so the camera app returns only a small
        // thumbnail bitmap under "data"; the library saves the full photo to a file instead.
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                File file = save(read(data));
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file))
                        .putExtra(EXTRA_FILE_PATH, file.getAbsolutePath()));
            } catch (IOException e) {
                setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, e.getMessage()));
            }
        }
        finish();
    }

    private Bitmap read(Intent data) throws IOException {
        Bitmap bitmap;
        if (data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else {
            bitmap = (Bitmap) data.getParcelableExtra("data");
        }
        if (bitmap == null) throw new IOException("Failed to read the image");
        Intent intent = getIntent();
        if (!intent.getBooleanExtra(EXTRA_CROP, false)) return bitmap;
        // Cropping here is an automatic centre crop to cropX:cropY, without the interactive crop
        // screen the library shows.
        float ratio = intent.getFloatExtra(EXTRA_CROP_X, 1f) / intent.getFloatExtra(EXTRA_CROP_Y, 1f);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = Math.min(width, Math.round(height * ratio));
        int cropHeight = Math.min(height, Math.round(cropWidth / ratio));
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private File save(Bitmap bitmap) throws IOException {
        long maxSize = getIntent().getLongExtra(EXTRA_MAX_SIZE, 0L);
        byte[] bytes;
        int quality = 100;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (maxSize > 0 && bytes.length > maxSize && quality > 0);
        File file = new File(getCacheDir(), "image_picker_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
