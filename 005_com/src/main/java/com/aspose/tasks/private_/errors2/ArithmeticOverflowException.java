/*
 * Unchecked arithmetic error built on java.lang.ArithmeticException, defaulting to an
 * overflow-or-underflow message.
 */
package com.aspose.tasks.private_.errors2;

public class ArithmeticOverflowException extends ArithmeticException
{
    public ArithmeticOverflowException()
      {
        super("Overflow or underflow in the arithmetic operation.");
      }

    public ArithmeticOverflowException(String message)
      {
        super(message);
      }
}
