// Stand-in for the Play services helper that links a suppressed exception to another (of a renamed package that
// no registry serves).
package shared.internal.support.base.compat.util;

public final class ThrowableUtils {
    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
