/*
 * Makes the renderer object at the stored index current through selectObject. It works with the
 * records that add objects to the table and with DeleteObjectRecord, which removes them.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.ShortValueRecord;

public final class SelectObjectRecord extends ShortValueRecord
{
    public SelectObjectRecord()
    {
    }

    public SelectObjectRecord(int objectIndex)
    {
        super(objectIndex);
    }

    @Override
    public int getRecordNumber()
    {
        return 0x12d;
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int recordNumber) throws MetafileException
    {
        // The int constructor passes this index to ShortValueRecord.
        renderer.selectObject(value);
        super.process(renderer, metafile, recordNumber);
    }
}
