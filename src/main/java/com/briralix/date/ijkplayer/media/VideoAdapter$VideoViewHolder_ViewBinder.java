/*
 * Lets ButterKnife bind a VideoViewHolder by returning a new
 * VideoAdapter$VideoViewHolder_ViewBinding, passed the target, the finder and the source in that
 * order, as the Unbinder.
 */
package com.briralix.date.ijkplayer.media;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoAdapter$VideoViewHolder_ViewBinder implements ViewBinder<VideoAdapter.VideoViewHolder> {
    @Override
    public Unbinder bind(Finder finder, VideoAdapter.VideoViewHolder target, Object source) {
        return new VideoAdapter$VideoViewHolder_ViewBinding<>(target, finder, source);
    }
}
