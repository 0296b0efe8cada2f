package com.talrovex.video.util;

import com.talrovex.video.bean.Video;

import java.util.ArrayList;
import java.util.List;

public class VideoListUtil {

    /**
     * The videos of a mixed list, in order; other items are left out.
     */
    public static List<Video> filterVideos(List<Object> items) {
        List<Video> videos = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof Video) {
                    videos.add((Video) item);
                }
            }
        }
        return videos;
    }
}
