// Stand-in for Firebase instance-id's delivery of token intents to the app (no registry serves it under this
// name): sends each intent as a broadcast to the app's own package.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;

final class o0ooOOo {
    static void OooO0o0(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    static void OooO0Oo(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
