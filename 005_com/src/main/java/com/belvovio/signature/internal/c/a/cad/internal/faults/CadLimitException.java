/*
 * Message-only exception that extends SystemBaseException directly, so a handler that catches only
 * CadBaseException does not catch it.
 */
package com.belvovio.signature.internal.c.a.cad.internal.faults;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.SystemBaseException;

public class CadLimitException extends SystemBaseException {

	public CadLimitException(String exceededLimit) {
		super(exceededLimit);
	}

}
