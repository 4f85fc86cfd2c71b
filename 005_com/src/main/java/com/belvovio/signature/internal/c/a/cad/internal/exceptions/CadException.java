/*
 * Exception built on SystemBaseException directly, not on CadBaseException. Its constructors take
 * a message alone, or a message plus a cause given either as a SystemBaseException or as any
 * Throwable.
 */
package com.belvovio.signature.internal.c.a.cad.internal.exceptions;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.SystemBaseException;

public class CadException extends SystemBaseException {
	
	public CadException(String cadException) {
		super(cadException);
	}

	public CadException(String string, SystemBaseException systemBaseException) {
		super(string,systemBaseException);
	}

	public CadException(String string, Throwable throwable) {
		super(string,throwable);
	}

}
