/*
 * On any broadcast, schedules a periodic job tagged "job_demo_tag" at the library's minimum
 * interval, updating a pending job with that tag. The manager and the new job id are kept in
 * MainActivity's static fields.
 */
package com.lanmetra.kupluk.xrb21.jadwal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.lanmetra.kupluk.xrb21.MainActivity;

public class KuplukReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			MainActivity.mJobManager = JobManager.instance();
			MainActivity.mLastJobId = new JobRequest.Builder("job_demo_tag")
					.setPeriodic(JobRequest.MIN_INTERVAL)
					.setUpdateCurrent(true)
					.build()
					.schedule();
		}catch (Exception e){
			// A scheduling failure is only printed, so the receiver returns normally.
			e.printStackTrace();
		}



	}
}
