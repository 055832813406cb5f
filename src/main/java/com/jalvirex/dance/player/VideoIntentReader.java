/*
 * Reads the Video passed under the "video" key of an intent. The class-typed lookup means no cast
 * is needed.
 */
package com.jalvirex.dance.player;

import android.content.Intent;

import com.jalvirex.dance.home.entity.Video;

/**
 * The class-typed getter needs API 33 and returns null when the extra is absent or another type.
 */
public final class VideoIntentReader {

    public static Video getVideoFromIntent(final Intent intent) {
        return intent.getParcelableExtra("video", Video.class);
    }
}
