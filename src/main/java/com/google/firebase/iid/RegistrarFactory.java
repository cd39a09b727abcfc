/*
 * Singleton component factory: each create call wraps the container's FirebaseInstanceId in a new
 * Registrar.OooO00o_2.
 */
package com.google.firebase.iid;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class RegistrarFactory implements ComponentFactory {
    static final ComponentFactory INSTANCE = new RegistrarFactory();

    private RegistrarFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new Registrar.OooO00o_2(container.get(FirebaseInstanceId.class));
    }
}
