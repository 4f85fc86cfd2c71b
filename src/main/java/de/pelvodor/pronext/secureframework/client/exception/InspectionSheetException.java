/*
 * Checked SecureFrameworkException subtype with four constructors that delegate directly and no
 * state of its own.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class InspectionSheetException extends SecureFrameworkException {

    private static final long serialVersionUID = 7953063159939848046L;

    /**
     * Without arguments, message and cause both stay null.
     */
    public InspectionSheetException() {
        super();
    }

    public InspectionSheetException(String message) {
        super(message);
    }

    public InspectionSheetException(Throwable cause) {
        super(cause);
    }

    public InspectionSheetException(String message, Throwable cause) {
        super(message, cause);
    }

}
