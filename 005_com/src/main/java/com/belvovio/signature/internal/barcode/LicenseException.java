/*
 * Unchecked exception for license failures. The no-argument form uses a fixed message.
 */
package com.belvovio.signature.internal.barcode;

public class LicenseException extends RuntimeException
{
    public LicenseException(final String message) {
        super(message);
    }
    
    public LicenseException() {
        super("error, please report");
    }
}
