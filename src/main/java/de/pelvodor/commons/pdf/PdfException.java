package de.pelvodor.commons.pdf;

/**
 * Unchecked failure while rendering a report: a layout that cannot be met, or a wrapped error of
 * the PDF library.
 */
public class PdfException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PdfException(final String message) {
		super(message);
	}

	public PdfException(final Throwable cause) {
		super(cause);
	}
}
