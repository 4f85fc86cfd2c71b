/*
 * Builds a TokenRequestor for one management endpoint. It gives each requestor new digest,
 * exception and verifier factories, while all requestors share the global metrics registry. When a
 * sub-id is configured, the client id is extended to "clientId#subId" so several instances under
 * one client id can be told apart.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport;

import com.sun.jersey.api.client.WebResource;

import de.pelvodor.pronext.secureframework.client.ExceptionMessageFactory;
import de.pelvodor.pronext.secureframework.client.ExceptionTypeFactory;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.metrics.Metrics;
import de.pelvodor.pronext.secureframework.operations.common.verification.SignatureVerifierFactory;

import java.security.PublicKey;

public class TokenRequestorFactory {

    private final String clientSubId;

    public TokenRequestorFactory(String clientSubId) {
        this.clientSubId = clientSubId;
    }

    public TokenRequestor create(WebResource managementRoot, TokenManager tokenManager, String clientId, PublicKey publicKeyManagement) {
        ExceptionTypeFactory exceptionTypeFactory = new ExceptionTypeFactory();
        ExceptionMessageFactory exceptionMessageFactory = new ExceptionMessageFactory();
        // A null, empty or all-whitespace sub-id leaves the client id unchanged. Otherwise it is
        // trimmed first, so clientId "app" with sub-id " node1 " becomes "app#node1".
        if (clientSubId != null && !clientSubId.trim().isEmpty()) {
            clientId = String.format("%s#%s", clientId, clientSubId.trim());
        }
        // Token signatures are checked against this public key, so it must match the key the
        // management service signs with.
        SignatureVerifierFactory verifierFactory = new SignatureVerifierFactory(publicKeyManagement);
        return new TokenRequestor(managementRoot, tokenManager, clientId, new DigestFactory(), verifierFactory, exceptionTypeFactory, exceptionMessageFactory, Metrics.INSTANCE.metrics);
    }

}
