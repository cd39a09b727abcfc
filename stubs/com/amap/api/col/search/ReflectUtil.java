// Stand-in for AMap's internal reflection helper (no registry serves it): calls a static method by class and method name.
package com.amap.api.col.search;

import java.lang.reflect.Method;

public final class ReflectUtil {
    public static Object invokeStatic(String className, String methodName, Class<?>[] types, Object[] args) throws Exception {
        Method method = Class.forName(className).getMethod(methodName, types == null ? new Class<?>[0] : types);
        return method.invoke(null, args == null ? new Object[0] : args);
    }
}
