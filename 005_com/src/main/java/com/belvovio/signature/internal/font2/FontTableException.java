package com.belvovio.signature.internal.font2;

/**
 * Thrown when a table fails to parse, or a required table is missing or starts past the end of the
 * data. For parse failures, the cause is kept as the inner exception.
 */
public class FontTableException extends FontException4 {

    /// <summary>
    /// Initializes a new instance of the FontTableException class.
    /// </summary>
    public FontTableException() {
        super();
    }

    /// <summary>
    /// Initializes a new instance of the FontTableException class with a specified error message.
    /// </summary>
    /// <param name="message">The error message that explains the reason for the exception.</param>
    public FontTableException(String message) {
        super(message);
    }

    /// <summary>
    /// Initializes a new instance of the FontTableException class 
    /// with a specified error message.
    /// </summary>
    /// <param name="message">The error message that explains the reason for the exception.</param>
    /// <param name="innerException">
    /// The inner exception that caused the current exception.
    /// </param>
    public FontTableException(String message, RuntimeException innerException) {
        super (message, innerException);
    }
}
