/*
 * Abstract base that holds a header and an XMP packet field for subclasses. getHeader returns the
 * stored header as it is, and getXmpData always throws.
 */
package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.NotImplementedException;
import com.belvovio.signature.internal.cad.xmp.XmpPacket;

public abstract class CadDocumentBase
{
    private int version = 0x0;
    private ObjectEquality header;

    protected CadDocumentBase() {
    }

    public XmpPacket getXmpData() {
        throw new NotImplementedException();
    }

    public ObjectEquality getHeader() {
        return header;
    }

    protected XmpPacket xmp;
}
