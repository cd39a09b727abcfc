// Stand-in for Firebase instance-id's intent-handling service side (no registry serves it under this name):
// handles an intent, then marks an intent done.
package com.google.firebase.iid;

import android.content.Intent;

interface IntentHandler {
    void processIntent(Intent intent);

    void completeIntent(Intent intent);
}
