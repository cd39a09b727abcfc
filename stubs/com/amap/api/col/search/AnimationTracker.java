// Stand-in for AMap's internal animation notifier (no registry serves it): counts the scroll steps and finished camera animations it is told of.
package com.amap.api.col.search;

public final class AnimationTracker {
    private static final AnimationTracker instance = new AnimationTracker();
    private int steps;
    private int finished;

    public static AnimationTracker getInstance() {
        return instance;
    }

    public synchronized void notifyListeners() {
        this.steps++;
    }

    public synchronized void onAnimationFinished() {
        this.finished++;
    }
}
