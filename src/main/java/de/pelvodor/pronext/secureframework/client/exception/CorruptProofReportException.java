/*
 * Checked SecureFrameworkException subtype with no added behaviour and four pass-through
 * constructors.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class CorruptProofReportException extends SecureFrameworkException {

    private static final long serialVersionUID = -835381301143668458L;

    /**
     * The no-argument form leaves both message and cause null, so getMessage() returns null.
     */
    public CorruptProofReportException() {
        super();
    }

    public CorruptProofReportException(String message) {
        super(message);
    }

    public CorruptProofReportException(Throwable cause) {
        super(cause);
    }

    public CorruptProofReportException(String message, Throwable cause) {
        super(message, cause);
    }

}
