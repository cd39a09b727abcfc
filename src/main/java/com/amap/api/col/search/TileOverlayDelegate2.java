/*
 * Ties one tile overlay to the map: the constructor builds a TileLayer from the options with its
 * provider, bitmap cache, disk cache settings, loader and drawer, and the overlay then forwards
 * drawing and lifecycle calls to that layer and its client. Visibility and z-index are held here,
 * and a string id is given to the overlay on construction.
 */
package com.amap.api.col.search;

import android.graphics.Canvas;
import android.text.TextUtils;

import com.amap.api.interfaces.OverlayBase;
import com.amap.api.maps2d.model.TileOverlayOptions;

public final class TileOverlayDelegate2 implements MapOverlay {
   private static int overlayCount = 0;
   private TileOverlayView overlayView;
   private TileLayer tileLayer;
   private boolean visible;
   private String id;
   private float zIndex;

   public TileOverlayDelegate2(TileOverlayOptions tileOverlayOptions, TileOverlayView overlayView, MapProjection projection, MapMediator mediator) {
      this.overlayView = overlayView;
      // The layer stays hidden while it is wired up and is shown at the end of the constructor.
      this.tileLayer = new TileLayer(projection);
      this.tileLayer.setVisible(false);
      this.tileLayer.needsRefresh = false;
      this.tileLayer.useCache = tileOverlayOptions.getDiskCacheEnabled();
      this.tileLayer.tiles = new TileCollection<>();
      this.tileLayer.tileProvider = tileOverlayOptions.getTileProvider();
      TileLayer layer = this.tileLayer;
      MapMediator.LayerManager layerManager = mediator.layerManager;
      layer.bitmapCache = new BitmapCache(layerManager.tileCount, layerManager.cacheSize, false, 0L, layer);
      String diskCacheDir = tileOverlayOptions.getDiskCacheDir();
      // An empty or null disk cache directory turns the disk cache off, whatever the options asked
      // for.
      if (TextUtils.isEmpty(diskCacheDir)) {
         this.tileLayer.useCache = false;
      }

      layer = this.tileLayer;
      layer.diskCacheDir = diskCacheDir;
      layer.tileLoader = new TileLoader(overlayView.getContext(), false, this.tileLayer);
      TileDrawer drawer = new TileDrawer(mediator, this.tileLayer);
      layer = this.tileLayer;
      layer.client = drawer;
      layer.setVisible(true);
      this.visible = tileOverlayOptions.isVisible();
      // Calling getId here fixes the number at construction, so overlays are numbered in the order
      // they are built.
      this.id = this.getId();
      this.zIndex = tileOverlayOptions.getZIndex();
   }

   @Override
   public final void draw(Canvas canvas) {
      this.tileLayer.drawTiles(canvas);
   }

   @Override
   public final float getZIndex() {
      return this.zIndex;
   }

   @Override
   public final int hashCodeRemote() {
      // Object's identity-based hash, as this class defines no hashCode of its own.
      return super.hashCode();
   }

   /**
    * Falls back to comparing ids; overlay must not be null, since its getId is called.
    */
   @Override
   public final boolean isSameOverlay(OverlayBase overlay) {
      if (this.equals(overlay)) {
         return true;
      } else {
         return overlay.getId().equals(this.getId());
      }
   }

   @Override
   public final boolean isVisible() {
      return this.visible;
   }

   @Override
   public final void onAttach() {
      this.tileLayer.client.onAttach();
   }

   @Override
   public final void onDetach() {
      this.tileLayer.client.onDetach();
   }

   @Override
   public final void destroy() {
      this.tileLayer.client.destroy();
   }

   /**
    * Detaches from the view before releasing tiles and destroying the drawer; any failure is
    * logged, not thrown.
    */
   @Override
   public final void remove() {
      try {
         this.overlayView.removeOverlay(this);
         this.tileLayer.releaseResources();
         this.tileLayer.client.destroy();
      } catch (Throwable e) {
         LogUtil2.logException(e, "TileOverlayDelegateImp", "remove");
      }
   }

   /**
    * Frees the tiles but leaves the overlay attached to the view.
    */
   @Override
   public final void removeTiles() {
      try {
         this.tileLayer.releaseResources();
      } catch (Throwable e) {
         LogUtil2.logException(e, "TileOverlayDelegateImp", "remove");
      }
   }

   @Override
   public final void setVisible(boolean visible) {
      this.visible = visible;
      this.tileLayer.setVisible(visible);
   }

   @Override
   public final void setZIndex(float zIndex) {
      this.zIndex = zIndex;
   }

   /**
    * The static counter is shared by every instance, so ids run TileOverlay1, TileOverlay2 and so
    * on.
    */
   @Override
   public final String getId() {
      if (this.id == null) {
         ++overlayCount;
         this.id = "TileOverlay" + overlayCount;
      }

      return this.id;
   }
}
