/*
 * Wraps a Callable in a codahale HealthCheck so that a lambda or method reference can act as a
 * check.
 */
package de.pelvodor.pronext.secureframework.common.metrics;

import com.codahale.metrics.health.HealthCheck;

import java.util.concurrent.Callable;

public class FunctionalHealthCheck extends HealthCheck {

    private final Callable<HealthCheck.Result> operation;

    public FunctionalHealthCheck(Callable<HealthCheck.Result> operation) {
        this.operation = operation;
    }

    @Override
    protected Result check() throws Exception {
        // Any exception thrown by the callable propagates out of check().
        return operation.call();
    }

    public static com.codahale.metrics.health.HealthCheck of(Callable<HealthCheck.Result> operation) {
        return new FunctionalHealthCheck(operation);
    }

}
