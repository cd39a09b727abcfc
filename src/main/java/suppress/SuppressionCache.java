/*
 * Maps each throwable, held weakly and compared by identity, to a list of its suppressed
 * throwables. getOrCreateSuppressed first purges entries whose throwable was collected, then
 * returns the existing list or inserts a new one.
 */
package suppress;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/** Stores suppressed exceptions per throwable, dropping entries whose throwable was collected. */
final class SuppressionCache {
    private final ConcurrentHashMap<ThrowableReference, List<Throwable>> throwableLists =
            new ConcurrentHashMap(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue();

    public final List<Throwable> getOrCreateSuppressed(Throwable throwable, boolean createIfAbsent) {
        // Cleared keys arrive in referenceQueue; each can be removed by itself because a
        // ThrowableReference equals itself even after its referent is gone.
        Reference<? extends Throwable> reference = referenceQueue.poll();

        while (reference != null) {
            throwableLists.remove(reference);

            reference = referenceQueue.poll();
        }

        List returnedList = null;

        // This lookup key has no queue, so it is never enqueued.
        ThrowableReference ref = new ThrowableReference(throwable, null);
        returnedList = throwableLists.get(ref);
        if (returnedList != null) {
            return returnedList;
        }

        List<Throwable> buf = new Vector<Throwable>(2);
        ThrowableReference newRef = new ThrowableReference(throwable, referenceQueue);
        // putIfAbsent settles a race: if another thread stored a list first, that list is returned
        // and buf is dropped.
        List<Throwable> oldVal = throwableLists.putIfAbsent(newRef, buf);

        if (oldVal == null) {
            returnedList = buf;
        } else {
            returnedList = oldVal;
        }
        return returnedList;
    }
}
