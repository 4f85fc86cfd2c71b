/*
 * Removes a renderer object using the index held in the inherited short value, undoing an
 * addObject made by a record that creates objects.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.ShortValueRecord;

public final class DeleteObjectRecord extends ShortValueRecord
{
    @Override
    public int getRecordNumber()
    {
        return 0x1f0;
    }

    public DeleteObjectRecord()
    {
    }

    public DeleteObjectRecord(int objectIndex)
    {
        super(objectIndex);
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int recordNumber) throws MetafileException
    {
        // value comes from ShortValueRecord, and the int constructor passes its index there.
        renderer.removeObject(value);
        super.process(renderer, metafile, recordNumber);
    }
}
