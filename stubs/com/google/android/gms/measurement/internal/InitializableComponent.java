// Stand-in for the base of the readable measurement components that initialize themselves: the context, the preferences and the initialization hook.
package com.google.android.gms.measurement.internal;

abstract class InitializableComponent extends DelegatingAppComponent {
    protected final MeasurementContext context;

    InitializableComponent(MeasurementContext context) {
        super(context);
        this.context = context;
    }

    protected abstract boolean doInit();

    MeasurementPrefs getMeasurementPrefs() {
        return this.context.getPreferences();
    }
}
