/*
 * CadBaseException subtype that passes its message through and adds only its type.
 */
package com.belvovio.signature.internal.c.a.cad.internal.exceptions;

public class CadStateException extends CadBaseException {

	public CadStateException(String message) {
		super(message);
	}

}
