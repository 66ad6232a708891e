package com.lanmetra.kupluk;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backendstub.BackendStub;

/**
 * Runs the app under Robolectric with the backend stand-in listening. httpclient 4.5 comes from the
 * class path rather than android-all's old copy, so DefaultHttpClient's https works.
 */
public class KuplukTestRunner extends RobolectricTestRunner {

    public KuplukTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        BackendStub.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory")
                .build();
    }
}
