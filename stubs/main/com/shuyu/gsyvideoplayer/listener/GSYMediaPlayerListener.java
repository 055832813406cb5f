// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener, written from the app's callers.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onCompletion();

    void onError(int what, int extra);

    void onVideoPause();

    void onVideoResume(boolean seek);
}
