/*
 * Turns a Glide-loaded bitmap into a copy of the same size whose corners are rounded by a radius
 * fixed at construction. transform hands the source to roundCorners, which takes a reusable
 * ARGB_4444 bitmap from the pool or creates one. It then paints the source into that bitmap
 * through a shader, limited to a rounded rectangle, and getId folds the rounded radius into the
 * cache key.
 */
package com.briralix.date.widget.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransform extends BitmapTransformation {

    private float cornerRadius = 0;

    public RoundedCornersTransform(Context context, int roundedCorners) {
        super(context);
        // The radius is given in dp and scaled by the system display density, e.g. 8 at density
        // 2.0 becomes 16 px; the passed Context plays no part in this.
        cornerRadius = roundedCorners * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source's dimensions.
        return roundCorners(pool, toTransform);
    }

    @Override
    public String getId() {
        // Radii that round to the same whole number share an id, e.g. 10.2 and 10.4 both end in
        // 10, so Glide's cache keys cannot tell them apart.
        return RoundedCornersTransform.class.getName() + Math.round(cornerRadius);
    }

    /**
     * 将源图像进行圆角处理
     */
    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);

        // 图像池中没有可复用的图片时返回空，此时创建一个新的Bitmap。
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // CLAMP repeats edge pixels, but the rectangle drawn matches the source bounds exactly, so
        // only real source pixels are sampled.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // 从源Bitmap中按照指定坐标和形状获取图片加载到新的Bitmap中
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Pixels outside the rounded rectangle are not drawn, leaving the corners as the target
        // bitmap's existing pixels, which for a newly created bitmap are transparent.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return bitmap;
    }
}
