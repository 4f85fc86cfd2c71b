package com.aspose.email.exceptions;

/**
 * The exception that is thrown when a null reference is passed to a method
 * that does not accept it as a valid argument.
 *
 */
public class ArgumentNullException2 extends ArgumentException2 {

    /**
     * Initializes a new instance of the ArgumentNullException class with a
     * system-supplied message that describes the error.
     */
    public ArgumentNullException2() {
        super("Value cannot be null.");
    }

    /**
     * Initializes a new instance of the ArgumentNullException class with the
     * name of the parameter that causes this exception.
     *
     * @param paramName
     */
    public ArgumentNullException2(String paramName) {
        // The default message is kept, and the name is shown on a second line by getMessage.
        super("Value cannot be null.", paramName);
    }

    /**
     * Initializes a new instance of the ArgumentNullException class with the
     * parameter name and a specified error message.
     *
     * @param paramName
     * @param message
     */
    public ArgumentNullException2(String paramName, String message) {
        // The name comes first and the message second, the reverse of ArgumentException2(message,
        // paramName). Swapping them mislabels the output.
        super(message, paramName);
    }
}
