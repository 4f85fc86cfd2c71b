/*
 * Out-of-range argument exception that can add the offending value to the message built by
 * ArgumentException2, after any parameter-name line.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

public class ArgumentOutOfRangeException2 extends ArgumentException2 {
    public ArgumentOutOfRangeException2() {
	    super("Specified argument was out of the range of valid values.");

    }

    public ArgumentOutOfRangeException2(String paramName) {
	    super("Specified argument was out of the range of valid values.", paramName);
    }

    public ArgumentOutOfRangeException2(String paramName, Throwable ex) {
	    super(paramName, ex);
    }

    /**
     * The parameter name comes first here, as in ArgumentNullException2, and is swapped when
     * passed up.
     */
    public ArgumentOutOfRangeException2(String paramName, String message) {
	    super(message, paramName);
    }

    public ArgumentOutOfRangeException2(String paramName, Object actualValue, String message) {
	    super(message, paramName);
	    this.actualValue = actualValue;
    }

    /**
     * With name "i", value 7 and message "Too big", this returns "Too big\nParameter name:
     * i\nActual value was 7."; a null value returns the inherited text unchanged.
     */
    @Override
    public String getMessage() {
	    if (actualValue == null) {
		    return super.getMessage();
	    }
	    String actualValueMessage = StringUtil.format("Actual value was {0}.", new Object[] { actualValue });
	    // If the inherited message is null, only the value line is returned.
	    if (super.getMessage() == null) {
		    return actualValueMessage;
	    }
	    return super.getMessage() + "\n" + actualValueMessage;
    }
    private Object actualValue;
}
