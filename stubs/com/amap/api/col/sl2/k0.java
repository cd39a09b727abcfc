// Stand-in for AMap's internal flat-buffer table base (no registry serves it): the codecs that extend it only use its static helpers' writer.
package com.amap.api.col.sl2;

public abstract class k0 {
}
