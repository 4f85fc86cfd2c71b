/*
 * Exception for SSPI failures that can carry a numeric error code, and builds its message from
 * that code when the code is nonzero.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;

/**
 * Defines an exception that is thrown when the SSPI API fails
 */
@ApiVisibility
public class SSPIException extends AsposeException
{
    /**
     * Stays 0 unless the int constructor receives a nonzero code.
     */
    private int errorCode;

    public SSPIException(String message)
    {
        this(0, message);
    }

    /**
     * A call with a single String argument binds to the plain-message constructor rather than this
     * one, because Java prefers non-varargs overloads.
     */
    public SSPIException(String format, Object ... parameters)
    {
        super(StringHelper.format(format, parameters));
    }

    /**
     * A nonzero code is formatted together with the message. Zero selects a format that takes only
     * the message.
     */
    SSPIException(int errorCode, String message)
    {
        super(
            errorCode != 0 ? 
            StringHelper.format(StringDecoder.decode(new byte[] {}), errorCode, message) : 
            StringHelper.format(StringDecoder.decode(new byte[] {}), message)
            );
        this.errorCode = errorCode;
    }

    public SSPIException()
    {
        super();
    }

    public SSPIException(String message, com.aspose.email.system.exceptions.Exception innerException)
    {
        super(message, innerException);
    }

    public SSPIException(com.aspose.email.system.exceptions.Exception innerException)
    {
        super(innerException);
    }

    public final int getErrorCode()
    {
        return this.errorCode;
    }
}
