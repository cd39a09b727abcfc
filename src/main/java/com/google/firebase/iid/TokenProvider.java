/*
 * Source of tokens, delivered asynchronously as a Task of String.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

interface TokenProvider {
    Task<String> getToken();
}
