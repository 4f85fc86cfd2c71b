/*
 * CadBaseException subtype that passes its message through and adds only its type.
 */
package com.belvovio.signature.internal.c.a.cad.internal.exceptions;

public class CadFormatException extends CadBaseException {

	public CadFormatException(String message) {
		super(message);
	}

}
