/*
 * Invalid-operation exception for use of a disposed object, which can name that object on an added
 * message line.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

public class ObjectDisposedException extends InvalidOperationException2 {
    /**
     * Private, so outside code goes through the named constructors; this one passes a null name,
     * which getMessage treats as absent.
     */
    private ObjectDisposedException() {
	    this(null, "Cannot access a disposed object.");
    }

    public ObjectDisposedException(String objectName) {
	    this(objectName, "Cannot access a disposed object.");
    }

    public ObjectDisposedException(String objectName, String message) {
	    super(message);
	    this.objectName = objectName;
    }

    @Override
    public String getMessage() {
	    if ((objectName == null) || (objectName.length() <= 0)) {
		    return super.getMessage();
	    }
	    return super.getMessage() + "\n" + StringUtil.format("Object name: '{0}'.", new Object[] { objectName });
    }
    private String objectName;
}
