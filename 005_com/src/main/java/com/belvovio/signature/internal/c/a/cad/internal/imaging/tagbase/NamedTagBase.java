/*
 * Declares an exception type whose only constructor passes the given name to ApplicationException.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ApplicationException;

public class NamedTagBase extends ApplicationException {

    public NamedTagBase(String name) {
        super(name);
    }

}
