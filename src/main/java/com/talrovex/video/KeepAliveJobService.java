/*
 * Keeps rescheduling itself as a JobScheduler job that requires any network and charging. A start
 * command schedules the first job under an ID taken from the class name's hash. On API 24 and
 * above, each run schedules the next one-shot job under the same ID, while older versions rely on
 * a periodic job.
 */
package com.talrovex.video;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class KeepAliveJobService extends JobService {
    private JobScheduler jobScheduler;
    private void keepAlive(Context context){

    }

    /**
     * The job ID is the same for every start; scheduling again with the same ID replaces the
     * pending job.
     */
    private void scheduleJob(int jobId) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 21) {
            jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo.Builder builder = new JobInfo.Builder(jobId,
                    new ComponentName(
                            getPackageName(),
                            KeepAliveJobService.class.getName()));
            // On API 24 and above the job is one-shot, with minimum latency and deadline both 30
            // seconds, so it runs about 30 s after scheduling and onStartJob must schedule it
            // again. Below 24, the periodic 30 s job repeats on its own.
            if (sdkInt >= 24) {
                builder.setMinimumLatency(30000);
                builder.setOverrideDeadline(30000);
                builder.setMinimumLatency(30000);
                builder.setBackoffCriteria(30000, 0);
            } else {
                builder.setPeriodic(30000);
            }
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            // 设置充电时，允许执行
            builder.setRequiresCharging(true);
            jobScheduler.schedule(builder.build());
        }
    }




    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        keepAlive(this);
        scheduleJob(KeepAliveJobService.class.getName().hashCode());
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        keepAlive(this);
        if (Build.VERSION.SDK_INT >= 24) {
            scheduleJob(params.getJobId());
        }
        // Returning false tells the scheduler this run's work is already finished, so nothing is
        // kept running for it.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        keepAlive(this);
        return false;
    }
}
