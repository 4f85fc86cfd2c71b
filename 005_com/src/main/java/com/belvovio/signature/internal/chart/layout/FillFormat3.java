/*
 * Holds the fill settings of a chart element: a fill kind code, a rotate-with-shape flag and three
 * sub-formats (solid colour, gradient, pattern). The sub-formats are fixed at construction and are
 * only updated in place afterwards. Setters and whole-fill updates raise a local counter.
 * getVersion adds that counter to the sub-formats' own versions, so a change anywhere in the fill
 * changes the total. The shared DEFAULT instance supplies the starting code and flag (both -1) for
 * instances made with the owner constructor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.format.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class FillFormat3 implements Versioned, FillFormat6 {
    /**
     * Fill kind code; toString maps -1 to not defined, 0 to no fill, 1 to solid, 2 to gradient, 3
     * to pattern, 4 to picture and 5 to group.
     */
    private byte fillType;
    /**
     * Stored as a byte rather than a boolean: setFromSource writes 1 or 0, while the default value
     * is -1.
     */
    private byte rotateWithShape;
    private final SolidColorFormat solidFill;
    private final GradientFill4 gradientFill;
    private final PatternFormat2 patternFill;
    private IChartElement owner;
    /**
     * Local change counter raised by bumpVersion; it is only one of the four parts that getVersion
     * sums.
     */
    private long version;

    static final FillFormat3 DEFAULT = new FillFormat3();

    /**
     * The sub-formats are kept exactly as the caller passes them; only the fill code and the flag
     * are taken from DEFAULT.
     */
    FillFormat3(IChartElement owner, SolidColorFormat solidFill, GradientFill4 gradientFill, PatternFormat2 patternFill) {
        this.owner = owner;
        this.fillType = DEFAULT.getFillType();
        this.rotateWithShape = DEFAULT.getRotateWithShape();
        this.solidFill = solidFill;
        this.gradientFill = gradientFill;
        this.patternFill = patternFill;
    }

    /**
     * Builds DEFAULT itself: its sub-formats are parented to this instance and its owner stays
     * null.
     */
    private FillFormat3() {
        this.fillType = -1;
        this.rotateWithShape = -1;
        this.solidFill = new SolidColorFormat(this, 7);
        this.gradientFill = new GradientFill4(this);
        this.patternFill = new PatternFormat2(this);
    }

    @Override
    public final byte getFillType() {
        return this.fillType;
    }

    @Override
    public final void setFillType(byte value) {
        this.fillType = value;
        this.bumpVersion();
    }

    @Override
    public final ColorFormat getSolidFill() {
        return solidFill;
    }

    @Override
    public final GradientFill6 getGradientFill() {
        return gradientFill;
    }

    @Override
    public final PatternFill2 getPatternFill() {
        return patternFill;
    }

    @Override
    public final byte getRotateWithShape() {
        return this.rotateWithShape;
    }

    @Override
    public final void setRotateWithShape(byte value) {
        this.rotateWithShape = value;
        this.bumpVersion();
    }

    /**
     * Does the same as copyFrom, then bumps the local counter once, so observers see the change.
     */
    final void assign(FillFormat6 value) {
        copyFrom(value);
        bumpVersion();
    }

    /**
     * The sub-formats are final, so each one merges the source's values in place instead of being
     * replaced; the local counter is not bumped here.
     */
    final void copyFrom(FillFormat6 value) {
        fillType = value.getFillType();
        solidFill.mergeFrom(value.getSolidFill());
        gradientFill.mergeFrom(value.getGradientFill());
        patternFill.mergeFrom(value.getPatternFill());
        rotateWithShape = value.getRotateWithShape();
    }

    /**
     * Only the sub-format that matches the incoming kind is updated. Not defined (-1), picture
     * (4), group (5) and unknown codes throw ArgumentException2. fillType has already been
     * overwritten by then.
     */
    final void setFromSource(FillStyle2 color) {
        this.fillType = color.getFillType();
        switch (color.getFillType()) {
            case -1:
            case 4:
            case 5:
                throw new ArgumentException2();
            case 0:
                break;
            case 1:
                // The source colour is converted to an ArgbColor and copied before the solid fill
                // takes it.
                this.solidFill.copyFrom2(ArgbColor.fromColor(color.getSolidFillColor()).copyOf());
                break;
            case 2:
                this.gradientFill.setFrom(color.getGradientFormat());
                break;
            case 3:
                this.patternFill.copyFrom(color.getPatternFormat());
                break;
            default:
                throw new ArgumentException2();
        }
        // Reached only when the switch does not throw, so the flag and the version bump happen
        // only for accepted kinds.
        rotateWithShape = color.getRotateWithShape() ? (byte) 1 : (byte) 0;
        bumpVersion();
    }

    @Override
    public final long getVersion() {
        // Each step adds in unsigned 32-bit arithmetic and masks the sum, so the total wraps. For
        // example, a local count of 0xFFFFFFFF plus a solid-fill version of 2 gives 1.
        long v = version;
        v = (v & 0xffffffffL) + (solidFill.getVersion() & 0xffffffffL) & 0xffffffffL;
        v = (v & 0xffffffffL) + (gradientFill.getVersion() & 0xffffffffL) & 0xffffffffL;
        v = (v & 0xffffffffL) + (patternFill.getVersion() & 0xffffffffL) & 0xffffffffL;
        return v;
    }

    private void bumpVersion() {
        ++version;
    }

    @Override
    public boolean equals(Object obj) {
        FillFormat6 value = TypeHelper.tryCast(obj, FillFormat6.class);
        if (value == null)
            return false;
        if (fillType != value.getFillType())
            return false;
        // With type 1 only the solid colours decide the result. Gradient and pattern also need
        // equal rotate flags. Every other code matches on the type alone.
        switch (fillType) {
            case 0:
                break;
            case 1:
                return solidFill.equals(value.getSolidFill());
            case 2:
                if (!gradientFill.equals(value.getGradientFill()))
                    return false;
                if (rotateWithShape != value.getRotateWithShape())
                    return false;
                break;
            case 3:
                if (!patternFill.equals(value.getPatternFill()))
                    return false;
                if (rotateWithShape != value.getRotateWithShape())
                    return false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Any code outside -1 to 5 falls through the switch and throws
        // ArgumentOutOfRangeException2.
        switch (fillType) {
            case -1:
                return "FillFormat: NotDefined";
            case 0:
                return "FillFormat: NoFill";
            case 1:
                return StringUtils.concatAll("FillFormat: ", solidFill.toString());
            case 2:
                return "FillFormat: Gradient";
            case 3:
                return "FillFormat: Pattern";
            case 4:
                return "FillFormat: Picture";
            case 5:
                return "FillFormat: Group";
        }
        throw new ArgumentOutOfRangeException2();
    }

    @Override
    public final IChartElement getParent() {
        return owner;
    }

}
