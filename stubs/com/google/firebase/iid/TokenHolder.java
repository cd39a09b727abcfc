// Stand-in for Firebase instance-id's token result interface (no registry serves it under this name).
package com.google.firebase.iid;

interface TokenHolder {
    String getToken();
}
