/*
 * Records suppressed throwables in a SuppressionCache keyed by the outer throwable, instead of
 * calling addSuppressed on it.
 */
package suppress;

import java.util.List;

/** final class. parent is SuppressStrategy */
final class CachingSuppressStrategy extends SuppressStrategy {
    private final SuppressionCache cache = new SuppressionCache();

    @Override
    public final void suppress(Throwable throwable, Throwable suppressed) {
        // This check runs before the null check, so suppress(null, null) throws
        // IllegalArgumentException, not NullPointerException.
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }

        if (suppressed == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }

        // Repeated suppressions of one throwable append to the same list.
        List<Throwable> returnedList = cache.getOrCreateSuppressed(throwable, true);
        returnedList.add(suppressed);
    }
}
