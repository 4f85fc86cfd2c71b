/*
 * Reads and writes a record made of several polygons. The stream holds a polygon count, then one
 * point count per polygon, then every polygon's points back to back. Reading rebuilds the
 * per-polygon arrays from these counts, while writing derives all counts from the stored polygon
 * arrays. Another record type raises an InvalidValueException, as does a null polygons array on
 * write.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.casting.CastHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.fileformats.wmf.objects.PolyPolygonRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class PolyPolygonHandler extends NodeContainer
{

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        PolyPolygonRecord wmf = CastHelper.tryCast(record, PolyPolygonRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't read object ", ArrayHelper.getType(record).getName()}));
        }

        wmf.setNumberOfPolygons(reader.readUInt16());

        // All point counts are read before any points, so the whole counts array must be in hand
        // before the loop below can split the point data.
        wmf.setAPointsPerPolygon(reader.readUInt16Array((long) wmf.getNumberOfPolygons()));

        wmf.setPolygons(new Point2[wmf.getNumberOfPolygons()][]);
        // Example: counts 3 and 5 give a first polygon of the next 3 points and a second polygon
        // of the following 5.
        for (int i = 0; i < wmf.getPolygons().length; i++)
        {
            wmf.getPolygons()[i] = reader.readPoints(wmf.getAPointsPerPolygon()[i]);
        }
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        PolyPolygonRecord wmf = CastHelper.tryCast(record, PolyPolygonRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't write object ", ArrayHelper.getType(record).getName()}));
        }

        // A null polygons array cannot be written and fails below; an empty one writes just a zero
        // count.
        if (wmf.getPolygons() != null)
        {
            // The polygon count comes from the array length rather than the stored number of
            // polygons.
            writer.writeUInt16((int) wmf.getPolygons().length);

            // point counts of all polygons first, then the points themselves
            for (int i = 0; i < wmf.getPolygons().length; i++)
            {
                writer.writeUInt16((int) wmf.getPolygons()[i].length);
            }
            for (int i = 0; i < wmf.getPolygons().length; i++)
            {
                writer.writePoints(wmf.getPolygons()[i]);
            }

        }
        else
        {
            throw new InvalidValueException("wmfPolyPolygon APoints can not be null");
        }
    }

}
