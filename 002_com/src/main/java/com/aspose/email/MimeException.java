/*
 * Exception type for MIME errors, with default-message, message and message-with-cause
 * constructors.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;

@ApiVisibility
public class MimeException extends com.aspose.email.system.exceptions.Exception {
    public MimeException() {
        super(zbnx.a(new byte[]{}));
    }

    public MimeException(String pStr) {
        super(pStr);
    }

    public MimeException(String pStr, Throwable pThrowable) {
        super(pStr, pThrowable);
    }
}
