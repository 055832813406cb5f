// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, written from the app's callers: a FrameLayout
// holding getLayoutId() that decodes nothing. startPlayLogic() asks GSYVideoManager whether the URL
// opens and reports prepared/playing (onStartPrepared, onPrepared) or onPlayError to the callback.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener, View.OnTouchListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mHadPrepared;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected String mOriginUrl;
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        setOnTouchListener(this);
    }

    /**
     * Returns 0, so the constructor inflates nothing; the library's StandardGSYVideoPlayer returns
     * its standard control layout here.
     */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch is ignored here, while the library's player uses touches on the surface for
        // seeking, volume, brightness and its controls.
        return false;
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {}

    /**
     * Only keeps the URL and always returns true, ignoring cacheWithPlay and title, which the
     * library uses for caching and for the title text.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        return true;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) manager.listener().onCompletion();
        manager.setListener(this);
        manager.setPlayPosition(mPlayPosition);
        mHadPrepared = false;
        mCurrentState = CURRENT_STATE_PREPAREING;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, this);
        manager.prepare(mOriginUrl);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState == CURRENT_STATE_NORMAL) return;
        mHadPrepared = true;
        if (mCurrentState == CURRENT_STATE_PREPAREING) mCurrentState = CURRENT_STATE_PLAYING;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, this);
    }

    @Override
    public void onError(int what, int extra) {
        if (mCurrentState == CURRENT_STATE_NORMAL) return;
        mCurrentState = CURRENT_STATE_ERROR;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, this);
    }

    @Override
    public void onCompletion() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    @Override
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) mCurrentState = mHadPrepared ? CURRENT_STATE_PLAYING : CURRENT_STATE_PREPAREING;
    }
}
