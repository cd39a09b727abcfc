// Stand-in for Firebase instance-id's corrupt-data exception (no registry serves it under this name):
// thrown when a stored key pair or record cannot be read back.
package com.google.firebase.iid;

final class CorruptDataException extends Exception {
    CorruptDataException(String message) {
        super(message);
    }

    CorruptDataException(Throwable cause) {
        super(cause);
    }
}
