/*
 * Checked exception in the SecureFrameworkException family with no fields of its own. Each of its
 * four constructors passes its arguments unchanged to the matching superclass constructor.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class CMUnreachableException extends SecureFrameworkException {

    private static final long serialVersionUID = 9151080977473535480L;

    public CMUnreachableException() {
        super();
    }

    public CMUnreachableException(String message) {
        super(message);
    }

    public CMUnreachableException(Throwable cause) {
        super(cause);
    }

    public CMUnreachableException(String message, Throwable cause) {
        super(message, cause);
    }

}
