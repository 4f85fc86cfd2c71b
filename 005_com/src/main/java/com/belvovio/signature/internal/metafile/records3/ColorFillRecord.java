/*
 * Color record with type code 24. Its four-byte body is handled by ColorRecordBase, and playback
 * hands the color to the renderer as the stroke color.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class ColorFillRecord extends ColorRecordBase {

    @Override
    public int getRecordType() {
        return 24;
    }

    /**
     * This record calls setStrokeColor; type 25 is the record that calls setFillColor with the
     * same kind of body.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.setStrokeColor(color);
    }

}
