/*
 * Base of the transport integrity errors; extending Jersey's unchecked ClientHandlerException lets
 * it leave a client filter's handle method without a throws clause.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception;

import com.sun.jersey.api.client.ClientHandlerException;

public class SystemCommunicationException extends ClientHandlerException {

    private static final long serialVersionUID = -6711705531081298237L;

    public SystemCommunicationException() {
        super();
    }

    public SystemCommunicationException(String message, Throwable cause) {
        super(message, cause);
    }

    public SystemCommunicationException(String message) {
        super(message);
    }

    public SystemCommunicationException(Throwable cause) {
        super(cause);
    }

}
