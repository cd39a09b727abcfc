/*
 * Turns Android touch events into drag and pinch callbacks on a GestureListener. The abstract base
 * holds the shared gesture state (mode, pointer count, matrices, reference points), which the
 * nested handler reads and updates in onTouchEvent. Pointer-indexed getX and getY are found once
 * by reflection, and without them no event is processed. One finger reports incremental onScroll
 * deltas. A second finger more than 10 px away starts a scale gesture that reports midpoint motion
 * through onScroll and distance ratios through onScale, bracketed by onGestureBegin and
 * onGestureEnd.
 */
package com.amap.api.col.search;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class MultiTouchDetector {
    /**
     * Static, so the reflection check and its result are shared by every handler and run only on
     * the first event any handler sees.
     */
    private static boolean hasMultiTouch = false;
    private static Method getX = null;
    private static Method getY = null;
    private static boolean multiChecked = false;

    protected static final class MultiTouchHandler extends
            MultiTouchDetector {

        float lastX;
        float lastY;
        // 缩放时上一次的中点
        float lastMidX;
        float lastMidY;
        private long lastScaleTime = 0;
        long downTime = 0;
        int fixedX = 0;
        int fixedY = 0;

        /**
         * Sums the x and y of pointers 0 and 1 and halves them; a failed reflective call leaves
         * that sum at 0. When fixedX and fixedY are both non-zero they replace the sums, so fixed
         * values 400 and 600 give the point (200, 300).
         */
        private void calcMidPoint(PointF point, MotionEvent event) {
            float x = 0;
            float y = 0;
            try {
                x = (Float) getX.invoke(event, 0)
                        + (Float) getX.invoke(event, 1);
            } catch (IllegalArgumentException e) {
                LogUtil2.logException(e, "MutiTouchGestureDetector",
                        "midPoint");
            } catch (IllegalAccessException e) {
                LogUtil2.logException(e, "MutiTouchGestureDetector",
                        "midPoint");
            } catch (InvocationTargetException e) {
                LogUtil2.logException(e, "MutiTouchGestureDetector",
                        "midPoint");
            }
            try {
                y = (Float) getY.invoke(event, 0)
                        + (Float) getY.invoke(event, 1);
            } catch (Throwable e) {
                LogUtil2.logException(e, "MutiTouchGestureDetector",
                        "midPoint");
            }
            if (fixedX != 0 && fixedY != 0) {
                x = fixedX;
                y = fixedY;
            }
            point.set(x / 2, y / 2);
        }

        /**
         * Euclidean distance between pointers 0 and 1: pointers at (100, 100) and (130, 140) give
         * dx -30, dy -40 and a distance of 50.
         */
        private static float calcDistance(MotionEvent event) {
            float x = 0;
            float y = 0;
            try {
                x = (Float) getX.invoke(event, 0)
                        - (Float) getX.invoke(event, 1);
            } catch (IllegalArgumentException e) {
                LogUtil2.logException(e, "MutiTouchGestureDetector",
                        "distance");
            } catch (IllegalAccessException e) {
                LogUtil2.logException(e, "MutiTouchGestureDetector",
                        "distance");
            } catch (InvocationTargetException e) {
                LogUtil2.logException(e, "MutiTouchGestureDetector",
                        "distance");
            }
            try {
                y = (Float) getY.invoke(event, 0)
                        - (Float) getY.invoke(event, 1);
            } catch (IllegalArgumentException e) {
                LogUtil2.logException(e, "MutiTouchGestureDetector",
                        "distance");
            } catch (IllegalAccessException e) {
                LogUtil2.logException(e, "MutiTouchGestureDetector",
                        "distance");
            } catch (InvocationTargetException e) {
                LogUtil2.logException(e, "MutiTouchGestureDetector",
                        "distance");
            }
            return (float) Math.sqrt(x * x + y * y);
        }

        /**
         * Returns true when any listener callback returned true, or for a drag move within 30 ms
         * of the down event. fixedX and fixedY are stored on every call and override the computed
         * midpoint when both are non-zero.
         */
        public final boolean onTouchEvent(MotionEvent event, int fixedX,
                                          int fixedY) {
            this.fixedX = fixedX;
            this.fixedY = fixedY;
            boolean done = false;
            // 检查当前SDK是否支持Multi-Touch
            if (!multiChecked) {
                multiChecked = true;
                try {
                    getX = event.getClass().getMethod("getX", int.class);
                    getY = event.getClass().getMethod("getY", int.class);
                    if (null != getX && null != getY) {
                        hasMultiTouch = true;
                    }
                } catch (Exception e) {
                    LogUtil2.logException(e, "MutiTouchGestureDetector",
                            "checkSDKForMuti");
                }
            }
            if (!hasMultiTouch) {
                return done;
            }

            // Masking strips the pointer index bits, so secondary pointer events match
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downTime = event.getEventTime();
                    lastX = event.getX();
                    lastY = event.getY();
                    // savedMatrix and lastPoint form the drag origin. Later moves rebuild matrix
                    // from them instead of accumulating offsets.
                    savedMatrix.set(matrix);
                    lastPoint.set(lastX, lastY);
                    state = STATE_DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // ACTION_DOWN does not count, so pointerCount is the number of extra fingers
                    // and a value of 1 means the second finger.
                    pointerCount++;
                    if (pointerCount == 1) {
                        multiTouchActive = true;
                        scaleFactor = 1f;
                        startDistance = calcDistance(event);
                        // Fingers 10 px apart or closer leave the gesture in drag mode, and no
                        // begin callback fires.
                        if (startDistance > 10f) {
                            matrix.reset();
                            savedMatrix.reset();
                            savedMatrix.set(matrix);
                            calcMidPoint(midPoint, event);
                            state = STATE_SCALE;
                            scaleStarted = true;
                            done |= listener.onGestureBegin();
                            lastMidX = midPoint.x;
                            lastMidY = midPoint.y;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    // CANCEL ends every pointer, so the count drops to zero; it is also clamped at zero.
                    pointerCount--;
                    if (pointerCount < 0 || action == MotionEvent.ACTION_CANCEL) {
                        pointerCount = 0;
                    }
                    // When a third finger lifts, one extra finger stays down, so scaling
                    // continues.
                    if (pointerCount == 1) {
                        multiTouchActive = true;
                        state = STATE_SCALE;
                    }
                    // onGestureEnd fires only if a scale gesture began. Afterwards state is NONE,
                    // so the remaining finger does not drag until a new ACTION_DOWN.
                    if (pointerCount == 0) {
                        calcMidPoint(midPoint, event);
                        scaled = false;
                        multiTouchActive = false;
                        if (scaleStarted) {
                            done |= listener.onGestureEnd();
                            state = STATE_NONE;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (state == STATE_DRAG) {
                        float x = event.getX();
                        float y = event.getY();
                        matrix.set(savedMatrix);
                        // matrix holds the total offset from the down point, while the listener
                        // gets only the delta since the previous event. Down at (100, 100)
                        // followed by a move to (110, 95) reports onScroll(10, -5).
                        matrix.postTranslate(
                                event.getX() - lastPoint.x,
                                event.getY() - lastPoint.y);
                        done |= listener.onScroll(x - lastX, y - lastY);
                        lastX = x;
                        lastY = y;
                        int span = 30;
                        if (event.getEventTime() - downTime < span) {
                            // 按下后 30ms 内的移动直接视为已处理
                            done = true;
                        }
                    } else if (state == STATE_SCALE) {
                        final float newDist = calcDistance(event);
                        scaleRatio = 1f;
                        long time = event.getEventTime();
                        // A scale step is reported only when the fingers are more than 10 px
                        // apart, the distance changed by more than 5 px, and over 10 ms have
                        // passed since the last step. Otherwise the move is ignored.
                        if (newDist > 10f) {
                            if (Math.abs(newDist - startDistance) > 5.0f) {
                                if (time - lastScaleTime > 10) {
                                    lastScaleTime = time;
                                    // The ratio is relative to the previous step, not the gesture
                                    // start: startDistance 100 and newDist 120 give 1.2, and 120
                                    // becomes the new base.
                                    scaleRatio = newDist / startDistance;
                                    scaleFactor = 1f;
                                    startDistance = newDist;
                                    calcMidPoint(tempPoint, event);
                                    done |= listener.onScroll(tempPoint.x
                                            - lastMidX, tempPoint.y - lastMidY);
                                    lastMidX = tempPoint.x;
                                    lastMidY = tempPoint.y;
                                    done |= listener.onScale(scaleRatio);
                                    scaled = true;
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    lastUpTime = event.getEventTime();
                    // Clearing scaleStarted means a following gesture fires onGestureEnd only if
                    // it starts scaling itself.
                    scaleStarted = false;
                    state = STATE_NONE;
                    break;
            }

            return done;
        }
    }

    /**
     * onTouchEvent calls the listener without a null check, so a handler needs one attached before
     * events arrive; this factory sets it.
     */
    public static MultiTouchHandler createHandler(GestureListener listener) {
        MultiTouchHandler handler = new MultiTouchHandler();
        handler.listener = listener;
        return handler;
    }

    public interface GestureListener {
        boolean onScroll(float dx, float dy);

        boolean onScale(float factor);

        boolean onGestureBegin();

        boolean onGestureEnd();
    }

    /**
     * Static, so every handler shares it. It is reset to 1 when a second finger goes down and at
     * each scale step.
     */
    static float scaleFactor = 1f;
    int state = STATE_NONE;
    GestureListener listener;
    static final int STATE_NONE = 0;
    static final int STATE_DRAG = 1;
    static final int STATE_SCALE = 2;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF lastPoint = new PointF();
    PointF midPoint = new PointF();
    PointF tempPoint = new PointF();
    float startDistance = 1.0f;
    float scaleRatio = 1f;
    boolean scaleStarted = false;
    boolean scaled = false;

    boolean multiTouchActive = false;
    /**
     * Counts fingers beyond the first. It is clamped at zero and reset by ACTION_CANCEL.
     */
    public int pointerCount = 0;
    public long lastUpTime = 0;
}
