/*
 * Holds the data for creating an extended pen: a handle, style, width, color reference and hatch
 * as raw longs, an ExtPen structure and a bitmap buffer. Everything is filled through setters
 * after construction from a source MetaRecord. Equality and hashing cover all seven fields, while
 * the text form shows only the handle, the ExtPen and the bitmap buffer.
 */
package com.belvovio.signature.internal.metafile.records;

public class ExtCreatePenRecord extends BoundedRecord {
    public ExtCreatePenRecord(MetaRecord record) { super(record);}

    /// <summary>
    /// Gets the pen handle.
    /// </summary>
    public final long getPenHandle() { return penHandle; }

    public final void setPenHandle(long value) { penHandle = value; }

    private long penHandle;

    /// <summary>
    /// Gets the pen style.
    /// </summary>
    public final long getPenStyle() { return penStyle; }

    public final void setPenStyle(long value) { penStyle = value; }

    private long penStyle;

    /// <summary>
    /// Gets the pen width.
    /// </summary>
    public final long getPenWidth() { return penWidth; }

    public final void setPenWidth(long value) { penWidth = value; }

    private long penWidth;

    /// <summary>
    /// Gets the pen color.
    /// </summary>
    public final long getPenColorRef() { return penColorRef; }

    public final void setPenColorRef(long value) { penColorRef = value; }

    /**
     * Kept as a raw long; this class does not turn it into separate color parts.
     */
    private long penColorRef;

    /// <summary>
    /// Gets the pen hatch.
    /// </summary>
    public final long getPenHatch() { return penHatch; }

    public final void setPenHatch(long value) { penHatch = value; }

    private long penHatch;

    /// <summary>
    /// Gets the extended pen.
    /// </summary>
    public final com.belvovio.signature.internal.c.a.s.i.fontstructs.ExtPen getElp() { return elp; }

    public final void setElp(com.belvovio.signature.internal.c.a.s.i.fontstructs.ExtPen value) { elp = value; }

    private com.belvovio.signature.internal.c.a.s.i.fontstructs.ExtPen elp;

    /// <summary>
    /// Gets or sets the bitmap buffer.
    /// </summary>
    public final com.belvovio.signature.internal.core.lib.shared.metafile.structures.Bitmap getBitmapBuffer() { return bitmapBuffer; }

    public final void setBitmapBuffer(com.belvovio.signature.internal.core.lib.shared.metafile.structures.Bitmap value) { bitmapBuffer = value; }

    private com.belvovio.signature.internal.core.lib.shared.metafile.structures.Bitmap bitmapBuffer;

    @Override
    public String toString() {
        // After the parent's text, the output labels the handle IhPen and the ExtPen Elp, followed
        // by BitmapBuffer.
        return com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils.format("{0}, IhPen: {1}, Elp: {2}, BitmapBuffer: {3}",
                /* 0 */ super.toString(),
                /* 1 */ getPenHandle(),
                /* 2 */ getElp(),
                /* 3 */ getBitmapBuffer()
        );
    }

    protected final boolean equalsFields(ExtCreatePenRecord other) {
        // Compares the five numeric fields with == and the two object fields through
        // ObjectHelper.objectEquals, all after the parent's fields match; any one differing field
        // makes the records unequal.
        return super.equalsFields(other) && penHandle == other.penHandle && penStyle == other.penStyle && penWidth == other.penWidth && penColorRef == other.penColorRef && penHatch == other.penHatch && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(elp, other.elp) && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(bitmapBuffer, other.bitmapBuffer);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;
        // The exact-type check through ObjectHelper.getType keeps subclasses unequal and makes
        // sure the cast below succeeds.
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(obj) != com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(this)) return false;

        return equalsFields((ExtCreatePenRecord)obj);
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equalsFields using result*397 XOR value, and casts
        // each long to int so only its low 32 bits count. For example, a parent hash of 0 and a
        // pen handle of 3 give 0*397^3=3 before penStyle is folded in.
        final int prime = 397;
        int result = super.hashCode();
        result = (result * prime) ^ (int)penHandle;
        result = (result * prime) ^ (int)penStyle;
        result = (result * prime) ^ (int)penWidth;
        result = (result * prime) ^ (int)penColorRef;
        result = (result * prime) ^ (int)penHatch;
        result = (result * prime) ^ (elp != null ? elp.hashCode() : 0);
        result = (result * prime) ^ (bitmapBuffer != null ? bitmapBuffer.hashCode() : 0);
        return result;
    }
}
