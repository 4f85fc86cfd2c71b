/*
 * Parses, writes and renders one fixed-layout metafile record. Its 100-byte body holds bounds, an
 * inner rectangle, a stroke width, an outer rectangle, a transform, a color, an alpha value and a
 * header/data descriptor for one embedded NodeContainer. readBody walks the body in field order,
 * checks each embedded range against the record start and hands the ranges to the container.
 * writeBody must emit the same fields in the same order so that a written record reads back
 * unchanged, then appends the container bytes. processRecord passes the stroke width, the
 * container's image and both rectangles to the renderer.
 */
package com.belvovio.signature.internal.c.a.s.i.records2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.imaging.drawing.metafiles.emf.objects.NodeContainer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class EllipseRecord extends Record
{
    Rectangle bounds;
    Rectangle innerRect;
    int strokeWidth;
    /**
     * Built from two parts of the body: its location comes right after strokeWidth and its size
     * comes last, after the descriptor.
     */
    Rectangle outerRect;
    AffineTransform transform;
    Color color;
    int alpha;
    /**
     * Embedded object taken from the descriptor ranges; getBodySize and writeBody treat null as
     * absent.
     */
    NodeContainer child;
    
    @Override
    public void readBody(final byte[] data, int offset, final int length) throws MetafileException, IOException {
        // offsets stored in the body are relative to the start of the record, 8 bytes before the body
        final int recordStart = offset - 8;
        this.bounds = LittleEndianUtil.readRectangle(data, offset);
        offset += 16;
        final Point point = LittleEndianUtil.readPoint(data, offset);
        offset += 8;
        final Dimension dimension = LittleEndianUtil.readDimension(data, offset);
        offset += 8;
        // The point and dimension fill 16 bytes together and become the inner rectangle.
        this.innerRect = new Rectangle(point, dimension);
        this.strokeWidth = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        // Held until the size at the end of the body is read, because the transform, color, alpha
        // and descriptor sit between location and size.
        final Point outerLocation = LittleEndianUtil.readPoint(data, offset);
        offset += 8;
        this.transform = LittleEndianUtil.readAffineTransform(data, offset);
        offset += 24;
        this.color = LittleEndianUtil.readColor(data, offset);
        offset += 4;
        this.alpha = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        // The descriptor offsets count from recordStart, not from the body; the sizes are byte
        // counts, and both are checked by rangeStart before use.
        final int headerOffset = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int headerSize = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int dataOffset = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int dataSize = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        this.outerRect = new Rectangle(outerLocation, LittleEndianUtil.readDimension(data, offset));
        offset += 8;
        // Both ranges are checked before the container is created, so a bad descriptor throws
        // IOException and leaves child unchanged.
        final int headerStart = rangeStart(data, recordStart, headerOffset, headerSize);
        final int dataStart = rangeStart(data, recordStart, dataOffset, dataSize);
        this.child = new NodeContainer();
        this.child.read(data, headerStart, headerSize, dataStart, dataSize);
    }
    
    /**
     * Turns a record-relative offset into an absolute index into data and rejects a negative size
     * or a range outside the array. The sum is done in long so a large offset cannot wrap into a
     * small int. Example: recordStart 100, relativeOffset 108, size 40 and data.length 200 give
     * start 208; 248 > 200, so it throws.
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
        return 77;
    }
    
    @Override
    public int getBodySize() {
        // 100 = 16 bounds + 16 inner rectangle + 4 stroke width + 8 outer location + 24 transform
        // + 4 color + 4 alpha + 16 descriptor + 8 outer size; the container's header size is added
        // to that.
        int size = 100;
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
        LittleEndianUtil.writePoint(data, offset, this.innerRect.getLocation());
        offset += 8;
        LittleEndianUtil.writeDimension(data, offset, this.innerRect.getSize());
        offset += 8;
        LittleEndianUtil.writeInt(data, offset, this.strokeWidth);
        offset += 4;
        LittleEndianUtil.writePoint(data, offset, this.outerRect.getLocation());
        offset += 8;
        LittleEndianUtil.writeAffineTransform(data, offset, this.transform);
        offset += 24;
        LittleEndianUtil.writeColor(data, offset, this.color);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, this.alpha);
        offset += 4;
        // With no child, all four descriptor values stay zero.
        int headerOffset = 0;
        int headerSize = 0;
        int dataOffset = 0;
        int dataSize = 0;
        if (this.child != null) {
            // 108 is the 8 bytes before the body plus the 100-byte fixed body, so the header
            // follows the fixed fields directly and the data follows the header.
            headerOffset = 108;
            headerSize = this.child.getInfoSize();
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
        // The outer size goes last to match where readBody expects it.
        LittleEndianUtil.writeDimension(data, offset, this.outerRect.getSize());
        offset += 8;
        // Returns the offset just past the last byte written: past the container if there is one,
        // otherwise past the fixed fields.
        return this.child != null ? this.child.write(data, offset) : offset;
    }
    
    @Override
    protected void processRecord(final EmfRenderer emfRenderer, final Metafile metafile, final int index) throws MetafileException {
        // Draws the container's image, passing strokeWidth as the first argument and innerRect and
        // outerRect as the two rectangles.
        emfRenderer.drawImageWithMode(this.strokeWidth, this.child.getImage(), this.innerRect, this.outerRect);
    }
}
