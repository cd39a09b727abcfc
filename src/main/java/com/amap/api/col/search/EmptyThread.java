/*
 * Defines a final thread whose run method returns immediately, doing nothing.
 */
package com.amap.api.col.search;

/**
 * 空线程对象
 */
@Deprecated
public final class EmptyThread extends Thread {

    @Override
    public final void run() {
    }

}
