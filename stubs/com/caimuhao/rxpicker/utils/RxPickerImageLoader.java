// Stand-in for com.caimuhao.rxpicker.utils.RxPickerImageLoader (RxPicker, not served): how the picker
// would draw a thumbnail; the app gives its Glide loader to RxPicker.init.
package com.caimuhao.rxpicker.utils;

import android.widget.ImageView;

public interface RxPickerImageLoader {
    void display(ImageView imageView, String path, int width, int height);
}
