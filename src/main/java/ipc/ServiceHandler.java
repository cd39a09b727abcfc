/*
 * Thin Handler subclass that runs messages on the given Looper's thread, optionally through a
 * Handler.Callback.
 */
package ipc;

import android.os.Handler;
import android.os.Looper;

/** Обработчик сообщений для заданного Looper. */
public class ServiceHandler extends Handler {
    public ServiceHandler(Looper looper) {
        super(looper);
    }

    public ServiceHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
