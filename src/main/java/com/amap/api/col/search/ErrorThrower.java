/*
 * fail never returns: it throws an AppException through an unchecked generic cast, so callers can
 * use it in any expression.
 */
package com.amap.api.col.search;

public final class ErrorThrower {
    public static <T> T fail() {
        try {
            throw new AppException("获取对象错误");
        } catch (Throwable _ex) {
            throw rethrowUnchecked(_ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
