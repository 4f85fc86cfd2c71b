/*
 * Color record with type code 25. Its four-byte body comes from ColorRecordBase, and playback
 * hands the color to the renderer as the fill color.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class ColorRecord extends ColorRecordBase {

    @Override
    public int getRecordType() {
        return 25;
    }

    /**
     * This record calls setFillColor; type 24 uses the same body but calls setStrokeColor.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.setFillColor(color);
    }
}
