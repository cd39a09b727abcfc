/*
 * Applies a MapCameraMessage to the map held in OooO00o by dispatching on message.nowType to the
 * matching call on the map or its OooO0o member. It then runs a follow-up zoom check and a
 * refresh. Nothing happens when the map or OooO0o is null, and any exception is logged instead of
 * thrown.
 */
package com.amap.api.col.sl2;

import android.graphics.Point;

import com.amap.api.col.search.CommonUtil;
import com.amap.api.col.search.GeoPoint2;
import com.amap.api.interfaces.MapCameraMessage;
import com.amap.api.maps2d.model.CameraPosition;

final class oOOO00 {
   private int OooO0O0;
   private i OooO00o;

   public oOOO00(i map) {
      this.OooO00o = map;
   }

   protected final void OooO00o(MapCameraMessage message) {
      try {
         if(this.OooO00o != null && this.OooO00o.OooO0o != null) {
            // Read before the update is applied, so it is the zoom the map had when the message
            // arrived.
            float currentZoom = this.OooO00o.OooooOO();
            if(message.nowType == MapCameraMessage.Type.scrollBy) {
               if(this.OooO00o.OooO0o != null) {
                  this.OooO00o.OooO0o.OooOOo((int)message.xPixel, (int)message.yPixel);
               }

               this.OooO00o.postInvalidate();
            } else if(message.nowType == MapCameraMessage.Type.zoomIn) {
               this.OooO00o.OooO0o.OooOO0O(true);
            } else if(message.nowType == MapCameraMessage.Type.zoomOut) {
               this.OooO00o.OooO0o.OooOO0O(false);
            } else if(message.nowType == MapCameraMessage.Type.zoomTo) {
               float zoom = message.zoom;
               this.OooO00o.OooO0o.OooO0O0(zoom);
            } else if(message.nowType == MapCameraMessage.Type.zoomBy) {
               float amount = message.amount;
               // The summed zoom goes through o00oO0O first: a current zoom of 10 and an amount of
               // 2 pass 12, and delta is the returned value minus 10.
               float targetZoom = this.OooO00o.o00oO0O(amount + currentZoom);
               Point focus = message.focus;
               float delta = targetZoom - currentZoom;
               // With a focus point the zoom change is applied around that pixel; without one only
               // the zoom level is set.
               if(focus != null) {
                  this.OooO00o.o0ooOoO(delta, focus, false, 0L);
               } else {
                  this.OooO00o.OooO0o.OooO0O0(targetZoom);
               }
            } else {
               CameraPosition position;
               if(message.nowType == MapCameraMessage.Type.newCameraPosition) {
                  position = message.cameraPosition;
                  if(position != null) {
                     // Degrees become integer microdegrees, truncated toward zero; 39.9 gives
                     // 39900000.
                     int latitudeE6 = (int)(position.target.latitude * 1000000.0D);
                     int longitudeE6 = (int)(position.target.longitude * 1000000.0D);
                     this.OooO00o.OooO0o.OooO(new GeoPoint2(latitudeE6, longitudeE6), position.zoom);
                  }
               } else if(message.nowType == MapCameraMessage.Type.changeCenter) {
                  position = message.cameraPosition;
                  int latitudeE6 = (int)(position.target.latitude * 1000000.0D);
                  int longitudeE6 = (int)(position.target.longitude * 1000000.0D);
                  this.OooO00o.OooO0o.OooO0oo(new GeoPoint2(latitudeE6, longitudeE6));
               } else if(message.nowType == MapCameraMessage.Type.newLatLngBounds || message.nowType == MapCameraMessage.Type.newLatLngBoundsWithSize) {
                  this.OooO00o.o0OO00O(message, false, -1L);
               } else {
                  // Other message types are only marked finished, without moving the camera.
                  message.isChangeFinished = true;
               }
            }

            // Compares the zoom from before the update with the int field OooO0O0.
            if(currentZoom != this.OooO0O0 && this.OooO00o.o000000o().OooO0Oo()) {
               this.OooO00o.o0000OOo();
            }

            s1.OooO00o().OooO0OO();
         }

         return;
      } catch (Exception e) {
         CommonUtil.logException(e, "AMapCallback", "runCameraUpdate");
      }
   }
}
