package com.aspose.tasks.private_.errors2;

/**
 * A SystemException, unlike NotSupportedException, which has a JDK base class.
 */
public class NotImplementedException extends SystemException {
  public NotImplementedException() {
    super("The method or operation is not implemented");
  }

  public NotImplementedException(String message) {
    super(message);
  }
}
