package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;

/** Exception raised by mail operations. */
@ApiVisibility
public class MailException extends com.aspose.email.system.exceptions.Exception {
    /** Initializes a new instance of the mail exception class. */
    public MailException() {
        super(StringDecoder.decode(new byte[]{}));
    }

    /** Constructor. */
    public MailException(String message) {
        super(message);
    }

    /** Constructor. */
    public MailException(String message, Throwable inner) {
        super(message, inner);
    }
}
