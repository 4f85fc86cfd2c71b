/*
 * Error in the ArithmeticOverflowException family that uses an overflow-specific default message.
 */
package com.aspose.tasks.private_.errors2;

public class OverflowException2 extends ArithmeticOverflowException
{
  public OverflowException2()
    {
      super("Arithmetic operation resulted in an overflow.");
    }

    public OverflowException2(String message)
      {
        super(message);
      }
}
