// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served here), written from the app's
// callers. It decodes nothing: prepare() only checks on a background thread that the URL opens.
package com.shuyu.gsyvideoplayer;

import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;
    private WeakReference<GSYMediaPlayerListener> listener;
    protected int playPosition = -22;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * The library asks its media player whether it is playing; this stub answers from the
     * listener's current state.
     */
    public boolean isPlaying() {
        return listener() instanceof StandardGSYVideoPlayer
                && ((StandardGSYVideoPlayer) listener()).getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    /** Reports prepared or error to the listener of the moment, if it is still the current one. */
    public void prepare(String url) {
        GSYMediaPlayerListener target = listener();
        new Thread(() -> {
            boolean ok = canOpen(url);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (target == null || target != listener()) return;
                if (ok) target.onPrepared();
                else target.onError(-1, -1);
            });
        }).start();
    }

    private static boolean canOpen(String url) {
        if (url == null || url.isEmpty()) return false;
        try {
            if (url.startsWith("/")) return new File(url).exists();
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.getInputStream().close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only the play position is reset here; the library's version also releases its player.
     */
    public void releaseMediaPlayer() {
        playPosition = -22;
    }

    public static void releaseAllVideos() {
        if (instance().listener() != null) instance().listener().onCompletion();
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) instance().listener().onVideoPause();
    }
}
