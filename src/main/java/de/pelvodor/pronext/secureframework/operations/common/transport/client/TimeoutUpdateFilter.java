/*
 * Adjusts the read timeout of later requests from the X-Operations-Timeout header, in
 * milliseconds, of earlier responses. It also turns a 504 Gateway Timeout into an exception.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.filter.ClientFilter;

import java.util.concurrent.atomic.AtomicInteger;

import javax.ws.rs.core.MultivaluedMap;

public class TimeoutUpdateFilter extends ClientFilter {

    /**
     * Zero means no per-request override, so the client's configured read timeout applies until a
     * header value is received.
     */
    private final AtomicInteger readTimeout = new AtomicInteger();

    @Override
    public ClientResponse handle(ClientRequest cr) {

        int timeoutInMillis = readTimeout.get();
        // A value of zero or below, whether the initial zero or one set from a header, leaves the
        // request's timeout untouched.
        if (timeoutInMillis > 0) {
            cr.getProperties().put(ClientConfig.PROPERTY_READ_TIMEOUT, timeoutInMillis);
        }
        ClientResponse response = getNext().handle(cr);
        if (response.getStatus() == ClientResponse.Status.GATEWAY_TIMEOUT.getStatusCode()) {
            // The exception is thrown before the headers are read, so a 504 never updates the
            // timeout.
            throw new ClientHandlerException("A Timeout occurred while processing the request");
        }

        MultivaluedMap<String, String> responseHeaders = response.getHeaders();
        if (responseHeaders.containsKey("X-Operations-Timeout")) {
            String timeout = responseHeaders.getFirst("X-Operations-Timeout");
            // A non-numeric header value makes Integer.valueOf throw NumberFormatException to the
            // caller, and the stored timeout stays as it was.
            readTimeout.set(Integer.valueOf(timeout));
        }

        return response;
    }
}
