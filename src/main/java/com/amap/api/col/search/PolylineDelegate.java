/*
 * Turns a LatLng list into stored points and a bounding box, then strokes them as one path on the
 * map canvas. In geodesic mode each long hop becomes an 11-point weighted Bezier arc from
 * addBezierPoints. draw reprojects the stored points on every call. getPoints converts them back
 * unless geodesic or dotted mode keeps the original list, so set those flags before setPoints.
 */
package com.amap.api.col.search;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.amap.api.interfaces.OverlayBase;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线delegate
 */
final class PolylineDelegate implements TileOverlayDelegate  {

	private float width = 10;
	private int color = Color.BLACK;
	private float zIndex = 0;
	/**
	 * 可见性，是否显示
	 */
	private boolean visible = true;
	private boolean geodesic = false;
	private boolean dottedLine = false;
	private List<ScreenPoint> points = new ArrayList<ScreenPoint>();
	private List<LatLng> latLngs = new ArrayList<LatLng>();
	private LatLngBounds bounds = null;
	private MapView2 map;
	private String id;
	public PolylineDelegate(MapView2 map){
		this.map = map;
		id = getId();
	}
	@Override
	public void setPoints(List<LatLng> latlngs) {
		// The raw list is kept only when a flag is already set, so setGeodesic or setDottedLine
		// must come first for getPoints to return it.
		if(geodesic || dottedLine){
			this.latLngs = latlngs;
		}
		try {
			// Null or empty input leaves the previous points and bounds untouched.
			if(latlngs == null || latlngs.size() == 0)return;
			LatLngBounds.Builder builder = LatLngBounds.builder();
			points.clear();
			if (latlngs != null) {
				LatLng pre = null;
				for (int i = 0; i < latlngs.size(); i++) {
					LatLng latlng = latlngs.get(i);
					if(latlng==null)continue;
					//跳过与前一个点相同的点
					if(!latlng.equals(pre)){
						if(!geodesic){
							ScreenPoint curP = new ScreenPoint();
							map.addLine(latlng.latitude, latlng.longitude, curP);
							points.add(curP);
							builder.include(latlng);
						}else{
							// In geodesic mode the first point only becomes pre; each later point
							// emits the segment from pre to itself.
							if(pre != null){
								// Hops under 0.01 degrees of longitude are added as a straight
								// pair of points.
								if(Math.abs(pre.longitude-latlng.longitude)<0.01){
									ScreenPoint prePoint = new ScreenPoint();
									map.addLine(pre.latitude, pre.longitude, prePoint);
									points.add(prePoint);
									builder.include(pre);
									ScreenPoint curP = new ScreenPoint();
									map.addLine(latlng.latitude, latlng.longitude, curP);
									points.add(curP);
									builder.include(latlng);
								} else {
									List<ScreenPoint> out = points;
									// v is the longitude gap in radians; a 90 degree gap gives
									// about 1.571, halved below to 0.785.
									double v = (Math.abs(pre.longitude-latlng.longitude)*Math.PI)/180;
									LatLng m = new LatLng((latlng.latitude + pre.latitude)/2,
											(latlng.longitude + pre.longitude)/2);
									builder.include(pre).include(m).include(latlng);
									//计算贝塞尔曲线的控制点
									int sign = m.latitude>0?1:-1;
									ScreenPoint a = new ScreenPoint();
									map.addLine(pre.latitude, pre.longitude, a);
									ScreenPoint b = new ScreenPoint();
									map.addLine(latlng.latitude, latlng.longitude, b);
									ScreenPoint m1 = new ScreenPoint();
									map.addLine(m.latitude, m.longitude, m1);
									v = v/2;
									double d = Math.hypot(a.x - b.x, a.y - b.y);
									double di = d/2;
									// Control point offset is half the screen chord times tan(v);
									// for a 90 degree gap tan(0.785) is 1, so it equals half the
									// chord.
									double dis = (di*Math.tan(v));
									ScreenPoint o = new ScreenPoint();
									double dx = b.x - a.x;
									double dy = b.y - a.y;

									// o lies that offset from m1 along the perpendicular to a-b: y
									// moves by dis/sqrt(1+(dy/dx)^2), and x follows so the offset
									// stays at right angles to the chord.
									o.y = (int)(sign*dis/Math.sqrt(dy*dy/(dx*dx) + 1) + m1.y);
									o.x = (int) ((m1.y - o.y)*dy/dx + m1.x);
									List<ScreenPoint> tmpPoints = new ArrayList<ScreenPoint>();
									tmpPoints.add(a);
									tmpPoints.add(o);
									tmpPoints.add(b);
									// cos(v) weights the control point, about 0.707 for a 90
									// degree gap; results are appended straight to points.
									addBezierPoints(tmpPoints, out, Math.cos(v));
								}
							}
						}
						pre = latlng;
					}
				}
			}
			if(points.size() > 0){
				this.bounds = builder.build();
			}
		} catch (Throwable e) {
			LogUtil2.logException(e,  "PolylineDelegateImp", "calLatLng2Geo");
		}

	}

	/**
     * 利用二阶贝赛尔曲线，实现曲线章程线条。 二阶贝赛尔曲线， 他只需要添加一个点，且不经过该点，但是又受该点的牵引。
      
     * 二阶贝塞尔曲线的路径由给定点P0，P1，P2的函数B(t)追踪，及曲线描述的抛物线的数学表达式：
      
     * B(t) = (1-t)^2*P0 + 2t(1-t)*P1 + t^2*P2, t属于[0,1]
     * @param inPoints 当前橇贝塞尔曲线点的集合
     * @param outPoints 转换好贝塞尔曲线的输出点集合，及最新的可进行点存放集合。
     * @param weight 中间控制点的权重
     */
    private static void addBezierPoints(List<ScreenPoint> inPoints, List<ScreenPoint> outPoints, double weight) {
    	// Needs exactly start, control and end points; any other count adds nothing.
    	if (inPoints.size() != 3) {
			return;
		}
    	
    	float t;
    	ScreenPoint tmpresult = null;
    	// Samples t = 0, 0.1, ..., 1, giving 11 points that start at P0 and end at P2.
    	for (int j = 0; j <= 10; ++j) {
     		t = j/10f;
     		tmpresult = new ScreenPoint();
     		double u = 1.0 - t;
     		double u2 = u * u;
     		double ut = 2.0F * t * u;
     		float t2 = t * t;
     		// With weight 1 the divisor is 1 and this is the plain quadratic; at t=0.5 and weight
     		// 0.707 the control point's share is 0.354/0.854, about 41 percent.
     		tmpresult.x = (int) ((inPoints.get(0).x*u2 + inPoints.get(1).x*ut*weight + inPoints.get(2).x*t2) / (u2 + ut*weight + t2));
     		tmpresult.y = (int) ((inPoints.get(0).y*u2 + inPoints.get(1).y*ut*weight + inPoints.get(2).y*t2) / (u2 + ut*weight + t2));
     		outPoints.add(tmpresult);
     	}
    }
	@Override
	public List<LatLng> getPoints() {
		// Without either flag, points are mapped back through map.zoomAt, whose result holds
		// longitude in x and latitude in y.
		if(!geodesic && !dottedLine){
			if(points != null ){
				List<LatLng> latlngs = new ArrayList<LatLng>();
				for(ScreenPoint p : points){
					if(p != null){
						DoublePoint d = new DoublePoint();
						map.zoomAt(p.x, p.y, d);
						latlngs.add(new LatLng(d.y, d.x));
					}
				}
				return latlngs;
			}
			return null;
		}
		return this.latLngs;
	}

	@Override
	public void setDottedLine(boolean dottedLine) {
		this.dottedLine = dottedLine;
	}

	@Override
	public boolean equalsRemote(OverlayBase other) {
		return equals(other) || other.getId().equals(getId());
	}

	@Override
	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public void setGeodesic(boolean value) {
		if(geodesic != value){
			this.geodesic = value;
		}
	}

	@Override
	public void setWidth(float width) {
		this.width = width;
	}

	@Override
	public boolean isDottedLine() {
		return dottedLine;
	}

	@Override
	public boolean isGeodesic() {
		return geodesic;
	}

	@Override
	public boolean isInView() {
		// No bounds means setPoints produced no points, so nothing is in view; unknown map bounds
		// count as visible.
		if(bounds == null){
			return false;
		}
		LatLngBounds bounds = map.getMapBounds();
		if(bounds == null){
			return true;
		}
		return bounds.contains(this.bounds) || this.bounds.intersects(bounds);
	}

	@Override
	public int getColor() {
		return this.color;
	}

	@Override
	public float getWidth() {
		return this.width;
	}

	@Override
	public String getId() {
		// Ids are made lazily with a Polyline prefix; the constructor calls this, so the id is
		// fixed from creation.
		if(id == null){
			id = IdGenerator.createId("Polyline");
		}
		return id;
	}

	@Override
	public void remove() {
		map.removeOverlay(getId());
		
	}

	@Override
	public float getZIndex() {
		return this.zIndex;
	}

	@Override
	public int hashCodeRemote() {
		return super.hashCode();
	}

	@Override
	public boolean isVisible() {
		return this.visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public void setZIndex(float zIndex) {
		this.zIndex = zIndex;
		// Only a z-index change here asks the map to redraw; the other setters in this class do
		// not.
		map.postInvalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		if(points == null || points.size() == 0 || width <= 0){
			return;
		}
		try {
			Path p = new Path();
			// Each stored point is passed to GeoPoint2 as (y, x) and reprojected on every draw.
			GeoPoint2 startP = new GeoPoint2(points.get(0).y, points.get(0).x);
			Point point = new Point();
			point = map.getProjection().toScreenLocation(startP, point);
			p.moveTo(point.x, point.y);

			for (int i = 1; i < points.size(); i++) {
				startP = new GeoPoint2(points.get(i).y, points.get(i).x);
				point = new Point();
				point = map.getProjection().toScreenLocation(startP, point);
				p.lineTo(point.x, point.y);
			}

			Paint paint = new Paint();
			paint.setColor(getColor());
			paint.setAntiAlias(true);
			paint.setStrokeWidth(getWidth());
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			if (this.dottedLine) {
				int width = (int) getWidth();
				// Three widths on, one off: width 10 gives 30 and 10; the width is truncated
				// first, so 2.5 gives 6 and 2.
				paint.setPathEffect(new DashPathEffect(new float[] { width * 3,
						width, width * 3, width }, 1));
			}

			canvas.drawPath(p, paint);
		} catch (Throwable e) {
			LogUtil2.logException(e, "PolylineDelegateImp", "draw");
		}
	}

	@Override
	public void destroy() {
		
	}
}
