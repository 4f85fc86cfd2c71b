/*
 * Thrown when header parsing finds a ZIP archive, wrong signature or impossible sizes.
 */
package com.belvovio.signature.internal.cfb;

public class InvalidFormatException extends CompoundFileException {
	
	public InvalidFormatException() {
		super();
	}

	public InvalidFormatException(String message) {
		super(message);
	}

}
