/*
 * Holds one process-wide health-check registry and three separate metric registries. They are
 * reached through the single INSTANCE constant.
 */
package de.pelvodor.pronext.secureframework.common.metrics;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.health.HealthCheckRegistry;

public enum Metrics {

    INSTANCE;

    public final HealthCheckRegistry healthChecks = new HealthCheckRegistry();

    public final MetricRegistry metrics = new MetricRegistry();

    public final MetricRegistry ocspMetrics = new MetricRegistry();

    public final MetricRegistry crlMetrics = new MetricRegistry();
}
