// Stand-in for Firebase instance-id's link to the Play services registration service (no registry serves it
// under this name): it reaches no server. It keeps each request it is given, and answers a request with the
// reply that came in through onMessage since the last answer (null, "service not available", when none did).
package com.google.firebase.iid;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class MessageDispatcher {
    private final Context context;
    private final Clock clock;
    private final List<Bundle> requests = new ArrayList<>();
    private Bundle reply;

    MessageDispatcher(Context context, Clock clock) {
        this.context = context;
        this.clock = clock;
    }

    final synchronized void onMessage(Message message) {
        this.reply = message.getData();
    }

    final synchronized Bundle sendMessage(Bundle request) throws IOException {
        this.requests.add(request);
        Bundle answer = this.reply;
        this.reply = null;
        return answer;
    }
}
