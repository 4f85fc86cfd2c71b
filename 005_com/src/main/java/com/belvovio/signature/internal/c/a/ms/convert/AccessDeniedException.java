/*
 * Exception for a refused member access, carrying either a fixed default message or one supplied
 * by the caller.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public class AccessDeniedException extends MemberAccessException
{
    public AccessDeniedException() {
        super("The caller does not have permission to access this field.");
    }

    public AccessDeniedException(String message) {
        super(message);
    }
}
