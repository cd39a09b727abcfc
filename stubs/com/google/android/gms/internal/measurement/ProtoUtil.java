// Stand-in for the measurement proto message helper: the shared lock for empty arrays, and array equality and hashing that skip null elements.
package com.google.android.gms.internal.measurement;

public final class ProtoUtil {
    public static final Object lock = new Object();

    private ProtoUtil() {
    }

    public static boolean arrayEquals(Object[] a, Object[] b) {
        int lengthA = a == null ? 0 : a.length;
        int lengthB = b == null ? 0 : b.length;
        int i = 0;
        int j = 0;
        while (true) {
            while (i < lengthA && a[i] == null) {
                i++;
            }
            while (j < lengthB && b[j] == null) {
                j++;
            }
            boolean endA = i >= lengthA;
            boolean endB = j >= lengthB;
            if (endA || endB) {
                return endA && endB;
            }
            if (!a[i].equals(b[j])) {
                return false;
            }
            i++;
            j++;
        }
    }

    public static boolean arraysEqual(Object[] a, Object[] b) {
        return arrayEquals(a, b);
    }

    public static int arrayHashCode(Object[] array) {
        int hash = 0;
        if (array != null) {
            for (Object element : array) {
                if (element != null) {
                    hash = hash * 31 + element.hashCode();
                }
            }
        }
        return hash;
    }

    public static int arrayHash(Object[] array) {
        return arrayHashCode(array);
    }
}
