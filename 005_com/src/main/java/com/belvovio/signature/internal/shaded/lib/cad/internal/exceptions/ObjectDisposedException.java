/*
 * Exception for use of a disposed object that records the object's name and, when the name is
 * non-empty, appends a quoted 'Object name' line to the message.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

import com.belvovio.signature.internal.shaded.lib.cad.internal.common.Environment;
import com.belvovio.signature.internal.shaded.lib.cad.internal.common.Strings;

public class ObjectDisposedException extends InvalidOperationException2 {
    private String objectName;

    /**
     * Private, so callers must pass an object name, even a null one, through the public
     * constructors.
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
     * Example: objectName 'stream' gives the message, then Environment.NewLine, then the 'Object
     * name' line formatted with 'stream'; a null or empty name leaves the message as is.
     */
    @Override
    public String getMessage() {
        if (objectName == null || objectName.length() <= 0)
            return super.getMessage();

        return super.getMessage() + Environment.NewLine + Strings.format("Object name: '{0}'.", new Object[]{objectName});
    }

}
