/*
 * Handler whose handle returns at once, leaving renderer and metafile untouched and throwing
 * nothing; the registry hands out one instance of it for every code it has not registered.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

public class NoOpHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer emfRenderer, Metafile metafile) throws MetafileException {
        // No Operation or Not Supported Operation
    }
}
