/*
 * Exception for a type that could not be loaded; when a type name is present, the message is built
 * from it instead of from the constructor text.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

public class TypeLoadException extends GenericException {
    public TypeLoadException() {
	    super("A type load exception has occurred.");
    }

    public TypeLoadException(String message) {
	    super(message);
    }

    @Override
    public String getMessage() {
	    if (typeName != null)
	    {

		    // A null or empty assembly name gives the shorter "Could not load type '...'." form.
		    if ((assemblyName == null) || StringUtil.equals(assemblyName, StringUtil.EMPTY))
		    {
			    return StringUtil.format("Could not load type '{0}'.", new Object[] { typeName });
		    }
		    return StringUtil.format("Could not load type '{0}' from assembly '{1}'.", new Object[] { typeName, assemblyName });

	    }
	    return super.getMessage();
    }
    private String typeName;

    private String assemblyName;
}
