// Stand-in for AMap's internal flat-buffer table base of col.search (no registry serves it): the encoders that extend it
// only use its static helpers' writer.
package com.amap.api.col.search;

public abstract class EncoderBase {
}
