/*
 * Unchecked error raised when MOBI record data or offsets are inconsistent.
 */
package com.belvovio.signature.internal.fields;

final class MobiFormatException extends IllegalStateException
{
    MobiFormatException(String message)
    {
        super(message);
    }
}
