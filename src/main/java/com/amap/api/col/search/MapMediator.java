/*
 * Sets up and coordinates a tile-based 2D map: the constructor builds a zoom helper and the shared
 * map state, classifies the screen into MapConstants.screenLevel, purges the tile cache when the
 * stored update period has run out, and then creates the layer manager, projection, tile updater
 * and overlay drawer. The inner classes share the outer fields, above all state and
 * layerManager.layers. Drawing goes through LayerManager.draw, coordinate conversion through
 * Projection, and per-frame upkeep of every layer's TileDrawer through TileUpdater. Construction
 * order matters: LayerManager reads state.tileWidth and zoom.mapView, and TileUpdater reads
 * layerManager.layers.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.amap.api.maps2d.MapsInitializer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

final class MapMediator
{
  public MapViewImpl mapView;
  public Projection projection;
  public LayerManager layerManager;
  public TileUpdater tileUpdater;
  public ZoomHelper zoom;
  private TileLayer currentLayer;
  public IdGenerator overlayDrawer;
  /**
   * Shared map state (center, resolution, zoom limits, tile size) read by ZoomHelper, Projection
   * and every TileLayer; it is created before any of them in the constructor.
   */
  public MapProjection state;
  public AnimationTracker animationCallback = AnimationTracker.getInstance();
  static double scaleThreshold;

  static
  {
    // Cut-off on the fractional part of the zoom level that setZoomLevel uses to choose between
    // stretching the current level's tiles and shrinking the next level's tiles.
    scaleThreshold = 0.6499999761581421D;
  }

  /**
   * Both tile width and tile height start at tileWidth. setZoomLevel later overwrites tileWidth
   * but keeps tileHeight as the unstretched base size, so tileWidth must be positive for the
   * tile-count division in LayerManager.
   */
  public MapMediator(Context ctx, MapViewImpl mapView, int tileWidth) {
    this.state = null;

    this.mapView = mapView;
    this.zoom = new ZoomHelper(mapView);
    this.state = new MapProjection(this.zoom);
    this.state.tileWidth = tileWidth;
    this.state.tileHeight = tileWidth;
    this.state.init();

    DisplayMetrics metrics = new DisplayMetrics();
    metrics = ctx.getApplicationContext().getResources().getDisplayMetrics();
    Field field = null;
    try {
      // The field is looked up by reflection; if the lookup throws, field stays null and the
      // screen is classified by pixel count alone.
      field = metrics.getClass().getField("densityDpi");
    } catch (SecurityException e) {
      LogUtil2.logException(e, "Mediator", "initialize");
    } catch (NoSuchFieldException e) {
      LogUtil2.logException(e, "Mediator", "initialize");
    }

    // classify the screen by density, falling back to its pixel count
    if (field != null) {
      long screenSize = metrics.widthPixels * metrics.heightPixels;
      // Falls back to 160 when reading the field fails, which lands in screen level 3 below.
      int densityDpi = 160;
      try {
        densityDpi = field.getInt(metrics);
      } catch (IllegalArgumentException e) {
        LogUtil2.logException(e, "Mediator", "initialize");
      } catch (IllegalAccessException e) {
        LogUtil2.logException(e, "Mediator", "initialize");
      }
      // Example: 120 dpi gives level 1, 160 gives 3, 240 gives 2; above 240 the pixel count
      // decides, so 320 dpi at 1080x1920 (2073600 pixels) gives 2.
      if (densityDpi <= 120)
        MapConstants.screenLevel = 1;
      else if (densityDpi <= 160)
        MapConstants.screenLevel = 3;
      else if (densityDpi <= 240)
        MapConstants.screenLevel = 2;
      else if (screenSize > 153600L)
        MapConstants.screenLevel = 2;
      else if (screenSize < 153600L)
        MapConstants.screenLevel = 1;
      else
        MapConstants.screenLevel = 3;
    }
    else {
      // Without the density field, more pixels than the 153600 limit gives level 2, fewer gives 1,
      // and exactly that count gives 3.
      long screenSize = metrics.widthPixels * metrics.heightPixels;
      if (screenSize > 153600L)
        MapConstants.screenLevel = 2;
      else if (screenSize < 153600L)
        MapConstants.screenLevel = 1;
      else {
        MapConstants.screenLevel = 3;
      }
    }
    // Every level except 2 caps the default maximum zoom at 18; level 2 keeps whatever
    // MapConstants already holds.
    if (MapConstants.screenLevel != 2)
    {
      MapConstants.maxZoomDefault = 18;
    }

    AMapPreferences.init(ctx);

    // A true flag from MapsInitializer is persisted first, so the read-back below can only turn it
    // on. A true value stored on an earlier run also re-enables it.
    if (MapsInitializer.getUpdateDataActiveEnable()) {
      AMapPreferences.getInstance().putBoolean3("UpdateDataActiveEnable", true);
    }

    MapsInitializer.setUpdateDataActiveEnable(AMapPreferences.getInstance().getBoolean("UpdateDataActiveEnable"));

    if (MapsInitializer.getUpdateDataActiveEnable()) {
      String updateDate = AMapPreferences.getInstance().getString("updateDataPeriodDate");
      // First run with updates enabled: only the date is recorded and no purge happens.
      if ((updateDate == null) || (updateDate.equals(""))) {
        AMapPreferences.getInstance().putString("updateDataPeriodDate", DateUtil.today());
      } else {
        // Example: stored date 10 days before today and a period_day of 7 gives 10 > 7, so the
        // cache is purged and the date reset.
        double dayBetween = DateUtil.daysBetween(updateDate, DateUtil.today());
        if (dayBetween > AMapPreferences.getInstance().getInt("period_day", MapConstants.defaultPeriodDays)) {
          purgeCache();
        }

      }

    }

    // These need state and zoom to exist already; TileUpdater must come after layerManager because
    // its constructor reads layerManager.layers.
    this.layerManager = new LayerManager(ctx);
    this.projection = new Projection();
    this.tileUpdater = new TileUpdater();
    this.overlayDrawer = new IdGenerator(mapView);

    // Notifies the zoom listeners and, when the overlay view exists, rechecks overlay visibility
    // and schedules a redraw.
    this.zoom.refresh(false);
  }

  /**
   * Deletion runs on its own thread with CacheCleaner, only when a cache path is stored. The
   * period date is reset to today either way, so the next check counts from now.
   */
  private static void purgeCache()
  {
    String cachePath = AMapPreferences.getInstance().getStringValue("cache_path");
    if (cachePath != null) {
      Thread cacheThread = new Thread(new CacheCleaner(cachePath));
      cacheThread.start();
    }
    AMapPreferences.getInstance().putString("updateDataPeriodDate", DateUtil.today());
  }

  /**
   * Releases every layer's resources and drops the helpers. After this, methods that reach
   * layerManager, zoom or tileUpdater must not be called. The extra purge runs only when updates
   * are enabled and a custom style is set.
   */
  public final void destroy()
  {
    this.layerManager.clearLayers();
    this.projection = null;
    this.zoom = null;
    this.tileUpdater = null;
    this.layerManager = null;

    if ((MapsInitializer.getUpdateDataActiveEnable()) && (MapConstants.hasCustomStyle()))
      purgeCache();
  }

  /**
   * Only toggles whether IdGenerator.draw runs inside LayerManager.draw; it needs layerManager,
   * which destroy sets to null.
   */
  public final void setLayerEnabled(boolean enabled)
  {
    this.layerManager.setOverlayEnabled(enabled);
  }

  /**
   * Holds zoom-related access to the shared state and a list of listeners that refresh notifies
   * before redrawing.
   */
  public final class ZoomHelper
  {
    private MapViewImpl mapView;
    public boolean dirty;
    private ArrayList<ToggleListener> listeners;

    private ZoomHelper(MapViewImpl mapView)
    {
      this.mapView = mapView;
      this.listeners = new ArrayList();
    }

    public final void addListener(ToggleListener listener)
    {
      this.listeners.add(listener);
    }

    public final void removeListener(ToggleListener listener)
    {
      this.listeners.remove(listener);
    }

    /**
     * Listeners run in insertion order with the given flag. They must not add or remove listeners
     * during onToggle, because the for-each over the ArrayList would throw
     * ConcurrentModificationException. The redraw is skipped when the map view or its overlay view
     * is null.
     */
    public final void refresh(boolean invalidate)
    {
      for (ToggleListener l : this.listeners) {
        l.onToggle(invalidate);
      }
      if ((MapMediator.this.mapView == null) || (MapMediator.this.mapView.overlayView == null)) {
        return;
      }
      MapMediator.this.mapView.overlayView.checkVisibility();
      MapMediator.this.mapView.postInvalidate();
    }

    /**
     * Returns 0 when reading the state throws, for example when state is null.
     */
    public final int getMaxZoomLevel() {
      try {
        return MapMediator.this.state.maxZoomLevel;
      } catch (Throwable e) {
        LogUtil2.logException(e, "Mediator", "getMaxZoomLevel");
      }
      return 0;
    }

    public final int getMinZoomLevel()
    {
      try {
        return MapMediator.this.state.minZoomLevel;
      } catch (Throwable e) {
        LogUtil2.logException(e, "Mediator", "getMinZoomLevel");
      }
      return 0;
    }

    /**
     * While the tile updater is marked dirty, the pending targetCenter is returned as is, instead
     * of the value from copyPoint on the current center.
     */
    public final GeoPoint2 getProjection()
    {
      GeoPoint2 p = MapProjection.copyPoint(MapMediator.this.state.mapCenter);

      if ((MapMediator.this.tileUpdater != null) && (MapMediator.this.tileUpdater.dirty))
        p = MapMediator.this.state.targetCenter;
      return p;
    }

    /**
     * The center is converted to Mercator and stored only while normalizeEnabled is set. A
     * listener refresh happens in every non-null case.
     */
    public final void setProjection(GeoPoint2 center) {
      if (center == null) {
        return;
      }
      if (MapConstants.normalizeEnabled)
      {
        GeoPoint2 centerProj = MapProjection.lonLatToMercator(center);
        MapMediator.this.state.mapCenter = centerProj;
      }

      this.refresh(false);
    }

    /**
     * Example with tileHeight 256 and level 10.5: topZoom 10, scale = baseResolution/1024,
     * fraction 0.5 is below the threshold, tileWidth = (int)(1.2*256) = 307, and scale is divided
     * by 307/256. An unchanged level skips the maths but still refreshes.
     */
    public final void setZoomLevel(float level) {
      if (level != MapMediator.this.state.zoomLevel) {
        MapMediator.this.state.zoomLevel = level;
        int topZoom = (int)level;
        double scale = MapMediator.this.state.baseResolution / (1 << topZoom);
        float scaleFactor = level - topZoom;
        // the fractional part of the zoom stretches the tile size relative to the base size
        int baseSize = MapMediator.this.state.tileHeight;
        // Lower fractions enlarge the current level's tiles by up to 40 percent.
        if (scaleFactor < MapMediator.scaleThreshold)
        {
          scale /= (double)(MapMediator.this.state.tileWidth = (int)((1.0D + scaleFactor * 0.4D) * baseSize)) / baseSize;
        }
        else
        {
          // Higher fractions shrink next-level tiles instead. Example at 10.8: s = 2/(2-0.2*0.4) ≈
          // 1.0417, tileWidth = (int)(256/1.0417) = 245, and scale is halved, then divided by
          // 245/256.
          float s = 2.0F / (2.0F - (1.0F - scaleFactor) * 0.4F);
          scale = scale / 2.0D / ((double)(MapMediator.this.state.tileWidth = (int)(baseSize / s)) / baseSize);
        }
        MapMediator.this.state.resolution = scale;

        // The new level is also pushed to the map view and to its overlay layer, so they stay in
        // step with state.zoomLevel.
        MapMediator.this.mapView.zoomLevels[1] = level;
        MapMediator.this.mapView.overlayLayer.setZoomLevel(level);
      }
      this.refresh(false);
    }

    public final MapViewImpl getMapView()
    {
      return this.mapView;
    }

    /**
     * Refreshes only when a dimension actually changes, so repeated layout calls with the same
     * size do no work.
     */
    public final void setScreenSize(int w, int h) {
      if ((w != MapConstants.screenWidth) || (h != MapConstants.screenHeight)) {
        MapConstants.screenWidth = w;
        MapConstants.screenHeight = h;
        this.refresh(false);
      }
    }

    public final float getZoomLevel() {
      try {
        return MapMediator.this.state.zoomLevel;
      } catch (Throwable e) {
        LogUtil2.logException(e, "Mediator", "getZoomLevel");
      }
      return 0.0F;
    }
  }

  /**
   * Owns the ordered list of tile layers: index 0 is drawn first, so higher indices paint on top.
   * It also holds the language and layer ids used to build tile requests, and sizes each layer's
   * cache from the screen.
   */
  public final class LayerManager
  {
    private Context context;
    private boolean rendering;
    private boolean overlayEnabled;
    public TileCollection<TileLayer> layers;
    public boolean interacting;
    public boolean scaling;
    String language;
    int tileCount;
    int cacheSize;
    String satelliteLayerId;
    String trafficLayerId;
    String currentLayerId;
    private boolean needsReload;

    private LayerManager(Context ctx)
    {
      this.rendering = false;
      this.overlayEnabled = true;

      this.layers = null;

      this.interacting = false;
      this.scaling = false;

      this.language = "zh_cn";

      this.tileCount = 0;
      this.cacheSize = 0;

      this.satelliteLayerId = "SatelliteMap3";
      this.trafficLayerId = "GridTmc3";

      this.needsReload = false;
      // With a null context the constructor stops here, leaving layers null and adding no base
      // layer.
      if (ctx == null)
        return;
      this.context = ctx;

      DisplayMetrics metrics = new DisplayMetrics();
      WindowManager wm = (WindowManager)ctx.getSystemService("window");
      wm.getDefaultDisplay().getMetrics(metrics);

      int screenWidth = metrics.widthPixels;
      int screenHeight = metrics.heightPixels;

      int tileWidth = MapMediator.this.state.tileWidth;

      // number of tiles covering the screen plus a margin, and a cache size derived from it (1..5)
      int tilesX = screenWidth / tileWidth + 3;
      int tilesY = screenHeight / tileWidth + 3;
      // Example: a 1080x1920 screen with 256-pixel tiles gives tilesX = 4+3 = 7 and tilesY = 7+3 =
      // 10, so tileCount = 70+7+10 = 87 and cacheSize = 87/8+1 = 11, clamped to 5.
      this.tileCount = (tilesX * tilesY + tilesX + tilesY);
      this.cacheSize = (this.tileCount / 8 + 1);
      if (this.cacheSize == 0) {
        this.cacheSize = 1;
      } else if (this.cacheSize > 5) {
        this.cacheSize = 5;
      }

      if (this.layers == null) {
        this.layers = new TileCollection();
      }

      if ((MapConstants.customStyle != null) && (!MapConstants.customStyle.equals("")))
        this.currentLayerId = MapConstants.customStyle;
      else {
        this.currentLayerId = "GridMapV3";
      }
      TileLayer layer = new TileLayer(MapMediator.this.state);
      // Builds the tile request for (x, y, zoom). A null or empty customUrlFormat uses the
      // StyleConfig format with zoom, x, y and the current language; any other value uses the
      // custom format with zoom, x and y only. language is read at build time, so setLanguage
      // affects later requests.
      layer.style = new KeyBuilder()
      {
        @Override
        public final String buildKey(int x, int y, int zoom)
        {
          String requestUrl;
          if (MapConstants.customUrlFormat != null) {
            if (MapConstants.customUrlFormat.equals(""))
            {
              StyleConfig.load();
              String urlFormat = StyleConfig.getUrlFormat();
              requestUrl = String.format(Locale.US, urlFormat, new Object[] { Integer.valueOf(zoom), Integer.valueOf(x), Integer.valueOf(y), MapMediator.LayerManager.this.language });
            }
            else
            {
              requestUrl = String.format(Locale.US, MapConstants.customUrlFormat, new Object[] { Integer.valueOf(zoom), Integer.valueOf(x), Integer.valueOf(y) });
            }
          }
          else
          {
            StyleConfig.load();
            String urlFormat = StyleConfig.getUrlFormat();
            requestUrl = String.format(Locale.US, urlFormat, new Object[] { Integer.valueOf(zoom), Integer.valueOf(x), Integer.valueOf(y), MapMediator.LayerManager.this.language });
          }
          return requestUrl;
        }
      };
      // Tiles from a non-empty custom URL format bypass the cache; all other layers use it.
      if ((MapConstants.customUrlFormat != null) && (!MapConstants.customUrlFormat.equals("")))
        layer.useCache = false;
      else {
        layer.useCache = true;
      }
      layer.layerId = this.currentLayerId;
      layer.enabled = true;
      layer.needsRefresh = true;
      layer.maxZoom = MapConstants.maxZoomDefault;
      layer.minZoom = MapConstants.minZoomDefault;
      layer.client = new TileDrawer(MapMediator.this, layer);
      layer.setVisible(true);
      addLayer(layer, ctx);
    }

    /**
     * Rejects a null layer, an empty id or an id already in the list by returning false. Otherwise
     * it gives the layer its own tile collection, bitmap cache and loader before placing it.
     */
    final boolean addLayer(TileLayer layer, Context ctx) {
      if (layer == null) {
        return false;
      }

      if (layer.layerId.equals("")) {
        return false;
      }

      String layerId = layer.layerId;
      boolean isExist = false;

      if (this.layers != null) {
        for (TileLayer l : this.layers) {
          if ((l != null) && (l.layerId.equals(layerId))) {
            isExist = true;
            break;
          }

        }

      }

      if (isExist) {
        return false;
      }

      // The cache is sized from tileCount and cacheSize computed in the constructor, and the
      // loader is handed that same cache.
      layer.tiles = new TileCollection();
      layer.bitmapCache = new BitmapCache(this.tileCount, this.cacheSize, layer.updated, layer.lastUpdateTime, layer);
      layer.tileLoader = new TileLoader(ctx, MapMediator.this.zoom.mapView.tileSource, layer);
      layer.tileLoader.setBitmapCache(layer.bitmapCache);

      boolean result = false;
      int index = this.layers.size();
      // Disabled layers, and the first layer of all, are appended and report the add result. An
      // enabled layer goes at the index of the topmost enabled layer, so it draws just beneath it.
      // That branch leaves result false, and nothing is inserted if no enabled layer exists.
      if ((!layer.enabled) || (index == 0)) {
        result = this.layers.add(layer);
      } else {
        // insert in front of the topmost enabled layer
        for (int i = index - 1; i >= 0; --i) {
          TileLayer l = this.layers.get(i);
          if ((l != null) && (l.enabled)) {
            this.layers.add(i, layer);
            break;
          }

        }

      }

      // Every layer's hash is renumbered to its list index after each insertion, because
      // insertions shift the later layers.
      index = this.layers.size();
      for (int i = 0; i < index; ++i) {
        TileLayer l = this.layers.get(i);
        if (l != null) {
          l.hash = i;
        }
      }

      // A visible new layer goes through setLayerVisible, which applies its zoom limits and hides
      // the other enabled layers.
      if (layer.isVisible()) {
        setLayerVisible(layer.layerId, true);
      }
      return result;
    }

    /**
     * Paints visible layers from index 0 upward, so later layers cover earlier ones.
     */
    private void drawLayers(Canvas canvas)
    {
      int size = this.layers.size();
      int i = 0; for (TileLayer layer; i < size; ++i) {
        layer = this.layers.get(i);
        if ((layer != null) && (layer.isVisible()))
          layer.drawTiles(canvas);
      }
    }

    private void drawOverlay(Canvas canvas)
    {
      if (this.overlayEnabled) {
        MapMediator.this.overlayDrawer.draw(canvas);
      }
    }

    /**
     * Returns null for an empty id, a null or empty list, or no match. Ids are unique because
     * addLayer rejects duplicates.
     */
    final TileLayer findLayer(String layerId) {
      if ((!layerId.equals("")) && (this.layers != null) && (this.layers.size() != 0)) {
        int size = this.layers.size();
        for (int i = 0; i < size; ++i) {
          TileLayer layer = this.layers.get(i);
          if ((layer != null) && 
            (layer.layerId.equals(layerId))) {
            return layer;
          }
        }

      }

      return null;
    }

    /**
     * After this, layers is null, so the TileUpdater loops return early and addLayer or
     * setLayerVisible must not be called.
     */
    public final void clearLayers()
    {
      TileCollection<TileLayer> layers = MapMediator.this.layerManager.layers;
      if (layers == null) return;
      for (TileLayer layer : layers)
      {
        if (layer == null) {
          continue;
        }
        layer.releaseResources();
      }
      MapMediator.this.layerManager.layers.clear();
      MapMediator.this.layerManager.layers = null;
    }

    /**
     * In rendering mode the layers are drawn through the pending gesture matrix, translated to the
     * given center. The overlay is drawn inside that transform when the overlay view has overlays,
     * and after restore in screen coordinates otherwise. Any throwable is logged, so a failing
     * frame does not propagate out of the draw.
     */
    public final void draw(Canvas c, Matrix mapMatrix, float centerX, float centerY)
    {
      try {
        if (this.rendering) {
          c.save();
          c.translate(centerX, centerY);
          c.concat(mapMatrix);

          drawLayers(c);

          if (MapMediator.this.mapView.overlayView.hasOverlays()) {
            drawOverlay(c);
          }

          MapMediator.this.mapView.overlayView.drawOverlays(c);

          c.restore();

          if (!MapMediator.this.mapView.overlayView.hasOverlays()) {
            drawOverlay(c);
          }

          // Once neither interaction nor scaling is active, rendering mode ends: the view's matrix
          // is reset to identity, its scale to 1, and it is refreshed so the next frame draws
          // untransformed.
          if ((!this.interacting) && (!this.scaling)) {
            this.rendering = false;
            MapMediator.this.zoom.mapView.setMapMatrix(new Matrix());
            MapMediator.this.zoom.mapView.setMapScale(1.0F);
            MapMediator.this.zoom.mapView.refreshView();
          }
        }
        else {
          drawLayers(c);
          MapMediator.this.mapView.overlayView.drawOverlays(c);
          drawOverlay(c);
        }
        // Runs last in both modes, so its output sits above the tiles and overlays.
        MapMediator.this.mapView.overlayRenderer.render(c);
      } catch (Throwable e) {
        LogUtil2.logException(e, "Mediator", "draw");
      }
    }

    /**
     * Safe to call after destroy has nulled zoom, because it then does nothing.
     */
    public final void refreshMap() {
      if ((MapMediator.this.zoom == null) || (MapMediator.this.zoom.mapView == null)) {
        return;
      }
      MapMediator.this.zoom.mapView.postInvalidate();
    }

    /**
     * Only zh_cn and en are accepted; a null, empty or unchanged language returns early. A custom
     * style keeps its own layer id whatever the language.
     */
    public final void setLanguage(String lang) {
      if ((lang == null) || (lang.equals(""))) {
        return;
      }

      if (this.language.equals(lang)) {
        return;
      }
      if ((!lang.equals("zh_cn")) && (!lang.equals("en"))) {
        return;
      }
      if ((MapConstants.customStyle != null) && (!MapConstants.customStyle.equals("")))
        this.currentLayerId = MapConstants.customStyle;
      else if (lang.equals("zh_cn"))
        this.currentLayerId = "GridMapV3";
      else if (lang.equals("en")) {
        this.currentLayerId = "GridMapEnV3";
      }

      // Reuses an existing layer with that id, or builds and adds one configured like the
      // constructor's base layer.
      MapMediator.this.currentLayer = findLayer(this.currentLayerId);
      if (MapMediator.this.currentLayer == null) {
        MapMediator.this.currentLayer = new TileLayer(MapMediator.this.state);
        MapMediator.this.currentLayer.client = new TileDrawer(MapMediator.this, MapMediator.this.currentLayer);
        MapMediator.this.currentLayer.style = new KeyBuilder()
        {
          @Override
          public final String buildKey(int x, int y, int zoom)
          {
            String requestUrl;
            if (MapConstants.customUrlFormat != null) {
              if (MapConstants.customUrlFormat.equals(""))
              {
                StyleConfig.load();
                String urlFormat = StyleConfig.getUrlFormat();
                requestUrl = String.format(Locale.US, urlFormat, new Object[] { Integer.valueOf(zoom), Integer.valueOf(x), Integer.valueOf(y), MapMediator.LayerManager.this.language });
              }
              else
              {
                requestUrl = String.format(Locale.US, MapConstants.customUrlFormat, new Object[] { Integer.valueOf(zoom), Integer.valueOf(x), Integer.valueOf(y) });
              }

            }
            else
            {
              StyleConfig.load();
              String urlFormat = StyleConfig.getUrlFormat();
              requestUrl = String.format(Locale.US, urlFormat, new Object[] { Integer.valueOf(zoom), Integer.valueOf(x), Integer.valueOf(y), MapMediator.LayerManager.this.language });
            }
            return requestUrl;
          }
        };
        if ((MapConstants.customUrlFormat != null) && (!MapConstants.customUrlFormat.equals("")))
          MapMediator.this.currentLayer.useCache = false;
        else {
          MapMediator.this.currentLayer.useCache = true;
        }
        MapMediator.this.currentLayer.layerId = this.currentLayerId;
        MapMediator.this.currentLayer.enabled = true;
        MapMediator.this.currentLayer.setVisible(true);
        MapMediator.this.currentLayer.needsRefresh = true;
        MapMediator.this.currentLayer.maxZoom = MapConstants.maxZoomDefault;
        MapMediator.this.currentLayer.minZoom = MapConstants.minZoomDefault;
        addLayer(MapMediator.this.currentLayer, this.context);
      }
      // Showing the chosen layer hides the other enabled ones. language is updated last, and the
      // layers' URL builders read it on every request.
      setLayerVisible(this.currentLayerId, true);
      this.language = lang;
    }

    /**
     * For the first layer with this id, sets its visibility. A disabled layer returns true with no
     * other effect. Showing an enabled layer applies its zoom limits, hides the other enabled
     * visible layers, refreshes and returns true. Hiding an enabled layer, or finding no match,
     * ends with false.
     */
    final boolean setLayerVisible(String layerId, boolean visible)
    {
      if (layerId.equals("")) {
        return false;
      }

      int index = this.layers.size();
      for (int i = 0; i < index; ++i) {
        TileLayer layer = this.layers.get(i);
        if ((layer != null) && (layer.layerId.equals(layerId))) {
          layer.setVisible(visible);
          if (!layer.enabled) {
            return true;
          }
          if (visible) {
            int maxZoom = layer.maxZoom;
            // Limits apply only when maxZoom exceeds minZoom, and each only when positive.
            // Example: max 18 and min 3 set both; max 0 and min 0 change nothing.
            if (maxZoom > layer.minZoom) {
              if (maxZoom > 0) {
                try {
                  MapMediator.this.state.maxZoomLevel = maxZoom;
                  MapConstants.setMaxZoomLevel(maxZoom);
                } catch (Throwable e) {
                  LogUtil2.logException(e, "Mediator", "setMaxZoomLevel");
                }
              }
              int minZoom = layer.minZoom;
              if (minZoom > 0) {
                try {
                  MapMediator.this.state.minZoomLevel = minZoom;
                  MapConstants.setMinZoomLevel(minZoom);
                } catch (Throwable e) {
                  LogUtil2.logException(e, "Mediator", "setMinZoomLevel");
                }
              }
            }
            // only one enabled base layer stays visible
            if (!layerId.equals("")) {
              int size = this.layers.size();
              for (int j = 0; j < size; ++j) {
                TileLayer l = this.layers.get(j);
                if ((l != null) && (!l.layerId.equals(layerId)) && 
                  (l.enabled) && (l.isVisible())) {
                  l.setVisible(false);
                }

              }

            }

            // Refresh after the other layers are hidden, so listeners and the redraw see the final
            // visibility.
            MapMediator.this.zoom.refresh(false);
            return true;
          }
        }
      }

      return false;
    }

    public final void setOverlayEnabled(boolean enabled) {
      this.overlayEnabled = enabled;
    }

    public final void enableRendering() {
      this.rendering = true;
    }
  }

  /**
   * Runs per-frame and lifecycle work across every layer's TileDrawer client, in list order.
   */
  public final class TileUpdater
  {
    public boolean dirty = false;

    int frameCount = 0;

    public TileUpdater() {
      scanLayers();
    }

    private void scanLayers() {
      TileCollection layers = MapMediator.this.layerManager.layers;
      if ((layers == null) || (layers.size() == 0)) {
        return;
      }
      int size = MapMediator.this.layerManager.layers.size();
      for (int i = 0; i < size; ++i)
        MapMediator.this.layerManager.layers.get(i);
    }

    /**
     * The counter grows on every call. From the 20th call on, every 20th call (20, 40, 60, ...)
     * sets each layer's client inactive. Entries are not null-checked here.
     */
    public final void tick()
    {
      if (MapMediator.this.layerManager.needsReload) {
        MapMediator.this.layerManager.refreshMap();
      }
      ++this.frameCount;

      // every 20th frame
      if ((this.frameCount < 20) || (this.frameCount % 20 != 0))
        return;
      // Returns when the list was cleared, which destroy's clearLayers leaves as null.
      TileCollection layers = MapMediator.this.layerManager.layers;
      if ((layers == null) || (layers.size() == 0)) {
        return;
      }
      int size = MapMediator.this.layerManager.layers.size();
      for (int i = 0; i < size; ++i)
        ((TileLayer)MapMediator.this.layerManager.layers.get(i)).client.setActive(false);
    }

    /**
     * The zoom helper's dirty flag is cleared before the layers are refreshed, even when there are
     * no layers.
     */
    public final void refreshLayers()
    {
      MapMediator.this.zoom.dirty = false;
      TileCollection layers = MapMediator.this.layerManager.layers;
      if ((layers == null) || (layers.size() == 0)) {
        return;
      }
      int size = MapMediator.this.layerManager.layers.size();
      for (int i = 0; i < size; ++i)
        ((TileLayer)MapMediator.this.layerManager.layers.get(i)).client.refresh();
    }

    /**
     * Any throwable is swallowed, so a failing recycle silently leaves the remaining layers
     * unrecycled.
     */
    public final void releaseLayers()
    {
      TileCollection layers = MapMediator.this.layerManager.layers;
      if ((layers == null) || (layers.size() == 0)) {
        return;
      }try
      {
        int size = MapMediator.this.layerManager.layers.size();
        for (int i = 0; i < size; ++i)
          ((TileLayer)MapMediator.this.layerManager.layers.get(i)).client.recycle();
      }
      catch (Throwable localThrowable)
      {
      }
    }

    /**
     * Unlike the other loops, this one skips null layers and layers without a client.
     */
    public final void cancelLoading() {
      TileCollection layers = MapMediator.this.layerManager.layers;
      if ((layers == null) || (layers.size() == 0)) {
        return;
      }

      int size = MapMediator.this.layerManager.layers.size();
      for (int i = 0; i < size; ++i) {
        TileLayer layer = (TileLayer)MapMediator.this.layerManager.layers.get(i);
        if (layer == null) continue; if (layer.client != null)
          layer.client.cancel();
      }
    }
  }

  /**
   * Converts between geographic points and screen pixels using the shared state, and caches scale
   * values per zoom level.
   */
  public final class Projection implements IProjection {
    private float lastZoom = 0.0F;
    private HashMap<Float, Float> scaleCache = new HashMap();

    @Override
    public final Point toScreenLocation(GeoPoint2 point, Point result)
    {
      if (point == null) {
        return null;
      }

      // Position at the state's current resolution, before any gesture scaling that is still
      // pending.
      PointF p = MapMediator.this.state.geoPointToScreen(point, MapMediator.this.state.mapCenter, MapMediator.this.state.screenCenter, MapMediator.this.state.resolution);

      int x = 0;
      int y = 0;
      MultiTouchDetector mtd = MapMediator.this.zoom.mapView.getMultiTouchDetector();
      Point sc = MapMediator.this.zoom.mapView.renderer.viewState.screenCenter;

      // During a multi-touch gesture the pending pinch transform is applied only if the detector
      // has scaled and the view is still interacting; otherwise the raw position is used.
      if (mtd.multiTouchActive) {
        boolean isInertia = true;
        try {
          // If the interaction query throws RemoteException, the point is treated as interacting.
          isInertia = MapMediator.this.mapView.interactionState.isInteracting();
        } catch (RemoteException e) {
          e.printStackTrace();
        }

        if ((mtd.scaled) && (isInertia)) {
          // apply the pending pinch scale around its mid point, then the pan offset
          float scale = MultiTouchDetector.scaleFactor;
          // Example: p.x 300, mid 200, temp 220, scale 2 gives (300-200)*2+200+20 = 420.
          float dx = ((int)p.x - mtd.midPoint.x) * scale + mtd.midPoint.x + (mtd.tempPoint.x - mtd.midPoint.x);
          float dy = ((int)p.y - mtd.midPoint.y) * scale + mtd.midPoint.y + (mtd.tempPoint.y - mtd.midPoint.y);
          x = (int)dx;
          y = (int)dy;
          // Rounds half up for non-negative values, e.g. 10.6 becomes 11; for negative values the
          // int cast truncates toward zero first.
          if (dx >= x + 0.5D) {
            x++;
          }
          if (dy >= y + 0.5D) {
            y++;
          }
        }
        else {
          x = (int)p.x;
          y = (int)p.y;
        }
      } else {
        // apply the current map scale around the screen center
        float scale = MapMediator.this.state.scale;
        // Example: p.x 300, screen center 540, scale 1.5 gives (300-540)*1.5+540 = 180.
        float dx = ((int)p.x - sc.x) * scale + sc.x;
        float dy = ((int)p.y - sc.y) * scale + sc.y;
        x = (int)dx;
        y = (int)dy;
        if (dx >= x + 0.5D) {
          x++;
        }
        if (dy >= y + 0.5D) {
          y++;
        }
      }
      Point pt = new Point(x, y);
      // The same coordinates are written into result when one is given, and a new Point is
      // returned either way.
      if (result != null) {
        result.x = pt.x;
        result.y = pt.y;
      }
      return pt;
    }

    /**
     * A width or height of 0 or less falls back to the screen size. Converts the bottom-left and
     * top-right corners, each inset by rule pixels, and returns the absolute X difference.
     * Example: 1080x1920 with rule 10 uses (10,1910) and (1070,10).
     */
    public final int getPixelDistanceX(int width, int height, int rule)
    {
      if (width <= 0) {
        width = MapConstants.screenWidth;
      }
      if (height <= 0) {
        height = MapConstants.screenHeight;
      }
      return Math.abs(fromScreenLocation(0 + rule, height - rule).getX() - fromScreenLocation(width - rule, 0 + rule).getX());
    }

    /**
     * Same corners as getPixelDistanceX, but returns the absolute Y difference.
     */
    public final int getPixelDistanceY(int width, int height, int rule)
    {
      if (width <= 0) {
        width = MapConstants.screenWidth;
      }
      if (height <= 0) {
        height = MapConstants.screenHeight;
      }
      return Math.abs(fromScreenLocation(0 + rule, height - rule).getY() - fromScreenLocation(width - rule, 0 + rule).getY());
    }

    /**
     * Inverse of toScreenLocation without gesture scaling, using the state's center, screen
     * center, resolution and bounds.
     */
    @Override
    public final GeoPoint2 fromScreenLocation(int x, int y)
    {
      PointF pt = new PointF(x, y);
      GeoPoint2 p = MapMediator.this.state.screenToGeoPoint(pt, MapMediator.this.state.mapCenter, MapMediator.this.state.screenCenter, MapMediator.this.state.resolution, MapMediator.this.state.bounds);
      return p;
    }

    /**
     * Returns size/d*100, where d is the distance computed between screen points (0,0) and
     * (0,100). Example: d = 50 and size 10 gives 20. Results are cached per size and the cache is
     * cleared when the zoom changes or it holds more than 30 entries. A non-positive d returns 0
     * without caching.
     */
    public final float getScale(float size) {
      float zoom = MapMediator.this.zoom.getZoomLevel();
      // the cache is only valid for one zoom level
      if ((this.scaleCache.size() > 30) || (zoom != this.lastZoom)) {
        this.lastZoom = zoom;
        this.scaleCache.clear();
      }
      if (!this.scaleCache.containsKey(Float.valueOf(size))) {
        GeoPoint2 left = fromScreenLocation(0, 0);
        GeoPoint2 right = fromScreenLocation(0, 100);
        float tmp = MapMediator.this.state.calculateDistance(left, right);
        if (tmp <= 0.0F) return 0.0F;
        this.scaleCache.put(Float.valueOf(size), Float.valueOf(size / tmp * 100.0F));
      }
      return ((Float)this.scaleCache.get(Float.valueOf(size))).floatValue();
    }
  }
}
