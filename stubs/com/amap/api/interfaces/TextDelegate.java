// Stand-in for AMap's renamed text overlay interface (map2d's IText under another name, with other members): what the text overlay implements.
package com.amap.api.interfaces;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.amap.api.maps2d.model.LatLng;

public interface TextDelegate {
    void remove();

    void setPosition(LatLng position);

    LatLng getPosition();

    void setObject(Object object);

    Object getObject();

    void setText(String text);

    String getText();

    void setRotateAngle(float angle);

    float getRotateAngle();

    void setVisible(boolean visible);

    boolean isVisible();

    void setFontSize(int size);

    int getFontSize();

    void setFontColor(int color);

    int getFontColor();

    void setBackgroundColor(int color);

    int getBackgroundColor();

    void setTypeface(Typeface typeface);

    Typeface getTypeface();

    int getAlignX();

    int getAlignY();

    void setZIndex(float zIndex);

    void setOffset(int x, int y);

    void draw(Canvas canvas);
}
