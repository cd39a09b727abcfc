// Stand-in for com.lzy.imagepicker.bean.ImageItem (lzy ImagePicker, not served): one image as a local file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
}
