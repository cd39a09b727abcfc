/*
 * Converts a LatLng by undoing a fixed coordinate shift. Each pass subtracts the current offset
 * estimate and applies a polar shift perturbed by sine and cosine plus constant offsets. It then
 * sets the next offset from how far the result landed from the input. Two passes refine the
 * starting guess, and a null input returns null.
 */
package com.amap.api.col.sl2;

import com.amap.api.maps2d.model.LatLng;

import java.math.BigDecimal;

public final class oOO00O {
   private static double OooO00o(double value) {
      // 0.017453292519943295 is pi/180, so the angle is value times 3000 in degrees, and the
      // result stays within plus or minus 2e-5.
      return Math.sin(value * 3000.0D * 0.017453292519943295D) * 2.0E-5D;
   }

   public static LatLng OooO0O0(LatLng source) {
      LatLng result = null;
      if(source != null) {
         double offsetLng = 0.006401062D;
         double offsetLat = 0.0060424805D;

         // Two passes, each refining the offset from the previous estimate.
         for(int pass = 0; pass < 2; ++pass) {
            double longitude = source.longitude;
            double latitude = source.latitude;
            o00O00OO point = new o00O00OO();
            double x = longitude - offsetLng;
            double y = latitude - offsetLat;
            o00O00OO shift = new o00O00OO();
            double cos = Math.cos(OooO0OO(x) + Math.atan2(y, x));
            double sinShift = OooO00o(y);
            double squared = x * x + y * y;
            double shiftedLng = cos * (sinShift + Math.sqrt(squared)) + 0.0065D;
            double shiftedLat = Math.sin(OooO0OO(x) + Math.atan2(y, x)) * (OooO00o(y) + Math.sqrt(squared)) + 0.006D;
            shift.OooO00o = OooO0Oo(shiftedLng);
            shift.OooO0O0 = OooO0Oo(shiftedLat);
            point.OooO00o = OooO0Oo(longitude + x - shift.OooO00o);
            point.OooO0O0 = OooO0Oo(latitude + y - shift.OooO0O0);
            // LatLng takes latitude first, so the point's OooO0O0 becomes the latitude here.
            result = new LatLng(point.OooO0O0, point.OooO00o);
            offsetLng = source.longitude - result.longitude;
            offsetLat = source.latitude - result.latitude;
         }
      }

      return result;
   }

   private static double OooO0OO(double value) {
      return Math.cos(value * 3000.0D * 0.017453292519943295D) * 3.0E-6D;
   }

   private static double OooO0Oo(double value) {
      BigDecimal decimal = new BigDecimal(value);
      // Rounding mode 4 is HALF_UP, so values keep eight decimals; for example 1.234567891 becomes
      // 1.23456789.
      return decimal.setScale(8, 4).doubleValue();
   }
}
