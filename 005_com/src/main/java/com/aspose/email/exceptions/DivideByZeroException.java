/*
 * An arithmetic failure for division by zero, always with a fixed message.
 */
package com.aspose.email.exceptions;

public class DivideByZeroException extends ArithmeticFailureException
{
    public DivideByZeroException()
    {
        super("Attempted to divide by zero.");
    }
}
