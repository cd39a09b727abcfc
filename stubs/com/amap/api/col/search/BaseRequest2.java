// Stand-in for AMap's internal request base between BaseRequest4 and BaseRequest3 (no registry serves it): adds nothing.
package com.amap.api.col.search;

public abstract class BaseRequest2 extends BaseRequest4 {
}
