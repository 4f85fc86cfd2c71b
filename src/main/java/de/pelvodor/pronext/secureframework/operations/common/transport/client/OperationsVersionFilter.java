/*
 * Stamps every outgoing request with this client's operations version in the
 * X-SecureFramework-Operations-Version header.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client;

import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import de.pelvodor.pronext.secureframework.operations.common.VersionManager;

public class OperationsVersionFilter extends ClientFilter {

    @Override
    public ClientResponse handle(ClientRequest cr) {
        cr.getHeaders().add("X-SecureFramework-Operations-Version", VersionManager.OPERATIONS_VERSION);
        return getNext().handle(cr);
    }
}
