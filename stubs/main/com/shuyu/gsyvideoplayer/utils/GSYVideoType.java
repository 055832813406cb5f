// Stand-in for GSYVideoPlayer's GSYVideoType, written from the app's callers.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    // The stand-in draws no video, so the scale type has nothing to apply to.
    public static void setShowType(int type) {}
}
