/*
 * ManagedException base whose constructors each set the same fixed error code after passing on the
 * message and any cause.
 */
package com.aspose.tasks.private_.errors2;

public class SystemException extends ManagedException {

  public SystemException() {
    super("System error.");
    super.setErrorCode(0x80131501);
  }

  public SystemException(String message) {
    super(message);
    super.setErrorCode(0x80131501);
  }

  public SystemException(String message, Throwable cause) {
    super(message, cause);
    super.setErrorCode(0x80131501);
  }
}
