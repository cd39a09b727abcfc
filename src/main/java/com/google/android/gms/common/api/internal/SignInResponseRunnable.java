/*
 * Packages a zak response with its o0OOO0o owner as a Runnable, so delivery to o00o0O runs on
 * whichever thread executes it.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.signin.internal.zak;

/**
 * Hands the stored response to its owner when run.
 */
final class SignInResponseRunnable implements Runnable {
    private final o0OOO0o owner;
    private final zak response;

    SignInResponseRunnable(o0OOO0o owner,
                           zak response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        owner.o00o0O(response);
    }
}
