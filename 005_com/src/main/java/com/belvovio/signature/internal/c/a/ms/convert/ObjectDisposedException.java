/*
 * Exception for use of a disposed object that carries an optional object name. getMessage adds a
 * second line built from that name when it is non-empty; otherwise it returns the plain message.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public class ObjectDisposedException extends InvalidOperationException2 {
    private String objectName;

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
        if (objectName == null || objectName.length() <= 0) {
            return super.getMessage();
        } else {
            return super.getMessage() + "\n" + Strings.format("Object name: '{0}'.", objectName);
        }
    }
}
