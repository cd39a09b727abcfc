package suppress;

/** final class. parent is SuppressStrategy. */
final class NativeSuppressStrategy extends SuppressStrategy {
    @Override
    public final void suppress(Throwable throwable, Throwable suppressed) {
        // Null and self-suppression checks are left to Throwable.addSuppressed.
        throwable.addSuppressed(suppressed);
    }
}
