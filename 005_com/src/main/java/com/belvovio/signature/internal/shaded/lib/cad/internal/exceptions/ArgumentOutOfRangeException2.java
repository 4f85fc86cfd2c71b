/*
 * Out-of-range argument exception that extends ArgumentException2's message with an optional
 * 'Actual value' line, so getMessage may add both a parameter-name line and a value line.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

import com.belvovio.signature.internal.shaded.lib.cad.internal.common.Environment;
import com.belvovio.signature.internal.shaded.lib.cad.internal.common.Strings;

public class ArgumentOutOfRangeException2 extends ArgumentException2 {
    /**
     * Set only by the three-argument constructor; when it is null, getMessage adds nothing.
     */
    private Object actualValue;

    public ArgumentOutOfRangeException2() {
        super("Specified argument was out of the range of valid values.");
    }

    public ArgumentOutOfRangeException2(String paramName) {
        super("Specified argument was out of the range of valid values.", paramName);
    }

    public ArgumentOutOfRangeException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ArgumentOutOfRangeException2(String paramName, String message) {
        super(message, paramName);
    }

    public ArgumentOutOfRangeException2(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    /**
     * Example: paramName 'i' and actualValue 5 give the inherited message with its parameter-name
     * line, then Environment.NewLine, then the 'Actual value was {0}.' line formatted with 5.
     */
    @Override
    public String getMessage() {
        if (actualValue == null)
            return super.getMessage();

        String msg = Strings.format("Actual value was {0}.", new Object[]{actualValue});
        // The inherited message can be null only when no message and no usable parameter name were
        // given; in that case the value line stands alone.
        if (super.getMessage() == null)
            return msg;
        return super.getMessage() + Environment.NewLine + msg;
    }

}
