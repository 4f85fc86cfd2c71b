/*
 * Splits raw Secure Framework error text at its first colon into an ExceptionType, e.g. "A:b:c"
 * gives type "A" and message "b:c".
 */
package de.pelvodor.pronext.secureframework.client;

public class ExceptionTypeFactory {

  public ExceptionType fromRawException(String exception) {
    int colonIndex = exception.indexOf(':');
    // A colon at position 0, or no colon at all, ends in IllegalStateException instead of a
    // result.
    if (colonIndex > 0) {
      String exceptionType = exception.substring(0, colonIndex);
      String exceptionMessage = exception.substring(1 + colonIndex);
      return new ExceptionType(exception, exceptionType, exceptionMessage);
    }
    
    String message = new ExceptionMessageFactory().unexpectedFromFramework(exception);
    throw new IllegalStateException(message);
  }
}
