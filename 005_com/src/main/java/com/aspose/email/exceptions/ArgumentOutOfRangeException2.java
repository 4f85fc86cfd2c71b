package com.aspose.email.exceptions;

import com.aspose.email.internal.text2.StringUtil;

/**
 * The exception that is thrown when the value of an argument is outside the
 * allowable range of values as defined by the invoked method.
 *
 */
public class ArgumentOutOfRangeException2 extends ArgumentException2 {

    /**
     * Argument value that causes this exception.
     */
    private Object actualValue;

    /**
     * Initializes a new instance of the ArgumentOutOfRangeException class with
     * a default error message.
     */
    public ArgumentOutOfRangeException2() {
        super("Specified argument was out of the range of valid values.");
    }

    /**
     * Initializes a new instance of the ArgumentOutOfRangeException class with
     * the name of the parameter that causes this exception.
     *
     * @param paramName
     */
    public ArgumentOutOfRangeException2(String paramName) {
        super("Specified argument was out of the range of valid values.", paramName);
    }

    /**
     * Initializes a new instance of the ArgumentOutOfRangeException class with
     * a specified error message and the exception that is the cause of this
     * exception.
     *
     * @param message
     * @param cause
     */
    public ArgumentOutOfRangeException2(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Initializes a new instance of the ArgumentOutOfRangeException class with
     * the name of the parameter that causes this exception and a specified
     * error message.
     *
     * @param paramName
     * @param message
     */
    public ArgumentOutOfRangeException2(String paramName, String message) {
        // Same reversed order as ArgumentNullException2: name first, then message.
        super(message, paramName);
    }

    /**
     * Initializes a new instance of the ArgumentOutOfRangeException class with
     * the name of the parameter that causes this exception, a specified error
     * message, and the value of the argument.
     *
     * @param paramName
     * @param actualValue
     * @param message
     */
    public ArgumentOutOfRangeException2(String paramName, Object actualValue, String message) {
        super(message, paramName);
        // Only this constructor records a value. Without it getMessage adds nothing beyond the
        // base text.
        this.actualValue = actualValue;
    }

    /**
     * Gets the error message and the parameter name, or only the error message,
     * if no parameter name is set, plus the actual value of the argument.
     *
     * @return The error message that explains the reason for the exception, or
     * the error message and the parameter name, plus the value of the argument.
     */
    @Override
    public String getMessage() {
        // A null value adds no "Actual value" line, so an argument that was itself null is not
        // reported.
        if (this.actualValue == null) {
            return super.getMessage();
        }

        // For message "Too big", name "index" and value 5, the full text is "Too big\nParameter
        // name: index\nActual value was 5."
        String valueMessage = StringUtil.format("Actual value was {0}.", new Object[]{this.actualValue});
        // The base message is null only when no message and no parameter name were given. Then
        // just the value line is returned.
        if (super.getMessage() == null) {
            return valueMessage;
        } else {
            return super.getMessage() + "\n" + valueMessage;
        }
    }
}
