package com.lanmetra.kupluk.xrb21;

import android.app.Application;

import com.evernote.android.job.JobManager;
import com.lanmetra.kupluk.xrb21.evernote.DemoJobCreator;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The program's start: the default Realm every screen opens and the JobManager that
 * KuplukReceiver schedules on exist before any activity or broadcast is handled.
 */
public class KuplukApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this).build());
        MainActivity.mJobManager = JobManager.create(this);
        MainActivity.mJobManager.addJobCreator(new DemoJobCreator());
    }
}
