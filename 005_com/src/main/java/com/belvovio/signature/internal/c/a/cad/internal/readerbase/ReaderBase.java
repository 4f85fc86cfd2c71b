/*
 * Empty base class that SignatureReader extends, adding no state.
 */
package com.belvovio.signature.internal.c.a.cad.internal.readerbase;

public class ReaderBase {
    public ReaderBase(){};
}
