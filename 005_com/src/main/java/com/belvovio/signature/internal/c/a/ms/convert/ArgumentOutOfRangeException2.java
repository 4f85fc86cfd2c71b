package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when the value of an argument is outside the
 * allowable range of values as defined by the invoked method.
 *
 */
public class ArgumentOutOfRangeException2 extends ArgumentException2 {

    private Object actualValue;

    /**
     * Initializes a new instance of the
     * <see cref="ArgumentOutOfRangeException2" /> class with a system-supplied
     * message.
     */
    public ArgumentOutOfRangeException2() {
        super("Specified argument was out of the range of valid values.");
    }

    /**
     * Initializes a new instance of the
     * <see cref="ArgumentOutOfRangeException2" /> class with a specified
     * parameter name.
     *
     * @param paramName
     *            The name of the parameter that caused the exception.
     */
    public ArgumentOutOfRangeException2(String paramName) {
        // A single string here is the parameter name; the message is fixed.
        super("Specified argument was out of the range of valid values.", paramName);
    }


    /**
     * Here the string is the message, and no parameter name is kept.
     */
    public ArgumentOutOfRangeException2(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the
     * <see cref="ArgumentOutOfRangeException2" /> class with a specified
     * parameter name and error message.
     *
     * @param paramName
     *            The name of the parameter that caused the exception.
     * @param message
     *            The error message that explains the reason for the exception.
     */
    public ArgumentOutOfRangeException2(String paramName, String message) {
        // Arguments are swapped to the superclass's (message, paramName) order.
        super(message, paramName);
    }

    public ArgumentOutOfRangeException2(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    @Override
    public String getMessage() {
        // Example: parameter "x", value 5 gives "Specified argument was out of the range of valid
        // values.\nParameter name: x\nActual value was 5."
        if (actualValue == null)
            return super.getMessage();
        String s = Strings.format("Actual value was {0}.", actualValue);
        // With neither a message nor a parameter name, only the actual-value line is returned.
        if (super.getMessage() == null)
            return s;
        return super.getMessage() + "\n" + s;
    }

}
