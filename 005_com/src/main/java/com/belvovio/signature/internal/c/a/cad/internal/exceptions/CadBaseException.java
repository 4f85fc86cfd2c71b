/*
 * Message-only exception on SystemBaseException; the format, state, I/O, parse and security
 * exceptions here all extend it.
 */
package com.belvovio.signature.internal.c.a.cad.internal.exceptions;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.SystemBaseException;

public class CadBaseException extends SystemBaseException {

	public CadBaseException(String message) {
		super(message);
	}

}
