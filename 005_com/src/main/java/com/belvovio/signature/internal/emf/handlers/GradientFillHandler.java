/*
 * Parses a gradient-fill record: bounds, then the vertex count, gradient object count and mode,
 * then that many colour vertices and bounding-rectangle gradient objects, then any per-object
 * padding the mode calls for. Both counts are checked against the record size before any array is
 * allocated. Everything is bundled into an EmfPolyTextData attached to the GradientFill record.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.fileformats.emf.objects.BoundingRectangle;
import com.belvovio.signature.internal.fileformats.emf.objects.ColorVertex;
import com.belvovio.signature.internal.fileformats.emf.records.EmfPolyTextData;
import com.belvovio.signature.internal.fileformats.emf.records.GradientFill;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.api.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.api.imaging.internal.objectreaders.BoundingRectangleReader;
import com.belvovio.signature.internal.emf.readers.TriVertexReader;
import com.belvovio.signature.internal.core.api.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.core.api.imaging.internal.readers.RectangleReader;
import com.belvovio.signature.internal.core.api.imaging.internal.text.StringExtensions;
import com.belvovio.signature.internal.runtime.system.EnumBase;

public class GradientFillHandler extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] result, BinaryReader reader, ObjectTable objectTable) {
        GradientFill record = new GradientFill(result[0]);
        record.writeTo(RectangleReader.readRectangle(reader).copy());
        record.setNVer(reader.readInt32());
        record.setNTri(reader.readInt32());
        record.setUlMode(reader.readInt32());

        // each vertex takes 16 bytes and each gradient object at least 8 bytes of the record
        if (record.getNVer() < 0 || record.getNTri() < 0
                || record.getNVer() * 16L + record.getNTri() * 8L > record.getSize()) {
            // Reached when a count is negative, which would make the array allocation fail, or
            // when the counts are too large. For example, nVer 3 and nTri 1 need 3*16 + 1*8 = 56
            // bytes, so a record size under 56 lands here. The long multipliers keep huge counts
            // from wrapping to a small int.
            throw new ImageLibException("Gradient fill vertex or object count exceeds the record size.");
        }

        ColorVertex[] triVertices = new ColorVertex[record.getNVer()];
        for (int i = 0; i < triVertices.length; i++) {
            triVertices[i] = TriVertexReader.readTriVertex(reader);
        }

        BoundingRectangle[] gradObjects = new BoundingRectangle[record.getNTri()];
        for (int i = 0; i < gradObjects.length; i++) {
            gradObjects[i] = BoundingRectangleReader.readBoundingRectangle(reader);
        }

        byte[] vertexPadding;
        switch (record.getUlMode()) {
            // modes 0 and 1 are followed by four padding bytes per gradient object
            case 0:
            case 1:
                // The padding is four bytes per gradient object, so nTri 2 reads 8 bytes and nTri
                // 0 gives a count of 0.
                int count = record.getNTri() * 4;
                vertexPadding = reader.readBytes(count);
                break;
            case 2:
                // Mode 2 carries no padding, so the field is null and anything reading
                // vertexPadding must allow for that.
                vertexPadding = null;
                break;
            default:
                // Any other mode aborts the parse, naming the mode value through EnumBase.
                throw new ImageLibException(StringExtensions.concat(new String[]{"Unknown gradient fill mode: ",
                        EnumBase.getName(GradientFill.class, record.getUlMode())}));
        }

        EmfPolyTextData gradientObject = new EmfPolyTextData();
        gradientObject.setPoints(triVertices);
        gradientObject.setTypes(gradObjects);
        gradientObject.setVertexPadding(vertexPadding);

        record.setGradientObject(gradientObject);

        result[0] = record;
        return true;
    }
}
