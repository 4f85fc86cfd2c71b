/*
 * Holds a metafile header: bounds and frame rectangles, a record signature, a fixed version, byte
 * and record counts, handle and palette counts, description size and offset, and the device size
 * in pixels and in millimetres. isValid and verifyVersion each check one field against a fixed
 * constant. getNormalizedFrame orders the frame's edges and scales them by the device size over
 * the millimetre size. equals and hashCode cover all thirteen fields, and the point classes in
 * this package extend this class but override both methods.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.lib.shared.imaging.structures.Size2;
import com.belvovio.signature.internal.core.lib.shared.imaging.types.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.IntegerUtil;
import com.belvovio.signature.internal.core.lib.shared.ms.System.MathHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringHelper;

/*
    * The header of a metafile.
*/
public class MetafileHeader extends MetaObject {
    /**
     A Rectangle that bounds the Metafile.
     */
    private Rectangle2 bounds;

    public final Rectangle2 getBounds() {
        return this.bounds;
    }

    /**
     The original frame rectangle.
     */
    private Rectangle2 frame;

    public final Rectangle2 getFrame() {
        return this.frame;
    }

    /**
     The Type of the metafile.
     */
    private int recordSignature;

    public final void setRecordSignature(int value) {
        this.recordSignature = value;
    }

    /**
     The format version.
     */
    private long version = 0x00010000;

    /**
     * Compares only the low 32 bits of both values, so 0x00010000 and 0x100010000L both pass.
     * Nothing in this class reassigns version after its initializer, so the check is against that
     * fixed value. A mismatch throws RecordSizeException.
     */
    public final void verifyVersion(long value) {
        if ((0xffffffffL & this.version) != (0xffffffffL & value)) {
            throw new RecordSizeException("Invalid value");
        }
    }

    /**
     The total size of the metafile in bytes.
     */
    private long bytes;

    public final void setBytes(long value) {
        this.bytes = value;
    }

    /**
     The number of records in the metafile.
     */
    private long records;

    public final long getRecords() {
        return this.records;
    }

    public final void setRecords(long value) {
        this.records = value;
    }

    /**
     The number of handles in the handle table.
     */
    private int handles;

    public final void setHandles(int value) {
        this.handles = value;
    }

    /**
     Reserved value.
     */
    private int reserved;

    public final void setReserved(int value) {
        this.reserved = value;
    }

    /**
     The size of the description of the metafile.
     */
    private long nDescription;

    public final long getNDescription() {
        return this.nDescription;
    }

    public final void setNDescription(long value) {
        this.nDescription = value;
    }

    /**
     The offset of the description of the metafile.
     */
    private long offDescription;

    public final long getOffDescription() {
        return this.offDescription;
    }

    public final void setOffDescription(long value) {
        this.offDescription = value;
    }

    /**
     The number of entries in the metafile palette.
     */
    private long nPalEntries;

    public final void setNPalEntries(long value) {
        this.nPalEntries = value;
    }

    /**
     The device resolution in pixels.
     */
    private Size2 deviceSize = new Size2();

    /**
     * Returns the held Size2 object itself, so any change a caller makes through it changes this
     * header. No setter exists for this field.
     */
    public final Size2 getDeviceSize() {
        return this.deviceSize;
    }

    /**
     The device resolution in millimeters.
     */
    private Size2 millimeters = new Size2();

    public final Size2 getMillimeters() {
        return this.millimeters;
    }

    /**
     * True only when the signature set through setRecordSignature equals the fixed constant. The
     * constructor starts the signature at the int default from TypeHelper, so set it before
     * relying on this check.
     */
    public final boolean isValid() {
        if (this.recordSignature != 1179469088 /* EMF signature */) {
            return false;
        }

        return true;
    }

    /**
     * bounds and frame get fresh Rectangle2 objects here, and no member replaces them. getBounds,
     * getFrame and getNormalizedFrame therefore always see non-null rectangles.
     */
    public MetafileHeader() {
        this.bounds = new Rectangle2();
        this.frame = new Rectangle2();
        this.recordSignature = (Integer) TypeHelper.getDefaultValue(int.class);
    }

    /**
     Gets the normalized frame.

     @return the normalized frame
     */
    public final IntRectangle getNormalizedFrame() {
        IntRectangle np = this.getFrame().toRectangle().copy();


        // Rebuilds the rectangle from the smaller and larger value of each edge pair, so a frame
        // stored right-to-left or bottom-to-top gets flipped. For example, left 100 and right 20
        // become left 20 and right 100, with width 80.
        IntRectangle referenceOutDictionary = (IntRectangle.fromLTRB(MathHelper.minInt(np.getLeft(), np.getRight()), MathHelper.minInt(np.getTop(), np.getBottom()), MathHelper.maxInt(np.getLeft(), np.getRight()), MathHelper.maxInt(np.getTop(), np.getBottom()))).copy();

        // Top and the extent named width are scaled by the height pair; left and the extent named
        // height by the width pair. Both extents come from the opposite frame dimension. Passing
        // height then width as the third and fourth arguments keeps the horizontally scaled extent
        // third.
        float y = computeCoordinate((int) this.deviceSize.getHeight(), (int) this.getMillimeters().getHeight(), referenceOutDictionary.getTop());
        float x = computeCoordinate((int) this.deviceSize.getWidth(), (int) this.getMillimeters().getWidth(), referenceOutDictionary.getLeft());
        float width = computeCoordinate((int) this.deviceSize.getHeight(), (int) this.getMillimeters().getHeight(), referenceOutDictionary.getHeight());
        float height = computeCoordinate((int) this.deviceSize.getWidth(), (int) this.getMillimeters().getWidth(), referenceOutDictionary.getWidth());
        // One is added to each extent, and the float rectangle is then turned into integers by
        // IntRectangle.fromFloatRectangle.
        return IntRectangle.fromFloatRectangle(new FloatRectangle(x, y, height + 1, width + 1));
    }

    /**
     * Scales shift by resolution / (millimeters * 100) in float arithmetic. For example,
     * resolution 1920, millimeters 320 and shift 1000 give 1920 * 1000 / 32000 = 60. A zero
     * millimetre size does not throw: it gives Infinity, or NaN when the numerator is also zero.
     */
    private static float computeCoordinate(int resolution, int millimeters, int shift) {
        return ((float) resolution * (float) shift) / (((float) millimeters) * 100);
    }

    @Override
    public String toString() {
        return StringHelper.formatInvariant(
                "[Bonds: {0}, Frame: {1}, RecordSignature: {2}, Version: {3}, Bytes: {4}, Records: {5}, Handles: {6}" +
                        ", Reserved: {7}, NDesription: {8}, OffDescription: {9}, NPalEntries: {10}, Device: {11}, Millimeters: {12}]",
                this.bounds,
                this.frame,
                EnumUtils.formatEnum(com.belvovio.signature.internal.core.lib.shared.imaging.constants.MetafileSignature.class, this.recordSignature),
                this.version,
                this.bytes,
                this.records,
                this.handles,
                this.reserved,
                this.nDescription,
                this.offDescription,
                this.nPalEntries,
                this.deviceSize,
                this.millimeters);
    }

    /**
     * Rectangles and sizes are compared through ObjectHelper.objectEquals and the other fields
     * with ==. A new field has to be added both here and in hashCode.
     */
    protected final boolean equalsHeader(MetafileHeader other) {
        return (ObjectHelper.objectEquals(this.bounds, other.bounds))
                && (ObjectHelper.objectEquals(this.frame, other.frame))
                && (this.recordSignature == other.recordSignature)
                && (this.version == other.version)
                && (this.bytes == other.bytes)
                && (this.records == other.records)
                && (this.handles == other.handles)
                && (this.reserved == other.reserved)
                && (this.nDescription == other.nDescription)
                && (this.offDescription == other.offDescription)
                && (this.nPalEntries == other.nPalEntries)
                && (ObjectHelper.objectEquals(this.deviceSize, other.deviceSize))
                && (ObjectHelper.objectEquals(this.millimeters, other.millimeters));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }


        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }


        return equalsHeader((MetafileHeader) obj);
    }

    @Override
    public int hashCode() {

        // Mixes the fields in the same order as equalsHeader compares them. Long fields keep their
        // low 32 bits, handles and reserved pass through IntegerUtil.validateChar, and a null
        // object adds 0.
        int hashCode = (this.bounds != null ? this.bounds.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (this.frame != null ? this.frame.hashCode() : 0);
        hashCode = (hashCode * 397) ^ this.recordSignature;
        hashCode = (hashCode * 397) ^ (int) this.version;
        hashCode = (hashCode * 397) ^ (int) this.bytes;
        hashCode = (hashCode * 397) ^ (int) this.records;
        hashCode = (hashCode * 397) ^ IntegerUtil.validateChar(this.handles);
        hashCode = (hashCode * 397) ^ IntegerUtil.validateChar(this.reserved);
        hashCode = (hashCode * 397) ^ (int) this.nDescription;
        hashCode = (hashCode * 397) ^ (int) this.offDescription;
        hashCode = (hashCode * 397) ^ (int) this.nPalEntries;
        hashCode = (hashCode * 397) ^ (this.deviceSize != null ? this.deviceSize.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (this.millimeters != null ? this.millimeters.hashCode() : 0);
        return hashCode;
    }
}
