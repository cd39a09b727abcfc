/*
 * Abstract base whose only state is a protected TileDrawer client field.
 */
package com.amap.api.col.search;

abstract class ServiceBase {
    protected TileDrawer client;

    ServiceBase() {
    }
}
