package com.belvovio.signature.internal.cad.internal.imaging.font;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.annotations.ValueTypeMarker;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.geometry.DimensionF;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.globalization.DefaultEncoding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.util.NumberFormatter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.valuetypes.ValueObject;

import java.awt.geom.Dimension2D;

/**
 * Stores an ordered pair of floating-point numbers, typically the width and height of a
 * rectangle.
 */
@ValueTypeMarker
public class SizeF extends ValueObject {

    /**
     * Initializes a new instance of the SizeF class with zero width and height.
     */
    public SizeF() {
    }

    /**
     * Initializes a new instance of the SizeF class with the specified width and height.
     */
    public SizeF(float width, float height) {
        // The size field's initializer runs before this constructor body, even though it is
        // declared further down.
        size.setSize(width, height);
    }

    /**
     * The default SizeF instance.
     */
    public static SizeF DEFAULT = new SizeF();

    private Dimension2D size = new DimensionF(0.0F, 0.0F);

    /**
     * Width
     */
    public float getWidth() {
        return (float) size.getWidth();
    }

    public void setWidth(float value) {
        // setSize replaces both values, so the current height is passed back unchanged.
        size.setSize(value, size.getHeight());
    }

    /**
     * Height
     */
    public float getHeight() {
        return (float) size.getHeight();
    }

    public void setHeight(float value) {
        size.setSize(size.getWidth(), value);
    }

    @Override
    public int hashCode() {
        // Truncates before XOR. Example: 2.9 x 3.1 gives 2^3 = 1, and every square size such as 5
        // x 5 hashes to 0. Equal sizes still hash equally.
        return ((int) getWidth() ^ (int) getHeight());
    }

    /**
     * Converts a SizeF structure to a human-readable string that contains the width and height
     * values of the current object.
     */
    @Override
    public String toString() {
        return StringUtil.format("{{Width={0}, Height={1}}}", new Object[]{NumberFormatter.format(getWidth(), DefaultEncoding.getDefault()), NumberFormatter.format(getHeight(), DefaultEncoding.getDefault())});
    }

    /**
     * Copies values to the specified object
     */
    public void copyTo(SizeF output) {
        output.setWidth(this.getWidth());
        output.setHeight(this.getHeight());
    }

    /**
     * Creates a copy of this object
     */
    public SizeF copy() {
        SizeF result = new SizeF();
        this.copyTo(result);
        return result;
    }

    /**
     * Creates a copy of this object
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean sizeEquals(SizeF sf) {
        // Exact float comparison. NaN never matches, while 0.0 and -0.0 do.
        return sf.getWidth() == this.getWidth() && sf.getHeight() == this.getHeight();
    }

    /**
     * Tests whether obj is a SizeF with the same value as this SizeF.
     */
    @Override
    public boolean equals(Object value) {
        // Checked only when assertions are enabled. Otherwise a null argument returns false on the
        // next check.
        assert (value != null);

        if (ObjectHelper.referenceEquals(null, value)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, value)) {
            return true;
        }

        if (!(value instanceof SizeF)) {
            return false;
        }

        return this.sizeEquals((SizeF) value);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object output) {
        // Throws ClassCastException if output is not a SizeF.
        this.copyTo((SizeF) output);
    }
}
