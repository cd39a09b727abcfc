/*
 * Builds an info-window view: a vertical LinearLayout holding up to two black TextViews, one for a
 * title and one for a snippet, over a nine-patch background decoded from the app asset
 * infowindow_bg.9.png. The constructor creates views only for non-empty strings. setContent later
 * adds, updates or removes them to match new text. If loading the background fails, the error is
 * logged and the view keeps its default background.
 */
package app.geo.map.core.coords;

import app.geo.map.core.MapLog;

import app.map.util.ByteUtils;
import app.map.util.FileUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;

public class InfoWindowView extends LinearLayout {
    private Context context;

    private TextView titleView;
    private TextView snippetView;

    public InfoWindowView(Context context, String title, String snippet) {
        super(context);
        // Keeps the application context for views created later in setContent; the constructor's
        // own text views use the context passed in.
        this.context = context.getApplicationContext();

        setOrientation(LinearLayout.VERTICAL);
        if (title!=null && !title.isEmpty()){
            titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            addView(titleView);
        }
        if (snippet!=null && !snippet.isEmpty()){
            snippetView = new TextView(context);

            snippetView.setTextColor(Color.BLACK);
            snippetView.setText(snippet);
            addView(snippetView);
        }

        InputStream in = null;
        // If decoding fails, bitmap is null and the next call throws, which the catch below
        // handles. The stream is closed in every case.
        try {
            in = this.context.getAssets().open("infowindow_bg.9.png");
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            byte[] npc = bitmap.getNinePatchChunk();
            Rect paddingRect = new Rect();
            readNinePatchPadding(npc, paddingRect);
            NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(this.context.getResources(), bitmap, npc, paddingRect, null);
            setBackgroundDrawable(ninePatchDrawable);
        } catch (Exception e) {
            MapLog.log(Log.getStackTraceString(e));
        } finally {
            FileUtils.closeQuietly(in);
        }
    }

    /**
     * Fills the padding rectangle from four little-endian ints at byte offsets 12, 16, 20 and 24
     * of the chunk, in left, right, top, bottom order.
     */
    private static void readNinePatchPadding(byte[] chunk, Rect padding) {
        padding.left = ByteUtils.readLittleEndianInt(chunk, 12);
        padding.right = ByteUtils.readLittleEndianInt(chunk, 16);
        padding.top = ByteUtils.readLittleEndianInt(chunk, 20);
        padding.bottom = ByteUtils.readLittleEndianInt(chunk, 24);
    }

    public void setContent(String title, String snippet) {
        // A null or empty string removes its view. A newly created view goes to the end of the
        // layout, so a title added while a snippet view already exists appears below the snippet.
        if (title!=null && !title.isEmpty()){
            if (titleView == null) {
                titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.BLACK);
                addView(titleView);
            }
            titleView.setText(title);
        }else{
            if (titleView!=null){
                removeView(titleView);
                titleView=null;
            }
        }

        if (snippet!=null && !snippet.isEmpty()){
            if (snippetView == null) {
                snippetView = new TextView(context);
                snippetView.setTextColor(Color.BLACK);
                snippetView.setText(snippet);
                addView(snippetView);
            }
            snippetView.setText(snippet);
        }else {
            if (snippetView!=null){
                removeView(snippetView);
                snippetView=null;
            }
        }
    }

}
