/*
 * Weak key for SuppressionCache: it lets its throwable be collected and matches only keys that
 * refer to the very same object.
 */
package suppress;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Слабая ссылка на исключение, сравниваемая по идентичности объекта. */
final class ThrowableReference extends WeakReference<Throwable> {
    private final int identityHash;

    public ThrowableReference(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);

        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }

        // Stored now because get() returns null once the referent is collected, yet hashCode must
        // stay fixed for the map to find and remove the entry.
        identityHash = System.identityHashCode(referent);
    }

    @Override
    final public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null && obj.getClass() == ThrowableReference.class) {
            // The identity check comes first, so a cleared reference still equals itself.
            if (this == obj) {
                result = true;
            } else {
                ThrowableReference ref = (ThrowableReference) obj;
                if (identityHash == ref.identityHash && this.get() == ref.get()) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    final public int hashCode() {
        return identityHash;
    }
}
