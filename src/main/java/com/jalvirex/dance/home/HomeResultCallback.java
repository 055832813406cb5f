package com.jalvirex.dance.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class HomeResultCallback implements ActivityResultCallback<ActivityResult> {
    @Override
    public final void onActivityResult(ActivityResult object) {
        // The argument must be an ActivityResult, or the cast throws.
        ActivityResult activityResult = (ActivityResult)object;
        int n = HomeFragment.START_POSITION;
        activityResult.getResultCode();
    }
}
