// Stand-in for com.caimuhao.rxpicker.bean.ImageItem (RxPicker, not served): one picked image as a local file.
package com.caimuhao.rxpicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private String path;
    private String name;

    public ImageItem(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
