/*
 * Draws the current map logo bitmap at one of six anchor positions over the map, measured from the
 * map view's size. setLogo scales an incoming logo once for screen density, and onDraw may scale
 * it again by a clamped user scale. layoutLogo then turns the position code, the margins and the
 * drawn size into logoX and logoY before onDraw paints the bitmap.
 */
package app.map.sdk.core.widget;

import app.map.util.MapUtils;

import app.map.control.MapEngine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.tencent.mapsdk.rastercore.tile.MapTile;

public class LogoView extends View {

  private final int defaultMargin;
  private MapEngine mapViewRef;
  private Bitmap   logoBitmap;

  private Paint    paint        = new Paint();
  /**
   * Position code read by layoutLogo: 0 bottom-left, 1 bottom-right, 2 top-right, 3 top-left, 4
   * bottom-center, and any other value top-center.
   */
  private int      logoPosition = 0;

  private int      logoX        = 10;
  private int      logoY        = 10;
  private int      offsetY      = 0;
  private int      offsetX      = 0;
  /**
   * Float.MIN_VALUE means no user scale has been set, so onDraw draws the stored bitmap unscaled.
   */
  private float    logoScale    = Float.MIN_VALUE;
  private float    density      = 1;

  public LogoView(MapEngine map) {
    super(MapEngine.getContext());
    mapViewRef = map;
    density = getResources().getDisplayMetrics().density;

    mapViewRef.getConfig().getScaleFactor();
    paint.setAntiAlias(true);
    paint.setColor(Color.BLACK);
    paint.setStyle(Paint.Style.STROKE);

    // The margin is 3 dp in pixels, for example density 2.75 gives (int) 8.25 = 8; it also seeds
    // the bottom-right offsets.
    int margin = defaultMargin = (int) (3 * density);
    offsetY = margin;
    offsetX = margin;
  }

  /**
   * Example for bottom-center: a map 1080 wide, a logo 200 wide and a margin of 9 give x = (1080 -
   * 200 - 9) / 2 = 435.
   */
  private void layoutLogo(int logoPosition, int logoWidth, int logoHeight) {
    int mapWidth = mapViewRef.getMapView().getWidth();
    int mapHeight = mapViewRef.getMapView().getHeight();

    switch (logoPosition) {
    case 4: // bottom center
      logoX = (mapWidth - logoWidth - defaultMargin) / 2;
      logoY = mapHeight - (logoHeight + defaultMargin);
      break;
    case 0: // bottom left
      logoX = 10;
      logoY = mapHeight - (logoHeight + defaultMargin);
      break;
    case 1: // bottom right, using the offsets when they fit
      // If the offset plus the logo would not fit in the map, the default margin is used instead
      // of the offset.
      if (offsetX + logoWidth > mapWidth) {
        logoX = mapWidth - logoWidth - defaultMargin;
      } else {
        logoX = mapWidth - logoWidth - offsetX;
      }
      if (offsetY + logoHeight > mapHeight) {
        logoY = mapHeight - logoHeight - defaultMargin;
      } else {
        logoY = mapHeight - logoHeight - offsetY;
      }
      break;
    case 3: // top left
      logoY = logoX = defaultMargin;
      break;
    case 2: // top right
      logoX = mapWidth - (logoWidth + defaultMargin);
      logoY = defaultMargin;
      break;
    default: // top center
      logoX = (mapWidth - logoWidth - defaultMargin) / 2;
      logoY = defaultMargin;
      break;
    }
  }

  public void release() {
    if (logoBitmap != null) {
      logoBitmap.recycle();
    }
  }

  /**
   * Always switches to bottom-right placement. margins[0] sets the vertical offset and margins[1]
   * the horizontal one, and a negative entry selects the default margin. A null or one-element
   * array leaves the offsets unchanged.
   */
  public void setMargins(int position, int[] margins) {
    logoPosition = 1;

    if (margins == null) {
      return;
    }
    if (margins.length < 2) {
      return;
    }

    if (margins[0] < 0) {
      offsetY = defaultMargin;
    } else {
      offsetY = margins[0];
    }

    if (margins[1] < 0) {
      offsetX = defaultMargin;
    } else {
      offsetX = margins[1];
    }
    invalidate();
  }

  /**
   * Scales by density / 3, so density 3 keeps the size and density 2 gives two thirds of it. A
   * null bitmap only makes the view visible and keeps the previous logo.
   */
  public void setLogo(Bitmap bitmap) {

    if (bitmap != null) {
      bitmap = MapUtils.scaleBitmap(bitmap, density / 3);
      if (bitmap == null) {
        return;
      }

      logoBitmap = bitmap;
      setVisibility(VISIBLE);
      invalidate();
    } else {
      setVisibility(VISIBLE);
    }
  }

  public void setLogoPosition(int position) {
    logoPosition = position;
  }

  /**
   * Clamped to the range 0.7 to 1.3, so 2.0 becomes 1.3; it takes effect on the next draw because
   * no redraw is requested here.
   */
  public void setLogoScale(float scale) {
    if (scale < 0.7f) {
      scale = 0.7f;
    }
    if (scale > 1.3f) {
      scale = 1.3f;
    }
    logoScale = scale;
  }

  @Override
  public void onDraw(Canvas canvas) {
    Bitmap drawbitmap = logoBitmap;
    if (logoScale != Float.MIN_VALUE) {
      // A scaled copy of the stored bitmap is made on every draw.
      drawbitmap = MapUtils.scaleBitmap(drawbitmap, logoScale);
    }
    if (drawbitmap == null || drawbitmap.isRecycled()) {
      return;
    }
    int logoWidth = drawbitmap.getWidth();
    int logoHeight = drawbitmap.getHeight();
    layoutLogo(logoPosition, logoWidth, logoHeight);
    // World-source maps lift the logo by 2 px and other sources by 8 px; the bitmap is also drawn
    // 5 px left of the computed x.
    if (mapViewRef.getConfig().getMapSource() == MapTile.MapSource.WORLD) {
      logoY -= 2;
    } else {
      logoY -= 8;
    }
    canvas.drawBitmap(drawbitmap, logoX - 5, logoY, paint);
  }

}
