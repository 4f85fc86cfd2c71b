/*
 * Exception that stores an integer error code alongside its message; each constructor sets the
 * message through the base class first, then records the code.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;

class ErrorCodeException extends AsposeException
{
    private int errorCode = 0;

    public ErrorCodeException(int error)
    {
        super(StringHelper.concat(new String[]{}));
        this.errorCode = error;
    }

    public ErrorCodeException(int error, String description)
    {
        super(description);
        this.errorCode = error;
    }
}
