/*
 * Sets the renderer's clip shape to the object that getFontObject returns for the stored index.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.ShortValueRecord;

public final class SelectClipRegionRecord extends ShortValueRecord
{
    @Override
    public int getRecordNumber()
    {
        return 0x12c;
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int recordNumber) throws MetafileException
    {
        // The index comes from the inherited short value, and the object found for it is passed
        // straight to setClipShape.
        renderer.setClipShape(renderer.getFontObject(value));
        super.process(renderer, metafile, recordNumber);
    }
}
