/*
 * Removes the marker's old view, unhooks the hiding animation's listener, installs the stored
 * replacement view through addMarkerView, and then refreshes the info window.
 */
package app.geo.coords;

class MarkerViewSwapTask implements Runnable{
    final MarkerViewSwapListener listener;

    MarkerViewSwapTask(MarkerViewSwapListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.markerImpl.mapView.removeView(listener.markerImpl.markerView);
        listener.markerImpl.hidingAnimation.setAnimationListener(null);
        listener.markerImpl.markerView = listener.view;
        listener.markerImpl.addMarkerView();
        listener.markerImpl.refreshInfoWindow();
    }
}
