/*
 * Exception type for network failures, with default-message, message and
 * message-with-inner-exception constructors.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;

/**
 Network Exception class.
 */
@ApiVisibility
public class NetworkException extends com.aspose.email.system.exceptions.Exception {
    /**
     * Fixed serialization version identifier, checked by Java serialization when instances are
     * read back.
     */
    private static final long serialVersionUID = 1L;

    public NetworkException() {
        super(zbnx.a(new byte[]{}));
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, com.aspose.email.system.exceptions.Exception inner) {
        super(message, inner);
    }
}
