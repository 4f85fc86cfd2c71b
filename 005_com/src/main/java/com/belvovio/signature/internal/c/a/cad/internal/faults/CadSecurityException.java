/*
 * Message-only CadBaseException subtype in the faults package; it adds nothing beyond its own
 * type.
 */
package com.belvovio.signature.internal.c.a.cad.internal.faults;

import com.belvovio.signature.internal.c.a.cad.internal.exceptions.CadBaseException;

public class CadSecurityException extends CadBaseException {

	public CadSecurityException(String message) {
		super(message);
	}

}
