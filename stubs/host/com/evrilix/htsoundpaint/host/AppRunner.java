package com.evrilix.htsoundpaint.host;

import com.evrilix.htsoundpaint.backend.Backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * Robolectric as the app's host, with the backend stand-in up: it starts the one backend of this JVM before any
 * Application is created (so the app's base URL setting points at it) and keeps the backend's classes outside
 * Robolectric's sandbox, so that tests and the app share that one server.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            Backend.shared();
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.evrilix.htsoundpaint.backend")
                .build();
    }
}
