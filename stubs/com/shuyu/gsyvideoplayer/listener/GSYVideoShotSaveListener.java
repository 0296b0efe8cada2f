// Stand-in for GSYVideoPlayer (not served by any registry): result of saving the shown frame to a file.
package com.shuyu.gsyvideoplayer.listener;

import java.io.File;

public interface GSYVideoShotSaveListener {
    void result(boolean success, File file);
}
