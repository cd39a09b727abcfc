/*
 * Marker Binder interface that declares no methods beyond those of IInterface.
 */
package ipc.identifier;

import android.os.IInterface;

public interface IdentifierService extends IInterface {
	
}
