// Stand-in for AMap's internal cell list store (no registry serves it): keeps the last list of cells it is given.
package com.amap.api.col.sl2;

import java.util.ArrayList;
import java.util.List;

public final class oOOO00Oo {
    private static final List<oOOO0OO0> cells = new ArrayList<oOOO0OO0>();

    public static synchronized void OooO0OO(List<oOOO0OO0> latest) {
        cells.clear();
        if (latest != null) {
            cells.addAll(latest);
        }
    }

    public static synchronized List<oOOO0OO0> OooO00o() {
        return new ArrayList<oOOO0OO0>(cells);
    }
}
