// Stand-in for AMap's internal overlay owner (no registry serves it): the owner that OverlayBase keeps; no member is called on it.
package com.amap.api.col.search;

public class o00000O0 {
}
