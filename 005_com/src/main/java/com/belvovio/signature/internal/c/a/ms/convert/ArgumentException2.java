package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when one of the arguments passed to a method is invalid.
 */
public class ArgumentException2 extends SystemException2 {
    /**
     * Only the (message, paramName) constructor sets this; otherwise it stays null.
     */
    private String _param;

    public ArgumentException2() {
        super("Value does not fall within the expected range.");
    }

    /**
     * Initializes a new instance of the ArgumentException class with an error message.
     *
     * @param message - The error message that explains the reason for the exception.
     */
    public ArgumentException2(String message) {
        super(message);
    }

    public ArgumentException2(String message, Throwable innerException) {
        super(message, innerException);
    }


    /**
     * Initializes a new instance of the <see cref="ArgumentException"/> class with a specified error message and the name of the parameter that causes this exception.
     * @param message - The error message that explains the reason for the exception.
     * @param paramName - The name of the parameter that caused the exception.
     */
    public ArgumentException2(String message, String paramName) {
        // Order is message first, then parameter name.
        super(message);
        _param = paramName;
    }

    @Override
    public String getMessage() {
        // Example: "Value cannot be null." with parameter "s" gives "Value cannot be
        // null.\nParameter name: s". Empty names are omitted.
        if (_param != null && _param.length() > 0)
                return super.getMessage() + "\n" + Strings.format("Parameter name: {0}", _param);
            return super.getMessage();
    }
}
