/*
 * Argument-error exception that can carry the offending parameter's name and add it to the
 * message; the null and out-of-range argument exceptions build on it.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

public class ArgumentException2 extends GenericException {
    public ArgumentException2() {
	    super("Value does not fall within the expected range.");
    }

    public ArgumentException2(String message) {
	    super(message);
    }

    public ArgumentException2(String message, Throwable ex) {
	    super(message, ex);
    }

    public ArgumentException2(String message, String paramName) {
	    super(message);
	    this.paramName = paramName;
    }

    /**
     * A second line is added only for a non-empty name, e.g. message "Bad" with name "x" gives
     * "Bad\nParameter name: x".
     */
    @Override
    public String getMessage() {
	    if ((paramName == null) || (paramName.length() <= 0)) {
		    return super.getMessage();
	    }
	    return super.getMessage() + "\n" + StringUtil.format("Parameter name: {0}", new Object[] { paramName });
    }

    /**
     * Only the (message, paramName) constructor sets this; otherwise it stays null and getMessage
     * adds nothing.
     */
    private String paramName;
}
