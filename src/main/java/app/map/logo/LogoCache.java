/*
 * Picks a map logo for the current zoom and region from JSON rules and shows it on the MapEngine.
 * It looks for the bitmap in a shared in-memory map first, then in PNG files under the app's files
 * directory, and finally downloads it on a background thread. The rule list, memory cache,
 * in-flight set and file lock are static, so every instance shares them. The read-write lock keeps
 * file reads from overlapping file writes or the archiving of the logo directory.
 */
package app.map.logo;

import lib.map.base.common.LogoRules;
import app.map.util.FileUtils;

import app.map.control.MapConfig;
import app.map.control.MapEngine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogoCache {

  /**
   * Level rules in JSON order; updateLogoForZoom uses the first one whose zoom range contains the
   * current zoom.
   */
  private static List<LogoRules.Level>       zoneRules     = new CopyOnWriteArrayList<LogoRules.Level>();
  /**
   * Decoded logos keyed by logo name and shared by all instances; an entry found recycled is
   * removed when it is looked up.
   */
  private static ConcurrentHashMap<String, Bitmap> bitmapCache = new ConcurrentHashMap<String, Bitmap>();
  /**
   * Holds logo names, not URLs, whose download thread is running, so a second request for the same
   * name is ignored until that thread ends.
   */
  private static List<String>                pendingUrls   = new CopyOnWriteArrayList<String>();
  /**
   * The read lock guards loadBitmap, and the write lock guards saveBitmap and archiveLogoDir, so a
   * logo file is never read while it is being written or while its directory is moved away.
   */
  private static ReentrantReadWriteLock      fileLock      = new ReentrantReadWriteLock();

  private Context                            context;
  private WeakReference<MapEngine>        mapViewRef;
  /**
   * Name of the logo last handed to the map; a repeated match for the same name returns early
   * without any lookup.
   */
  private String                             lastLogoName  = null;
  /**
   * Counts users of the shared state; release clears the memory cache once the count drops back to
   * zero.
   */
  private AtomicInteger                      refCount      = new AtomicInteger(0);

  /**
   * Rules are loaded from MapConfig's world-map JSON when the counter was zero before this
   * increment. The engine is held through a WeakReference, so this object does not keep it from
   * being collected.
   */
  public LogoCache(MapEngine map) {

    if (refCount.getAndIncrement() == 0) {
      String worldMapLogoRuleJson = MapConfig.getWorldMapLogoRuleJson();
      loadRules(worldMapLogoRuleJson);
    }

    context = MapEngine.getContext();
    mapViewRef = new WeakReference<MapEngine>(map);
  }

  /**
   * Writes the bitmap as a PNG at quality 100 into the logo directory. It returns false for a null
   * bitmap, an existing file or any error, and it releases the write lock on every path, including
   * the early null return.
   */
  private boolean saveBitmap(String logoName, Bitmap bitmap) {
    fileLock.writeLock().lock();

    if (bitmap == null) {
      fileLock.writeLock().unlock();
      return false;
    }

    String savePath = resolveLogoPath(logoName);
    FileOutputStream fos = null;
    boolean saved = false;
    try {
      File file = new File(savePath);
      // an existing file is never overwritten
      if (file.exists()) {
        return false;
      }

      fos = new FileOutputStream(file);
      saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
    } catch (Throwable e) {
    } finally {
      FileUtils.closeQuietly(fos);
      fileLock.writeLock().unlock();
    }

    return saved;
  }

  /**
   * Decodes the file named after the logo and returns null when the file is absent or decoding
   * fails; several loads may hold the read lock at once.
   */
  private Bitmap loadBitmap(String fileName) {

    fileLock.readLock().lock();

    Bitmap bitmap = null;
    FileInputStream fis = null;
    try {
      String logoPath = resolveLogoPath(fileName);
      File file = new File(logoPath);
      if (!file.exists()) {
        return bitmap;
      }

      fis = new FileInputStream(file);
      bitmap = BitmapFactory.decodeStream(fis);
    } catch (Throwable e) {
    } finally {
      FileUtils.closeQuietly(fis);
      fileLock.readLock().unlock();
    }
    return bitmap;
  }

  /**
   * Builds files/logos/<name> and creates the directory first, so saveBitmap can open the file.
   */
  private String resolveLogoPath(String logoName) {
    String logoDirPath = getLogoDir();
    FileUtils.ensureDirectory(logoDirPath);
    return logoDirPath + "/" + logoName;
  }

  private String getOldLogoDir() {
    return context.getFilesDir() + "/oldLogos";
  }

  private String getLogoDir() {
    String path = context.getFilesDir() + "/logos";
    return path;
  }

  /**
   * The first level whose inclusive range holds the zoom wins. For example, with levels [0,4] and
   * [5,10], zoom 5.5 picks the second and zoom 4.5 matches none, so nothing changes. match then
   * returns the logo name at [0] and its URL at [1], or null when no district applies.
   */
  public void updateLogoForZoom(LogoRules.Zoom zoneContext) {

    float zoom = zoneContext.getZoom();
    LogoRules.Level matchedZone = null;

    for (LogoRules.Level rule : zoneRules) {
      if (zoom >= rule.getMinZoom() && zoom <= rule.getMaxZoom()) {
        matchedZone = rule;
        break;
      }
    }

    if (matchedZone == null) {
      return;
    }

    String[] result = matchedZone.match(zoneContext);
    if (result == null) {
      return;
    }

    String logoName = result[0];
    String logoUrl = result[1];

    if (TextUtils.equals(logoName, lastLogoName)) {
      return;
    }

    // memory cache first, then the file cache, then the network
    Bitmap cachedBitmap = bitmapCache.get(logoName);
    if (cachedBitmap != null) {
      if (!cachedBitmap.isRecycled()) {
        // When the map is gone, the cached bitmap is not shown and the file lookup runs instead.
        if (mapViewRef.get() != null) {
          mapViewRef.get().setLogo(cachedBitmap);
          lastLogoName = logoName;
          return;
        }
      } else {
        // A recycled bitmap can no longer be drawn, so it is removed and the file or network copy
        // is used instead.
        bitmapCache.remove(logoName);
      }
    }

    Bitmap fileBitmap = loadBitmap(logoName);

    if (fileBitmap != null) {
      if (mapViewRef.get() != null) {
        lastLogoName = logoName;
        bitmapCache.put(logoName, fileBitmap);
        mapViewRef.get().setLogo(fileBitmap);
        return;
      }
    }

    // Clearing the last name keeps the next call for this logo from counting as a repeat, so it
    // can pick up the downloaded bitmap from memory.
    lastLogoName = null;
    downloadLogo(logoUrl, logoName);
  }

  /**
   * Expects an array of objects with a "level" pair [min,max] and "districts" carrying rule,
   * priority, frontier, logo_name and the logo URL. Null input keeps the current rules. Any parse
   * error or missing key stops parsing and keeps only the levels added before it.
   */
  public void loadRules(String jsonData) {
    if (jsonData == null) {
      return;
    }

    zoneRules.clear();

    try {
      JSONArray rulesArray = new JSONArray(jsonData);
      for (int i = 0; i < rulesArray.length(); i++) {
        JSONObject zoneJson = rulesArray.getJSONObject(i);

        JSONArray levelArray = zoneJson.getJSONArray("level");
        int min = levelArray.getInt(0);
        int max = levelArray.getInt(1);

        List<LogoRules.District> districtList = new ArrayList<LogoRules.District>();
        JSONArray districtsArray = zoneJson.getJSONArray("districts");

        for (int j = 0; j < districtsArray.length(); j++) {
          JSONObject district = districtsArray.getJSONObject(j);

          int rule = district.getInt("rule");
          int priority = district.getInt("priority");
          String frontier = district.getString("frontier");
          String logoName = district.getString("logo_name");
          String logoUrl = district.getString("logo");

          districtList.add(new LogoRules.District(rule, priority, logoName, logoUrl, frontier));
        }

        LogoRules.Level zone = new LogoRules.Level(min, max, districtList);
        zoneRules.add(zone);
      }
    } catch (Throwable e) {
    }
  }

  public void downloadLogo(final String url, final String logoName) {

    if (pendingUrls.contains(logoName)) {
      return;
    }

    pendingUrls.add(logoName);

    new Thread() {
      @Override
      public void run() {
        super.run();
        HttpURLConnection connection = null;
        try {
          URL logoUrl = new URL(url);

          connection = (HttpURLConnection) logoUrl.openConnection();
          // A 3-second connect timeout is set; no read timeout is set.
          connection.setConnectTimeout(3000);
          // Only HTTP 200 is decoded; any other code just frees the name for a later request.
          if (connection.getResponseCode() == 200) {
            InputStream is = connection.getInputStream();
            Bitmap bittmapFromHttp = BitmapFactory.decodeStream(is);
            if (bittmapFromHttp != null) {
              bitmapCache.put(logoName, bittmapFromHttp);
            }
            if (mapViewRef.get() != null) {
              // updateLogo is called with the decoded result even when decoding returned null.
              mapViewRef.get().updateLogo(bittmapFromHttp);
            }
            // The bitmap is saved after the map is updated, so the display does not wait on the
            // disk; an existing file is kept as it is.
            saveBitmap(logoName, bittmapFromHttp);
          }

        } catch (Throwable e) {
        } finally {
          if (connection != null) {
            connection.disconnect();
          }
        }
        // Runs after success and after any caught failure, so a logo that failed can be requested
        // again.
        pendingUrls.remove(logoName);
      }
    }.start();
  }

  /**
   * Empties the memory cache and removes the logo directory under the write lock, so no load or
   * save can see a half-removed directory.
   */
  public void archiveLogoDir() {

    fileLock.writeLock().lock();

    bitmapCache.clear();

    try {
      File logoDir = new File(getLogoDir());

      if (logoDir.exists()) {

        final File oldLogoDir = new File(getOldLogoDir());

        boolean renameResult = logoDir.renameTo(oldLogoDir);

        // a renamed directory is deleted in the background, otherwise in place
        if (renameResult) {

          // Deletion of the renamed directory runs outside the lock, so the lock is released
          // without waiting for it to finish.
          new Thread() {
            @Override
            public void run() {
              super.run();
              FileUtils.deleteRecursively(oldLogoDir.getAbsolutePath());
            }
          }.start();

        } else {
          FileUtils.deleteRecursively(logoDir.getAbsolutePath());
        }
      }
    } catch (Throwable e) {
    }

    fileLock.writeLock().unlock();
  }

  /**
   * On the last release, bitmaps are recycled explicitly before Honeycomb; on newer versions the
   * references are simply dropped.
   */
  public void release() {
    if (refCount.decrementAndGet() == 0) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        Iterator<Map.Entry<String, Bitmap>> iterator = bitmapCache.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry<String, Bitmap> entry = iterator.next();
          Bitmap bitmap = entry.getValue();
          if ((bitmap != null) && !bitmap.isRecycled()) {
            bitmap.recycle();
          }
        }
      }
      bitmapCache.clear();
    }
  }

}
