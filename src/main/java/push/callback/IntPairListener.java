/*
 * Callback interface that receives a width and height pair when size changes.
 */
package push.callback;

public interface IntPairListener {
    void onSizeChanged(int width, int height);
}
