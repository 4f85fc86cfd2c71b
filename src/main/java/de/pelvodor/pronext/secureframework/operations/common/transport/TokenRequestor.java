/*
 * Manages the client's token with the management service through the "configuration" resource. A
 * POST obtains the token, DELETE releases it and HEAD checks it. requestToken clears the shared
 * TokenManager first and stores a token only after its signature checks out, so a failed request
 * leaves no token behind. Each call is timed in the metrics registry under its own name.
 * removeToken and validateToken catch every exception; requestToken lets its failures propagate.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import com.codahale.metrics.health.HealthCheck;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import de.pelvodor.pronext.secureframework.client.ExceptionMessageFactory;
import de.pelvodor.pronext.secureframework.client.ExceptionType;
import de.pelvodor.pronext.secureframework.client.ExceptionTypeFactory;
import de.pelvodor.pronext.secureframework.client.exception.CreateSecureTokenException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.operations.common.verification.SignatureVerifierFactory;

import java.io.IOException;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response.Status;

import org.bouncycastle.crypto.Signer;
import org.bouncycastle.util.encoders.Hex;

public class TokenRequestor {

    private static final OperationsLogger log = OperationsLogger.create(TokenRequestor.class);
    private final WebResource managementRoot;
    private final TokenManager tokenManager;
    private final String clientId;
    private final DigestFactory digestFactory;
    private final SignatureVerifierFactory signatureVerifierFactory;
    private final ExceptionTypeFactory exceptionTypeFactory;
    private final ExceptionMessageFactory exceptionMessageFactory;
    private final MetricRegistry metrics;

    public TokenRequestor(WebResource managementRoot, TokenManager tokenManager, String clientId,
            DigestFactory digestFactory,
            SignatureVerifierFactory signatureVerifierFactory,
            ExceptionTypeFactory exceptionTypeFactory,
            ExceptionMessageFactory exceptionMessageFactory,
            MetricRegistry metrics) {
        this.managementRoot = managementRoot;
        this.tokenManager = tokenManager;
        this.clientId = clientId;
        this.digestFactory = digestFactory;
        this.signatureVerifierFactory = signatureVerifierFactory;
        this.exceptionTypeFactory = exceptionTypeFactory;
        this.exceptionMessageFactory = exceptionMessageFactory;
        this.metrics = metrics;
    }

    /**
     * Sends the client id as text/plain and expects the raw token bytes, plus a hex signature in
     * the X-Token-Signature header. Throws CreateSecureTokenException or IllegalParameterException
     * when the service reports one of those types. Any other error becomes a
     * SystemCommunicationException.
     */
    public void requestToken() throws CreateSecureTokenException, IllegalParameterException {
        log.info(String.format("Request token for clientId: %s", clientId));
        // The reset comes before the request, so a stale token is never sent once a new request
        // starts, even if this request fails.
        tokenManager.reset();
        // try-with-resources closes the timer context on every exit, so failed requests are timed
        // too.
        try (Timer.Context context = metrics.timer("[Management-POST] configuration - requestToken").time()) {
            ClientResponse createResponse
                    = managementRoot.path("configuration")
                            .accept(MediaType.APPLICATION_OCTET_STREAM)
                            .entity(clientId, MediaType.TEXT_PLAIN)
                            .post(ClientResponse.class);
            if (createResponse.getStatusInfo().getFamily() != Status.Family.SUCCESSFUL) {
                // Only a text/plain error body is parsed as a serialized exception. Any other
                // body, or an exception type not matched here, falls through to the generic
                // SystemCommunicationException.
                if (MediaType.TEXT_PLAIN_TYPE.equals(createResponse.getType())) {
                    ExceptionType exceptionType = exceptionTypeFactory
                            .fromRawException(createResponse.getEntity(String.class));
                    switch (exceptionType.getType()) {
                        case "de.pelvodor.pronext.secureframework.client.exception.CreateSecureTokenException":
                            throw new CreateSecureTokenException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException":
                            throw new IllegalParameterException(exceptionType.getMessage());
                        default:
                            break;
                    }
                }

                // The response body is read a second time here. If the text/plain branch already
                // consumed the entity, this read depends on how Jersey handles an entity that has
                // already been read.
                throw new SystemCommunicationException(
                        exceptionMessageFactory.unexpectedFromManagementSubsystem(
                                createResponse.getEntity(String.class),
                                createResponse.toString()));
            }
            byte[] token = createResponse.getEntity(byte[].class);

            // Throws SystemCommunicationException when the signature header is missing or does not
            // verify against the token bytes; the token is kept only once it verifies.
            validateTokenSignature(createResponse, token);
            tokenManager.putToken(token);
        }

    }

    /**
     * Asks the service to drop the token, and only logs the outcome. Non-success responses and
     * exceptions are logged and never rethrown, so the caller cannot tell success from failure.
     * The token in TokenManager is left as is.
     */
    public void removeToken() {
        log.info("Disconnect from management subsystem");

        try (Timer.Context context = metrics.timer("[Management-DELETE] configuration - deleteToken").time()) {
            ClientResponse deleteResponse = managementRoot.path("configuration")
                    .delete(ClientResponse.class);
            if (deleteResponse.getStatusInfo().getFamily() == Status.Family.SUCCESSFUL) {
                log.info("Successfully disconnected");
            } else if (MediaType.TEXT_PLAIN_TYPE.equals(deleteResponse.getType())) {
                ExceptionType exceptionType = exceptionTypeFactory
                        .fromRawException(deleteResponse.getEntity(String.class));
                String errorMessage = "Disconnecting failed with message: " + exceptionType.getMessage();
                log.error(errorMessage);
            } else {
                String errorMessage = "Disconnecting failed with message: " + deleteResponse.getEntity(String.class);
                log.error(errorMessage);
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * Sends a HEAD request and maps any 2xx status to healthy. Any other status gives unhealthy
     * with the status code in its message, and any exception gives unhealthy carrying that
     * exception.
     */
    public HealthCheck.Result validateToken() {
        log.finer("validate token");
        try (Timer.Context context = metrics.timer("[Management-Head] configuration - validateToken").time()) {
            ClientResponse headResponse = managementRoot.path("configuration").head();
            if (headResponse.getStatusInfo().getFamily() == Status.Family.SUCCESSFUL) {
                log.finer("token is valid");
                return HealthCheck.Result.healthy();
            }
            log.warning("token is invalid");
            return HealthCheck.Result.unhealthy("received status code " + headResponse.getStatus() + " from management.");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return HealthCheck.Result.unhealthy(e);
        }
    }

    /**
     * Computes a SHA-512 digest of the token bytes and checks it against the hex-decoded header
     * signature, using the management public key through the verifier factory. The signer is built
     * on the stream's digest before the token is written, so the bytes written to the stream feed
     * the signature check. IOException from the stream, including on close, is wrapped as
     * SystemCommunicationException.
     */
    private void validateTokenSignature(ClientResponse createResponse, byte[] token) {
        try (StreamDigest streamDigest = digestFactory.createSha512StreamDigest()) {
            MultivaluedMap<String, String> requestHeaders = createResponse.getHeaders();
            if (!requestHeaders.containsKey("X-Token-Signature")) {
                log.severe("response from management does not contain a token signature");
                throw new SystemCommunicationException(
                        "response from management does not contain a token signature");
            }
            String hexTokenSignature = requestHeaders.getFirst("X-Token-Signature");
            byte[] tokenSignature = Hex.decode(hexTokenSignature);
            Signer signer = signatureVerifierFactory.create(streamDigest.getDigest());
            streamDigest.write(token);
            if (!signer.verifySignature(tokenSignature)) {
                log.severe("token signature mismatch - the license may not match");
                throw new SystemCommunicationException(
                        "token signature mismatch - the license may not match");
            }
        } catch (IOException ex) {
            throw new SystemCommunicationException(ex.getMessage(), ex);
        }
    }
}
