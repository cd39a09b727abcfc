/*
 * Empty marker type passed to Observer.onSubscribe; it declares no methods.
 */
package rx.observer;

public interface Subscription {

}
