/*
 * An OutOfMemoryError subtype, so it is an Error and not a RuntimeException; it takes a default or
 * custom message.
 */
package com.aspose.email.exceptions;

public class InsufficientMemoryException extends OutOfMemoryError
{
    public InsufficientMemoryException()
    {
        super("There was not enough memory to continue the execution of the program");
    }

    public InsufficientMemoryException(String message)
    {
        super(message);
    }
}
