/*
 * Turns zoom, pan and D-pad key requests into camera changes on the map reached through a
 * MapMediator, either applying them at once through its zoom object or handing them to two inner
 * animators. Zoom levels are clamped and skipped when they equal the current level. Zoom-to-span
 * derives a fractional level from the ratio of visible pixels to the requested span, then snaps
 * the fraction around MapMediator.scaleThreshold. Pans go through MoveAnimationHolder, whose
 * ScrollAnimation reports points back through TileCallback, while ZoomAnimationListener reuses one
 * ZoomAnimation and, when it ends, starts the next queued animation or reports completion.
 */
package com.amap.api.col.search;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Message;
import android.os.RemoteException;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import java.util.LinkedList;

final class MapInteractionController implements View.OnKeyListener {
   private MapMediator mapController;
   /**
    * Set by ignoreNextScrollEvent; the next scrollBy or scrollByAnimated call is swallowed and
    * clears it, whatever its offsets.
    */
   private boolean ignoreNextScroll;
   /**
    * Holds the span requested while the projection reported no visible pixels in either direction;
    * it stays until the reset methods zero it.
    */
   private float spanWidth = 0.0F;
   private float spanHeight = 0.0F;
   private MoveAnimationHolder moveAnimator;
   private ZoomAnimationListener zoomAnimator;

   MapInteractionController(MapMediator mapController) {
      this.mapController = mapController;
      this.ignoreNextScroll = false;
      this.zoomAnimator = new ZoomAnimationListener();
      this.moveAnimator = new MoveAnimationHolder();
   }

   /**
    * Applies both values when at least one differs, so an unchanged zoom is still passed through
    * setZoom alongside a new centre.
    */
   public final void setCenterAndZoom(GeoPoint2 center, float zoom) {
      if (isCenterChanged(center) || isZoomChanged(zoom)) {
         setCenter(center);
         setZoom(zoom);
      }

   }

   public final float getSpanWidth() {
      return this.spanWidth;
   }

   /**
    * Returns the argument as given, even though setZoom may clamp it, so callers do not see the
    * clamped level.
    */
   public final float setZoomIfChanged(float zoom) {
      if (!this.isZoomChanged(zoom)) {
         return zoom;
      } else {
         this.setZoom(zoom);
         return zoom;
      }
   }

   /**
    * Clamps to the MapConstants bounds before comparing. For example, 25 with a maximum of 20
    * animates to 20 around the screen centre and returns 20. No animation starts when the clamped
    * level already equals the current one.
    */
   public final float zoomTo(float zoom, int duration) {
      if (zoom >= MapConstants.maxZoomLevel) {
         zoom = MapConstants.maxZoomLevel;
      }

      if (zoom <= MapConstants.minZoomLevel) {
         zoom = MapConstants.minZoomLevel;
      }

      if (this.isZoomChanged(zoom)) {
         this.zoomToAnimation(MapConstants.screenWidth / 2, MapConstants.screenHeight / 2, zoom, duration);
      }

      return zoom;
   }

   /**
    * Computes, without applying it, the level that fits a width-by-height span into the pixel area
    * the projection reports for these offsets and paddings. The Boolean is true when height is the
    * limiting side. It returns null for non-positive sizes, a missing zoom or projection, a zero
    * visible area, or any exception.
    */
   public final Pair<Float, Boolean> calculateZoomToSpan(float width, float height, int offsetX, int offsetY, int heightPadding, int widthPadding) {
      if (!(width <= 0.0F) && !(height <= 0.0F)) {
         if (this.mapController != null && this.mapController.zoom != null) {
            if (this.mapController.projection == null) {
               return null;
            } else {
               try {
                  this.mapController.zoom.getZoomLevel();
                  int visibleHeight = this.mapController.projection.getPixelDistanceY(offsetX, offsetY, heightPadding);
                  int visibleWidth = this.mapController.projection.getPixelDistanceX(offsetX, offsetY, widthPadding);
                  // With no visible area yet, the span is stored for later use instead of
                  // producing a level.
                  if (visibleHeight == 0 && visibleWidth == 0) {
                     this.spanWidth = width;
                     this.spanHeight = height;
                     return null;
                  }

                  // These are pixels available per unit of span; the smaller ratio is the tighter
                  // side, and targetScale is the resolution needed to make that side fit.
                  double heightRatio = visibleHeight / height;
                  double ratio = Math.min(visibleWidth / width, heightRatio);
                  double targetScale = this.mapController.state.baseResolution / ratio;
                  double scale = this.mapController.state.worldSize;
                  int level = 0;

                  // count how often the world size can be halved while staying above the target scale
                  while (true) {
                     // Example: with worldSize 1024 and targetScale 100, halving gives 512, 256
                     // and 128, all above the target, then 64, so level ends at 3.
                     scale /= 2.0D;
                     if (!(scale > targetScale)) {
                        break;
                     }

                     ++level;
                  }

                  // Adds the fractional remainder log2(worldSize / 2^level / targetScale); in the
                  // example log2(128 / 100) is about 0.36, giving about 3.36 before clamping to
                  // the zoom object's bounds.
                  float zoom = this.clampZoom((float)(level + Math.log(this.mapController.state.worldSize / (1 << level) / targetScale) / Math.log(2.0D)));
                  float whole = (int)zoom;
                  double fraction = zoom - whole;
                  // Snaps the fraction f around threshold t. If f is in the top 40% of the gap
                  // above t, the result is whole + t. Any other f above t, or within 0.0001 of t,
                  // becomes just under t. Smaller fractions stay. With t = 0.5, 3.9 becomes 3.5,
                  // 3.6 becomes 3.4999 and 3.3 stays.
                  if (fraction > 1.0D - (1.0D - MapMediator.scaleThreshold) * 0.4D) {
                     zoom = (float)MapMediator.scaleThreshold + whole;
                  } else if (fraction > MapMediator.scaleThreshold) {
                     zoom = (float)(MapMediator.scaleThreshold - 9.999999747378752E-5D) + whole;
                  } else if (Math.abs(fraction - MapMediator.scaleThreshold) <= 9.999999747378752E-5D) {
                     zoom = (float)(MapMediator.scaleThreshold - 9.999999747378752E-5D) + whole;
                  }

                  // ratio equals heightRatio when height is the tighter side, including an exact
                  // tie with width.
                  return new Pair<>(zoom, ratio == heightRatio);
               } catch (Exception e) {
                  LogUtil2.logException(e, "MapController", "zoomToSpan");
                  return null;
               }
            }
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Uses the same fit calculation as calculateZoomToSpan, but with zero offsets and paddings, and
    * applies the level through setZoomIfChanged instead of returning it.
    */
   public final void zoomToSpan(float width, float height) {
      float zoom = 0.0F;
      // Non-positive sizes, or a missing mediator, zoom object or projection, leave the camera
      // untouched.
      if (!(width <= 0.0F) && !(height <= 0.0F)) {
         if (this.mapController != null) {
            if (this.mapController.zoom == null) {
               return;
            }

            if (this.mapController.projection == null) {
               return;
            }

            try {
               float currentZoom = this.mapController.zoom.getZoomLevel();
               int level = 0;
               int visibleHeight = this.mapController.projection.getPixelDistanceY(0, 0, 0);
               int visibleWidth = this.mapController.projection.getPixelDistanceX(0, 0, 0);
               if (visibleHeight == 0 && visibleWidth == 0) {
                  this.spanWidth = width;
                  this.spanHeight = height;
                  return;
               }

               double widthRatio = visibleWidth / width;
               double heightRatio = visibleHeight / height;
               // the current zoom is kept if the level calculation fails
               zoom = currentZoom;
               double ratio = Math.min(widthRatio, heightRatio);
               double targetScale = this.mapController.state.baseResolution / ratio;
               double scale = this.mapController.state.worldSize;

               while (true) {
                  scale /= 2.0D;
                  if (!(scale > targetScale)) {
                     break;
                  }

                  ++level;
               }

               zoom = (float)(level + Math.log(this.mapController.state.worldSize / (1 << level) / targetScale) / Math.log(2.0D));
               zoom = this.clampZoom(zoom);
               float whole = (int)zoom;
               double fraction = zoom - whole;
               if (fraction > 1.0D - (1.0D - MapMediator.scaleThreshold) * 0.4D) {
                  zoom = whole + (float)MapMediator.scaleThreshold;
               } else if (fraction > MapMediator.scaleThreshold) {
                  zoom = whole + (float)(MapMediator.scaleThreshold - 9.999999747378752E-5D);
               } else if (Math.abs(fraction - MapMediator.scaleThreshold) <= 9.999999747378752E-5D) {
                  zoom = whole + (float)(MapMediator.scaleThreshold - 9.999999747378752E-5D);
               }
            } catch (Exception e) {
               LogUtil2.logException(e, "MapController", "zoomToSpan");
            }

            // Runs even after a logged exception; when zoom still equals the current level,
            // setZoomIfChanged changes nothing.
            this.setZoomIfChanged(zoom);
         }
      }
   }

   /**
    * Converts a pixel offset into a new centre with state.getMovedCenter and animates there over
    * duration. When scroll gestures are disabled the move is skipped, but refresh(false) still
    * runs. A zero offset or a set ignore flag does nothing.
    */
   public final void scrollBy(int dx, int dy, int duration) {
      if (this.ignoreNextScroll) {
         this.ignoreNextScroll = false;
      } else if ((dx != 0 || dy != 0) && this.mapController != null) {
         try {
            if (MapConstants.scrollGesturesEnabled) {
               PointF origin = new PointF(0.0F, 0.0F);
               PointF offset = new PointF(dx, dy);
               this.animateCenter(this.mapController.state.getMovedCenter(origin, offset), duration);
            }

            this.mapController.zoom.refresh(false);
         } catch (Throwable e) {
            LogUtil2.logException(e, "MapController", "scrollBy");
         }
      }
   }

   /**
    * Unlike scrollBy, this shifts the centre at once through state.moveCenter with no animation,
    * under the same ignore-flag, zero-offset and gesture checks.
    */
   public final void scrollByAnimated(int dx, int dy) {
      if (this.ignoreNextScroll) {
         this.ignoreNextScroll = false;
      } else if ((dx != 0 || dy != 0) && this.mapController != null) {
         try {
            if (MapConstants.scrollGesturesEnabled) {
               PointF origin = new PointF(0.0F, 0.0F);
               PointF offset = new PointF(dx, dy);
               MapProjection projection = this.mapController.state;
               this.mapController.zoom.getZoomLevel();
               projection.moveCenter(origin, offset);
            }

            this.mapController.zoom.refresh(false);
         } catch (Throwable e) {
            LogUtil2.logException(e, "MapController", "scrollBy");
         }
      }
   }

   public final void setCenterIfChanged(GeoPoint2 center) {
      if (this.isCenterChanged(center)) {
         this.setCenter(center);
      }

   }

   /**
    * Each call makes MoveAnimationHolder build a fresh ScrollAnimation to this target.
    */
   public final void animateCenter(GeoPoint2 center, int duration) {
      this.moveAnimator.moveTo(center, duration);
   }

   /**
    * Applies a one-level step immediately, without animation, clamped by the map view. At a bound
    * the clamped level equals the current one, so nothing is set.
    */
   public final void stepZoom(boolean zoomIn) {
      this.mapController.zoom.getMapView().prepareCameraChange();
      float zoom;
      if (zoomIn) {
         zoom = this.mapController.zoom.getZoomLevel() + 1.0F;
      } else {
         zoom = this.mapController.zoom.getZoomLevel() - 1.0F;
      }

      zoom = this.mapController.zoom.getMapView().clampZoomLevel(zoom);
      if (zoom != this.mapController.zoom.getZoomLevel()) {
         this.setZoomIfChanged(zoom);
      }

   }

   /**
    * Starts an animated one-level zoom around the screen centre. It returns false without a
    * mediator or zoom object, or when the level is already at its bound.
    */
   public final boolean zoomIn(int duration) {
      return this.mapController != null && this.mapController.zoom != null ? this.zoomByStep(MapConstants.screenWidth / 2, MapConstants.screenHeight / 2, true, false, duration) : false;
   }

   /**
    * Animates toward the given level around screen point x,y only when it differs from the current
    * level, and returns whether it started. Zoom controls are refreshed either way when the UI
    * settings enable them.
    */
   public final boolean zoomToAnimation(int x, int y, float zoom, int duration) {
      boolean started = false;
      if (this.mapController != null && this.mapController.zoom != null) {
         this.mapController.zoom.getMapView().prepareCameraChange();
         float currentZoom = this.mapController.zoom.getZoomLevel();
         if (zoom != currentZoom) {
            this.zoomAnimator.zoomTo(x, y, zoom, currentZoom, duration);
            started = true;
         }

         try {
            if (false) {
               throw (RemoteException)null;
            }

            if (this.mapController.mapView.getUiSettings().isZoomControlsEnabled()) {
               this.mapController.mapView.updateZoomControls();
            }
         } catch (RemoteException e) {
            LogUtil2.logException(e, "MapController", "zoomToAnimation");
         }
      }

      return started;
   }

   /**
    * Starts a one-level animated zoom-in pivoting on the given screen point with duration 0. The
    * animator raises that to 160 when a ZoomAnimation already exists.
    */
   public final boolean zoomInAt(int x, int y) {
      return this.zoomByStep(x, y, true, true, 0);
   }

   public final float getSpanHeight() {
      return this.spanHeight;
   }

   public final boolean zoomOut(int duration) {
      return this.mapController != null && this.mapController.zoom != null ? this.zoomByStep(MapConstants.screenWidth / 2, MapConstants.screenHeight / 2, false, false, duration) : false;
   }

   /**
    * Clears the width stored when no visible area was known.
    */
   public final void resetSpanWidth() {
      this.spanWidth = 0.0F;
   }

   public final boolean zoomInDefault() {
      return this.zoomIn(0);
   }

   public final void resetSpanHeight() {
      this.spanHeight = 0.0F;
   }

   /**
    * Empties the queued zoom animations and stops the pan; the current ZoomAnimation itself is not
    * stopped here.
    */
   public final void stopAnimations() {
      this.zoomAnimator.clearAnimations();
      this.moveAnimator.stop();
   }

   /**
    * Reflects only the pan animator; zoom animations are not tracked.
    */
   public final boolean isAnimating() {
      return this.moveAnimator.isRunning();
   }

   public final void ignoreNextScrollEvent() {
      this.ignoreNextScroll = true;
   }

   public final void stopMoveAnimation() {
      this.moveAnimator.stop();
   }

   /**
    * Returns false when any input is missing, so the setters that rely on it skip instead of
    * failing. Latitude and longitude are compared exactly.
    */
   private boolean isCenterChanged(GeoPoint2 center) {
      if (center != null && this.mapController != null && this.mapController.zoom != null) {
         GeoPoint2 current = this.mapController.zoom.getProjection();
         if (current == null) {
            return false;
         } else {
            return center.getLatitude() != current.getLatitude() || center.getLongitude() != current.getLongitude();
         }
      } else {
         return false;
      }
   }

   /**
    * Notifies the map view before moving the centre, with each step guarded against nulls
    * separately.
    */
   private void setCenter(GeoPoint2 center) {
      if (this.mapController != null && this.mapController.mapView != null) {
         this.mapController.mapView.prepareCameraChange();
      }

      if (this.mapController != null && this.mapController.zoom != null) {
         this.mapController.zoom.setProjection(center);
      }

   }

   /**
    * Bounds the level by the zoom object's minimum and maximum, unlike zoomTo, which uses
    * MapConstants. Without a zoom object the value passes through.
    */
   private float clampZoom(float zoom) {
      if (this.mapController != null && this.mapController.zoom != null) {
         float clamped = zoom;
         if (zoom < this.mapController.zoom.getMinZoomLevel()) {
            clamped = this.mapController.zoom.getMinZoomLevel();
         }

         zoom = clamped;
         if (clamped > this.mapController.zoom.getMaxZoomLevel()) {
            zoom = this.mapController.zoom.getMaxZoomLevel();
         }

         return zoom;
      } else {
         return zoom;
      }
   }

   /**
    * The map view clamps the level before it is set, and the clamped value is returned.
    */
   private float setZoom(float zoom) {
      if (this.mapController != null && this.mapController.zoom != null) {
         MapViewImpl mapView = this.mapController.zoom.getMapView();
         mapView.prepareCameraChange();
         zoom = mapView.clampZoomLevel(zoom);
         this.mapController.zoom.setZoomLevel(zoom);

         try {
            if (false) {
               throw (RemoteException)null;
            }

            if (this.mapController.mapView.getUiSettings().isZoomControlsEnabled()) {
               this.mapController.mapView.updateZoomControls();
            }
         } catch (RemoteException e) {
            LogUtil2.logException(e, "MapController", "setZoom");
         }
      }

      return zoom;
   }

   /**
    * Shared by zoomIn, zoomOut and zoomInAt. It takes the current level plus or minus one, clamps
    * it with the map view, and starts an animation only when that differs. So a zoom-in at the
    * maximum returns false but still refreshes the zoom controls.
    */
   private boolean zoomByStep(int x, int y, boolean zoomIn, boolean zoomAtPoint, int duration) {
      boolean started = false;
      if (this.mapController != null && this.mapController.zoom != null) {
         this.mapController.zoom.getMapView().prepareCameraChange();
         float zoom;
         if (zoomIn) {
            zoom = this.mapController.zoom.getZoomLevel() + 1.0F;
         } else {
            zoom = this.mapController.zoom.getZoomLevel() - 1.0F;
         }

         zoom = this.mapController.zoom.getMapView().clampZoomLevel(zoom);
         if (zoom != this.mapController.zoom.getZoomLevel()) {
            this.zoomAnimator.doZoom(x, y, zoom, zoomIn, zoomAtPoint, duration);
            started = true;
         }

         try {
            if (false) {
               throw (RemoteException)null;
            }

            if (this.mapController.mapView.getUiSettings().isZoomControlsEnabled()) {
               this.mapController.mapView.updateZoomControls();
            }
         } catch (RemoteException e) {
            LogUtil2.logException(e, "MapController", "zoomWithAnimation");
         }
      }

      return started;
   }

   /**
    * Missing objects count as unchanged, so callers skip setting the zoom.
    */
   private boolean isZoomChanged(float zoom) {
      if (this.mapController != null && this.mapController.zoom != null) {
         return zoom != this.mapController.zoom.getZoomLevel();
      } else {
         return false;
      }
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      // Only key-down events (action 0) are handled. Codes 19 to 22 are the Android D-pad up,
      // down, left and right; each shifts the centre 10 pixels at once, and other keys are left
      // unconsumed.
      if (event.getAction() != 0) {
         return false;
      } else {
         switch(keyCode) {
         case 19:
            this.scrollByAnimated(0, -10);
            return true;
         case 20:
            this.scrollByAnimated(0, 10);
            return true;
         case 21:
            this.scrollByAnimated(-10, 0);
            return true;
         case 22:
            this.scrollByAnimated(10, 0);
            return true;
         default:
            return false;
         }
      }
   }

   /**
    * Owns a single ZoomAnimation reused across requests and acts as its listener. When it ends,
    * the next queued animation starts, or the mediator's animationCallback is told the sequence
    * has finished.
    */
   private final class ZoomAnimationListener implements Animation.AnimationListener {
      private ZoomAnimation zoomAnimation;
      private LinkedList<Animation> animationQueue;

      private ZoomAnimationListener() {
         this.animationQueue = new LinkedList<>();
         this.zoomAnimation = null;
      }

      public final void clearAnimations() {
         this.animationQueue.clear();
      }

      /**
       * Creates the animation on first use with the raw duration; later calls reuse it with a
       * duration of at least 160. The direction comes from comparing the target with the level
       * passed in.
       */
      public final void zoomTo(int x, int y, float zoom, float currentZoom, int duration) {
         try {
            if (this.zoomAnimation == null) {
               this.zoomAnimation = new ZoomAnimation(MapInteractionController.this.mapController.zoom.getMapView(), this, duration);
            } else {
               this.zoomAnimation.setDuration(duration <= 160 ? 160 : duration);
            }

            this.zoomAnimation.zoomLevel = zoom;
            boolean zoomIn = zoom > currentZoom;
            this.zoomAnimation.startZoom(zoom, zoomIn, x, y);
         } catch (Throwable e) {
            LogUtil2.logException(e, "MapController", "zoomTo");
         }

      }

      /**
       * Zoom-out is handled first and returns early. For zoom-in with a pivot, state.mapCenter is
       * moved to the Mercator position under x,y and screenCenter to that point before the
       * animation starts.
       */
      public final void doZoom(int x, int y, float zoom, boolean zoomIn, boolean zoomAtPoint, int duration) {
         if (!zoomIn) {
            try {
               if (this.zoomAnimation == null && MapInteractionController.this.mapController != null && MapInteractionController.this.mapController.zoom != null) {
                  this.zoomAnimation = new ZoomAnimation(MapInteractionController.this.mapController.zoom.getMapView(), this, duration);
               } else {
                  this.zoomAnimation.setDuration(duration <= 160 ? 160 : duration);
               }

               if (this.zoomAnimation != null) {
                  this.zoomAnimation.hasPivot = zoomAtPoint;
                  this.zoomAnimation.zoomLevel = zoom;
                  this.zoomAnimation.startZoom(zoom, false, x, y);
               }
            } catch (Throwable e) {
               LogUtil2.logException(e, "MapController", "doZoomOut");
            }
            return;
         }

         try {
            if (this.zoomAnimation == null) {
               this.zoomAnimation = new ZoomAnimation(MapInteractionController.this.mapController.zoom.getMapView(), this, duration);
            } else {
               this.zoomAnimation.setDuration(duration <= 160 ? 160 : duration);
            }

            this.zoomAnimation.zoomLevel = zoom;
            this.zoomAnimation.hasPivot = zoomAtPoint;
            if (this.zoomAnimation.hasPivot) {
               Point anchor = new Point(x, y);
               GeoPoint2 anchorPoint = MapInteractionController.this.mapController.zoom.getMapView().getProjection().fromScreenLocation(x, y);
               MapInteractionController.this.mapController.state.mapCenter = MapProjection.lonLatToMercator(anchorPoint);
               MapInteractionController.this.mapController.state.screenCenter = anchor;
            }

            this.zoomAnimation.startZoom(zoom, true, x, y);
         } catch (Throwable e) {
            LogUtil2.logException(e, "MapController", "doZoomIn");
         }
      }

      @Override
      public final void onAnimationEnd(Animation animation) {
         if (MapInteractionController.this.mapController == null) {
            return;
         }

         // An empty queue ends the sequence; otherwise the head is removed and started on the map
         // view.
         if (this.animationQueue.size() == 0) {
            MapInteractionController.this.mapController.animationCallback.onAnimationFinished();
         } else {
            MapInteractionController.this.mapController.zoom.getMapView().startAnimation(this.animationQueue.remove());
         }
      }

      @Override
      public final void onAnimationRepeat(Animation animation) {
      }

      @Override
      public final void onAnimationStart(Animation animation) {
      }
   }

   /**
    * Runs pans as ScrollAnimation instances and receives their progress through TileCallback. Each
    * reported point becomes the new centre. onCancelled clears this holder's state and lowers
    * tileUpdater.dirty, which moveTo raises.
    */
   private final class MoveAnimationHolder implements TileCallback {
      private ScrollAnimation transTool;
      private Message pendingMessage;
      private Runnable pendingRunnable;

      private MoveAnimationHolder() {
         this.transTool = null;
         this.pendingMessage = null;
         this.pendingRunnable = null;
      }

      @Override
      public final void onTileLoaded(GeoPoint2 point) {
         if (MapInteractionController.this.mapController == null) {
            return;
         }

         // A pixel coordinate equal to Long.MIN_VALUE is treated as absent, so the point is
         // converted with lonLatToMercator before use.
         if (point.getPixelY() == Long.MIN_VALUE || point.getPixelX() == Long.MIN_VALUE) {
            GeoPoint2 resolved = MapProjection.lonLatToMercator(point);
            MapInteractionController.this.setCenterIfChanged(resolved);
         } else {
            MapInteractionController.this.setCenterIfChanged(point);
         }
      }

      @Override
      public final void onCancelled() {
         // Sends a pending message to its own handler and runs a pending runnable, then clears all
         // three fields.
         if (this.pendingMessage != null) {
            this.pendingMessage.getTarget().sendMessage(this.pendingMessage);
         }

         if (this.pendingRunnable != null) {
            this.pendingRunnable.run();
         }

         this.transTool = null;
         this.pendingMessage = null;
         this.pendingRunnable = null;
         if (MapInteractionController.this.mapController != null && MapInteractionController.this.mapController.tileUpdater != null) {
            MapInteractionController.this.mapController.tileUpdater.dirty = false;
         }

      }

      private ScrollAnimation makeTransTool(GeoPoint2 target, int duration) {
         try {
            // Durations under 500 become 500, so a call with 0 still pans over 500. The animation
            // starts from state.mapCenter. A construction failure is logged and yields null, and
            // then no animation starts.
            int effectiveDuration = duration < 500 ? 500 : duration;
            return new ScrollAnimation(effectiveDuration, MapInteractionController.this.mapController.state.mapCenter, target, this);
         } catch (Throwable e) {
            LogUtil2.logException(e, "MapController", "makeTransTool");
            return null;
         }
      }

      /**
       * Marks the tile updater dirty and stores a copy of the target in state.targetCenter. It
       * then builds and starts a new ScrollAnimation and drops any pending message or runnable.
       */
      public final void moveTo(GeoPoint2 target, int duration) {
         if (MapInteractionController.this.mapController != null) {
            MapInteractionController.this.mapController.tileUpdater.dirty = true;
            MapInteractionController.this.mapController.state.targetCenter = target.copy();
         }

         this.transTool = this.makeTransTool(target, duration);
         this.pendingMessage = null;
         this.pendingRunnable = null;
         if (this.transTool != null) {
            this.transTool.start();
         }

      }

      /**
       * Returns false when no animation was ever built or the last one failed to build.
       */
      public final boolean isRunning() {
         return this.transTool != null ? this.transTool.isRunning() : false;
      }

      public final void stop() {
         if (this.transTool != null) {
            this.transTool.stop();
         }

      }
   }
}
