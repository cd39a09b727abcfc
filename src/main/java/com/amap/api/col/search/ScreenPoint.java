/*
 * Mutable integer x/y pair; the no-argument constructor leaves both at zero.
 */
package com.amap.api.col.search;

/**
 * 屏幕坐标类，一般用来表示屏幕坐标。
 *
 */
public final class ScreenPoint {
   int x;
   int y;

   public ScreenPoint() {};

   ScreenPoint(int x, int y) {
       this.x = x;
       this.y = y;
   }
}
