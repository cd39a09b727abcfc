/*
 * Callback contract for a stream of values, covering items, an error, completion and the
 * subscription.
 */
package rx.observer;

public interface Observer<T> {

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();

    void onSubscribe(Subscription subscription);
}
