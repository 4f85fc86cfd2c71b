/*
 * Serves as the base for records whose body is two shorts followed by PenData, with subclasses
 * supplying only the record number. Processing wraps the PenData's image in a TexturePaint2 and
 * adds it to the renderer's object table.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.emfrecords.PenData;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.TexturePaint2;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;

import java.io.IOException;

public abstract class ShapePathRecord extends BaseRecord
{
    short width;
    short height;

    PenData pathList;

    /**
     * The constructor is package-private, so only classes in this package can subclass it.
     */
    ShapePathRecord()
    {
    }

    @Override
    public void read(byte[] buffer, int offset, int length) throws MetafileException, IOException
    {
        width = LittleEndianUtil.readShort(buffer, offset);
        offset += 2;
        height = LittleEndianUtil.readShort(buffer, offset);
        offset += 2;
        pathList = new PenData();
        // The remaining length leaves out the four bytes already read for width and height.
        pathList.read(buffer, offset, length - 4, false);
    }

    @Override
    public int getDataSize()
    {
        // This matches read, with four bytes for width and height plus whatever size PenData
        // reports.
        return 4 + pathList.getSize();
    }

    @Override
    public int write(byte[] buffer, int offset)
    {
        LittleEndianUtil.writeShort(buffer, offset, width);
        offset += 2;
        LittleEndianUtil.writeShort(buffer, offset, height);
        offset += 2;
        return pathList.write(buffer, offset);
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int recordNumber) throws MetafileException
    {
        renderer.addObject(new TexturePaint2(pathList.getImage()));
        super.process(renderer, metafile, recordNumber);
    }
}
