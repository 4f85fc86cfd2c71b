/*
 * Jersey client filter that attaches the stored token to each outgoing request and reacts to
 * rejected credentials. Because it reads TokenManager on every call, a token stored later applies
 * to the next request without rebuilding the client.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client;

import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import de.pelvodor.pronext.secureframework.operations.common.Program;
import de.pelvodor.pronext.secureframework.operations.common.transport.TokenManager;

import java.util.logging.Logger;

import org.bouncycastle.util.encoders.Hex;

public class AuthorizationFilter extends ClientFilter {

    public static final String AUTHORIZATION_HEADER = "Authorization";

    private final TokenManager tokenManager;
    private final Program program;

    public AuthorizationFilter(TokenManager tokenManager, Program program) {
        this.tokenManager = tokenManager;
        this.program = program;
    }

    @Override
    public ClientResponse handle(ClientRequest cr) {
        byte[] token = tokenManager.getToken();
        if (null != token) {
            // The token is sent hex-encoded, so the bytes {0x0a, 0xff} give "Bearer 0aff". When no
            // token is stored, the request goes out without an Authorization header.
            cr.getHeaders().add(AUTHORIZATION_HEADER, "Bearer " + Hex.toHexString(token));
        }
        ClientResponse response = getNext().handle(cr);
        // Any 401 response calls program.exit with AUTHORIZATION_FAILURE. The response is returned
        // only if exit returns.
        if (response.getStatus() == ClientResponse.Status.UNAUTHORIZED.getStatusCode()) {
            Logger.getLogger(AuthorizationFilter.class.getName()).severe("received 401 - Unauthorized from server - token not valid");
            program.exit(Program.ExitCode.AUTHORIZATION_FAILURE);
        }
        return response;
    }

}
