/*
 * Hands one work item to the platform JobScheduler, which queues it for the job described by
 * jobInfo. The int result of enqueue is dropped, so callers never see it.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;

public final class JobWorkEnqueuer {
    public static final void g() {
    }

    public static final void enqueue(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem workItem) {
        // Work for a job id that is already running is delivered to that running job.
        jobScheduler.enqueue(jobInfo, workItem);
    }
}
