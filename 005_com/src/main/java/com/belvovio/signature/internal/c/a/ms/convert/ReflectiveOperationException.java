/*
 * Message-only exception under SystemException2, extended by MemberAccessException.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public class ReflectiveOperationException extends SystemException2 {
    public ReflectiveOperationException(String message) {
        super(message);
    }
}
