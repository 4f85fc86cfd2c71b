/*
 * Exception type carrying an integer socket error code, which it passes to FormatException2; the
 * no-argument constructor supplies a fixed default code, and getMessage defers to the superclass.
 */
package com.belvovio.signature.internal.c.a.s.i.sockets;

import com.belvovio.signature.internal.c.a.s.i.exceptions.FormatException2;

public class NetworkException extends FormatException2 {
    public NetworkException() {
        super(-2147467259);
    }

    public NetworkException(int errorCode) {
        super(errorCode);
    }

    public NetworkException(int errorCode, String message) {
        super(errorCode, message);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
