/*
 * Activity result callback whose branch is picked by kind; each branch reads the result code and
 * returns.
 */
package com.jalvirex.dance.download;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class DownloadResultCallback implements ActivityResultCallback<ActivityResult> {
    // 0: download list screen, anything else: player screen
    public final int kind;

    public DownloadResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // kind is fixed when the callback is built, so one instance always takes the same branch.
        switch (this.kind) {
            case 0: {
                result.getResultCode();
                return;
            }
            default: {
                result.getResultCode();
                return;
            }
        }
    }
}
