// Stand-in for the push SDK's SendCallback (no registry serves it): the callback a sent message
// carries; the callers call none of its members.
package push.callback;

public interface SendCallback {
}
