/*
 * Reports as healthy and includes the time this class was loaded.
 */
package de.pelvodor.pronext.secureframework.common.metrics;

import com.codahale.metrics.health.HealthCheck;

import java.util.Date;

public class StartupTimeHealthCheck {
    /**
     * Set once at class initialisation, not per instance, so every instance reports the same time.
     */
    private static final Date STARTUP_TIME = new Date();

    public HealthCheck.Result startupTime() {
        return HealthCheck.Result.healthy("started at: " + STARTUP_TIME);
    }
}
