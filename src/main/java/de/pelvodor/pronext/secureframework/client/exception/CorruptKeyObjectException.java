/*
 * Checked exception under SecureFrameworkException that declares only a serial version and four
 * constructors, which pass message and cause through unchanged.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class CorruptKeyObjectException extends SecureFrameworkException {

    private static final long serialVersionUID = -8419054839756177405L;

    public CorruptKeyObjectException() {
        super();
    }

    public CorruptKeyObjectException(String message) {
        super(message);
    }

    public CorruptKeyObjectException(Throwable cause) {
        super(cause);
    }

    public CorruptKeyObjectException(String message, Throwable cause) {
        super(message, cause);
    }

}
