/*
 * Overflow-family arithmetic error with one fixed divide-by-zero message.
 */
package com.aspose.tasks.private_.errors2;

public class DivideByZeroException extends ArithmeticOverflowException
{
    public DivideByZeroException()
      {
        super("Attempted to divide by zero.");
      }
}
