package com.jalvirex.dance.download;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalvirex.dance.player.PlayerFragment;

/**
 * One callback class serves two screens, chosen by kind when it is constructed.
 */
public final class DownloadResultCallback implements ActivityResultCallback<ActivityResult> {
    // 0: download list screen, anything else: player screen
    public final int kind;

    public DownloadResultCallback(int n) {
        this.kind = n;
    }

    @Override
    public final void onActivityResult(ActivityResult object) {
        switch (this.kind) {
            case 0: {
                // Each branch casts the result to ActivityResult, and any other object throws
                // ClassCastException.
                ActivityResult activityResult = (ActivityResult)object;
                int n = DownloadListFragment.DEFAULT_POSITION;
                activityResult.getResultCode();
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult)object;
                int n = PlayerFragment.DEFAULT_VALUE;
                activityResult.getResultCode();
                return;
            }
        }
    }
}
