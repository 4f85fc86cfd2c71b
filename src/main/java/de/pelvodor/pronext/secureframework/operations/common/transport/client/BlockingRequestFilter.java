/*
 * Serializes all requests passing through this filter instance. Because the method is
 * synchronized, one request and its response must complete before the next one proceeds.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client;

import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

public class BlockingRequestFilter extends ClientFilter {

    @Override
    public synchronized ClientResponse handle(ClientRequest cr) {
        return getNext().handle(cr);
    }

}
