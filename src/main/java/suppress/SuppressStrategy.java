package suppress;

/** abstract. subclasses are Caching, Native */
abstract class SuppressStrategy {
    /**
     * Links suppressed to t; each implementation decides where that link is kept.
     */
    public abstract void suppress(Throwable t, Throwable suppressed);
}
