/*
 * An invalid-operation exception that names the disposed object. When objectName is non-empty,
 * getMessage adds a second line to the message; new ObjectDisposedException("stream") gives the
 * default text, a newline, then Object name: 'stream'.
 */
package com.aspose.email.exceptions;

import com.aspose.email.internal.text2.StringUtil;

public class ObjectDisposedException extends InvalidOperationException2 {
    private String objectName;

    /**
     * Private, so callers outside the class must go through a constructor that takes an object
     * name, which may be null.
     */
    private ObjectDisposedException() {
        this((String) null, "Cannot access a disposed object.");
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
        if (this.objectName != null && this.objectName.length() > 0) {
            String val = super.getMessage() + "\n" + StringUtil.format("Object name: \'{0}\'.", new Object[]{this.objectName});
            return val;
        } else {
            return super.getMessage();
        }
    }
}
