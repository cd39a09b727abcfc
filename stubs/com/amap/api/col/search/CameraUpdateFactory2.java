// Stand-in for AMap's internal camera callback type (no registry serves it): the callbacks that CameraCallbackHolder keeps; no member is called on them.
package com.amap.api.col.search;

public interface CameraUpdateFactory2 {
}
