/*
 * Checked exception extending SecureFrameworkException that declares only a serial version and
 * four pass-through constructors.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class TSSUnreachableException extends SecureFrameworkException {

    private static final long serialVersionUID = 2949868671787519144L;

    /**
     * Both message and cause remain null here.
     */
    public TSSUnreachableException() {
        super();
    }

    public TSSUnreachableException(String message) {
        super(message);
    }

    public TSSUnreachableException(Throwable cause) {
        super(cause);
    }

    public TSSUnreachableException(String message, Throwable cause) {
        super(message, cause);
    }

}
