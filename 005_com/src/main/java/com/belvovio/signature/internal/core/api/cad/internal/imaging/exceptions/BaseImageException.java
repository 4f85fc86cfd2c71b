/*
 * Base for imaging exceptions built on SystemException, with a message-only constructor and one
 * that also keeps the causing exception; other imaging exceptions extend it.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.SystemException;

/*
|  Exceptions which are equivalent of SystemException class.  |
 */


public class BaseImageException extends SystemException {
    public BaseImageException(String message) {
        super(message);
    }

    public BaseImageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
