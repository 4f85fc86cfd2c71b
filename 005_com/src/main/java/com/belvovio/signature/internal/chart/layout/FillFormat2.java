/*
 * Holds one fill definition as a type code plus a lazily created sub-object for the type-specific
 * detail: type 1 uses a ColorResolver, type 2 a GradientFill2 and type 3 a PatternFill. loadFrom
 * fills it from a LineFillFormat source, and copyFrom fills it from another FillFormat2. The
 * readChild methods then let the active sub-object resolve itself against a slide. The
 * PropertyBase overrides reach these methods through casts, so callers must pass objects of the
 * matching types.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import java.awt.Color;

class FillFormat2 extends PropertyBase implements FillStyle2 {
    /**
     * -1 marks that no fill type is set, and it is the value right after construction.
     */
    byte fillType;
    boolean rotateWithShape;
    private ColorResolver gradientFill;
    private GradientFill2 patternFill;
    private PatternFill blipFill;

    FillFormat2() {
        this.reset();
    }

    private void reset() {
        // Only the type and the rotation flag are reset; any sub-objects already created keep
        // their contents.
        this.fillType = -1;
        this.rotateWithShape = false;
    }

    void copyFrom(FillFormat2 format) {
        this.fillType = format.fillType;
        this.rotateWithShape = format.rotateWithShape;
        // Only the sub-object of the copied type is updated; the others keep whatever they held
        // before.
        switch (this.getFillType()) {
            case 1: {
                this.getGradientFill().inheritFrom(format.getGradientFill());
                break;
            }
            case 2: {
                this.getPatternFill().copyFrom(format.getPatternFill());
                break;
            }
            case 3: {
                this.getBlipFill().copyFrom(format.getBlipFill());
                break;
            }
        }
    }

    void loadFrom(LineFillFormat source) {
        super.apply(source);
        // A source with type -1 leaves this fill unchanged, including its rotation flag.
        if (source.getFillType() != -1) {
            this.fillType = source.getFillType();
            switch (this.getFillType()) {
                case -1: {
                    throw new ArgumentException2();
                }
                case 0: {
                    break;
                }
                case 1: {
                    // Each type copies detail only when the source's sub-object reports that it
                    // was loaded, so an unloaded part keeps the current values.
                    if (((SolidColorFormat) source.getGradientFill()).getHelper().isLoaded()) {
                        this.getGradientFill().setColorSource((SolidColorFormat) source.getGradientFill());
                    }
                    break;
                }
                case 2: {
                    if (((GradientFill4) source.getPatternFill()).getHelper().isLoaded()) {
                        this.getPatternFill().loadFrom((GradientFill4) source.getPatternFill());
                    }
                    break;
                }
                case 3: {
                    if (((PatternFormat2) source.getSolidFill()).getHelper().isLoaded()) {
                        this.getBlipFill().loadFrom((PatternFormat2) source.getSolidFill());
                    }
                    break;
                }
                // Types 4 and 5 and any other unlisted code are rejected with ArgumentException2,
                // after fillType has already been overwritten.
                case 4: 
                case 5: {
                    throw new ArgumentException2();
                }
                default: {
                    throw new ArgumentException2();
                }
            }
            // Any source value other than -1 replaces the flag, and only the value 1 makes it
            // true.
            if (source.getRotateWithShape() != -1) {
                this.rotateWithShape = source.getRotateWithShape() == 1;
            }
        }
    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 renderOptions) {
        // Type 1 resolves its colour using the render options, types 2 and 3 forward to their own
        // readers, and other types need no work.
        switch (this.getFillType()) {
            case 1: {
                this.getGradientFill().resolve(slide, renderOptions);
                break;
            }
            case 2: {
                this.getPatternFill().readChildWith(slide, renderOptions);
                break;
            }
            case 3: {
                this.getBlipFill().readChildWith(slide, renderOptions);
                break;
            }
        }
    }

    @Override
    void readChild(ISlide slide) {
        switch (this.getFillType()) {
            // Type 1 has no work here; it is handled only in readChildWith.
            case 2: {
                this.getPatternFill().readChild(slide);
                break;
            }
            case 3: {
                this.getBlipFill().readChild(slide);
                break;
            }
        }
    }

    boolean equalsFill(FillFormat2 other) {
        if (other == null) {
            return false;
        }
        if (this.fillType != other.fillType) {
            return false;
        }
        // Type 1 compares only the colour source, while types 2 and 3 also compare the rotation
        // flag; any other matching code, -1 and 0 included, counts as equal with no further check.
        switch (this.fillType) {
            case 1: {
                return this.getGradientFill().equals(other.getGradientFill());
            }
            case 2: {
                return this.getPatternFill().equals(other.getPatternFill()) && this.rotateWithShape == other.rotateWithShape;
            }
            case 3: {
                return this.getBlipFill().equals(other.getBlipFill()) && this.rotateWithShape == other.rotateWithShape;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public final byte getFillType() {
        return this.fillType;
    }

    @Override
    public final Color getSolidFillColor() {
        return ArgbColor.toColorOrNull(this.getGradientColorSet());
    }

    ArgbColor getGradientColorSet() {
        return this.getGradientFill().getResolvedColor();
    }

    @Override
    public final GradientFillView getGradientFillView() {
        // Returns the field directly, so the value stays null until getPatternFill has created it;
        // the same holds for getPatternFillView and the blip field.
        return this.patternFill;
    }

    @Override
    public final PatternFormat getPatternFillView() {
        return this.blipFill;
    }

    @Override
    public final boolean getRotateWithShape() {
        return this.rotateWithShape;
    }

    /**
     * Created on first use, passing this fill to its constructor; GradientFill2 and PatternFill
     * below are created on first use with no argument.
     */
    final ColorResolver getGradientFill() {
        if (this.gradientFill == null) {
            this.gradientFill = new ColorResolver(this);
        }
        return this.gradientFill;
    }

    final GradientFill2 getPatternFill() {
        if (this.patternFill == null) {
            this.patternFill = new GradientFill2();
        }
        return this.patternFill;
    }

    final PatternFill getBlipFill() {
        if (this.blipFill == null) {
            this.blipFill = new PatternFill();
        }
        return this.blipFill;
    }

    @Override
    boolean isEqualTo(PropertyBase propertyBase) {
        return this.equalsFill((FillFormat2) propertyBase);
    }

    @Override
    void apply(Object loadingSource) {
        this.loadFrom((LineFillFormat) loadingSource);
    }

    @Override
    void applyTo(PropertyBase destination) {
        this.copyFrom((FillFormat2) destination);
    }
}
