/*
 * Signals that more than one candidate matched equally well; the no-argument form uses a fixed
 * default message.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.SystemException2;

public class AmbiguousMatchException extends SystemException2 {
	public AmbiguousMatchException() {
		super("Ambiguous match found.");
	}

	public AmbiguousMatchException(String message) {
		super(message);
	}
}
