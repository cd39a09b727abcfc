// Stand-in for AMap's internal last-fix record (no registry serves it): the fix, its encrypted location and environment
// text, and when it was saved; the three texts and the time are the columns of table "c".
package com.amap.api.col.search;

import com.amap.api.location.AMapLocation;

@ApiAnnotation(name = "c")
public class r {
    private AMapLocation location;
    @DbColumn(columnName = "b", columnType = 6)
    private String locationText;
    @DbColumn(columnName = "c", columnType = 6)
    private String environment;
    @DbColumn(columnName = "h", columnType = 5)
    private long time;

    public AMapLocation OooO00o() {
        return this.location;
    }

    public void OooO0OO(AMapLocation location) {
        this.location = location;
    }

    public String OooO0oO() {
        return this.locationText;
    }

    public void OooO0o(String text) {
        this.locationText = text;
    }

    public String OooO0o0() {
        return this.environment;
    }

    public void OooO0Oo(String environment) {
        this.environment = environment;
    }

    public long OooO0oo() {
        return this.time;
    }

    public void OooO0O0(long time) {
        this.time = time;
    }
}
