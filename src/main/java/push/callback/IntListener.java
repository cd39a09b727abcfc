/*
 * Callback interface that receives a single integer count when it changes.
 */
package push.callback;

public interface IntListener {
    void onCountChanged(int count);
}
