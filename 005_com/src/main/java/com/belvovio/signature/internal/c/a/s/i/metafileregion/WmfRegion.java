/*
 * Models a region as a list of rectangles plus their bounding rectangle, and converts it to and
 * from two binary layouts. The first is a 32-byte header followed by 16-byte rectangles (read,
 * write, getSize). The second is a banded 16-bit layout in which rectangles that share a top edge
 * form one band (readWmf, writeWmf, getWmfSize). As a Shape, it answers hit tests against the
 * rectangles and is traversed through CompositePathIterator.
 */
package com.belvovio.signature.internal.c.a.s.i.metafileregion;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public final class WmfRegion implements Shape, Cloneable
{
    /**
     * Only the array constructor and readWmf set this; while it is null, getWmfSize returns 0 and
     * writeWmf writes nothing.
     */
    public WmfRegion head;
    public Rectangle bounds;
    public Rectangle[] regions;
    
    public WmfRegion() {
        this.head = null;
    }
    
    public WmfRegion(final Rectangle[] rects) {
        this.head = null;
        // Needs at least one rectangle. The array itself is stored, not copied, so later edits to
        // it change this region, but bounds is computed only once, here.
        this.bounds = (Rectangle)rects[0].clone();
        this.regions = rects;
        for (int i = 1; i < rects.length; ++i) {
            this.bounds = this.bounds.union(rects[i]);
        }
        this.head = this;
    }
    
    public int read(final byte[] buffer, int offset) {
        final int startOffset = offset;
        final int size = LittleEndianUtil.readInt(buffer, offset);
        offset += 4;
        LittleEndianUtil.readInt(buffer, offset);
        offset += 4;
        final int regionCount = LittleEndianUtil.readInt(buffer, offset);
        // Moves past the count and past the 4-byte field that follows it.
        offset += 8;
        this.bounds = LittleEndianUtil.readRectangle(buffer, offset);
        offset += 16;
        // A positive size gives the header length, so the rectangles start at startOffset plus
        // size; otherwise they follow the 32 bytes just read.
        if (size > 0) {
            offset = startOffset + size;
        }
        this.regions = new Rectangle[regionCount];
        for (int i = 0; i < regionCount; ++i, offset += 16) {
            this.regions[i] = LittleEndianUtil.readRectangle(buffer, offset);
        }
        return offset - startOffset;
    }
    
    public int readWmf(final byte[] buffer, int offset) throws MetafileException {
        final int startOffset = offset;
        // Skips 8 bytes ahead of the byte-size field; that size is measured from startOffset.
        offset += 8;
        final int size = LittleEndianUtil.readUnsignedShort(buffer, offset);
        offset += 2;
        final int regionCount = LittleEndianUtil.readUnsignedShort(buffer, offset);
        offset += 2;
        final int maxRect = LittleEndianUtil.readUnsignedShort(buffer, offset) / 2;
        offset += 2;
        this.bounds = LittleEndianUtil.readRectangleShort(buffer, offset);
        offset += 8;
        int rectCount = 0;
        // The first pass only validates. It walks every band with a separate cursor, checks that
        // each x-value count is even and equals the copy after the band, and totals the rectangles
        // so the array can be sized.
        int len2 = offset;
        for (int i = 0; i < regionCount; ++i) {
            int len3 = LittleEndianUtil.readUnsignedShort(buffer, len2);
            len2 += 2;
            if ((len3 & 0x1) == 0x1) {
                throw new MetafileException("Error reading WMF region");
            }
            rectCount += len3 / 2;
            // Skips the two y values (4 bytes) and len3 16-bit x values to land on the trailing
            // count; for example, len3 4 skips 4 + 8 = 12 bytes.
            len2 += 4 + len3 + len3;
            int len4 = LittleEndianUtil.readUnsignedShort(buffer, len2);
            if (len3 != len4) {
                throw new MetafileException("Error reading WMF region");
            }
            len2 += 2;
        }
        // All bands must fit inside the declared size, counted from startOffset.
        if (len2 - startOffset > size) {
            throw new MetafileException("Error reading WMF region");
        }
        this.regions = new Rectangle[rectCount];
        int count = 0;
        for (int j = 0; j < regionCount; ++j) {
            final int len5 = LittleEndianUtil.readUnsignedShort(buffer, offset);
            offset += 2;
            final int pairCount = len5 / 2;
            final int y0 = LittleEndianUtil.readShort(buffer, offset);
            offset += 2;
            final int y2 = LittleEndianUtil.readShort(buffer, offset);
            offset += 2;
            // Each pair of x values, together with the band's y0 and y2, becomes one rectangle;
            // for example, y 10..20 with x 5..15 gives Rectangle(5, 10, 10, 10).
            for (int k = 0; k < pairCount; ++k) {
                final int x0 = LittleEndianUtil.readShort(buffer, offset);
                offset += 2;
                final int x2 = LittleEndianUtil.readShort(buffer, offset);
                offset += 2;
                this.regions[count++] = new Rectangle(x0, y0, x2 - x0, y2 - y0);
            }
            offset += 2;
        }
        this.head = this;
        // Reports at least the declared size, so any padding after the bands is consumed too.
        return Math.max(offset - startOffset, size);
    }
    
    public int getSize() {
        return 32 + ((this.regions != null) ? this.regions.length : 0) * 16;
    }
    
    public int getWmfSize() {
        if (this.getHead() == null) {
            return 0;
        }
        int count = 0;
        int i = 0;
        // Counts bands the same way writeWmf does: consecutive rectangles with equal y form one
        // band, so rectangles share a band only when they sit next to each other in the array.
        while (i < this.regions.length) {
            int j = i + 1;
            final Rectangle rect1 = this.regions[i];
            while (j < this.regions.length && rect1.y == this.regions[j].y) {
                ++j;
            }
            ++count;
            i = j;
        }
        // 22 header bytes, 4 bytes per rectangle for its two x values, and 8 bytes per band for
        // its count, two y values and trailing count; for example, three rectangles in two bands
        // give 22 + 12 + 16 = 50.
        return 22 + this.regions.length * 4 + count * 8;
    }
    
    private WmfRegion getHead() {
        return this.head;
    }
    
    public int write(final byte[] buffer, int offset) {
        final int startOffset = offset;
        // Header: its own length 32, the value 1, the rectangle count, the byte size of the
        // rectangle data, then the bounds.
        LittleEndianUtil.writeInt(buffer, offset, 32);
        offset += 4;
        LittleEndianUtil.writeInt(buffer, offset, 1);
        offset += 4;
        LittleEndianUtil.writeInt(buffer, offset, this.regions.length);
        offset += 4;
        LittleEndianUtil.writeInt(buffer, offset, this.regions.length * 16);
        offset += 4;
        LittleEndianUtil.writeRectangle(buffer, offset, this.bounds);
        offset += 16;
        for (int i = 0; i < this.regions.length; ++i, offset += 16) {
            LittleEndianUtil.writeRectangle(buffer, offset, this.regions[i]);
        }
        return offset;
    }
    
    public int writeWmf(final byte[] buffer, int offset) {
        int usedRegions = 0;
        int maxRects = 0;
        // The header count and bounds come from head, while the bands are built from this region's
        // own rectangles.
        final WmfRegion head = this.getHead();
        if (head == null) {
            return offset;
        }
        final int startOffset = offset;
        LittleEndianUtil.writeShort(buffer, offset, (short)0);
        offset += 2;
        LittleEndianUtil.writeShort(buffer, offset, (short)6);
        offset += 2;
        LittleEndianUtil.writeInt(buffer, offset, head.regions.length);
        offset += 4;
        // Reserves 6 bytes for the total size, the band count and the maximum x-value count; these
        // are known only after the bands are written, so they are filled in at the end.
        final int sizeOffset = offset;
        offset += 6;
        LittleEndianUtil.writeRectangleShort(buffer, offset, head.bounds);
        offset += 8;
        int i = 0;
        while (i < this.regions.length) {
            int j = i + 1;
            final Rectangle rect1 = this.regions[i];
            while (j < this.regions.length && rect1.y == this.regions[j].y) {
                ++j;
            }
            if (maxRects < j - i) {
                maxRects = j - i;
            }
            ++usedRegions;
            LittleEndianUtil.writeShort(buffer, offset, (short)((j - i) * 2));
            offset += 2;
            LittleEndianUtil.writeShort(buffer, offset, (short)rect1.y);
            offset += 2;
            // The band's top and bottom come from its first rectangle; the heights of the other
            // rectangles in the band are not written.
            LittleEndianUtil.writeShort(buffer, offset, (short)(rect1.y + rect1.height));
            offset += 2;
            for (int k = i; k < j; ++k) {
                LittleEndianUtil.writeShort(buffer, offset, (short)this.regions[k].x);
                offset += 2;
                LittleEndianUtil.writeShort(buffer, offset, (short)(this.regions[k].x + this.regions[k].width));
                offset += 2;
            }
            // The x-value count is written again after the band, and readWmf checks this copy
            // against the leading one.
            LittleEndianUtil.writeShort(buffer, offset, (short)((j - i) * 2));
            offset += 2;
            i = j;
        }
        LittleEndianUtil.writeShort(buffer, sizeOffset, (short)(offset - startOffset));
        LittleEndianUtil.writeShort(buffer, sizeOffset + 2, (short)usedRegions);
        // Stored as twice the rectangle count of the largest band, which is the number of x values
        // in that band.
        LittleEndianUtil.writeShort(buffer, sizeOffset + 4, (short)(maxRects * 2));
        return offset;
    }
    
    @Override
    public Rectangle getBounds() {
        return (Rectangle)this.bounds.clone();
    }
    
    @Override
    public Rectangle2D getBounds2D() {
        return (Rectangle)this.bounds.clone();
    }
    
    @Override
    public boolean contains(final double x, final double y) {
        // The bounding box rejects far-away points before every rectangle is scanned.
        if (!this.bounds.contains(x, y)) {
            return false;
        }
        for (int i = 0; i < this.regions.length; ++i) {
            if (this.regions[i].contains(x, y)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean contains(final Point2D p) {
        return this.contains(p.getX(), p.getY());
    }
    
    @Override
    public boolean intersects(final double x, final double y, final double w, final double h) {
        if (!this.bounds.intersects(x, y, w, h)) {
            return false;
        }
        for (int i = 0; i < this.regions.length; ++i) {
            if (this.regions[i].intersects(x, y, w, h)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean intersects(final Rectangle2D r) {
        return this.intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }
    
    @Override
    public boolean contains(final double x, final double y, final double w, final double h) {
        return false;
    }
    
    @Override
    public boolean contains(final Rectangle2D r) {
        return this.contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }
    
    @Override
    public PathIterator getPathIterator(final AffineTransform at) {
        return new CompositePathIterator(this, at);
    }
    
    @Override
    public PathIterator getPathIterator(final AffineTransform at, final double flatness) {
        return new CompositePathIterator(this, at);
    }
    
    @Override
    public Object clone() {
        WmfRegion obj = null;
        try {
            // super.clone copies head as it is, so the copy's head still refers to this region;
            // bounds and each rectangle are copied, so edits to the clone's rectangles do not
            // reach the original.
            obj = (WmfRegion)super.clone();
            obj.bounds = (Rectangle)this.bounds.clone();
            obj.regions = new Rectangle[obj.regions.length];
            for (int i = 0; i < obj.regions.length; ++i) {
                obj.regions[i] = (Rectangle)this.regions[i].clone();
            }
        }
        catch (CloneNotSupportedException ex) {}
        return obj;
    }
}
