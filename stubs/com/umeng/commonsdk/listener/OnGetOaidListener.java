// Stand-in for com.umeng.commonsdk.listener.OnGetOaidListener (Umeng common 9.4.4, not loadable on a JVM).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
