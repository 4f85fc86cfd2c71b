/*
 * Holds a driver-string drawing record: the brush index, driver option flags, glyph count,
 * per-glyph positions, glyph codes and their string form, a matrix-present value and a
 * TransformMatrix. The object id and the isColor result are not stored here; they are derived from
 * the inherited flags, while every other value comes in through its setter. equals and hashCode
 * cover the eight stored fields. toString lists these along with the two flag-derived values and
 * formats the option flags as DriverStringOptions names.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.SystemArray;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.EnumUtils;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.ObjectHelper;
import com.belvovio.signature.internal.vendor.shared.engine.imaging.drawing.DriverStringOptions;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatPoint;
import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;

/**
 * DrawDriverString record
 */
public class DrawDriverStringRecord extends ObjectRecord {

    private int brushId;
    private long driverOptionsFlags;
    /**
     * Set on its own, apart from the glyph arrays; the setters do not tie it to their lengths.
     */
    private int glyphCount;
    private FloatPoint[] glyphPos;
    private short[] glyphs;
    private long matrixPresent;
    private TransformMatrix transformMatrix;
    private String glyphsString;

    /**
     * Passes previous to the superclass and sets no record type; this class has no no-argument
     * constructor.
     */
    public DrawDriverStringRecord(MetafileRecord previous) {
        super(previous);
    }

    /**
     * The object id is whatever getFlagsByte returns for the inherited flags; no field holds it.
     */
    public final byte getObjectId() {
        return getFlagsByte();
    }

    /**
     * Brush index for drawing
     */
    public final int getBrushId() {
        return brushId;
    }

    public final void setBrushId(int value) {
        brushId = value;
    }

    /**
     * Flags for options
     */
    public final long getDriverOptionsFlags() {
        return driverOptionsFlags;
    }

    public final void setDriverOptionsFlags(long value) {
        driverOptionsFlags = value;
    }

    /**
     * Number of glyphs
     */
    public final int getGlyphCount() {
        return glyphCount;
    }

    public final void setGlyphCount(int value) {
        glyphCount = value;
    }

    /**
     * Points for each glyph
     */
    public final FloatPoint[] getGlyphPos() {
        return glyphPos;
    }

    public final void setGlyphPos(FloatPoint[] value) {
        glyphPos = value;
    }

    /**
     * List of glyphs to draw
     */
    public final short[] getGlyphs() {
        return glyphs;
    }

    public final void setGlyphs(short[] value) {
        glyphs = value;
    }

    /**
     * List of glyphs as characters in string
     */
    public final String getGlyphsString() {
        return glyphsString;
    }

    public final void setGlyphsString(String value) {
        glyphsString = value;
    }

    /**
     * Whether a transform matrix is present
     */
    public final boolean isColor() {
        // The result comes from hasFlag(15) on the inherited flags and does not depend on
        // matrixPresent or transformMatrix.
        return hasFlag(15);
    }

    /**
     * A stored long set by setMatrixPresent, kept apart from whether transformMatrix is null.
     */
    public final long getMatrixPresent() {
        return matrixPresent;
    }

    public final void setMatrixPresent(long value) {
        matrixPresent = value;
    }

    /**
     * TransformMatrix for drawing
     */
    public final TransformMatrix getTransformMatrix() {
        return transformMatrix;
    }

    public final void setTransformMatrix(TransformMatrix value) {
        transformMatrix = value;
    }

    public String toString() {
        return StringUtils.format(
                "{0}, ObjectId: {1}, BrushId: {2}, DriverStringOptionsFlags: {3}, GlyphCount: {4}, GlyphPos: {5}, Glyphs: {6}, GlyphsString: {7}, IsColor: {8}, MatrixPresent: {9}, TransformMatrix: {10}",
                super.toString(), getObjectId(), getBrushId(),
                EnumUtils.formatEnum(DriverStringOptions.class, getDriverOptionsFlags()), getGlyphCount(),
                getGlyphPos(), getGlyphs(), getGlyphsString(), isColor(),
                getMatrixPresent(), getTransformMatrix());
    }

    protected final boolean isGlyphStringEqual(DrawDriverStringRecord rec) {
        // Arrays are compared element by element through the ArrayEquality helpers, the matrix
        // through objectEquals and the string through equalsNullSafe. Inherited fields, the object
        // id and the isColor value are not compared.
        return brushId == rec.brushId
                && driverOptionsFlags == rec.driverOptionsFlags
                && glyphCount == rec.glyphCount
                && ArrayEquality.objectArrayEquals(glyphPos, rec.glyphPos)
                && ArrayEquality.shortArrayEquals(glyphs, rec.glyphs)
                && matrixPresent == rec.matrixPresent
                && ObjectHelper.objectEquals(transformMatrix, rec.transformMatrix)
                && StringUtils.equalsNullSafe(getGlyphsString(), rec.getGlyphsString());
    }

    public boolean equals(Object glyphString) {
        if (ObjectHelper.referenceEquals(null, glyphString)) return false;
        if (ObjectHelper.referenceEquals(this, glyphString)) return true;
        if (ObjectHelper.getType(glyphString) != ObjectHelper.getType(this)) return false;
        return isGlyphStringEqual((DrawDriverStringRecord) glyphString);
    }

    public int hashCode() {
        int result = brushId;
        // The option flags and matrixPresent are cast to int and keep their low 32 bits; with
        // brushId=1 and driverOptionsFlags=2 the running value is 397 XOR 2, which is 399, before
        // glyphCount is mixed in.
        result = (result * 397) ^ (int) driverOptionsFlags;
        result = (result * 397) ^ glyphCount;
        // A null array, matrix or string contributes 0 so that unset fields do not make hashCode
        // throw.
        result = (result * 397) ^ (glyphPos != null ? SystemArray.wrap(glyphPos).hashCode() : 0);
        result = (result * 397) ^ (glyphs != null ? SystemArray.wrap(glyphs).hashCode() : 0);
        result = (result * 397) ^ (int) matrixPresent;
        result = (result * 397) ^ (transformMatrix != null ? transformMatrix.hashCode() : 0);
        result = (result * 397) ^ (getGlyphsString() != null ? getGlyphsString().hashCode() : 0);

        return result;
    }

}
