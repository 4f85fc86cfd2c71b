/*
 * Exception for use of an object that is no longer usable, optionally naming that object in its
 * message.
 */
package com.belvovio.signature.internal.animation.exceptions;

import com.belvovio.signature.internal.core.runtime.base.ms.System.StringUtils;

public class ObjectDisposedException extends InvalidOperationException2 {
    private String objectName;

    /**
     * Private, so outside callers must give an object name; a null name leaves the message without
     * the name line.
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

    /**
     * The name line is added only for a non-empty name; e.g. name "Stream" gives "Cannot access a
     * disposed object.\nObject name: 'Stream'.".
     */
    @Override
    public String getMessage() {
        if (objectName == null || objectName.length() <= 0) {
            return super.getMessage();
        }
        return super.getMessage() + "\n" + StringUtils.format("Object name: '{0}'.", objectName);
    }

}
