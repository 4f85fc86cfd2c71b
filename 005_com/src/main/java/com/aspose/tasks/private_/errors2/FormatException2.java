/*
 * SystemException for input in an invalid format, with a default message when none is given.
 */
package com.aspose.tasks.private_.errors2;

public class FormatException2 extends SystemException
{
  public FormatException2()
    {
      super("One of the identified items was in an invalid format.");
    }

    public FormatException2(String message)
      {
        super(message);
      }
}
