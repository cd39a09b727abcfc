/*
 * Singleton component factory that builds a FirebaseInstanceId from the FirebaseApp and Subscriber
 * held by the container; the private constructor leaves the static instance as the only object.
 */
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.events.Subscriber;

final class FirebaseInstanceIdFactory implements ComponentFactory {
    static final ComponentFactory instance = new FirebaseInstanceIdFactory();

    private FirebaseInstanceIdFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new FirebaseInstanceId(container.get(FirebaseApp.class), container.get(Subscriber.class));
    }
}
