/*
 * Unchecked exception for license failures; the no-argument form carries a fixed generic message.
 */
package com.belvovio.signature.internal.aspose.helpers;

public class LicenseException extends RuntimeException
{

    public LicenseException(String message)
    {
        super(message);
    }

    public LicenseException()
    {
        super("error, please report");
    }

}
