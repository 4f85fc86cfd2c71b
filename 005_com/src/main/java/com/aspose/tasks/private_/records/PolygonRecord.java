/*
 * Handles the type-95 shape record: an object id, an offset/size pair for each of two ImageData
 * parts, flags, style, a ReferenceInfo header, a counted list of int points, and optionally the
 * geometry block after them. Offsets count from 8 bytes before the payload, and a first offset of
 * 0 marks missing geometry. Rendering builds a StrokedPath from flags, style, header, points and
 * geometry and registers it under the object id.
 */
package com.aspose.tasks.private_.records;

import java.io.IOException;

/**
 * This class represents the shape drawing record.
 */
public final class PolygonRecord extends com.aspose.tasks.private_.payloads.Payload {
    
    int objectId;
    int flags;
    int style;
    com.aspose.tasks.private_.metafile.ReferenceInfo header;
    int[] points;
    com.aspose.tasks.private_.graphics.ImageData geometry;
    
    @Override
    public void parse(byte[] data, int offset, int length) throws com.aspose.tasks.private_.exceptions.ParsingException, IOException {
        int offsetStart = offset - 8;
        
        objectId = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        int pathFlag1Offset = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        int pathFlag1Size = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        int pathFlag2Offset = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        int pathFlag2Size = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        flags = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        style = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        header = new com.aspose.tasks.private_.metafile.ReferenceInfo();
        offset += header.read(data, offset);
        int pointsSize = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        // Rejects a negative count or one whose 4-byte points would run past the end of data; with
        // 100 bytes and offset 60, at most (100 - 60) / 4 = 10 points are accepted. This also
        // keeps the array allocation bounded by the buffer size.
        if (pointsSize < 0 || pointsSize > (data.length - offset) / 4) {
            throw new IOException("Invalid point count: " + pointsSize);
        }
        points = new int[pointsSize];
        for (int i = 0; i < pointsSize; ++i, offset += 4) {
            points[i] = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        }
        // A zero first offset means no geometry, so the field stays null and both payloadSize and
        // write leave it out.
        if (pathFlag1Offset > 0) {
            geometry = new com.aspose.tasks.private_.graphics.ImageData();
            geometry.read(data, offsetStart + pathFlag1Offset, pathFlag1Size, offsetStart + pathFlag2Offset,
                    pathFlag2Size);
        }
    }
    
    @Override
    public int getType() {
        return 95;
    }
    
    @Override
    public int payloadSize() {
        int size = points == null ? 0 : points.length;
        // The 8 ints are the seven fixed fields plus the point count.
        return 8 * 4 /* first items */ + (header == null ? 0 : header.getSize()) + size * 4 + (geometry == null ? 0
                : geometry.getSize());
    }
    
    @Override
    public int write(byte[] data, int offset) {
        int offsetStart = offset - 8;
        
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, objectId);
        offset += 4;
        int pathFlag1Size, pathFlag1Offset, pathFlag2Size, pathFlag2Offset;
        // All four values stay 0 when there is no geometry, which parse reads back as absent.
        pathFlag1Offset = pathFlag1Size = pathFlag2Offset = pathFlag2Size = 0;
        if (geometry != null) {
            // The geometry starts after the 8 bytes before the payload, the eight ints, the header
            // and the points; for a 12-byte header and 3 points, that is 32 + 12 + 12 + 8 = 64
            // from the base.
            pathFlag1Offset = 8 * 4 + (header == null ? 0 : header.getSize()) + (points == null ? 0 : points.length) * 4 + 4
                    + 4;
            pathFlag1Size = geometry.getFirstPartSize();
            pathFlag2Offset = pathFlag1Offset + pathFlag1Size;
            pathFlag2Size = geometry.getSecondPartSize();
        }
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, pathFlag1Offset);
        offset += 4;
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, pathFlag1Size);
        offset += 4;
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, pathFlag2Offset);
        offset += 4;
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, pathFlag2Size);
        offset += 4;
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, flags);
        offset += 4;
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, style);
        offset += 4;
        offset = header.write(data, offset);
        if (points != null) {
            com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, points.length);
            offset += 4;
            for (int i = 0; i < points.length; i++, offset += 4) {
                com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, points[i]);
            }
            if (pathFlag1Offset > 0) {
                // The geometry is written at its computed position from the base, which equals the
                // current offset here, and the position where it ends becomes the returned offset.
                offset = geometry.write(data, offsetStart + pathFlag1Offset);
            }
        } else {
            // With no points, only a zero count is written and no geometry follows.
            com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, 0);
            offset += 4;
        }
        
        return offset;
    }
    
    @Override
    protected void renderTo(com.aspose.tasks.private_.rendering.RenderContext context, com.aspose.tasks.private_.options.ProcessOptions options, int level)
            throws com.aspose.tasks.private_.exceptions.ParsingException {
        com.aspose.tasks.private_.graphics.StrokedPath strokedPath = new com.aspose.tasks.private_.graphics.StrokedPath(flags, style,
                header, points, geometry);
        context.setObject(objectId, strokedPath);
    }
}
