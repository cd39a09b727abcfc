// Stand-in for Firebase instance-id's connectivity watcher (no registry serves it under this name): once the
// network is back it stops watching and runs the sync task again.
package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

final class oo0o0Oo extends BroadcastReceiver {
    private InstanceIdSyncTask task;

    oo0o0Oo(InstanceIdSyncTask task) {
        this.task = task;
    }

    final void OooO00o() {
        this.task.getContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        if (this.task != null && this.task.isNetworkAvailable()) {
            context.unregisterReceiver(this);
            new Thread(this.task, "fiid-sync").start();
            this.task = null;
        }
    }
}
