/*
 * Turns a job tag into a job: DemoJob.TAG gives a new DemoJob, and any other non-null tag gives
 * null.
 */
package com.lanmetra.kupluk.xrb21.evernote;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class DemoJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        Job job = null;
        switch (tag) {
            case DemoJob.TAG:
                job = new DemoJob();
                break;
        }

        return job;
    }
}
