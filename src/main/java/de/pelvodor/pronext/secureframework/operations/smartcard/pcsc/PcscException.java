package de.pelvodor.pronext.secureframework.operations.smartcard.pcsc;

/**
 * A PC/SC call that failed with the given SCARD_* error code.
 */
public class PcscException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int code;

	public PcscException(final int code, final Throwable cause) {
		super(String.format("PC/SC error 0x%08x", code), cause);
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}
}
