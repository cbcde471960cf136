// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): ImageProvider.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}
