/*
 * Cast failure built on java.lang.ClassCastException, not SystemException, so it has no error-code
 * field.
 */
package com.aspose.tasks.private_.errors2;

public class InvalidCastException2 extends ClassCastException
{
  public InvalidCastException2()
    {
      super("Specified cast is not valid.");
    }

    public InvalidCastException2(String message)
      {
        super(message);
      }
}
