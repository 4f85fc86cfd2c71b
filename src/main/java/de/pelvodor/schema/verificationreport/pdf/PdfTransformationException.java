package de.pelvodor.schema.verificationreport.pdf;

/**
 * Unchecked failure while turning a verification report into report components: a value the
 * report may not hold.
 */
public class PdfTransformationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PdfTransformationException(final String message) {
		super(message);
	}

	public PdfTransformationException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
