/*
 * Parses, writes and renders a metafile record with a 92-byte fixed body: bounds, an origin point,
 * a frame, a transform, a descriptor for one embedded NodeContainer, and three style integers.
 * readBody reads the fields in order and resolves the descriptor against the record start, which
 * lies 8 bytes before the body. writeBody writes the same order and then appends the container.
 * Rendering draws the container's image in a rectangle placed at origin with the frame's size,
 * using a fixed mode value and no second rectangle.
 */
package com.belvovio.signature.internal.c.a.s.i.records2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.imaging.drawing.metafiles.emf.objects.NodeContainer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class RectangleRecord extends Record
{
    Rectangle bounds;
    Point origin;
    /**
     * Assembled from a point followed by a dimension; only its size is used when drawing, and the
     * location comes from origin.
     */
    Rectangle frame;
    AffineTransform transform;
    int fillStyle;
    int strokeStyle;
    int opacity;
    /**
     * Embedded object; null makes writeBody write zero descriptor values and skip the container
     * bytes.
     */
    NodeContainer child;
    
    @Override
    public void readBody(final byte[] data, int offset, final int length) throws MetafileException, IOException {
        // offsets stored in the body are relative to the start of the record, 8 bytes before the body
        final int recordStart = offset - 8;
        this.bounds = LittleEndianUtil.readRectangle(data, offset);
        offset += 16;
        this.origin = LittleEndianUtil.readPoint(data, offset);
        offset += 8;
        final Point point = LittleEndianUtil.readPoint(data, offset);
        offset += 8;
        final Dimension dimension = LittleEndianUtil.readDimension(data, offset);
        offset += 8;
        this.frame = new Rectangle(point, dimension);
        this.transform = LittleEndianUtil.readAffineTransform(data, offset);
        offset += 24;
        // Unlike the ellipse layout, the descriptor here comes before the three style integers.
        final int headerOffset = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int headerSize = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int dataOffset = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int dataSize = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        // fillStyle, strokeStyle and opacity are stored and written back but not used by
        // processRecord.
        this.fillStyle = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        this.strokeStyle = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        this.opacity = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        // Both ranges are validated before the container is built, so a bad offset or size throws
        // before child is replaced.
        final int headerStart = rangeStart(data, recordStart, headerOffset, headerSize);
        final int dataStart = rangeStart(data, recordStart, dataOffset, dataSize);
        this.child = new NodeContainer();
        this.child.read(data, headerStart, headerSize, dataStart, dataSize);
    }
    
    /**
     * Adds the record-relative offset to recordStart in long arithmetic, then rejects a negative
     * size or a range that starts below zero or ends past data.length. Example: recordStart 0,
     * relativeOffset 100, size 20 and data.length 110 give start 100; 120 > 110, so it throws.
     */
    private static int rangeStart(final byte[] data, final int recordStart, final int relativeOffset, final int size) throws IOException {
        final long start = (long) recordStart + relativeOffset;
        if (size < 0 || start < 0 || start + size > data.length) {
            throw new IOException("Sub-object range lies outside the metafile data");
        }
        return (int) start;
    }
    
    @Override
    public int getRecordNumber() {
        return 80;
    }
    
    @Override
    public int getBodySize() {
        // 92 = 16 bounds + 8 origin + 8 frame location + 8 frame size + 24 transform + 16
        // descriptor + 12 style integers; the container's header size is added when it exists.
        int size = 92;
        if (this.child != null) {
            size += this.child.getHeaderSize();
        }
        return size;
    }
    
    @Override
    public int writeBody(final byte[] data, int offset) {
        final int recordStart = offset - 8;
        LittleEndianUtil.writeRectangle(data, offset, this.bounds);
        offset += 16;
        LittleEndianUtil.writePoint(data, offset, this.origin);
        offset += 8;
        LittleEndianUtil.writePoint(data, offset, this.frame.getLocation());
        offset += 8;
        LittleEndianUtil.writeDimension(data, offset, this.frame.getSize());
        offset += 8;
        LittleEndianUtil.writeAffineTransform(data, offset, this.transform);
        offset += 24;
        int headerOffset = 0;
        int headerSize = 0;
        int dataOffset = 0;
        int dataSize = 0;
        if (this.child != null) {
            // 92 + 8 places the header immediately after the fixed body, counting from the record
            // start; the data begins right after the header.
            headerOffset = 92 + 8;
            headerSize = this.child.getHeaderSize();
            dataOffset = headerOffset + headerSize;
            dataSize = this.child.getDataSize();
        }
        LittleEndianUtil.writeInt(data, offset, headerOffset);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, headerSize);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, dataOffset);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, dataSize);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, this.fillStyle);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, this.strokeStyle);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, this.opacity);
        offset += 4;
        // The container bytes follow the fixed fields directly, which matches headerOffset.
        if (this.child != null) {
            offset = this.child.write(data, offset);
        }
        return offset;
    }
    
    @Override
    protected void processRecord(final EmfRenderer emfRenderer, final Metafile metafile, final int index) throws MetafileException {
        // The drawing rectangle combines origin with the frame's size, so a frame at (5,5) of size
        // 30×10 with origin (0,0) draws at (0,0) with size 30×10.
        emfRenderer.drawImageWithMode(13369376, this.child.getImage(), new Rectangle(this.origin, this.frame.getSize()), null);
    }
}
