/*
 * Stores a fill as a type code plus four sub-formats (solid, gradient, picture, pattern), of which
 * only the one matching the code is meaningful. The codes, as toString spells them out, are -1
 * undefined, 0 none, 1 solid, 2 gradient, 3 pattern, 4 picture and 5 group. Values arrive through
 * copyFrom from another PictureFill or through loadFrom from a SolidFill view, and every setter or
 * load increments a private counter. getVersion adds that counter to the four sub-format versions,
 * so a change anywhere below also changes the result. Equality compares only the sub-format
 * selected by the type code.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class FillFormat implements Versioned, PictureFill {
    /**
     * Shared template whose fill type and rotate flag are both -1; the public constructor takes
     * its starting values from here.
     */
    static final FillFormat DEFAULT = new FillFormat();
    private final SolidColorFormat solidFill;
    private final GradientFill4 gradientFill;
    private final PictureFillFormat4 pictureFill;
    private final PatternFormat2 patternFill;
    private byte rotateWithShape;

    /**
     * The sub-formats are taken as given, not created; parent is set only on this path, so DEFAULT
     * keeps a null parent.
     */
    FillFormat(IChartElement p, SolidColorFormat sf, PictureFillFormat4 pif, GradientFill4 gf, PatternFormat2 pf)
    {
        this.parent = p;
        solidFill = sf;
        pictureFill = pif;
        gradientFill = gf;
        patternFill = pf;
        // New instances therefore start undefined, with fill type -1 and rotate flag -1.
        this.fillType = DEFAULT.getFillType();
        rotateWithShape = (byte)DEFAULT.getRotateWithShape();
    }

    private FillFormat()
    {
        this.fillType = -1;
        rotateWithShape = -1;
        // The private constructor builds its own sub-formats, each given this instance as owner.
        solidFill = new SolidColorFormat(this, 7);
        gradientFill = new GradientFill4(this);
        pictureFill = new PictureFillFormat4(this);
        patternFill = new PatternFormat2(this);
    }

    private byte fillType;

    @Override
    public final byte getFillType() {
        return fillType;
    }

    public final void setFillType(byte value) {
        fillType = value;
        markChanged();
    }

    @Override
    public final ColorFormat getPictureColor() {
        return solidFill;
    }

    @Override
    public final GradientFill6 getPictureTile() {
        return gradientFill;
    }

    @Override
    public final PatternFillFormat getPictureStretch() {
        return patternFill;
    }

    @Override
    public final PictureFormat getPictureBlip() {
        return pictureFill;
    }

    @Override
    public final byte getRotateWithShape() {
        return rotateWithShape;
    }

    public final void setRotateWithShape(byte value) {
        rotateWithShape = value;
        markChanged();
    }

    final void copyFrom(PictureFill source) {
        // Copying undefined onto undefined does nothing and leaves the version unchanged; every
        // other case copies all four sub-formats, not only the active one.
        if (this.fillType == -1 && source.getFillType() == -1)
            return;

        this.fillType = source.getFillType();
        solidFill.copyFrom2(source.getPictureColor());
        gradientFill.setFrom(source.getPictureTile());
        pictureFill.copyFrom(source.getPictureBlip());
        patternFill.copyFrom(source.getPictureStretch());
        rotateWithShape = source.getRotateWithShape();
        markChanged();
    }

    final void loadFrom(SolidFill source) {
        fillType = source.getFillType();
        // Only the sub-format for the incoming type is loaded, and the others keep their previous
        // content. Undefined (-1), group (5) and unknown codes throw ArgumentException, with
        // fillType already assigned above at that point.
        switch (source.getFillType()) {
            case 4:
                pictureFill.copyFromOptions(source.getBlipFill());
                break;

            case 2:
                gradientFill.setFromView(source.getGradientFill());
                break;

            case 0:
                break;
            case 3:
                patternFill.copyFromPattern(source.getPatternFill());
                break;

            case 1:
                solidFill.setBaseColor(ArgbColor.fromColor(source.getSolidFillColor()).copyOf());
                break;

            case -1:
            case 5:
            default:
                throw new ArgumentException();
        }

        // The boolean becomes 1 or 0, so a successful load never leaves the rotate flag at -1.
        rotateWithShape = (byte)(source.getRotateWithShape() ? 1 : 0);
        markChanged();
    }

    private long version;

    // Versions are added as unsigned 32-bit values.
    @Override
    public final long getVersion() {
        // Example: an own counter of 0xFFFFFFFF plus a solid version of 1 masks to 0 before the
        // gradient version is added.
        return ((((version & 0xffffffffL) + (solidFill.getVersion() & 0xffffffffL) & 0xffffffffL)
                + (gradientFill.getVersion() & 0xffffffffL) & 0xffffffffL) + (pictureFill.getVersion() & 0xffffffffL) & 0xffffffffL)
                + (patternFill.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    /**
     * Every mutator here calls this, but the constructors do not, so a fresh instance has an own
     * counter of 0.
     */
    private void markChanged() {
        version++;
    }

    private IChartElement parent;

    @Override
    public final IChartElement getParent() {
        return parent;
    }

    public boolean equals(Object o) {
        PictureFill other = TypeHelper.tryCast(o, PictureFill.class);
        // Objects that are not a PictureFill fall back to Object.equals, which is reference
        // identity.
        if (other == null)
            return super.equals(o);

        if (fillType != other.getFillType())
            return false;

        // The rotate flag counts only for picture, gradient and pattern fills; solid fills compare
        // only their color, and none, undefined and group fills are equal once their type codes
        // match.
        switch (this.fillType) {
            case 4:
                return pictureFill.equals(other.getPictureBlip())
                        && rotateWithShape == other.getRotateWithShape();

            case 2:
                return gradientFill.equals(other.getPictureTile())
                        && rotateWithShape == other.getRotateWithShape();

            case 3:
                return patternFill.equals(other.getPictureStretch())
                        && rotateWithShape == other.getRotateWithShape();

            case 1:
                return solidFill.equals(other.getPictureColor());

            default:
                return true;
        }
    }

    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        switch (this.fillType) {
            case -1:
                return "FillFormat: NotDefined";
            case 0:
                return "FillFormat: NoFill";
            case 4:
                return "FillFormat: Picture";
            case 3:
                return "FillFormat: Pattern";
            case 1:
                return StringUtils.concatAll("FillFormat: ", solidFill.toString());
            case 2:
                return "FillFormat: Gradient";
            case 5:
                return "FillFormat: Group";
            // Codes outside -1..5 throw ArgumentOutOfRangeException.
            default:
                throw new ArgumentOutOfRangeException();
        }
    }
}
