/*
 * Argument-error exception that can remember the offending parameter's name and add it to the
 * message text.
 */
package com.belvovio.signature.internal.animation.exceptions;

import com.belvovio.signature.internal.core.runtime.base.ms.System.StringUtils;

public class ArgumentException2 extends SystemException {
    private String paramName;

    public ArgumentException2() {
        super("Value does not fall within the expected range.");
    }

    public ArgumentException2(String message) {
        super(message);
    }

    public ArgumentException2(String message, Throwable inner) {
        super(message, inner);
    }

    public ArgumentException2(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    /**
     * The parameter name is appended on a new line only when it is non-null and non-empty; e.g.
     * message "Bad value" with paramName "x" gives "Bad value\nParameter name: x".
     */
    @Override
    public String getMessage() {
        if (paramName == null || paramName.length() <= 0) {
            return super.getMessage();
        }
        return super.getMessage() + "\n" + StringUtils.format("Parameter name: {0}", paramName);
    }
}
