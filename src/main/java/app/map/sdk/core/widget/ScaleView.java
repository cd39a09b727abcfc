/*
 * Draws a map scale bar whose length and labels are recomputed on every draw from the projection's
 * meters per pixel and the current zoom level. computeScale starts from a round distance for the
 * zoom and doubles or halves it until the bar fits the map width. It stores the bar length, the
 * total label and the half-way label, and onDraw then places the bar at the left, center or right
 * and paints it in two segments. fadeIn and fadeOut animate its visibility.
 */
package app.map.sdk.core.widget;

import app.map.control.MapEngine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class ScaleView extends View {

  private MapEngine   mapView;
  private Paint               blackPaint;
  private Paint               textPaint;
  private Rect                textBounds;
  private String              scaleText     = "";
  private String              scaleValueText;

  /**
   * Starting distance in meters for each zoom level, indexed by zoom in computeScale, so only
   * levels 0 to 22 have an entry.
   */
  private final int[]         scaleSteps    = new int[] { 12000000, 6000000, 3000000, 1500000, 800000, 400000, 200000,
      100000, 50000, 25000, 12000, 6000, 3000, 1500, 800, 400, 200, 100, 50, 25, 17, 8, 4 };

  /**
   * 1 centers the bar, 2 right-aligns it, and any other value left-aligns it.
   */
  private int                 viewPosition  = 0;
  /**
   * Half of the displayed distance, shown at the bar's midpoint; zero draws the second half in
   * black with no midpoint label.
   */
  private int                 scaleINum     = 0;

  private int                 length        = 0;

  private int                 startX        = 10;
  private int                 endX          = 0;
  private int                 margin        = 10;
  /**
   * Pixels kept free beside the bar, in addition to the two margins.
   */
  private double              reservedWith  = 80;
  private int                 baseY         = 0;

  private int                 viewWidth     = 0;
  private int                 middleX       = 0;

  private Paint               whitePaint;
  private Paint               grayPaint;
  private AlphaAnimation      fadeInAnimation  = null;
  private AlphaAnimation      fadeOutAnimation = null;

  public ScaleView(MapEngine map) {
    super(MapEngine.getContext());
    mapView = map;

    blackPaint = new Paint();
    blackPaint.setAntiAlias(true);
    blackPaint.setColor(Color.BLACK);
    blackPaint.setStrokeWidth(6 * map.getConfig().getScaleFactor());
    blackPaint.setStyle(Paint.Style.STROKE);

    grayPaint = new Paint();
    grayPaint.setAntiAlias(true);
    grayPaint.setColor(Color.rgb(100, 100, 100));
    grayPaint.setStrokeWidth(10 * map.getConfig().getScaleFactor());
    grayPaint.setStyle(Paint.Style.STROKE);

    whitePaint = new Paint();
    whitePaint.setAntiAlias(true);
    whitePaint.setColor(Color.rgb(255, 255, 255));
    whitePaint.setStrokeWidth(7 * map.getConfig().getScaleFactor());
    whitePaint.setStyle(Paint.Style.STROKE);

    textPaint = new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setColor(Color.BLACK);
    textPaint.setTextSize(25 * map.getConfig().getScaleFactor());
    textBounds = new Rect();
  }

  public void release() {
    clearAnimation();

    if (blackPaint != null) {
      blackPaint = null;
    }

    if (textPaint != null) {
      textPaint = null;
    }

    if (textBounds != null) {
      textBounds = null;
    }

    if (scaleText != null) {
      scaleText = null;
    }

    if (grayPaint != null) {
      grayPaint = null;
    }
  }

  /**
   * Returns false when the map is narrower than two margins plus the reserved width, and onDraw
   * then draws nothing. Example: width 1080, zoom 10 and 20 m/px give 12000 m at 600 px, which
   * lies between 216 and 980, so the label is "12km" and the midpoint shows 6.
   */
  boolean computeScale(double metersPerPixels, int zoom) {
    int w = mapView.getMapView().getWidth();
    viewWidth = w;
    int minLen = (int) (w - (margin * 2) - reservedWith);
    if (minLen < 0) {
      return false;
    }

    int lenM = scaleSteps[zoom];
    double dwPixel = lenM / metersPerPixels;

    // stretch or shrink the bar until it fits between a fifth of the width and the free space
    while (dwPixel < w / 5.0) {
      dwPixel *= 2;
      lenM *= 2;
    }

    while (dwPixel > (w - (margin * 2) - reservedWith)) {
      dwPixel /= 2;
      lenM /= 2;
    }

    length = (int) dwPixel;

    // Distances above 2000 m are shown in km by integer division, so 12000 becomes "12km".
    String unit = "m";
    if (lenM > 2000) {
      unit = "km";
      lenM = lenM / 1000;
    }
    scaleText = "" + lenM + unit;
    scaleINum = lenM / 2;
    scaleValueText = "" + scaleINum;

    return true;
  }

  /**
   * Applies the same halving to a given number, after converting values over 1000 to thousands; an
   * odd value keeps its fraction, for example 3000 becomes 3 and shows "1.5".
   */
  protected void setScaleINum(int scaleINum2) {
    if (scaleINum2 > 1000)
      scaleINum2 = scaleINum2 / 1000;
    scaleINum = scaleINum2 / 2;
    scaleValueText = "" + scaleINum;
    if (scaleINum2 % 2.0f > 0) {
      scaleValueText = "" + scaleINum2 / 2.0f;
    }
  }

  public void setScaleLength(int length) {

  }

  public void setScaleText(String text) {

  }

  /**
   * Fades out only while the view is shown, over 2 s; fill-after keeps the view transparent
   * afterward.
   */
  public void fadeOut() {

    if (!this.isShown())
      return;

    clearAnimation();

    fadeOutAnimation = new AlphaAnimation(1F, 0F);
    fadeOutAnimation.setDuration(2000);
    fadeOutAnimation.setFillAfter(true);
    startAnimation(fadeOutAnimation);
  }

  /**
   * Always restarts from fully transparent to opaque over half a second and then stays opaque.
   */
  public void fadeIn() {
    clearAnimation();

    fadeInAnimation = new AlphaAnimation(0F, 1F);
    fadeInAnimation.setDuration(500);
    fadeInAnimation.setFillAfter(true);
    startAnimation(fadeInAnimation);
  }

  @Override
  protected void onDraw(Canvas canvas) {

    if (!computeScale(mapView.getProjection().getScaleMetersPerPixel(), this.mapView.getMapView().getCurrentZoom().getLevel())) {
      return;
    }

    if (!scaleText.equals("") && length != 0) {
      textPaint.getTextBounds(scaleText, 0, scaleText.length(), textBounds);

      // The baseline sits 8 px plus the black stroke width above the bottom of the view.
      baseY = (int) (this.getHeight() - 8 - blackPaint.getStrokeWidth());

      int w = this.mapView.getMapView().getWidth();
      viewWidth = w;

      if (viewPosition == 1) {
        startX = w / 2 - length / 2;
        endX = w / 2 + length / 2;
      } else if (viewPosition == 2) {
        startX = w - margin - length;
        endX = w - margin;
      } else {
        startX = margin;
        endX = margin + length;
      }

      middleX = (startX + endX) / 2;

      // The wider gray line outlines the whole bar; black fills from just after the start to the
      // middle, and the second half is white, or black when the half value is zero.
      canvas.drawLine(startX, baseY, endX, baseY, grayPaint);

      canvas.drawLine(startX + mapView.getConfig().getScaleFactor() * 4, baseY, middleX, baseY, blackPaint);

      // Labels are shifted left by about 6 px times the scale factor per character, roughly
      // aligning them with their points on the bar.
      canvas.drawText("0", startX - 6 * mapView.getConfig().getScaleFactor(), baseY - margin, textPaint);
      canvas.drawText(scaleText, endX - 6 * scaleText.length() * mapView.getConfig().getScaleFactor(), baseY - margin, textPaint);

      if (scaleINum != 0) {
        canvas.drawText(scaleValueText, middleX - 6 * scaleValueText.length() * mapView.getConfig().getScaleFactor(),
            baseY - 10, textPaint);
        canvas.drawLine(middleX, baseY, endX - 4 * mapView.getConfig().getScaleFactor(), baseY, whitePaint);
      } else {
        canvas.drawLine(middleX, baseY, endX - 4 * mapView.getConfig().getScaleFactor(), baseY, blackPaint);
      }
    }
  }

  public void setScaleViewPosition(int position) {
    this.viewPosition = position;
  }

}
