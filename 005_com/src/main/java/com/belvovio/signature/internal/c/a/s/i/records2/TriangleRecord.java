/*
 * Parses, writes and renders a metafile record whose 132-byte fixed body carries bounds, three
 * anchor points, a frame, a transform, a color, an alpha value, an extra point, a flags value and
 * two header/data descriptors, each for its own NodeContainer. readBody reads the fields in order,
 * checks all four ranges against the record start, loads both containers, and then maps three
 * corners of the frame through the transform. writeBody lays out the same fields and places the
 * first container right after the fixed body and the second directly after the first.
 * processRecord draws the first container's image from the stored anchors to the transformed
 * corners.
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
import java.awt.geom.Point2D;
import java.io.IOException;

public final class TriangleRecord extends Record
{
    Rectangle bounds;
    /**
     * Always holds exactly three points; readBody fills every slot and writeBody writes every
     * slot, so a null slot would reach writePoint.
     */
    Point[] anchors = new Point[3];
    Rectangle frame;
    /**
     * Derived in readBody, never read from or written to the body; it holds the frame's top-left,
     * top-right and bottom-left corners after the transform.
     */
    Point2D[] transformedAnchors;
    AffineTransform transform;
    Color color;
    int alpha;
    /**
     * The first container; the only one whose image processRecord draws.
     */
    NodeContainer firstSub;
    Point anchor;
    int flags;
    /**
     * Second container, stored after the first in writeBody.
     */
    NodeContainer secondSub;
    
    @Override
    public void readBody(final byte[] data, int offset, final int length) throws MetafileException, IOException {
        // offsets stored in the body are relative to the start of the record, 8 bytes before the body
        final int recordStart = offset - 8;
        this.bounds = LittleEndianUtil.readRectangle(data, offset);
        offset += 16;
        int index = 0;
        // Three 8-byte points, 24 bytes in all, in the order they are later passed to the
        // renderer.
        while (index < 3) {
            this.anchors[index] = LittleEndianUtil.readPoint(data, offset);
            ++index;
            offset += 8;
        }
        final Point point = LittleEndianUtil.readPoint(data, offset);
        offset += 8;
        final Dimension dimension = LittleEndianUtil.readDimension(data, offset);
        offset += 8;
        this.frame = new Rectangle(point, dimension);
        this.transform = LittleEndianUtil.readAffineTransform(data, offset);
        offset += 24;
        this.color = LittleEndianUtil.readColor(data, offset);
        offset += 4;
        this.alpha = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int firstHeaderOffset = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int firstHeaderSize = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int firstDataOffset = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int firstDataSize = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        this.anchor = LittleEndianUtil.readPoint(data, offset);
        offset += 8;
        this.flags = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        // The second descriptor is separated from the first by the 8-byte point and the 4-byte
        // flags.
        final int secondHeaderOffset = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int secondHeaderSize = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int secondDataOffset = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        final int secondDataSize = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        // Each range is checked just before its container is read, so a bad second descriptor
        // throws after firstSub has already been replaced.
        final int firstHeaderStart = rangeStart(data, recordStart, firstHeaderOffset, firstHeaderSize);
        final int firstDataStart = rangeStart(data, recordStart, firstDataOffset, firstDataSize);
        this.firstSub = new NodeContainer();
        this.firstSub.read(data, firstHeaderStart, firstHeaderSize, firstDataStart, firstDataSize);
        final int secondHeaderStart = rangeStart(data, recordStart, secondHeaderOffset, secondHeaderSize);
        final int secondDataStart = rangeStart(data, recordStart, secondDataOffset, secondDataSize);
        this.secondSub = new NodeContainer();
        this.secondSub.read(data, secondHeaderStart, secondHeaderSize, secondDataStart, secondDataSize);
        // Takes the frame's top-left, top-right and bottom-left corners; with frame (10,20,30,40)
        // these are (10,20), (40,20) and (10,60).
        this.transformedAnchors = new Point2D[] { new Point2D.Float(this.frame.x, this.frame.y), new Point2D.Float(this.frame.x + this.frame.width, this.frame.y), new Point2D.Float(this.frame.x, this.frame.y + this.frame.height) };
        // Maps the three corners in place through the record's transform; with the identity
        // transform the example values stay unchanged.
        this.transform.transform(this.transformedAnchors, 0, this.transformedAnchors, 0, 3);
    }
    
    /**
     * Computes recordStart + relativeOffset as a long so that it cannot overflow, and throws if
     * the size is negative or the range falls outside data. Example: recordStart 50,
     * relativeOffset 140, size 30 and data.length 200 give start 190; 220 > 200, so it throws.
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
        return 79;
    }
    
    @Override
    public int getBodySize() {
        // 132 = 16 bounds + 24 anchors + 16 frame + 24 transform + 4 color + 4 alpha + 16 first
        // descriptor + 8 point + 4 flags + 16 second descriptor; the header size of each present
        // container is added.
        int size = 132;
        if (this.firstSub != null) {
            size += this.firstSub.getHeaderSize();
        }
        if (this.secondSub != null) {
            size += this.secondSub.getHeaderSize();
        }
        return size;
    }
    
    @Override
    public int writeBody(final byte[] data, int offset) {
        final int recordStart = offset - 8;
        LittleEndianUtil.writeRectangle(data, offset, this.bounds);
        offset += 16;
        int index = 0;
        while (index < 3) {
            LittleEndianUtil.writePoint(data, offset, this.anchors[index]);
            ++index;
            offset += 8;
        }
        LittleEndianUtil.writePoint(data, offset, this.frame.getLocation());
        offset += 8;
        LittleEndianUtil.writeDimension(data, offset, this.frame.getSize());
        offset += 8;
        LittleEndianUtil.writeAffineTransform(data, offset, this.transform);
        offset += 24;
        LittleEndianUtil.writeColor(data, offset, this.color);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, this.alpha);
        offset += 4;
        int firstHeaderOffset = 0;
        int firstHeaderSize = 0;
        int firstDataOffset = 0;
        int firstDataSize = 0;
        if (this.firstSub != null) {
            // 148 - 8 = 140, which is the 8 bytes before the body plus the 132-byte fixed body, so
            // the first header starts right after the fixed fields.
            firstHeaderOffset = 148 - 8;
            firstHeaderSize = this.firstSub.getHeaderSize();
            firstDataOffset = firstHeaderOffset + firstHeaderSize;
            firstDataSize = this.firstSub.getDataSize();
        }
        int secondHeaderOffset = 0;
        int secondHeaderSize = 0;
        int secondDataOffset = 0;
        int secondDataSize = 0;
        if (this.secondSub != null) {
            // Starts after the fixed body plus the first container's header and data; when
            // firstSub is null those sizes are zero, and the second container takes the first
            // one's place. Example: with first sizes 20 and 60, it starts at 140 + 80 = 220.
            secondHeaderOffset = 148 - 8 + firstHeaderSize + firstDataSize;
            secondHeaderSize = this.secondSub.getHeaderSize();
            secondDataOffset = secondHeaderOffset + secondHeaderSize;
            secondDataSize = this.secondSub.getDataSize();
        }
        LittleEndianUtil.writeInt(data, offset, firstHeaderOffset);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, firstHeaderSize);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, firstDataOffset);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, firstDataSize);
        offset += 4;
        LittleEndianUtil.writePoint(data, offset, this.anchor);
        offset += 8;
        LittleEndianUtil.writeInt(data, offset, (int)this.flags);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, secondHeaderOffset);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, secondHeaderSize);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, secondDataOffset);
        offset += 4;
        LittleEndianUtil.writeInt(data, offset, secondDataSize);
        offset += 4;
        // The containers are written back to back, and the second starts at the offset returned
        // for the first, which matches the offsets computed above.
        final int afterFirst = this.firstSub != null ? this.firstSub.write(data, offset) : offset;
        final int afterSecond = this.secondSub != null ? this.secondSub.write(data, afterFirst) : afterFirst;
        return afterSecond;
    }
    
    @Override
    protected void processRecord(final EmfRenderer emfRenderer, final Metafile metafile, final int index) throws MetafileException {
        // Draws the first container's image, passing the three stored anchors together with the
        // frame corners mapped through the transform.
        emfRenderer.drawGlyphs(this.firstSub.getImage(), this.anchors, this.transformedAnchors);
    }
}
