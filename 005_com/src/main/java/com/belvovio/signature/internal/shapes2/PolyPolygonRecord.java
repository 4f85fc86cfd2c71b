/*
 * Reads, writes and fills a set of polygons stored as a polygon count, then one point count per
 * polygon, then every point as two shorts. read checks each count before allocating, so a negative
 * count or a count that runs past the buffer end throws a MetafileException. process passes the
 * whole array to the renderer's fillPolygons.
 */
package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;

import java.awt.Point;
import java.io.IOException;

public final class PolyPolygonRecord extends BaseRecord
{
    Point[][] points;

    @Override
    public void read(byte[] buffer, int offset, int length) throws MetafileException, IOException
    {
        int polygonCount = LittleEndianUtil.readShort(buffer, offset);
        offset += 2;
        // Long arithmetic keeps this bound check from overflowing. With offset 2 and 3 polygons, a
        // buffer shorter than 8 bytes fails.
        if (polygonCount < 0 || offset + (long) polygonCount * 2 > buffer.length)
        {
            throw new MetafileException("META_POLYPOLYGON record has an invalid polygon count.");
        }
        points = new Point[polygonCount][];
        int totalPointCount = 0;
        for (int i = 0; i < polygonCount; i++)
        {
            // Counts are signed shorts, so values above 32767 come back negative and are rejected
            // below.
            int count = LittleEndianUtil.readShort(buffer, offset);
            offset += 2;
            if (count < 0)
            {
                throw new MetafileException("META_POLYPOLYGON record has an invalid point count.");
            }
            points[i] = new Point[count];
            // There are at most 32767 counts of at most 32767 points each, so this int sum cannot
            // overflow.
            totalPointCount += count;
        }
        // Each point takes four bytes, and checking the total once here lets the loop below read
        // without further bounds tests.
        if (offset + (long) totalPointCount * 4 > buffer.length)
        {
            throw new MetafileException("META_POLYPOLYGON record is too short.");
        }
        for (int i = 0; i < points.length; i++)
        {
            for (int j = 0; j < points[i].length; j++)
            {
                points[i][j] = LittleEndianUtil.readPointShort(buffer, offset);
                offset += 4;
            }
        }
    }

    @Override
    public int getRecordNumber()
    {
        return 0x538;
    }

    @Override
    public int getDataSize()
    {
        int totalPointCount = 0;
        for (int i = 0; i < points.length; i++)
            totalPointCount += points[i].length;
        // Two polygons with 3 and 4 points give 2 + 2*2 + 7*4 = 34 bytes.
        return 2 + points.length * 2 + totalPointCount * 4;
    }

    @Override
    public int write(byte[] buffer, int offset)
    {
        LittleEndianUtil.writeShort(buffer, offset, (short) points.length);
        offset += 2;
        for (int i = 0; i < points.length; i++)
        {
            // Lengths are cast to short, so read's signed range applies to them as well.
            LittleEndianUtil.writeShort(buffer, offset, (short) points[i].length);
            offset += 2;
        }
        for (int i = 0; i < points.length; i++)
            for (int j = 0; j < points[i].length; j++)
            {
                LittleEndianUtil.writePointShort(buffer, offset, points[i][j]);
                offset += 4;
            }
        return offset;
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int recordNumber) throws MetafileException
    {
        renderer.fillPolygons(points);
        super.process(renderer, metafile, recordNumber);
    }
}
