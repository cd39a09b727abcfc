// Stand-in for AMap's internal scan item (no registry serves it): a key (a() ) and a value (b() ) that the age table tracks.
package com.amap.api.col.sl2;

public final class oOO {
    private final long key;
    private final int value;

    public oOO(long key, int value) {
        this.key = key;
        this.value = value;
    }

    public final long a() {
        return this.key;
    }

    public final int b() {
        return this.value;
    }
}
