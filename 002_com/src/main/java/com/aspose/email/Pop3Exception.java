/*
 * Exception for POP3 failures that can carry an integer status code, which defaults to 2 when none
 * is given.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

public class Pop3Exception extends AsposeException
{
    /**
     * Picks the message by status: 2 has its own case, and every other status falls to the default
     * text.
     */
    static String messageForStatus(int status)
    {
        String message;
        switch (status)
        {
            case 2:
                message = StringDecoder.decode(new byte[]{});
                break;
            default:
                message = StringDecoder.decode(new byte[]{});
                break;
        }

        return message;
    }

    /**
     * Only the status constructor changes this; the message-based constructors leave it at 2.
     */
    private int statusCode = 2;

    Pop3Exception(int status)
    {
        super(messageForStatus(status));
        this.statusCode = status;

    }

    public Pop3Exception()
    {
        this(2);
    }

    public Pop3Exception(String message)
    {
        super(message);

    }

    public Pop3Exception(String format, Object... args)
    {
        this(StringHelper.format(format, args));
    }

    public Pop3Exception(String message, RuntimeException innerException)
    {
        super(message, innerException);

    }
}
