package com.briralix.date.ijkplayer;

/**
 * The bundled video list (raw/video_list) as parsed by VideoListLayout; no field of it is read.
 */
public class VideoListData {
}
