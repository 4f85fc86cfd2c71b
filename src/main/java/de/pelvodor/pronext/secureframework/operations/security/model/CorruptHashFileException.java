/*
 * Checked exception for a hash file found to be corrupt, offering the four usual Exception
 * constructors: no arguments, a message, a cause, or both.
 */
package de.pelvodor.pronext.secureframework.operations.security.model;

public class CorruptHashFileException extends Exception {

  private static final long serialVersionUID = 445052601414635979L;

  public CorruptHashFileException() {
  }

  public CorruptHashFileException(String message, Throwable cause) {
    super(message, cause);
  }

  public CorruptHashFileException(String message) {
    super(message);
  }

  public CorruptHashFileException(Throwable cause) {
    super(cause);
  }

}
