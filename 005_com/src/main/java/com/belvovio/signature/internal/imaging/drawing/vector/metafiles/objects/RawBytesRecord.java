/*
 * Copies a record body byte for byte and writes it back unchanged. When processed, it adds the
 * byte array itself to the renderer's object table, so the record fills an object slot without the
 * bytes being interpreted.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;

import java.io.IOException;

public final class RawBytesRecord extends BaseRecord
{
    byte[] data;

    @Override
    public int getRecordNumber()
    {
        return 0xf7;
    }

    @Override
    public int getDataSize()
    {
        return data.length;
    }

    @Override
    public void read(byte[] buffer, int offset, int length) throws MetafileException, IOException
    {
        // Exactly length bytes are copied starting at offset, and the caller must make sure they
        // lie within the buffer.
        data = new byte[length];
        for (int i = 0; i < length; i++)
            data[i] = buffer[offset + i];
    }

    @Override
    public int write(byte[] buffer, int offset)
    {
        for (int i = 0; i < data.length; i++)
            buffer[offset + i] = data[i];
        return offset + data.length;
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int recordNumber) throws MetafileException
    {
        // The stored array itself is added, not a copy of it.
        renderer.addObject(data);
        super.process(renderer, metafile, recordNumber);
    }
}
