// Stand-in for GSYVideoPlayer (not served by any registry): options for orientation handling; the
// app only creates the default one.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
}
