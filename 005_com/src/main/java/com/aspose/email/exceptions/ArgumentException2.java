package com.aspose.email.exceptions;

import com.aspose.email.internal.text2.StringUtil;

/**
 * The exception that is thrown when one of the arguments provided to a method
 * is not valid.
 *
 */
public class ArgumentException2 extends SystemException {

    /**
     * Name of the parameter that causes this exception.
     */
    private String paramName;

    /**
     * Initializes a new instance of the ArgumentException class with default
     * properties.
     */
    public ArgumentException2() {
        super("Value does not fall within the expected range.");
    }

    /**
     * Initializes a new instance of the ArgumentException class with a
     * specified error message.
     *
     * @param message
     */
    public ArgumentException2(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the ArgumentException class with a
     * specified error message and the exception that is the cause of this
     * exception.
     *
     * @param message
     * @param cause
     */
    public ArgumentException2(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Initializes a new instance of the ArgumentException class with a
     * specified error message and the name of the parameter that causes this
     * exception.
     *
     * @param message
     * @param paramName
     */
    public ArgumentException2(String message, String paramName) {
        super(message);
        // Only this constructor stores a parameter name. The others leave it null, so getMessage
        // returns just the message.
        this.paramName = paramName;
    }

    /**
     * Gets the error message and the parameter name, or only the error
     * message, if no parameter name is set.
     *
     * @return The error message that explains the reason for the exception, or
     * the error message and the parameter name.
     */
    @Override
    public String getMessage() {
        // An empty name is treated like null. For message "Value cannot be null." and name "key",
        // the result is "Value cannot be null.\nParameter name: key".
        if (this.paramName != null && this.paramName.length() > 0) {
            // The separator is always "\n", whatever the platform line separator is.
            String val = super.getMessage() + "\n"
                    + StringUtil.format("Parameter name: {0}", new Object[]{this.paramName});
            return val;
        }
        return super.getMessage();
    }
}
