// Stand-in for Firebase instance-id's registrar and its internal adapter (the served firebase-iid 21.1.0 has
// no OooO00o_2): the adapter keeps the FirebaseInstanceId it wraps.
package com.google.firebase.iid;

final class Registrar {
    static final class OooO00o_2 {
        private final FirebaseInstanceId instanceId;

        OooO00o_2(FirebaseInstanceId instanceId) {
            this.instanceId = instanceId;
        }
    }
}
