// Stand-in for com.bun.miitmdid.core.JLibrary (MSA OAID SDK, not served; the real one loads a native library):
// the entry point has nothing to prepare here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
