/*
 * Builds read-only lists: an empty list, a one-element list, or an unmodifiable view over a
 * varargs array. The varargs method picks one of the other two by the array's length.
 */
package com.google.android.gms.common.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 创建只读list的工具类
 */
public final class OooOO0 {

    @Deprecated
    public static <T> List<T> OooO00o() {
        return Collections.emptyList();
    }

    @Deprecated
    public static <T> List<T> OooO0OO(T... objs) {
        // Zero items give the empty list and one item a singleton. Longer arrays are wrapped, not
        // copied, so later writes to objs show through. A null array throws at objs.length.
        switch (objs.length) {
            case 0:
                return OooOO0.OooO00o();
            case 1:
                return OooOO0.OooO0O0(objs[0]);
            default:
                return Collections.unmodifiableList(Arrays.asList(objs));
        }
    }

    @Deprecated
    public static <T> List<T> OooO0O0(T obj) {
        return Collections.singletonList(obj);
    }
}
