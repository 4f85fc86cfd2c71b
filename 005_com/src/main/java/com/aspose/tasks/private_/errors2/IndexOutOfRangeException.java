/*
 * SystemException for an index outside array bounds; other constructors take a custom message and
 * an optional cause.
 */
package com.aspose.tasks.private_.errors2;

public class IndexOutOfRangeException extends SystemException {
  public IndexOutOfRangeException() {
    super("Index was outside the bounds of the array.");
  }

  public IndexOutOfRangeException(String message) {
    super(message);
  }

    public IndexOutOfRangeException(String message, Throwable cause)
      {
        super(message, cause);
      }
}
