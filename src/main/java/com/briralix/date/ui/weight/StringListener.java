package com.briralix.date.ui.weight;

/**
 * Listener that receives one String value.
 */
public interface StringListener {

    void onResult(String value);

}
