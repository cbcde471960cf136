// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): ResultListener.
package com.github.dhaval2404.imagepicker.listener;

public interface ResultListener<T> {
    void onResult(T t);
}
