/*
 * Checked exception extending SecureFrameworkException that adds no fields and forwards each
 * constructor argument unchanged.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class MissingDocumentException extends SecureFrameworkException {

    private static final long serialVersionUID = 6247852613628103758L;

    /**
     * Both message and cause stay null with this constructor.
     */
    public MissingDocumentException() {
        super();
    }

    public MissingDocumentException(String message) {
        super(message);
    }

    public MissingDocumentException(Throwable cause) {
        super(cause);
    }

    public MissingDocumentException(String message, Throwable cause) {
        super(message, cause);
    }

}
