/*
 * Activity result callback that reads the returned result code and takes no further action.
 */
package com.jalvirex.dance.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class HomeResultCallback implements ActivityResultCallback<ActivityResult> {
    @Override
    public final void onActivityResult(ActivityResult result) {
        result.getResultCode();
    }
}
