/*
 * Wraps an Intent in a new JobWorkItem, ready to be queued for a scheduled job, for example
 * through JobWorkEnqueuer.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobWorkItem;
import android.content.Intent;

public final class JobWorkItems {
    public static final JobWorkItem fromIntent(Intent intent) {
        // The intent becomes the payload handed to the job for this work item.
        return new JobWorkItem(intent);
    }
}
