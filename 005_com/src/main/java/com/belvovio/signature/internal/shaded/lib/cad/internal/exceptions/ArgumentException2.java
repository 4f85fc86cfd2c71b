/*
 * Argument-error exception that can remember the name of the offending parameter and, when one was
 * given, appends it to the message on a new line.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

import com.belvovio.signature.internal.shaded.lib.cad.internal.common.Environment;
import com.belvovio.signature.internal.shaded.lib.cad.internal.common.Strings;

public class ArgumentException2 extends RuntimeFailureException {
    /**
     * Set only by the (message, paramName) constructor and null otherwise; getMessage treats null
     * the same as an empty name.
     */
    private String paramName;

    public ArgumentException2() {
        super("Value does not fall within the expected range.");
    }

    public ArgumentException2(String message) {
        super(message);
    }

    public ArgumentException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ArgumentException2(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    /**
     * With no usable name the base message is returned unchanged; otherwise the result is the base
     * message, then Environment.NewLine, then the 'Parameter name' line formatted with paramName.
     */
    @Override
    public String getMessage() {
        if (paramName == null || paramName.length() <= 0)
            return super.getMessage();

        return super.getMessage() + Environment.NewLine + Strings.format("Parameter name: {0}", new Object[]{paramName});
    }


}
