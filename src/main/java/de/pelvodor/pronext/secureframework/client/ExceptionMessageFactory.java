/*
 * Formats the error texts raised when the Management Subsystem or the Secure Framework answers
 * unexpectedly. The two-argument forms add a second value in parentheses, e.g.
 * unexpectedFromFramework("500", "boom") gives "received unexpected response from Secure
 * Framework: 500 (boom)".
 */
package de.pelvodor.pronext.secureframework.client;

@SuppressWarnings("java:S1192")
public class ExceptionMessageFactory {

  private static final String MANAGEMENT_UNEXPECTED_RESPONSE = "received unexpected response from Management Subsystem: ";
  private static final String FRAMEWORK_UNEXPECTED_RESPONSE = "received unexpected response from Secure Framework: ";

  public String unexpectedFromManagementSubsystem(String statusCode) {
    return MANAGEMENT_UNEXPECTED_RESPONSE + statusCode;
  }

  public String unexpectedFromManagementSubsystem(String statusCode, String body) {
    return String.format("received unexpected response from Management Subsystem: %s (%s)", statusCode, body);
  }

  /**
   * ExceptionTypeFactory uses this single-argument form for raw text that has no type prefix.
   */
  public String unexpectedFromFramework(String exception) {
    return FRAMEWORK_UNEXPECTED_RESPONSE + exception;
  }

  public String unexpectedFromFramework(String statusCode, String exception) {
    return String.format("received unexpected response from Secure Framework: %s (%s)", statusCode, exception);
  }
}
