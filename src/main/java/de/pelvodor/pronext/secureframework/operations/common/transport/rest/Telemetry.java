/*
 * Sends usage counters and a client digest to the telemetry endpoint in the background, so callers
 * never block and never see errors. Each public method logs, then submits one task to a shared
 * static pool. That task posts the payload under a path-specific timer and only logs failures,
 * including non-2xx replies and any thrown error.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.rest;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import de.pelvodor.pronext.secureframework.client.ExceptionMessageFactory;
import de.pelvodor.pronext.secureframework.client.ExceptionType;
import de.pelvodor.pronext.secureframework.client.ExceptionTypeFactory;
import de.pelvodor.pronext.secureframework.common.model.SignatureCountInfo;
import de.pelvodor.pronext.secureframework.common.model.ValidationCountInfo;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class Telemetry {
    private final static OperationsLogger log = OperationsLogger.create(Telemetry.class);

    /**
     * The pool is static, so every Telemetry instance shares it. A cached pool creates threads on
     * demand without limit, so a burst of calls while the server is slow can start many threads at
     * once.
     */
    private static final ExecutorService threadpool = Executors.newCachedThreadPool();

    private final WebResource telemetryResource;

    private final ExceptionTypeFactory exceptionTypeFactory;

    private final ExceptionMessageFactory exceptionMessageFactory;

    private final MetricRegistry metrics;

    public Telemetry(WebResource telemetryResource, ExceptionTypeFactory exceptionTypeFactory, ExceptionMessageFactory exceptionMessageFactory, MetricRegistry metrics) {
        this.telemetryResource = telemetryResource;
        this.exceptionTypeFactory = exceptionTypeFactory;
        this.exceptionMessageFactory = exceptionMessageFactory;
        this.metrics = metrics;
    }

    /**
     * Returns right after submitting the task. The returned Future is discarded, so the caller
     * cannot wait for delivery or learn whether it succeeded.
     */
    public void sendCreatedSignatureCount(SignatureCountInfo info) {
        log.debug(() -> "management call: signature-count");

        threadpool.submit(() -> {
            sendTelemetryData(info, "signature-count", MediaType.APPLICATION_JSON);
        });
    }

    public void sendValidatedSignatureCount(ValidationCountInfo info) {
        log.debug(() -> "management call: signature-validation-count");

        threadpool.submit(() -> {
            sendTelemetryData(info, "signature-validation-count", MediaType.APPLICATION_JSON);
        });
    }

    /**
     * The array is handed to the task by reference and is not copied, so changing it before the
     * task runs changes what is sent.
     */
    public void sendClientDigest(byte[] clientDigest) {
        log.debug(() -> "management call: client-digest");

        threadpool.submit(() -> {
            sendTelemetryData(clientDigest, "client-digest", MediaType.APPLICATION_OCTET_STREAM);
        });
    }

    /**
     * The shared worker for all three sends. The path picks both the endpoint and the timer name;
     * for example, "client-digest" is timed as "[Management-POST] telemetry/client-digest".
     */
    private void sendTelemetryData(Object info, String path, String mediaType) {
        WebResource webResource = telemetryResource.path(path);

        // Only the request type is set. No accept header is given, because a successful response
        // body is never read.
        WebResource.Builder resource = webResource.type(mediaType);

        try (Timer.Context context = this.metrics.timer("[Management-POST] telemetry/" + path).time()) {

            ClientResponse response = resource.post(ClientResponse.class, info);
            // A successful reply is ignored entirely. Failures are only logged, so telemetry
            // cannot break the caller.
            if (response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
                if (response.hasEntity() && response.getType().equals(MediaType.TEXT_PLAIN_TYPE)) {
                    ExceptionType exceptionType = this.exceptionTypeFactory.fromRawException(response.getEntity(String.class));
                    log.log(Level.SEVERE, exceptionType.getRawException());
                } else {
                    log.log(Level.SEVERE, this.exceptionMessageFactory.unexpectedFromManagementSubsystem(response.getEntity(String.class), response.toString()));
                }
            }

        } catch (Throwable t) {
            log.log(Level.SEVERE, t.getMessage(), t);
        }

    }
}
