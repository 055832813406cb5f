// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder, written from the app's callers. Options
// that only matter to a real decoder or to gestures are accepted and dropped.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    protected String mUrl;
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { return this; }

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { return this; }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) { return this; }

    public GSYVideoOptionBuilder setPlayTag(String playTag) { return this; }

    public GSYVideoOptionBuilder setLooping(boolean looping) { return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) { return this; }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
        return this;
    }

    public void build(StandardGSYVideoPlayer gsyVideoPlayer) {
        // setUp always gets cache off and an empty title here, whatever was set; the library
        // passes its stored cache flag and title.
        gsyVideoPlayer.setUp(mUrl, false, "");
        gsyVideoPlayer.setPlayPosition(mPlayPosition);
        gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);
    }
}
