// Stand-in for com.lzy.imagepicker.ImagePicker (lzy ImagePicker, not served): the picker's settings singleton.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /** Show the camera entry. */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** Crop after picking. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** Save the crop as a rectangle. */
    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    /** Most images in one pick. */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** Pick several images. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /** Crop frame width in px. */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    /** Crop frame height in px. */
    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** Width of the saved crop in px. */
    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    /** Height of the saved crop in px. */
    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
