/*
 * Checked exception in the SecureFrameworkException family whose constructors mirror the four
 * standard Exception forms and add no fields.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class CorruptVerifyReportException extends SecureFrameworkException {

    /**
     * A fixed serial version keeps serialized instances readable as long as the class shape stays
     * the same.
     */
    private static final long serialVersionUID = -1973837250205936003L;

    public CorruptVerifyReportException() {
        super();
    }

    public CorruptVerifyReportException(String message) {
        super(message);
    }

    public CorruptVerifyReportException(Throwable cause) {
        super(cause);
    }

    public CorruptVerifyReportException(String message, Throwable cause) {
        super(message, cause);
    }

}
