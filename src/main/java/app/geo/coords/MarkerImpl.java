/*
 * Draws one map marker as an Android view inside the map container view, placed at a geographic
 * point with an anchor offset, and manages its optional info-window bubble. The constructor copies
 * the MarkerOptions values, then addMarkerView builds or measures the view, applies alpha,
 * rotation and visibility, adds the view to the map and attaches the touch listener, after the
 * showing animation if there is one. The touch listener handles drag moves and drag ends and
 * passes other events to a GestureDetector, which toggles the info window on a tap and starts a
 * drag on a long press. The info window is inserted right after the marker in child order, at the
 * offset infoWindowPosition derives from the measured size, anchor and rotation. refreshInfoWindow
 * re-adds it whenever any of these or the drawing order changes.
 */
package app.geo.coords;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import app.map.control.MapEngine;
import app.map.control.MapTouchHandler;
import app.geo.map.core.coords.InfoWindowView;

import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;

public final class MarkerImpl {
    private MapEngine mapEngine;
    /**
     * Static counter shared by every instance; generateId increments it, so ids run "Marker1",
     * "Marker2" and so on in the order they are first requested.
     */
    private static int idCounter;
    /**
     * Static cache filled lazily by getDefaultIcon, so all markers created without an icon share
     * one descriptor.
     */
    private static BitmapDescriptor defaultIcon;
    /**
     * mapView, markerView and hidingAnimation are package-visible because MarkerViewSwapTask reads
     * and replaces them when it swaps views.
     */
    MapView mapView;
    View markerView;
    private View infoWindow;
    private Context context;
    private String snippet;
    private String title;
    private Object tag;
    private BitmapDescriptor icon = null;
    private LatLng position;
    Animation hidingAnimation;
    private Animation showingAnimation;
    private Animation infoWindowShowAnimation = null;
    private Animation infoWindowHideAnimation = null;
    private boolean draggable = false;
    /**
     * When true, the constructor passes the given position through CoordinateConverter before
     * storing it.
     */
    private boolean gps = false;
    private GestureDetector gestureDetector;
    /**
     * Set by a long press on a draggable marker and cleared on ACTION_UP or ACTION_CANCEL;
     * ACTION_MOVE moves the marker only while it is set.
     */
    private boolean dragging = false;
    private String id;
    /**
     * Fractions of the measured view size that locate the anchor; the defaults 0.5 and 1 select
     * the bottom centre of the view.
     */
    private float anchorU = 0.5f, anchorV = 1f;
    private float alpha = 1;
    private float rotation = 0;
    private boolean visible = true;
    /**
     * Distance in pixels that the drag point is lifted above the touch point; the constructor
     * scales it by screen density.
     */
    private int verticalOffset = 25;


    /**
     * Supplies the click, drag and info-window listeners, and the last touch event whose
     * coordinates drive dragging.
     */
    private MapTouchHandler touchHandler;
    /**
     * Records whether a drag hid the info window, so that ACTION_UP can show it again.
     */
    private boolean infoWindowWasShown = false;

    /**
     * Creates new marker instance
     *
     * @param engine
     * @param mo
     */
    public MarkerImpl(MapEngine engine, MarkerOptions mo) {

        // initialize internals
        mapEngine = engine;
        context = MapEngine.getContext();
        mapView = engine.getContainerView();
        touchHandler = engine.getTouchHandler();
        gps = mo.isGps();

        // set position
        if (mo.getPosition() != null) {
            // if it is gps coordinates
            if (gps) {
                // The result is read as longitude at index 0 and latitude at index 1. If the
                // conversion throws, the unconverted position is kept. A null option position
                // leaves position null.
                try {
                    // convert coordinates
                    double[] res = CoordinateConverter.convert(
                            mo.getPosition().getLongitude(),
                            mo.getPosition().getLatitude());

                    position = new LatLng(res[1],res[0]);
                } catch (Exception ex) {
                    position = mo.getPosition();
                }
            } else {
                // position is kept as given
                position = mo.getPosition();
            }
        }

        // set properties
        setIcon(mo.getIcon());
        // setIcon above found markerView still null, so it only stored the icon; addMarkerView
        // later uses that icon when the options supply no view.
        markerView = mo.getMarkerView();
        anchorU = mo.getAnchorU();
        anchorV = mo.getAnchorV();
        alpha = mo.getAlpha();
        rotation = mo.getRotation();
        visible = mo.isVisible();
        snippet = mo.getSnippet();
        title = mo.getTitle();
        draggable = mo.isDraggable();
        // getId generates and caches an id on its first call, so this assignment stores that
        // generated id.
        id = getId();
        infoWindowHideAnimation = mo.getInfoWindowHideAnimation();
        infoWindowShowAnimation = mo.getInfoWindowShowAnimation();
        showingAnimation = mo.getShowingAnination();
        hidingAnimation = mo.getHidingAnination();
        tag = mo.getTag();

        // The compound assignment multiplies by density and truncates to int; for example, 25 at
        // density 1.5 gives 37 pixels.
        verticalOffset *= context.getResources().getDisplayMetrics().density;


        // setup touch listener
        setupGestureDetector();

        // hack to set touch listener only after showing 
        addMarkerView();
    }

    /**
     * refresh info window that may be on screen
     */
    final void refreshInfoWindow() {
        // remove window (if onscreen) and add it again
        if (isInfoWindowShown()) {
            // Any running show or hide animation is cleared before the window is detached and
            // re-added with an offset recomputed from the current size, anchor and rotation.
            infoWindow.clearAnimation();
            mapView.removeView(infoWindow);
            PointF iww = infoWindowPosition();
            MapView.LayoutParams lp =
                    new MapView.LayoutParams(
                            MapView.LayoutParams.WRAP_CONTENT,
                            MapView.LayoutParams.WRAP_CONTENT,
                            getPosition(), (int) (iww.x), (int) (iww.y),
                            Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

            // Inserting at the index after the marker view draws the window just above its own
            // marker, not above every other child.
            int idx = mapView.indexOfChild(markerView);
            mapView.addView(infoWindow, idx + 1, lp);
        }
    }

    /**
     * update content on info window
     */
    private void updateInfoWindowContent() {
        // if we have onscreen window
        if (isInfoWindowShown()) {
            // if it is internal window object
            if (infoWindow instanceof InfoWindowView) {
                // simply update values
                InfoWindowView window = (InfoWindowView) infoWindow;
                // Only the built-in InfoWindowView receives the new title and snippet; a view
                // supplied by an adapter is left unchanged.
                window.setContent(title, snippet);
            }
        }
    }

    /**
     * drag marker in view coordinates
     *
     * @param x
     * @param y
     */
    private void dragTo(float x, float y) {
        // set position
        setPosition(mapEngine.getProjection().screenToLatLng((int) x, (int) y));
    }

    /**
     * creates id for maps, views or other objects
     *
     * @param prefix
     * @return
     */
    private static String generateId(String prefix) {
        // Each call yields a new suffix; the first call in the process gives prefix followed by 1.
        idCounter++;
        return prefix + idCounter;
    }

    /**
     * get anchor point as x and y coordinates of view
     *
     * @return
     */
    private PointF anchorPoint() {
        // For a 40×60 view with anchor (0.5, 1), the result is (20, 60). The values come from the
        // last measure call, so they are zero until markerView has been measured.
        PointF result = new PointF();
        result.x = getWidth() * anchorU;
        result.y = getHeight() * anchorV;
        return result;
    }

    /**
     * creates new layout parameters (depends on anchor)
     * for view overlay
     *
     * @return
     */
    private MapView.LayoutParams layoutParams() {
        // The negated anchor offsets are passed with the geo point; for the 40×60 example these
        // are (-20, -60). Gravity is 0 here, unlike the bottom-centre gravity of the info window.
        PointF anchor = anchorPoint();
        MapView.LayoutParams lp =
                new MapView.LayoutParams(
                        MapView.LayoutParams.WRAP_CONTENT,
                        MapView.LayoutParams.WRAP_CONTENT,
                        getPosition(), -(int) anchor.x, -(int) anchor.y,
                        0);
        return lp;
    }

    /**
     * get default icon and create if needed
     *
     * @return
     */
    private BitmapDescriptor getDefaultIcon() {
        // Created on first use and then reused by every marker of this class.
        if (defaultIcon == null) {
            defaultIcon = BitmapDescriptorFactory.defaultMarker();
        }
        return defaultIcon;
    }

    /**
     * marker view touch listener
     */
    private void setupGestureDetector() {
        // The touch listener feeds this detector every event except an ACTION_MOVE that occurs
        // during a drag.
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                // Returning true lets onTouch consume ACTION_DOWN, so the marker view goes on
                // receiving the rest of the gesture.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // A tap first raises the marker. With no click listener it toggles the info
                // window; otherwise it only notifies the listener, wrapping this object in a
                // Marker.
                bringToFront();
                // if we have no marker listener
                if (touchHandler.getMarkerClickListener() == null) {
                    // toggle display of info window
                    if (isInfoWindowShown()) {
                        hideInfoWindow();
                    } else {
                        showInfoWindow();
                    }
                    return true;
                }

                touchHandler.getMarkerClickListener().onMarkerClick(
                        new Marker(MarkerImpl.this));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                if (draggable && dragging)
                    return true;
                else {
                    // When no drag is active, the disallow-intercept request is released so the
                    // map container can take the scroll.
                    mapView.requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                if (draggable) {
                    // Coordinates come from the touch handler's last event, not from this event.
                    // An open info window is hidden for the drag and remembered, and the point is
                    // lifted by verticalOffset.
                    float x = touchHandler.getLastEvent().getX();
                    float y = touchHandler.getLastEvent().getY();
                    dragging = true;
                    infoWindowWasShown = isInfoWindowShown();
                    if (infoWindowWasShown)
                        hideInfoWindow();
                    dragTo(x, y - verticalOffset);
                    if (touchHandler.getMarkerDraggedListener() != null) {
                        touchHandler.getMarkerDraggedListener().onMarkerDragStart(new Marker(MarkerImpl.this));
                    }
                }

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        });

    }

    private void setupTouchListener() {
        // This listener is attached after the showing animation ends, or at once when there is
        // none, so the marker ignores touches while it appears.
        markerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // At the end of a drag the marker is raised, the info window is restored
                        // if the drag hid it, and drag end is reported; the event still reaches
                        // the detector.
                        if (draggable && dragging) {
                            dragging = false;
                            bringToFront();
                            Log.d("infowin", "" + infoWindowWasShown);
                            if (infoWindowWasShown) {
                                showInfoWindow();
                                infoWindowWasShown = false;
                            }
                            if (touchHandler.getMarkerDraggedListener() != null) {
                                touchHandler.getMarkerDraggedListener().onMarkerDragEnd(new Marker(MarkerImpl.this));
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // During a drag each move repositions the marker and reports onMarkerDrag;
                        // returning true keeps the move away from the detector.
                        if (draggable && dragging) {
                            float x = touchHandler.getLastEvent().getX();
                            float y = touchHandler.getLastEvent().getY();
                            dragTo(x, y - verticalOffset);
                            Log.d("curEvent", "" + x + "," + y);
                            if (touchHandler.getMarkerDraggedListener() != null) {
                                touchHandler.getMarkerDraggedListener().onMarkerDrag(new Marker(MarkerImpl.this));
                            }
                            return true;
                        }
                        break;
                    }
                }
                // All other events go to the detector, and its result decides whether the view
                // consumes the event.
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }

    /**
     * create default image view for marker
     */
    final void addMarkerView() {
        // A null markerView means no custom view was supplied or swapped in, so an ImageView is
        // built from the icon or from the shared default.
        if (markerView == null) {
            if (icon == null)
                icon = getDefaultIcon();
            markerView = new ImageView(context);
            ((ImageView) markerView).setImageBitmap(icon.getBitmap());
        }

        // measure(0, 0) passes UNSPECIFIED specs and yields the content size that getWidth,
        // getHeight and anchorPoint read before layoutParams is built.
        markerView.measure(0, 0);

        // to apply alpha to newly created views (for example by swap)
        setAlpha(alpha);

        // to apply rotation
        setRotation(rotation);

        // add to map with proper parameters
        markerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        MapView.LayoutParams lp = layoutParams();
        mapView.addView(markerView, lp);

        // appear animation, if any
        if (visible && showingAnimation != null) {
            // The end callback removes itself before attaching the touch listener, so later runs
            // of the same animation object do not repeat this setup.
            markerView.clearAnimation();

            // after appear event setup touch listener
            showingAnimation.setAnimationListener(new AnimationEndAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    showingAnimation.setAnimationListener(null);
                    setupTouchListener();
                }
            });

            // start animation
            markerView.startAnimation(showingAnimation);
        } else {
            // setup touch listener
            setupTouchListener();
        }
    }

    /**
     * get current position of info window
     * using anchor and other properties
     *
     * @return
     */
    private PointF infoWindowPosition() {
        // Picks the midpoint of whichever edge of the unrotated view faces up after rotation, and
        // takes it relative to the anchor with y pointing up. It then turns that vector by the
        // marker rotation to get a screen offset from the anchor.
        PointF position = new PointF();

        // radius
        float radius;

        // point, where window will be centered
        PointF mp;

        // first, decide, to which side we gonna offset shown bubble
        if (inRange(rotation, 45, 135)) {
            // With rotation above 45 and up to 135, a clockwise turn brings the left edge to the
            // top; 45 and below, or above 315, fall to the top edge.
            mp = new PointF(0, getHeight() * 0.5f);
        } else if (inRange(rotation, 135, 225)) {
            mp = new PointF(getWidth() * 0.5f, getHeight());
        } else if (inRange(rotation, 225, 315)) {
            mp = new PointF(getWidth(), getHeight() * 0.5f);
        } else {
            mp = new PointF(getWidth() * 0.5f, 0);
        }

        // offset it according to anchor point
        PointF anchor = anchorPoint();
        // Subtracting the anchor and flipping y gives a vector from the anchor in which positive y
        // points up.
        mp.x -= anchor.x;
        mp.y = -mp.y;
        mp.y += anchor.y;

        // calculate info window offset center to marker view center
        radius = (float) Math.sqrt(mp.x * mp.x + mp.y * mp.y);
        // atan only covers half the circle, so π is added when mp.y is negative to recover the
        // full direction.
        double angle = Math.atan(mp.x / mp.y);
        if (mp.y < 0)
            angle += Math.PI;

        // add marker rotation radians
        angle += (rotation / 180f * Math.PI);

        // we have all params of window, so place position fo it
        position.x = (float) (Math.sin(angle) * radius);
        position.y = (float) (-radius * Math.cos(angle));

        // return position
        return position;
    }

    /**
     * The lower bound is exclusive and the upper bound inclusive; for example, 135 selects the
     * left edge, not the bottom.
     */
    private boolean inRange(float v, float min, float max) {
        return v > min && v <= max;
    }

    /**
     * setup only if marker view is changed
     *
     * @param view
     */
    public void setMarkerView(View view) {
        // With a hiding animation the swap is deferred: MarkerViewSwapListener posts
        // MarkerViewSwapTask when the animation ends. Meanwhile the old view's touch listener is
        // removed.
        if (this.markerView != null) {
            if (hidingAnimation != null) {
                hidingAnimation.setAnimationListener(new MarkerViewSwapListener(MarkerImpl.this, view));
                markerView.setOnTouchListener(null);
                markerView.startAnimation(hidingAnimation);
            } else {
                // Without an animation the old view is removed at once, and the new one is added
                // with the current alpha, rotation and visibility; the window is then re-placed
                // for the new size.
                mapView.removeView(markerView);
                this.markerView = view;
                addMarkerView();
                refreshInfoWindow();
            }
        } else {
            this.markerView = view;
            addMarkerView();
            refreshInfoWindow();
        }
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * set transparency of marker view
     *
     * @param alpha range [0f,1f]
     *              0 - fully transparent
     *              1 - fully opaque
     */
    public void setAlpha(float alpha) {
        // The value is clamped into [0, 1]; for example, 1.5 becomes 1 and -0.2 becomes 0.
        if (alpha < 0)
            alpha = 0;
        else if (alpha > 1)
            alpha = 1;
        // Before API 11 there is no View.setAlpha, so a zero-duration AlphaAnimation starting from
        // the stored value, with fillAfter set, holds the new alpha; it replaces any running
        // animation on the view.
        if (Build.VERSION.SDK_INT < 11) {
            AlphaAnimation animation = new AlphaAnimation(this.alpha, alpha);
            animation.setFillAfter(true);
            animation.setDuration(0);
            markerView.clearAnimation();
            markerView.startAnimation(animation);
        } else {
            markerView.setAlpha(alpha);
        }
        // The value is stored only after it is applied, because the pre-11 branch uses the
        // previous value as the animation start.
        this.alpha = alpha;
    }

    /**
     * Sets the anchor point for marker view
     * <p> the anchor point is specified in the
     * continuous space [0.0, 1.0] x [0.0, 1.0]
     * <p> (0,0) is the top-left corner of the view
     *
     * @param anchorU
     * @param anchorV
     */
    public void setAnchor(float anchorU, float anchorV) {
        // Unchanged anchors return early. Otherwise the layout offsets, the rotation pivot and the
        // window offset all depend on the anchor, which is why all three are updated.
        if (this.anchorU == anchorU && this.anchorV == anchorV)
            return;

        this.anchorU = anchorU;
        this.anchorV = anchorV;
        markerView.setLayoutParams(layoutParams());
        setRotation(rotation);
        refreshInfoWindow();
    }

    public void setInfoWindowHideAnimation(Animation infoWindowHideAnimation) {
        this.infoWindowHideAnimation = infoWindowHideAnimation;
    }

    /**
     * set marker image
     *
     * @param image
     */
    public void setIcon(BitmapDescriptor image) {
        // set properties
        this.icon = image;

        // set image
        if (markerView != null && markerView instanceof ImageView) {
            ((ImageView) markerView).setImageBitmap(image.getBitmap());
            // The view is measured again because the new bitmap may change the size that
            // anchorPoint uses for the layout offsets.
            markerView.measure(0, 0);

            // update layout parameters
            MapView.LayoutParams lp = layoutParams();
            markerView.setLayoutParams(lp);
        }
    }

    /**
     * set position of marker
     *
     * @param position
     */
    public void setPosition(LatLng position) {
        // A null position is ignored. The marker and any info window both get the new point and
        // are laid out again without being re-added.
        if (position == null)
            return;

        this.position = position;

        // change position
        ((MapView.LayoutParams) markerView.getLayoutParams()).setPoint(position);
        mapView.layout(markerView);

        // change info window position
        if (infoWindow != null) {
            ((MapView.LayoutParams) infoWindow.getLayoutParams()).setPoint(position);
            mapView.layout(infoWindow);
        }
    }

    /**
     * set additional text to show
     *
     * @param snippet
     */
    public void setSnippet(String snippet) {
        this.snippet = snippet;

        // change content
        updateInfoWindowContent();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /**
     * get marker view height
     *
     * @return
     */
    public int getHeight() {
        // The result reflects the last measure call, not the current layout.
        return markerView.getMeasuredHeight();
    }

    /**
     * set marker view visibility
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        // Hiding uses GONE and also closes an open info window; making the marker visible again
        // does not reopen the window.
        markerView.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (!visible && isInfoWindowShown()) {
            hideInfoWindow();
        }

        this.visible = visible;
    }

    /**
     * set marker rotation
     *
     * @param rotation
     */
    @SuppressLint("NewApi")
    public void setRotation(float rotation) {
        // Adding 360 before the modulo wraps values from -360 upward into [0, 360); for example,
        // -90 gives 270 and 450 gives 90.
        rotation += 360;
        rotation %= 360;

        // Before API 11 a zero-duration RotateAnimation from the stored rotation, with fillAfter
        // set, pivots on the anchor fractions and replaces any running animation on the view.
        if (Build.VERSION.SDK_INT < 11) {
            RotateAnimation animation = new RotateAnimation(this.rotation, rotation,
                    RotateAnimation.RELATIVE_TO_SELF, anchorU,
                    RotateAnimation.RELATIVE_TO_SELF, anchorV);
            animation.setFillAfter(true);
            animation.setDuration(0);
            markerView.clearAnimation();
            markerView.startAnimation(animation);
        } else {
            // The pivot is the anchor in pixels, so the view turns about the same point that is
            // pinned to the position.
            PointF anchor = anchorPoint();
            markerView.setPivotX(anchor.x);
            markerView.setPivotY(anchor.y);
            markerView.setRotation(rotation);
        }

        // set rotation
        this.rotation = rotation;

        // The info window is refreshed because both the edge it attaches to and its offset depend
        // on the rotation.
        refreshInfoWindow();
    }

    public void setInfoWindowShowAnimation(Animation infoWindowShowAnimation) {
        this.infoWindowShowAnimation = infoWindowShowAnimation;
    }

    /**
     * set title
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;

        // change content
        updateInfoWindowContent();
    }

    public String getId() {
        // The id is created lazily, so the first call to getId, equals or hashCode fixes it.
        if (id == null)
            id = generateId("Marker");
        return id;
    }

    public View getMarkerView() {
        return markerView;
    }

    public int getWidth() {
        return markerView.getMeasuredWidth();
    }

    public LatLng getPosition() {
        return position;
    }

    public float getRotation() {
        return rotation;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    /**
     * hide info window from map
     */
    public void hideInfoWindow() {
        // The default hide animation is a 100 ms fade and shrink toward the window's bottom
        // centre, with one accelerate interpolator shared by both parts.
        if (!isInfoWindowShown())
            return;

        // setup animation, if we need to animatedisappearance
        infoWindow.clearAnimation();
        Animation anim = infoWindowHideAnimation;
        if (anim == null) {
            anim = new AnimationSet(true);

            // add fade animation
            ((AnimationSet) anim).setInterpolator(new AccelerateInterpolator());
            ((AnimationSet) anim).addAnimation(new AlphaAnimation(1, 0));
            ((AnimationSet) anim).addAnimation(new ScaleAnimation(1, 0, 1, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1));

            // set animation duration
            anim.setDuration(100);
        }

        // remove view on animation end
        anim.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to a Handler. The adapter, if present, is told of the
                // detachment, and then infoWindow is cleared so that isInfoWindowShown returns
                // false.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mapView.removeView(infoWindow);
                        if (touchHandler.getInfoWindowAdapter() != null) {
                            mapEngine.getTouchHandler().getInfoWindowAdapter().onInfoWindowDettached(new Marker(MarkerImpl.this), infoWindow);
                        }
                        infoWindow = null;
                    }
                });
            }
        });

        // start animation
        infoWindow.startAnimation(anim);
    }

    public boolean isDraggable() {
        return draggable;
    }

    /**
     * checks, if info window is shown
     *
     * @return
     */
    public boolean isInfoWindowShown() {
        // The window counts as shown while it exists and is still attached, which includes the
        // time its hide animation is running.
        return (infoWindow != null) && infoWindow.getParent() != null;
    }

    public boolean isVisible() {
        return visible;
    }


    /**
     * remove marker from map
     */
    public void unregister() {
        // Removes this marker's entry from the engine's registry by id; the views themselves are
        // removed by remove.
        mapEngine.getMarkerRegistry().removeNamedOverlay(getId());
    }

    /**
     * remove completely
     */
    public void remove() {
        // The touch listener is detached first; once the hiding animation ends, a posted task
        // removes the marker view and the info window and unhooks the listener.
        if (hidingAnimation != null) {
            hidingAnimation.setAnimationListener(new AnimationEndAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mapView.removeView(markerView);
                            mapView.removeView(infoWindow);
                            hidingAnimation.setAnimationListener(null);
                        }
                    });
                }
            });
            markerView.setOnTouchListener(null);
            markerView.clearAnimation();
            markerView.startAnimation(hidingAnimation);
        } else {
            mapView.removeView(markerView);
            mapView.removeView(infoWindow);
        }
    }

    public void createInfoWindow() {
        // A view from the adapter takes precedence. With no adapter, or a null from the adapter,
        // an InfoWindowView is built from the current title and snippet.
        if (touchHandler.getInfoWindowAdapter() != null) {
            com.tencent.mapsdk.raster.model.Marker m = new Marker(MarkerImpl.this);
            View v = touchHandler.getInfoWindowAdapter().getInfoWindow(m);
            if (v == null) {
                infoWindow = new InfoWindowView(context, title, snippet);
            } else {
                infoWindow = v;
            }
        } else {
            infoWindow = new InfoWindowView(context, title, snippet);
        }
    }

    /**
     * brings marker to front just by removing it from view
     * and adding previous view again
     */
    public void bringToFront() {
        // Removing the marker and appending it again puts it last in child order, so it is drawn
        // on top; refreshInfoWindow then re-adds the window right after it.
        if (Build.VERSION.SDK_INT < 11) {
            this.markerView.clearAnimation();
        }
        mapView.removeView(markerView);
        mapView.addView(markerView);

        refreshInfoWindow();
    }

    /**
     * shows info window, if need. Title or description
     * should not be empty
     */
    public void showInfoWindow() {
        // if not already shown
        if (isInfoWindowShown())
            return;

        // check for emptiness
        if (touchHandler.getInfoWindowAdapter() != null
            && touchHandler.getInfoWindowAdapter().getInfoWindow(new com.tencent.mapsdk.raster.model.Marker(MarkerImpl.this)) != null){
            // do nothing
        }else if ((title == null || title.isEmpty())
                && (snippet == null || snippet.isEmpty()))
            return;

        // create
        createInfoWindow();

        // get position of info window over me
        PointF anchor = anchorPoint();
        // Execution reaches here only when an adapter supplies a view or the title or snippet is
        // non-empty; the offset is computed the same way refreshInfoWindow computes it.
        PointF pos = infoWindowPosition();
        Log.d("MARKER", pos.x + ", " + pos.y);


        // create new layout parameters
        MapView.LayoutParams lp =
                new MapView.LayoutParams(
                        MapView.LayoutParams.WRAP_CONTENT,
                        MapView.LayoutParams.WRAP_CONTENT,
                        getPosition(), (int) (pos.x), (int) (pos.y),
                        Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        // add to map
        int idx = mapView.indexOfChild(markerView);
        // Inserting at the index after the marker draws the new window just above its marker.
        mapView.addView(infoWindow, idx + 1, lp);


        // The default uses AnimationSet(false), so each child keeps its own interpolator. It
        // scales from 0 to 1.1 over 150 ms, then from 150 ms shrinks by 0.9 over 100 ms, to 1.1 ×
        // 0.9 = 0.99; both parts pivot at the bottom centre.
        Animation anim = infoWindowShowAnimation;
        if (anim == null) {
            anim = new AnimationSet(false);

            // create animation. i used animation set to play
            // animations simultaneously
            Animation scale = new ScaleAnimation(
                    0, 1.1f, 0, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1);
            scale.setDuration(150);
            scale.setInterpolator(new AccelerateInterpolator());

            // bounce
            Animation translateDown = new ScaleAnimation(
                    1.0f, 0.9f, 1.0f, 0.9f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1
            );
            translateDown.setDuration(100);
            translateDown.setInterpolator(new DecelerateInterpolator());
            translateDown.setStartOffset(150);

            // add animations to set
            ((AnimationSet) anim).addAnimation(scale);
            ((AnimationSet) anim).addAnimation(translateDown);
        }

        // start animation
        infoWindow.startAnimation(anim);


        // setup click handler
        infoWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the window is reported only when an info-window click listener is
                // set.
                if (touchHandler.getInfoWindowClickListener() != null)
                    touchHandler.getInfoWindowClickListener().onInfoWindowClick(new Marker(MarkerImpl.this));
            }
        });
    }

    @Override
    public boolean equals(Object marker) {
        if (marker == null) return false;
        if (!(marker instanceof MarkerImpl)) return false;
        // Equality rests on the id: the hash comparison is a quick rejection before the id strings
        // are compared, which matches hashCode hashing that same id.
        if (marker.hashCode() != hashCode()) return false;
        if (!((MarkerImpl) marker).getId().equals(getId())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
