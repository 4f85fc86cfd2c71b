/*
 * SystemException for a call the object's current state does not allow, with default, custom and
 * cause-carrying forms; ObjectDisposedException builds on it.
 */
package com.aspose.tasks.private_.errors2;

public class InvalidOperationException2 extends SystemException
{
  public InvalidOperationException2()
    {
      super("Operation is not valid due to the current state of the object.");
    }

    public InvalidOperationException2(String message)
      {
        super(message);
      }

    public InvalidOperationException2(String message, Throwable cause)
      {
        super(message, cause);
      }

}
