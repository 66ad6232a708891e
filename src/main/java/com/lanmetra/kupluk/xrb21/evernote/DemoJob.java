/*
 * When the job library runs this job, it logs a message, starts KuplukService through the job's
 * context and reports success; DemoJobCreator builds it for TAG.
 */
package com.lanmetra.kupluk.xrb21.evernote;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.helpers.KuplukService;

public class DemoJob extends Job {

    public static final String TAG = "job_demo_tag";

    @Override
    @NonNull
    protected Result onRunJob(Params params) {
        // run your job here
        RbHelper.pre("job setiap detik");
        Intent i = new Intent(getContext(), KuplukService.class);
        getContext().startService(i);
        return Result.SUCCESS;
    }
}
