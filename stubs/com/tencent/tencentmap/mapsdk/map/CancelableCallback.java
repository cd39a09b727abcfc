// Stand-in for the Tencent raster map SDK's CancelableCallback (no registry serves it): told when a
// camera change finishes or is cancelled.
package com.tencent.tencentmap.mapsdk.map;

public interface CancelableCallback {
    void onFinish();

    void onCancel();
}
