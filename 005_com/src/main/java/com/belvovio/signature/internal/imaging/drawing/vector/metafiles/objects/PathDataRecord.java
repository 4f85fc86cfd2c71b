/*
 * Carries a FontRecord that is read from or written in its compact form, and when processed adds a
 * FontSpec built from it to the renderer's object table. If rawData has been set, getDataSize and
 * write use those bytes exactly as they are instead of the FontRecord. process and toText still
 * use the FontRecord in that case.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.FontRecord;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;

import java.io.IOException;

public final class PathDataRecord extends BaseRecord
{
    FontRecord pathData;
    /**
     * When non-null, these bytes replace the FontRecord for getDataSize and write.
     */
    byte[] rawData;

    public PathDataRecord()
    {
    }

    public PathDataRecord(FontRecord pathData)
    {
        this.pathData = pathData;
    }

    @Override
    public void read(byte[] buffer, int offset, int length) throws MetafileException, IOException
    {
        pathData = new FontRecord();
        pathData.readCompact(buffer, offset);
    }

    @Override
    public int getRecordNumber()
    {
        return 0x2fb;
    }

    @Override
    public int getDataSize()
    {
        // getDataSize and write take the same branch, so the reported size matches the bytes
        // written.
        if (rawData != null)
            return rawData.length;
        else
            return pathData.getCompactSize();
    }

    @Override
    public int write(byte[] buffer, int offset)
    {
        if (rawData != null)
        {
            System.arraycopy(rawData, 0, buffer, offset, rawData.length);
            return offset + rawData.length;
        }
        else
            return pathData.writeCompact(buffer, offset);
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int recordNumber) throws MetafileException
    {
        renderer.addObject(new FontSpec(renderer, pathData));
        super.process(renderer, metafile, recordNumber);
    }

    public String toText(GraphicsRenderer renderer)
    {
        String text = null;
        // Returns null when no FontRecord is held, such as after the no-argument constructor and
        // before read.
        if (pathData != null)
            text = new FontSpec(renderer, pathData).getName();
        return text;
    }
}
