/*
 * Holds a text label's look and anchor, copied from TextOptions, and paints it as a background box
 * with text on top, rotated about the anchor's screen point. Most setters ask the map to redraw;
 * z-index changes go through the marker overlay's refreshZIndex instead, and level and object
 * changes trigger neither. draw writes defaults back into the typeface and alignment fields.
 */
package com.amap.api.col.search;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.TextOptions;

public final class TextDelegate implements MapLifecycleDelegate {
	private LatLng position;
	private String text;
	private int fontSize;
	private int fontColor;
	private int backgroundColor;
	private Typeface typeface;
	private boolean visible;
	private float zIndex;
	private float rotate;
	private Object object;
	private int level;
	private int alignX;
	private int alignY;
	private MapViewImpl map;
	private MarkerOverlay overlayManager;

	/**
	 * level is not read from options, so it starts at 0; the map must be a MapViewImpl for the
	 * cast below.
	 */
	public TextDelegate(MapView2 mapDelegate, TextOptions options,
			MarkerOverlay overlayManager) {
		this.overlayManager = overlayManager;
		position = options.getPosition();
		text = options.getText();
		fontSize = options.getFontSize();
		fontColor = options.getFontColor();
		backgroundColor = options.getBackgroundColor();
		rotate = options.getRotate();
		typeface = options.getTypeface();
		visible = options.isVisible();
		zIndex = options.getZIndex();
		object = options.getObject();
		alignX = options.getAlignX();
		alignY = options.getAlignY();
		map = (MapViewImpl) mapDelegate;
	}

	@Override
	public void remove() {
		if (overlayManager != null) {
			// Removal is left to the overlay manager; with none, nothing happens.
			overlayManager.removeOverlay(this);
		}
	}

	@Override
	public void setPosition(LatLng position) {
		this.position = position;
		map.postInvalidate();
	}

	@Override
	public void setObject(Object uselessItem) {
		this.object = uselessItem;
	}

	@Override
	public Object getObject() {
		return this.object;
	}

	@Override
	public LatLng getPosition() {
		return this.position;
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public float getZIndex() {
		return this.zIndex;
	}

	@Override
	public void setRotateAngle(float rotate) {
		this.rotate = rotate;
		map.postInvalidate();
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
		map.postInvalidate();
	}

	@Override
	public void setText(String text) {
		this.text = text;
		map.postInvalidate();
	}

	@Override
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
		map.postInvalidate();
	}

	@Override
	public void setFontColor(int color) {
		this.fontColor = color;
		map.postInvalidate();
	}

	@Override
	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
		map.postInvalidate();
	}

	@Override
	public boolean isVisible() {
		return this.visible;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public float getRotateAngle() {
		return this.rotate;
	}

	@Override
	public void setTypeface(Typeface t) {
		this.typeface = t;
		map.postInvalidate();
	}

	@Override
	public Typeface getTypeface() {
		return this.typeface;
	}

	@Override
	public int getFontColor() {
		return this.fontColor;
	}

	@Override
	public int getBackgroundColor() {
		return this.backgroundColor;
	}

	@Override
	public int getAlignX() {
		return this.alignX;
	}

	@Override
	public int getFontSize() {
		return this.fontSize;
	}

	@Override
	public void setZIndex(float zIndex) {
		this.zIndex = zIndex;
		overlayManager.refreshZIndex();
	}

	@Override
	public void setOffset(int offsetX, int offsetY) {
		this.alignX = offsetX;
		this.alignY = offsetY;
		map.postInvalidate();
	}

	@Override
	public int getAlignY() {
		return this.alignY;
	}

	@Override
	public void draw(Canvas canvas) {
		if(TextUtils.isEmpty(text) || position == null){
			return;
		}
		TextPaint paint = new TextPaint();
		if(typeface == null){
			// A missing typeface is replaced for good, so getTypeface returns the default after
			// the first draw.
			typeface = Typeface.DEFAULT;
		}
		paint.setTypeface(typeface);
		paint.setAntiAlias(true);
		paint.setTextSize(fontSize);
		float textWidth = paint.measureText(text);
		// Height is taken as the font size rather than measured from the font metrics.
		float textHeight = fontSize;
		
		paint.setColor(backgroundColor);
		
		// Degrees become integer microdegrees, e.g. 39.9 gives 39900000.
		GeoPoint2 point = new GeoPoint2((int)(position.latitude*1E6), (int)(position.longitude*1E6));
		Point p = new Point();
		map.getProjection().toScreenLocation(point, p);
		canvas.save();
		// Negating turns the label counterclockwise about its anchor; 400 degrees reduces to 40.
		canvas.rotate(-(rotate % 360), p.x, p.y);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Out-of-range alignments are stored back as 3 and 6, centring the box on the anchor both
		// ways.
		if (alignX <= 0 || alignX > 3) {
			alignX = 3;
		}
		if (alignY < 4 || alignY > 6) {
			alignY = 6;
		}
		int x = 0;
		int y = 0;
		// 1 starts the text at the anchor, 2 ends it there, 3 centres it; width 60 at x 100 gives
		// 100, 40 or 70.
		switch (alignX) {
		case 1:
			x = p.x;
			break;
		case 2:
			x = (int) (p.x - textWidth);
			break;
		case 3:
			x = (int) (p.x - textWidth/2);
			break;
		}
		
		// 4 puts the top at the anchor, 5 the bottom, 6 the middle; font 20 at y 200 gives 200,
		// 180 or 190.
		switch (alignY) {
		case 4:
			y = p.y;
			break;
		case 5:
			y = (int) (p.y - textHeight);
			break;
		case 6:
			y = (int) (p.y - textHeight/2);
			break;
		}
		// Pads the text by one pixel in the background colour: x 70, y 190, width 60, height 20
		// spans 69,189 to 132,212.
		canvas.drawRect(x-1, y-1, x + (textWidth + 2), y + (textHeight + 2), paint);
		paint.setColor(fontColor);
		// Baseline sits at the box's lower edge minus the font's bottom extent, keeping descenders
		// inside.
		canvas.drawText(text, x, y + (textHeight + 2) - fontMetrics.bottom, paint);
		
		// Restoring undoes the rotation for later drawing on this canvas.
		canvas.restore();
	}
}
