/*
 * Converts between longitude/latitude, spherical Mercator metres and screen pixels for a 2D tile
 * map, and lists the map tiles that cover a view. init() has to run first: it fills resolution,
 * mapCenter, screenCenter and bounds, which the tile walk, the screen conversions and the drag
 * handling all read. Screen-to-Mercator results are wrapped back into bounds. A drag between two
 * screen points becomes a Mercator offset, which moveCenter applies to mapCenter in place and
 * getMovedCenter returns as a new point. The rotation steps use a fixed angle of zero, so apart
 * from float rounding they leave points where they are.
 */
package com.amap.api.col.search;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;

final class MapProjection {
   public int tileWidth = 256;
   public int tileHeight = 256;
   float scale = 1.0F;
   private double centerLongitude = 116.39716;
   private double centerLatitude = 39.91669;
   /**
    * Metres per pixel at zoom 0; init recomputes it as 2 × maxMercator / tileWidth, which for
    * 256-pixel tiles gives this same value.
    */
   public double baseResolution = 156543.0339;
   // 0: tile rows grow downwards from the top edge, 1: upwards
   int yDirection = 0;
   /**
    * Edges of the Mercator square in metres; worldSize is their difference, tile columns are
    * counted from minMercator and rows from maxMercator.
    */
   double minMercator = -2.003750834E7;
   double maxMercator = 2.003750834E7;
   public int maxZoomLevel = MapConstants.maxZoomLevel;
   public int minZoomLevel = MapConstants.minZoomLevel;
   public float zoomLevel = 10.0F;
   /**
    * Metres per screen pixel at the current zoom, left at zero until init sets it.
    */
   public double resolution = 0.0;
   public GeoPoint2 mapCenter = null;
   public GeoPoint2 initialCenter = null;
   // Where a move in progress is heading, and the width of the Mercator world in metres.
   public GeoPoint2 targetCenter = null;
   public double worldSize = 4.007501668E7;
   public Point screenCenter = null;
   public MapBounds bounds = null;
   MapMediator.ZoomHelper zoomHelper = null;
   /**
    * π/180, used only by calculateDistance.
    */
   private double degreesToRadians = 0.01745329251994329;

   public MapProjection(MapMediator.ZoomHelper zoomHelper) {
      this.zoomHelper = zoomHelper;
   }

   /**
    * Picks the integer zoom for tile requests: a fractional part below MapMediator.scaleThreshold
    * truncates to the level below, otherwise the next level up is used.
    */
   private int getTileZoom() {
      float zoom = this.zoomLevel;
      int level = (int) zoom;
      if (zoom - level < MapMediator.scaleThreshold) {
         return level;
      }
      level++;
      return level;
   }

   /**
    * Places a tile by its offset from the centre tile in whole tiles, so tileX = centerTileX + 2
    * with origin.x = 100 and 256-pixel tiles lands at x = 612; yDirection decides whether larger
    * row numbers go down or up the screen.
    */
   private PointF getTileScreenPosition(int tileX, int tileY, int centerTileX, int centerTileY, PointF origin, int width, int height) {
      PointF position = new PointF();
      int size = this.tileWidth;
      position.x = (tileX - centerTileX) * size + origin.x;
      int direction = this.yDirection;
      if (direction == 0) {
         position.y = (tileY - centerTileY) * size + origin.y;
      } else if (direction == 1) {
         position.y = origin.y - (tileY - centerTileY) * size;
      }

      float x = position.x;
      size = this.tileWidth;
      // Returns null when the tile square lies wholly outside the width × height view; with width
      // 600 the tile at x = 612 above is rejected.
      if (!(size + x <= 0.0F) && !(x >= width)) {
         float y = position.y;
         if (!(size + y <= 0.0F) && !(y >= height)) {
            return position;
         }
      }

      return null;
   }

   /**
    * Mercator to screen: the metre offset from reference divided by resolution, added to
    * screenCenter, so a point 2560 m east at 10 m/px lands 256 px right of the centre.
    */
   static PointF convertProjectionToScreen(GeoPoint2 point, GeoPoint2 reference, Point screenCenter, double resolution) {
      PointF result = null;
      if (point != null && reference != null) {
         try {
            result = new PointF();
            result.x = (float) ((point.getX() - reference.getX()) / resolution + screenCenter.x);
            // Screen y grows downwards while Mercator y grows northwards, hence the subtraction.
            result.y = (float) (screenCenter.y - (point.getY() - reference.getY()) / resolution);
         } catch (Throwable e) {
            // On failure the error is logged and the PointF created so far is returned.
            LogUtil2.logException(e, "MapProjection", "convertProjectionToScreen");
         }
         return result;
      }
      return null;
   }

   static GeoPoint2 copyPoint(GeoPoint2 point) {
      return point == null ? null : point.copy();
   }

   /**
    * Spherical Mercator forward projection from E6 degrees: longitude 180 gives x = 20037508.34,
    * and latitude 0 gives tan(π/4) = 1 and ln 1 = 0, so y = 0.
    */
   public static GeoPoint2 lonLatToMercator(GeoPoint2 point) {
      if (point == null) {
         return null;
      }
      double latitude = point.getLatitudeE6() / 1000000.0;
      double x = point.getLongitudeE6() / 1000000.0 * 2.003750834E7 / 180.0;
      double y = Math.log(Math.tan((latitude + 90.0) * 3.141592653589793 / 360.0)) / 0.017453292519943295 * 2.003750834E7 / 180.0;
      // The constructor takes y before x, the same order used throughout this class.
      return new GeoPoint2(y, x, false);
   }

   /**
    * Inverse of the screen mapping: pixel offset from center times resolution, added to reference
    * for x and subtracted for y, so 100 px right of centre at 10 m/px gives reference.x + 1000.
    * The map view's size is taken from zoomHelper, and a null argument or helper returns null.
    */
   private GeoPoint2 screenToProjection(PointF screenPoint, GeoPoint2 reference, Point center, double resolution, MapBounds mapBounds) {
      MapMediator.ZoomHelper helper = this.zoomHelper;
      if (helper != null && screenPoint != null && reference != null && center != null && mapBounds != null) {
         View view = helper.getMapView();
         PointF rotated = new PointF();
         int width = view.getWidth();
         int height = view.getHeight();
         float screenX = screenPoint.x;
         int halfWidth = width >> 1;
         float screenY = screenPoint.y;
         int halfHeight = height >> 1;
         double dy = screenY - halfHeight;
         double dx = screenX - halfWidth;
         double angle = Math.atan2(dy, dx);
         double distance = Math.sqrt(Math.pow(dx, 2.0) + Math.pow(dy, 2.0));
         // the map rotation angle is fixed at zero
         double rotatedAngle = angle + 0.0;
         rotated.x = (float) (Math.cos(rotatedAngle) * distance + halfWidth);
         float rotatedY = rotated.y = (float) (distance * Math.sin(rotatedAngle) + halfHeight);
         float offsetX = rotated.x - center.x;
         float offsetY = rotatedY - center.y;
         double x = reference.getX() + offsetX * resolution;
         double y = reference.getY() - offsetY * resolution;

         // wrap the result back into the map bounds
         while (x < mapBounds.minX) {
            // Each pass shifts by one full bound width, so a point several widths outside needs
            // that many passes.
            x += (double) (mapBounds.maxX - mapBounds.minX);
         }

         while (x > mapBounds.maxX) {
            x -= (double) (mapBounds.maxX - mapBounds.minX);
         }

         while (y < mapBounds.minY) {
            y += (double) (mapBounds.maxY - mapBounds.minY);
         }

         while (y > mapBounds.maxY) {
            y -= (double) (mapBounds.maxY - mapBounds.minY);
         }

         return new GeoPoint2(y, x, false);
      }
      return null;
   }

   /**
    * Projects both screen points against the current mapCenter and adds their Mercator difference
    * to the centre: a 50 px move to the right at 10 m/px adds 500 m to x. Needs init to have set
    * mapCenter, screenCenter and bounds.
    */
   private double[] computeMovedCenter(PointF from, PointF to) {
      double res = this.resolution;
      GeoPoint2 start = screenToProjection(from, this.mapCenter, this.screenCenter, res, this.bounds);
      GeoPoint2 end = screenToProjection(to, this.mapCenter, this.screenCenter, res, this.bounds);
      double dx = end.getX() - start.getX();
      double dy = end.getY() - start.getY();
      double x = this.mapCenter.getX() + dx;
      double y = this.mapCenter.getY() + dy;

      while (x < this.bounds.minX) {
         x += (double) (this.bounds.maxX - this.bounds.minX);
      }

      while (x > this.bounds.maxX) {
         x -= (double) (this.bounds.maxX - this.bounds.minX);
      }

      while (y < this.bounds.minY) {
         y += (double) (this.bounds.maxY - this.bounds.minY);
      }

      while (y > this.bounds.maxY) {
         y -= (double) (this.bounds.maxY - this.bounds.minY);
      }

      return new double[]{x, y};
   }

   /**
    * Inverse Mercator: y is turned into degrees, then into radians, and 2·atan(e^y) − π/2 gives
    * the latitude, so y = 0 maps back to latitude 0.
    */
   public static GeoPoint2 mercatorToLonLat(GeoPoint2 point) {
      if (point == null) {
         return null;
      }
      float longitude = (float) (point.getX() * 180.0 / 2.003750834E7);
      float latitude = (float) ((Math.atan(Math.exp((float) (point.getY() * 180.0 / 2.003750834E7) * 3.141592653589793
            / 180.0)) * 2.0 - 1.5707963267948966) * 57.29577951308232);
      // Scaling to E6 and casting to int truncates toward zero, after float rounding of both
      // values.
      return new GeoPoint2((int) (latitude * 1000000.0), (int) (longitude * 1000000.0));
   }

   /**
    * Great-circle distance in metres between two E6 points, from the straight chord between their
    * unit vectors; equal points give a chord of 0 and so a distance of 0.
    */
   public final float calculateDistance(GeoPoint2 start, GeoPoint2 end) {
      if (start != null && end != null) {
         double lng1 = start.getLngE6() / 1000000.0;
         double lat1 = start.getLatE6() / 1000000.0;
         double lng2 = end.getLngE6() / 1000000.0;
         double lat2 = end.getLatE6() / 1000000.0;
         double factor = this.degreesToRadians;
         double radLng1 = lng1 * factor;
         double radLat1 = lat1 * factor;
         double radLng2 = lng2 * factor;
         double radLat2 = lat2 * factor;
         double sinLng1 = Math.sin(radLng1);
         double sinLat1 = Math.sin(radLat1);
         double cosLng1 = Math.cos(radLng1);
         double cosLat1 = Math.cos(radLat1);
         double sinLng2 = Math.sin(radLng2);
         double sinLat2 = Math.sin(radLat2);
         double cosLng2 = Math.cos(radLng2);
         double cosLat2 = Math.cos(radLat2);
         // x = cos(lat)·cos(lng), y = cos(lat)·sin(lng), z = sin(lat); every vector has length 1.
         double[] first = new double[3];
         double[] second = new double[3];
         first[0] = cosLng1 * cosLat1;
         first[1] = cosLat1 * sinLng1;
         first[2] = sinLat1;
         second[0] = cosLng2 * cosLat2;
         second[1] = cosLat2 * sinLng2;
         second[2] = sinLat2;
         // chord length on the unit sphere converted to a great-circle distance in metres
         return (float) (Math.asin(Math.sqrt((first[0] - second[0]) * (first[0] - second[0])
               + (first[1] - second[1]) * (first[1] - second[1]) + (first[2] - second[2]) * (first[2] - second[2])) / 2.0)
               * 1.27420015798544E7);
      }
      // A null endpoint yields 0 rather than an error.
      return 0.0F;
   }

   /**
    * A null result from screenToProjection passes through as null, because mercatorToLonLat
    * returns null for null.
    */
   public final GeoPoint2 screenToGeoPoint(PointF screenPoint, GeoPoint2 reference, Point center, double resolution, MapBounds mapBounds) {
      return mercatorToLonLat(this.screenToProjection(screenPoint, reference, center, resolution, mapBounds));
   }

   /**
    * Returns the centre tile first, then the visible tiles ring by ring, each with its top-left
    * screen position attached.
    */
   public final ArrayList<ListItem> getTilesInDomain(GeoPoint2 center, int width, int height) {
      double res = this.resolution;
      int size = this.tileWidth;
      // Column index is the truncated count of whole tiles from minMercator: at 1 m/px with
      // 256-pixel tiles, a centre 600 m east of minMercator gives column 2, whose left edge is at
      // minMercator + 512.
      int centerTileX = (int) ((center.getX() - this.minMercator) / (size * res));
      double tileOriginX = size * centerTileX * res + this.minMercator;
      int direction = this.yDirection;
      double tileOriginY;
      int centerTileY;
      if (direction == 0) {
         double distance = this.maxMercator - center.getY();
         size = this.tileWidth;
         centerTileY = (int) (distance / (size * res));
         // Rows are counted down from maxMercator, so tileOriginY is the top edge of the centre
         // row.
         tileOriginY = this.maxMercator - size * centerTileY * res;
      } else if (direction == 1) {
         double distance = center.getY() - this.maxMercator;
         size = this.tileWidth;
         centerTileY = (int) (distance / (size * res));
         tileOriginY = (centerTileY + 1) * size * res;
      } else {
         tileOriginY = 0.0;
         centerTileY = 0;
      }

      // Screen position of the centre tile's corner, relative to the centre point at screenCenter;
      // every other tile is offset from it in whole tiles.
      PointF origin = convertProjectionToScreen(new GeoPoint2(tileOriginY, tileOriginX, false), center, this.screenCenter, res);
      // The centre tile is always listed, even when none of it falls inside the view.
      ListItem centerTile = new ListItem(centerTileX, centerTileY, this.getTileZoom(), -1);
      centerTile.position = origin;
      ArrayList<ListItem> tiles = new ArrayList<>();
      tiles.add(centerTile);

      // walk outwards ring by ring until a ring has no visible tile
      int ring = 1;
      while (true) {
         int left = centerTileX - ring;
         int right = centerTileX + ring;
         boolean found = false;
         try {
            // Top and bottom rows span left..right, corners included.
            for (int x = left; x <= right; x++) {
               int top = centerTileY + ring;
               PointF topPosition = this.getTileScreenPosition(x, top, centerTileX, centerTileY, origin, width, height);
               if (topPosition != null) {
                  found = true;
                  ListItem tile = new ListItem(x, top, this.getTileZoom(), -1);
                  tile.position = topPosition;
                  tiles.add(tile);
               }

               int bottom = centerTileY - ring;
               PointF bottomPosition = this.getTileScreenPosition(x, bottom, centerTileX, centerTileY, origin, width, height);
               if (bottomPosition != null) {
                  found = true;
                  ListItem tile = new ListItem(x, bottom, this.getTileZoom(), -1);
                  tile.position = bottomPosition;
                  tiles.add(tile);
               }
            }

            // Side columns skip the two corner rows already covered above, so each tile in a ring
            // is visited once.
            for (int y = centerTileY + ring - 1; y > centerTileY - ring; y--) {
               PointF rightPosition = this.getTileScreenPosition(right, y, centerTileX, centerTileY, origin, width, height);
               if (rightPosition != null) {
                  found = true;
                  ListItem tile = new ListItem(right, y, this.getTileZoom(), -1);
                  tile.position = rightPosition;
                  tiles.add(tile);
               }

               PointF leftPosition = this.getTileScreenPosition(left, y, centerTileX, centerTileY, origin, width, height);
               if (leftPosition != null) {
                  found = true;
                  ListItem tile = new ListItem(left, y, this.getTileZoom(), -1);
                  tile.position = leftPosition;
                  tiles.add(tile);
               }
            }
         } catch (Error e) {
            LogUtil2.logException(e, "MapProjection", "getTilesInDomain");
            return tiles;
         }

         // The first ring with no visible tile ends the walk, since rings further out lie further
         // from the view.
         if (!found) {
            return tiles;
         }
         ring++;
      }
   }

   /**
    * Must run before the conversion and tile methods that read mapCenter, screenCenter or bounds.
    */
   public final void init() {
      double base = this.baseResolution = this.maxMercator * 2.0 / this.tileWidth;
      float zoom = this.zoomLevel;
      int level = (int) zoom;
      // Divides by 2^level and then by 1 + the fractional zoom: zoom 10.0 gives 156543.03 / 1024 ≈
      // 152.87 m/px, and zoom 10.5 gives that value / 1.5 ≈ 101.92 m/px.
      this.resolution = base / (1 << level) / (zoom + 1.0F - level);
      this.mapCenter = lonLatToMercator(new GeoPoint2(this.centerLatitude, this.centerLongitude, true));
      this.initialCenter = this.mapCenter.copy();
      // Half the screen size from MapConstants, not the map view's measured size.
      this.screenCenter = new Point(MapConstants.screenWidth / 2, MapConstants.screenHeight / 2);
      MapBounds mapBounds = new MapBounds();
      this.bounds = mapBounds;
      mapBounds.minX = -2.0037508E7F;
      mapBounds.maxX = 2.0037508E7F;
      mapBounds.maxY = 2.0037508E7F;
      mapBounds.minY = -2.0037508E7F;
   }

   /**
    * Does nothing before init; otherwise writes the new coordinates into the existing mapCenter
    * object.
    */
   public final void moveCenter(PointF from, PointF to) {
      if (this.mapCenter == null) {
         return;
      }
      double[] moved = this.computeMovedCenter(from, to);
      this.mapCenter.setY(moved[1]);
      this.mapCenter.setX(moved[0]);
   }

   /**
    * Longitude/latitude to screen pixels, through Mercator and convertProjectionToScreen, followed
    * by a rotation about the view's middle with an angle of zero. Returns null when zoomHelper or
    * any argument is null.
    */
   public final PointF geoPointToScreen(GeoPoint2 point, GeoPoint2 reference, Point center, double resolution) {
      if (this.zoomHelper != null && point != null && reference != null && center != null) {
         PointF projected = convertProjectionToScreen(lonLatToMercator(point), reference, center, resolution);
         View view = this.zoomHelper.getMapView();
         PointF rotated = new PointF();
         int width = view.getWidth();
         int height = view.getHeight();
         float screenX = projected.x;
         int halfWidth = width >> 1;
         float screenY = projected.y;
         int halfHeight = height >> 1;
         double dy = screenY - halfHeight;
         double dx = screenX - halfWidth;
         double angle = Math.atan2(dy, dx);
         double distance = Math.sqrt(Math.pow(dx, 2.0) + Math.pow(dy, 2.0));
         // the map rotation angle is fixed at zero
         double rotatedAngle = angle - 0.0;
         rotated.x = (float) (Math.cos(rotatedAngle) * distance + halfWidth);
         rotated.y = (float) (distance * Math.sin(rotatedAngle) + halfHeight);
         return rotated;
      }
      return null;
   }

   /**
    * Same computation as moveCenter, but the result goes into a new point and mapCenter keeps its
    * value.
    */
   public final GeoPoint2 getMovedCenter(PointF from, PointF to) {
      double[] moved = this.computeMovedCenter(from, to);
      GeoPoint2 result = new GeoPoint2(this.mapCenter.getLatitudeE6(), this.mapCenter.getLongitudeE6());
      result.setY(moved[1]);
      result.setX(moved[0]);
      return result;
   }

   /**
    * Wrap-around limits in Mercator metres, stored as floats; init fills them with ±2.0037508E7.
    */
   static final class MapBounds {
      float minX;
      float maxX;
      float maxY;
      float minY;
   }
}
