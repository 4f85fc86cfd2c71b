package com.aspose.email.exceptions;

/**
 * In this package it shadows java.lang.SecurityException, so the import decides which one a catch
 * sees.
 */
public class SecurityException extends SystemException
{
    public SecurityException()
    {
        super("Security error.");
    }

    /**
     * Initializes a new instance of the SecurityException class with a specified error message.
     *
     * @param message Error description.
     */
    public SecurityException(String message)
    {
        super(message);
    }
}
