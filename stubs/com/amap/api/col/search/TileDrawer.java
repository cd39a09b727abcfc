// Stand-in for AMap's internal tile fetcher and painter (no registry serves it): a plain stand-in that keeps the mediator, the layer and its own
// active, paused and attached state; it fetches and paints nothing.
package com.amap.api.col.search;

public final class TileDrawer {
    private final MapMediator mediator;
    private final TileLayer layer;
    private boolean active = true;
    private boolean paused;
    private boolean attached = true;
    private boolean shutDown;
    private int refreshes;

    public TileDrawer(MapMediator mediator, TileLayer layer) {
        this.mediator = mediator;
        this.layer = layer;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void refresh() {
        this.refreshes++;
    }

    public void recycle() {
        this.active = false;
    }

    public void cancel() {
        this.active = false;
    }

    public void resume() {
        this.paused = false;
    }

    public void pause() {
        this.paused = true;
    }

    public void shutdown() {
        this.shutDown = true;
    }

    public void onAttach() {
        this.attached = true;
    }

    public void onDetach() {
        this.attached = false;
    }

    public void destroy() {
        this.shutDown = true;
        this.attached = false;
    }
}
