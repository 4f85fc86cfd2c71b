/*
 * Represents a region as a list of rectangles plus their bounding box, and converts it between two
 * binary forms. One is region data with 32-bit fields and 16 bytes per rectangle. The other is a
 * WMF scan form, in which rectangles sharing a top edge are stored as one band of x pairs. As a
 * Shape, it answers hit tests through the bounding box and then each rectangle, and yields its
 * outline through WmfRegionPathIterator. The owner field gates the WMF form: getWmfSize and
 * writeWmfRegion produce nothing while it is null, and only the array constructor and
 * readWmfRegion set it.
 */
package com.aspose.tasks.private_.metafile;

import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public final class WmfRegion implements Shape, Cloneable {
    public Rectangle bounds;
    public Rectangle[] rects;
    /**
     * Set to this by the array constructor and by readWmfRegion; readRegionData leaves it
     * unchanged.
     */
    public WmfRegion owner = null;

    public WmfRegion() {
        // standard empty region constructor
    }

    /**
     * rectArr must hold at least one rectangle. The array itself is kept rather than copied, and
     * bounds becomes the union of all its entries.
     */
    public WmfRegion(Rectangle[] rectArr) {
        bounds = (Rectangle) rectArr[0].clone();
        rects = rectArr;
        for (int i = 1; i < rectArr.length; i++) {
            bounds = bounds.union(rectArr[i]);
        }
        owner = this;
    }

    public int readRegionData(byte[] pb, int p) {
        final int start = p;

        // The first field is the header length. When it is positive, the rectangles start that
        // many bytes after start, so the 0x20 written by writeRegionData places them right after
        // the 32-byte header.
        int regionSize = BinaryIO.readInt(pb, p);
        p += 4;
        // The region type is read and ignored.
        BinaryIO.readInt(pb, p);
        p += 4;
        int count = BinaryIO.readInt(pb, p);
        p += 4;
        // skip RgnSize = count*sizeof(RECT)
        p += 4;
        bounds = BinaryIO.readRect(pb, p);
        p += 16;
        if (regionSize > 0) {
            p = start + regionSize;
        }

        rects = new Rectangle[count];
        for (int i = 0; i < count; i++, p += 16) {
            rects[i] = BinaryIO.readRect(pb, p);
        }
        return p - start;
    }

    public int readWmfRegion(byte[] pb, int p) throws ParsingException {
        final int start = p;

        // Skips the first 8 bytes, which writeWmfRegion fills with a zero, the type 6 and the
        // rectangle count.
        p += 8;
        int regionSize = BinaryIO.readUnsignedShort(pb, p);
        p += 2;
        int rgnCount = BinaryIO.readUnsignedShort(pb, p);
        p += 2;
        // The longest-scan value is read and ignored.
        BinaryIO.readUnsignedShort(pb, p);
        p += 2;
        bounds = BinaryIO.readShortRect(pb, p);
        p += 8;

        // first read all scanline header to determine total count of rectangles
        int rectCnt = 0;
        // Each scan holds its x-value count, y0, y1, that many 16-bit x values, and the count
        // again. This first pass checks that each count is even, that both copies agree, and that
        // the total length stays within regionSize, all before any rectangle is built.
        int t = p;
        for (int i = 0; i < rgnCount; i++) {
            int scanSize = BinaryIO.readUnsignedShort(pb, t);
            t += 2;

            if ((scanSize & 1) == 1) {
                throw new ParsingException("Error reading WMF region");
            } else {
                rectCnt += (scanSize / 2);
            }
            t += 4 + 2 * scanSize; // 4 = 2 coordinates y*

            if (scanSize != BinaryIO.readUnsignedShort(pb, t)) {
                throw new ParsingException("Error reading WMF region");
            }

            t += 2;
        }

        if (t - start > regionSize) {
            throw new ParsingException("Error reading WMF region");
        }

        // Each x pair becomes a rectangle spanning its scan's y0..y1; a scan with count 4, y0 0,
        // y1 10 and x values 0, 5, 8, 12 gives (0,0,5,10) and (8,0,4,10).
        rects = new Rectangle[rectCnt];
        int r = 0;
        for (int i = 0; i < rgnCount; i++) {
            int scanSize = BinaryIO.readUnsignedShort(pb, p);
            p += 2;
            int cnt = scanSize / 2;
            short y0 = BinaryIO.readShort(pb, p);
            p += 2;
            short y1 = BinaryIO.readShort(pb, p);
            p += 2;

            for (int j = 0; j < cnt; j++) {
                short x0 = BinaryIO.readShort(pb, p);
                p += 2;
                short x1 = BinaryIO.readShort(pb, p);
                p += 2;
                rects[r++] = new Rectangle(x0, y0, x1 - x0, y1 - y0);
            }

            // skip trailing scan size
            p += 2;
        }

        owner = this;
        // The reported length is at least regionSize, so any padding after the last scan is
        // skipped as well.
        return Math.max(p - start, regionSize);
    }

    public int getDataSize() {
        // A 32-byte header plus 16 bytes per rectangle, matching what writeRegionData writes.
        return 16 * 2 + (rects != null ? rects.length : 0) * 16;
    }

    public int getWmfSize() {
        if (getOwner() == null) {
            return 0;
        }
        // find total number of rects lists
        int totalCount = 0;
        int i = 0;
        // Counts runs of adjacent rectangles with the same y; rectangles with equal y that are not
        // adjacent form separate scans.
        while (i < rects.length) {
            int j = i + 1;
            Rectangle rect = rects[i];
            while (j < rects.length && rect.y == rects[j].y) {
                j++;
            }
            i = j;
            totalCount++;
        }

        // For rectangles at y 0, 0 and 10 there are two scans: 22 + 3 * 4 + 2 * 8 = 50 bytes.
        return 22 + // header part of the region
                rects.length * 4 + // rectangle borders
                totalCount * 8; // per scan: leading and trailing scan size, y0 and y1
    }

    private WmfRegion getOwner() {
        return owner;
    }

    public int writeRegionData(byte[] pb, int p) {
        BinaryIO.writeInt(pb, p, 0x20); // header size
        p += 4;
        BinaryIO.writeInt(pb, p, 1); // region type
        p += 4;
        BinaryIO.writeInt(pb, p, rects.length); // rect count
        p += 4;
        BinaryIO.writeInt(pb, p, rects.length * 16); // just size of all rects - 16 bytes for each
        p += 4;
        BinaryIO.writeRect(pb, p, bounds); // outer (bound) rectangle
        p += 16;
        for (int i = 0; i < rects.length; i++) {
            BinaryIO.writeRect(pb, p, rects[i]);
            p += 16;
        }
        return p;
    }

    public int writeWmfRegion(byte[] pb, int p) {
        WmfRegion ownerRegion = getOwner();
        if (ownerRegion == null) {
            return p;
        }

        // rectangles with equal y are written as one scan
        final int start = p;

        BinaryIO.writeShort(pb, p, (short) 0);
        p += 2;
        BinaryIO.writeShort(pb, p, (short) 6); // region type
        p += 2;
        BinaryIO.writeInt(pb, p, ownerRegion.rects.length); // rects count
        p += 4;
        int t0 = p; // region size, scan count and max scan are stored here afterwards
        p += 6;
        // enclosing rectangle
        BinaryIO.writeShortRect(pb, p, ownerRegion.bounds);
        p += 8;
        // scan pattern
        int count = 0;
        int maxRects = 0;
        int i = 0;
        // Groups scans the same way as getWmfSize, so the bytes written match that size; each scan
        // takes its height from its first rectangle.
        while (i < rects.length) {
            int j = i + 1;
            Rectangle rect = rects[i];
            while (j < rects.length && rect.y == rects[j].y) {
                j++;
            }
            if (maxRects < j - i) {
                maxRects = j - i;
            }
            count++;
            BinaryIO.writeShort(pb, p, (short) ((j - i) * 2));
            p += 2; // size of rect
            BinaryIO.writeShort(pb, p, (short) rect.y);
            p += 2; // y0
            BinaryIO.writeShort(pb, p, (short) (rect.y + rect.height));
            p += 2; // y1
            for (int k = i; k < j; k++) {
                BinaryIO.writeShort(pb, p, (short) rects[k].x);
                p += 2;
                BinaryIO.writeShort(pb, p, (short) (rects[k].x + rects[k].width));
                p += 2;
            }
            BinaryIO.writeShort(pb, p, (short) ((j - i) * 2));
            i = j;
            p += 2;
        }
        // Fills in the reserved slots: the total length from start, the scan count, and the
        // largest number of x values in one scan, two per rectangle.
        BinaryIO.writeShort(pb, t0, (short) (p - start));
        BinaryIO.writeShort(pb, t0 + 2, (short) count);
        BinaryIO.writeShort(pb, t0 + 4, (short) (maxRects * 2));
        return p;
    }

    @Override
    public Rectangle getBounds() {
        // Returns a copy, so changes made by the caller do not reach the stored bounds.
        return (Rectangle) bounds.clone();
    }

    @Override
    public Rectangle2D getBounds2D() {
        return (Rectangle) bounds.clone();
    }

    @Override
    public boolean contains(double x, double y) {
        // Points outside the bounding box are rejected before each rectangle is tested.
        if (!bounds.contains(x, y)) {
            return false;
        }
        for (int i = 0; i < rects.length; i++) {
            if (rects[i].contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean contains(Point2D p) {
        return contains(p.getX(), p.getY());
    }

    @Override
    public boolean intersects(double x, double y, double w, double h) {
        // quick reject against the bounding rectangle
        if (!bounds.intersects(x, y, w, h)) {
            return false;
        }

        for (int i = 0; i < rects.length; i++) {
            if (rects[i].intersects(x, y, w, h)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean intersects(Rectangle2D r) {
        return intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Override
    public boolean contains(double x, double y, double w, double h) {
        // Rectangle containment always reports false, and so does the Rectangle2D overload that
        // forwards here.
        return false;
    }

    @Override
    public boolean contains(Rectangle2D r) {
        return contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at) {
        return new WmfRegionPathIterator(this, at);
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at, double flatness) {
        // flatness is ignored, since the outline is made only of straight rectangle edges.
        return new WmfRegionPathIterator(this, at);
    }

    @Override
    public Object clone() {
        WmfRegion np = null;
        try {
            // super.clone copies owner as it stands, so the copy's owner refers to the same object
            // as the source's. bounds and every rectangle are copied, so edits to the copy leave
            // the source unchanged.
            np = (WmfRegion) super.clone();

            np.bounds = (Rectangle) bounds.clone();
            np.rects = new Rectangle[np.rects.length];
            for (int i = 0; i < np.rects.length; i++) {
                np.rects[i] = (Rectangle) rects[i].clone();
            }
        } catch (CloneNotSupportedException e) {
            // cannot happen: the class implements Cloneable
        }
        return np;
    }
}
