/*
 * Holds a WmfRegion, reads and writes it through the region's own WMF form, and adds the region
 * object to the renderer's object table when processed.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.WmfRegion;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;

import java.io.IOException;

public final class ShapeWrapperRecord extends BaseRecord
{
    /**
     * This is null after the no-argument constructor until read runs.
     */
    WmfRegion shape;

    public ShapeWrapperRecord()
    {
    }

    public ShapeWrapperRecord(WmfRegion shape)
    {
        this.shape = shape;
    }

    @Override
    public void read(byte[] buffer, int offset, int length) throws MetafileException, IOException
    {
        shape = new WmfRegion();
        // The region's readWmf decides how many bytes are consumed.
        int readLength = shape.readWmf(buffer, offset);
        offset += readLength;
    }

    @Override
    public int getRecordNumber()
    {
        return 0x6ff;
    }

    @Override
    public int getDataSize()
    {
        // The region reports its own WMF size, so the size and the bytes written by write come
        // from the same object.
        return shape.getWmfSize();
    }

    @Override
    public int write(byte[] buffer, int offset)
    {
        return shape.writeWmf(buffer, offset);
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int recordNumber) throws MetafileException
    {
        renderer.addObject(shape);
        super.process(renderer, metafile, recordNumber);
    }
}
