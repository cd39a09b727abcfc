package com.briralix.date.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Dims the whole view except a transparent circle or rectangle in the center, outlined in white.
 */
public class ZimClipView extends View {

    private Paint fillPaint = new Paint();//绘制的画笔
    private int radius;//半径
    private Xfermode xfermode;//挖空区域用的混合模式


    private int borderWidth;
    private Paint borderPaint = new Paint();

    private ClipType clipType = ClipType.CIRCLE;

    private float horizontalPadding;
    private int rectHeight;

    public enum ClipType {
        CIRCLE,
        RECTANGLE
    }

    /**
     * 获取截取区域
     */
    public Rect getClipRect() {
        // A square of side 2*radius centered in the view. It matches the RECTANGLE cutout only
        // when the view is as wide as the screen, since radius comes from the screen width.
        Rect rect = new Rect();
        rect.left = getWidth() / 2 - radius;
        rect.right = getWidth() / 2 + radius;
        rect.top = getHeight() / 2 - radius;
        rect.bottom = getHeight() / 2 + radius;
        return rect;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //新建一个图层来绘制背景图
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        //绘制背景颜色
        canvas.drawColor(Color.parseColor("#a8000000"));
        //用PorterDuff.Mode.DST_OUT模式挖出透明区域
        fillPaint.setXfermode(xfermode);
        // DST_OUT clears the dim color only within the layer saved above. Drawing the shape
        // without that layer would also clear what lies beneath the view.
        if (clipType == ClipType.CIRCLE) {
            //绘制假的圆形，即凹进去的圆形区域
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, fillPaint);
            // The outline is drawn after the cutout with a normal paint, so it stays visible on
            // the edge.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, borderPaint);
        } else if (clipType == ClipType.RECTANGLE) {
            //绘制假的矩形，即凹进去的矩形区域
            canvas.drawRect(horizontalPadding, getHeight() / 2 - rectHeight / 2, getWidth() - horizontalPadding, getHeight() / 2 + rectHeight / 2, fillPaint);
            canvas.drawRect(horizontalPadding, getHeight() / 2 - rectHeight / 2, getWidth() - horizontalPadding, getHeight() / 2 + rectHeight / 2, borderPaint);
        }
        // 恢复之前的层
        canvas.restore();
    }

    public void setClipBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    /**
     * This setter does not invalidate; a change shows on the next redraw.
     */
    public void setClipType(ClipType clipType) {
        this.clipType = clipType;
    }

    /**
     * Until this is called, radius and rectHeight are 0 and nothing is cut out. A screen of 1080
     * with padding 90 gives radius 450 and a 900-high rectangle.
     */
    public void setmHorizontalPadding(float horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        // The int cast comes before halving: 1080 - 2*90.5 = 899 becomes 449.
        this.radius = ((int) (getScreenWidth(getContext()) - horizontalPadding * 2) / 2);
        rectHeight = radius * 2;
    }

    public ZimClipView(Context context) {
        this(context, null);
    }

    public ZimClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZimClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);//画线的颜色
        // borderWidth is still 0 here, which draws a hairline until setClipBorderWidth is called.
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    }


}
