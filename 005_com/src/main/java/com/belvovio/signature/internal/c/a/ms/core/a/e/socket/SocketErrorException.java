/*
 * Socket error exception whose message carries the numeric code; the no-argument form uses a plain
 * message and leaves errorCode at 0.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.e.socket;

import com.belvovio.signature.internal.c.a.ms.convert.SystemException2;

@SuppressWarnings("serial")
public class SocketErrorException extends SystemException2 {
    private int errorCode;

    public SocketErrorException() {
        super("SocketException");
    }

    public SocketErrorException(int errorCode) {
        super("SocketException ErrorCode: " + errorCode);
        this.errorCode = errorCode;
    }
}
