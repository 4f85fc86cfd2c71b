/*
 * Memory-exhaustion signal built on java.lang.OutOfMemoryError, so handlers that catch Exception
 * do not see it; the cause form attaches its cause through initCause.
 */
package com.aspose.tasks.private_.errors2;

public class OutOfMemoryException extends java.lang.OutOfMemoryError
{
  public OutOfMemoryException()
    {
      super("There was not enough memory to continue the execution of the program");
    }

  public OutOfMemoryException(String message)
      {
        super(message);
      }

  public OutOfMemoryException(String message, Throwable cause)
      {
        super(message);
        super.initCause(cause);
      }
}
