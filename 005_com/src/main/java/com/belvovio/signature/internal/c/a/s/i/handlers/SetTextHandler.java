/*
 * Turns the record's value into an enum value with ValueConverter.toEnumValue and sets it as the
 * text alignment on the renderer's source.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.emfplus.convert.ValueConverter;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.LeadingAttributes;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

/**
 * Handler for SetText operations.
 */
public class SetTextHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        LeadingAttributes symbolRecord = (LeadingAttributes) record;
        // The raw value goes to toEnumValue without masking, unlike the byte-sized fields that
        // several other handlers mask with 0xFF.
        renderer.getSource().setTextAlign(ValueConverter.toEnumValue(symbolRecord.getValue()));
    }
}
