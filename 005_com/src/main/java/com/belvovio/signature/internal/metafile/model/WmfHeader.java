/*
 * Reads a 22-byte WMF header in one fixed order and throws InvalidOperationException2 when the
 * stored checksum does not match the value computed from the other words. The four bound values
 * give the drawing size through hasArea and getBounds. unitsPerInch is returned as read, and
 * MetafileImage uses it for the WMF per-inch value.
 */
package com.belvovio.signature.internal.metafile.model;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class WmfHeader {
    private long key;
    private short handle;
    private short left;
    private short top;
    private short right;
    private short bottom;
    private short unitsPerInch;
    private long reserved;
    private short checksum;

    public WmfHeader() {
    }

    /**
     * verifyChecksum runs as the last step, so a mismatch throws only after every field has been
     * assigned.
     */
    public final void read(BinaryReader reader) {
        key = reader.readUInt32();
        handle = reader.readInt16();
        left = reader.readInt16();
        top = reader.readInt16();
        right = reader.readInt16();
        bottom = reader.readInt16();
        unitsPerInch = reader.readInt16();
        reserved = reader.readUInt32();
        checksum = reader.readInt16();

        verifyChecksum();
    }

    // The checksum is the XOR of all preceding 16-bit words of the header.
    private void verifyChecksum() {
        // The 32-bit key and reserved values each enter as two halves, low then high. For example,
        // if the words XOR to 0x0003, checksum must equal 0x0003.
        if ((short) (((short) (((short) (((short) (((short) (((short) (((short) (((short) (((short) (((short) (0
                ^ ((short) (key & 0xffffffffl & 0xffff))))
                ^ ((short) (((key & 0xffff0000l) & 0xffffffffl) >> 16))))
                ^ handle))
                ^ left))
                ^ top))
                ^ right))
                ^ bottom))
                ^ unitsPerInch))
                ^ ((short) (reserved & 0xffffffffl & 0xffff))))
                ^ ((short) (((reserved & 0xffff0000l) & 0xffffffffl) >> 16))) != checksum) {
            throw new InvalidOperationException2("Metafile checksum is invalid.");
        }
    }

    /**
     * The subtractions run in int, so short values of any sign cannot overflow. A zero or negative
     * width or height counts as no area, which is also the result before read runs.
     */
    public final boolean hasArea() {
        return (right - left) > 0 && (bottom - top) > 0;
    }

    /**
     * The rectangle is placed at the origin and keeps only the size: left 100, top 50, right 1100
     * and bottom 550 give 1000 by 500.
     */
    public final FloatRectangle getBounds() {
        return new FloatRectangle(0f, 0f,
                right - left,
                bottom - top);
    }

    /**
     * The value is widened from a signed short, so a stored value above 32767 comes back negative.
     */
    public final int getUnitsPerInch() {
        return unitsPerInch;
    }
}
