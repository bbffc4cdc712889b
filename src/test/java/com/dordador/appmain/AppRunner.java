package com.dordador.appmain;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import standin.StandInServer;

/**
 * Runs the app in Robolectric against the stand-in server, started once per JVM on a free port
 * (unless lock.server already names one) and kept outside the Android sandbox like a real server.
 */
public class AppRunner extends RobolectricTestRunner {
    public static StandInServer server;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        if (server == null && System.getProperty("lock.server") == null) {
            try {
                server = StandInServer.start(0);
            } catch (java.io.IOException e) {
                throw new InitializationError(e);
            }
            System.setProperty("lock.server", server.url());
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin")
                .doNotAcquireClass(AppRunner.class.getName())
                .build();
    }
}
