package com.belvovio.signature.internal.c.a.ms.convert;

/**
 *
 *
 * Represents an exception when a null argument was passed to a method that
 *
 * does not accept this.
 *
 */
public class ArgumentNullException2 extends ArgumentException2 {


    /**
     * Initializes a new instance of the <see cref="ArgumentNullException2" />
     * class.
     */
    public ArgumentNullException2() {
        super("Value cannot be null.");
    }

    /**
     * Initializes a new instance of the <see cref="ArgumentNullException2" />
     * class with parameter name.
     * 
     * @param paramName
     *            Parameter name.
     */
    public ArgumentNullException2(String paramName) {
        // A single string here is the parameter name, not the message as in ArgumentException2.
        super("Value cannot be null.", paramName);
    }

    /**
     * Initializes a new instance of the <see cref="ArgumentNullException2" />
     * class with parameter name and message.
     * 
     * @param paramName
     *            Parameter name.
     * @param message
     *            Error message.
     */
    public ArgumentNullException2(String paramName, String message) {
        // Takes (paramName, message) but forwards them in the superclass's (message, paramName)
        // order.
        super(message, paramName);
    }

}
