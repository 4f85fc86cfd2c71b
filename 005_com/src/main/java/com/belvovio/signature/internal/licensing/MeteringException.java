/*
 * Unchecked exception carrying an integer error code with its message; toString joins the code,
 * any cause and the standard exception text into one line.
 */
package com.belvovio.signature.internal.licensing;

public class MeteringException extends RuntimeException {
    private int errorCode;

    /**
     * Leaves errorCode at its default of 0 and the message null.
     */
    public MeteringException() {
    }

    public MeteringException(int errorCode, String message) {

        super(message);
        this.errorCode = errorCode;

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ErrorCode: ");
        sb.append(this.errorCode);
        if (this.getCause() != null) {
            sb.append(" Cause: ");
            sb.append(this.getCause().toString());
        }
        sb.append(" Text: ");
        sb.append(super.toString());

        return sb.toString();
    }
}
