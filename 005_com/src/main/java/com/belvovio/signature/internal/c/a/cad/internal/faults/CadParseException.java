/*
 * Message-only CadBaseException subtype in the faults package; it adds nothing beyond its type.
 */
package com.belvovio.signature.internal.c.a.cad.internal.faults;

import com.belvovio.signature.internal.c.a.cad.internal.exceptions.CadBaseException;

public class CadParseException extends CadBaseException {

	public CadParseException(String message)
    {
        super(message);
    }
}
