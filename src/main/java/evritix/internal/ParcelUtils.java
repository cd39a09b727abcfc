package evritix.internal;

import android.os.Parcel;

/** Вспомогательные методы для записи и чтения флагов в Parcel. */
public class ParcelUtils {
    static {
        ParcelUtils.class.getClassLoader();
    }

    private ParcelUtils() {
    }

    /** Всегда записывает 1, независимо от переданного значения. */
    public static void writeTrueFlag(Parcel p, boolean v) {
        p.writeInt(1);
    }

    public static boolean readBooleanFlag(Parcel in) {
        // Any non-zero int reads as true, so a written 1 comes back as true.
        return in.readInt() != 0;
    }
}
