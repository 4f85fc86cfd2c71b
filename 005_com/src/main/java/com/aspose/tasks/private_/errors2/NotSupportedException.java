package com.aspose.tasks.private_.errors2;

/**
 * Extends the JDK UnsupportedOperationException, not SystemException, so it has no error code.
 */
public class NotSupportedException extends UnsupportedOperationException {
  public NotSupportedException() {
    super("Specified method is not supported.");
  }

  public NotSupportedException(String message) {
    super(message);
  }
}
