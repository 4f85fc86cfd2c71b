package com.aspose.email.exceptions;

/**
 * A SystemException, unlike NotSupportedException, which extends UnsupportedOperationException.
 * The two are caught by different handlers.
 */
public class NotImplementedException extends SystemException
{
    /**
     * Initializes a new instance of the NotImplementedException class with a default message.
     */
    public NotImplementedException(){
        super("The method or operation is not implemented");
    }

    /**
     * Initializes a new instance of NotImplementedException with a specified error message.
     *
     * @param message Error description.
     */
    public NotImplementedException(String message)
    {
        super(message);
    }
}
