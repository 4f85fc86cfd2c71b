/*
 * Holds a pattern fill's style byte and its foreground and background color resolvers. They can be
 * filled from a PatternFormat2 source, copied from another PatternFill, or resolved against a
 * slide. Resolved colors are exposed as ArgbColor and as java.awt.Color. A static helper renders a
 * pattern bitmap by blending two colors pixel by pixel. The generic PropertyBase overrides cast
 * their argument to the typed overloads, so any other type throws ClassCastException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.common.chart.layout.internal.types.TypeHelper;
import com.belvovio.signature.internal.common.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.common.chart.layout.ms.System.SystemArray;
import java.awt.Color;

class PatternFill extends PropertyBase implements PatternFormat {
    byte patternStyle;
    ColorResolver foreColor = new ColorResolver(this);
    ColorResolver backColor = new ColorResolver(this);

    /**
     * Copies the style directly. Each of the other fill's color resolvers is passed to inheritFrom
     * on the matching resolver here.
     */
    void copyFrom(PatternFill other) {
        this.patternStyle = other.getPatternStyle();
        this.foreColor.inheritFrom(other.foreColor);
        this.backColor.inheritFrom(other.backColor);
    }

    /**
     * The base applyFrom runs first. A style or color type of -1 in the source counts as unset, so
     * only fields that are set overwrite the current values.
     */
    void loadFrom(PatternFormat2 source) {
        super.applyFrom(source);
        if (source.getPatternStyle() != -1) {
            this.patternStyle = source.getPatternStyle();
        }

        if (source.getForeground().getColorType() != -1) {
            this.foreColor.setColorSource((SolidColorFormat) source.getForeground());
        }

        if (source.getBackground().getColorType() != -1) {
            this.backColor.setColorSource((SolidColorFormat) source.getBackground());
        }

    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 options) {
        this.foreColor.resolve(slide, options);
        this.backColor.resolve(slide, options);
    }

    @Override
    void readChild(ISlide slide) {
    }

    /**
     * Null never matches. Otherwise style, foreground and background must all be equal, checked in
     * that order.
     */
    boolean matches(PatternFill other) {
        if (other == null) {
            return false;
        } else if (this.patternStyle != other.patternStyle) {
            return false;
        } else if (!this.foreColor.equals(other.foreColor)) {
            return false;
        } else {
            return this.backColor.equals(other.backColor);
        }
    }

    @Override
    public final byte getPatternStyle() {
        return this.patternStyle;
    }

    @Override
    public final Color getForeColor() {
        return ArgbColor.toColorOrNull(this.foreColorModel());
    }

    ArgbColor foreColorModel() {
        return this.foreColor.getResolvedColor();
    }

    @Override
    public final Color getBackColor() {
        return ArgbColor.toColorOrNull(this.backColorModel());
    }

    ArgbColor backColorModel() {
        return this.backColor.getResolvedColor();
    }

    /**
     * The bitmap takes its columns from pattern dimension 1 and its rows from dimension 0. An
     * index whose entry has a null bitmap falls back to entry 1.
     */
    static RasterBitmap buildBlendedImage(int width, byte patternIndex, ArgbColor backColor, ArgbColor foreColor) {
        byte[][] pattern = PatternFormat2.patterns.get_Item((int) patternIndex).bitmap;
        if (pattern == null) {
            pattern = PatternFormat2.patterns.get_Item(1).bitmap;
        }

        RasterBitmap bmp = new RasterBitmap(SystemArray.wrapRanked(pattern, 2).getUpperBound(1) + 1, SystemArray.wrapRanked(pattern, 2).getUpperBound(0) + 1, width);

        for (int y = 0; y <= SystemArray.wrapRanked(pattern, 2).getUpperBound(0); ++y) {
            for (int x = 0; x <= SystemArray.wrapRanked(pattern, 2).getUpperBound(1); ++x) {
                // Pattern intensity weights the fore color against the back color
                float fore = (pattern[y][x] & 255) / 255.0F;
                float back = 1.0F - fore;
                // Each channel is masked to 0-255, mixed linearly and rounded half to even. For a
                // pattern byte of 128 the fore weight is about 0.502, so fore red 255 over back
                // red 0 gives 128.
                ArgbColor blend = ArgbColor.fromArgbParts(TypeHelper.convertTo(Double.valueOf(MathUtils.roundToEven((foreColor.getAlpha() & 255) * fore + (backColor.getAlpha() & 255) * back)), 14), TypeHelper.convertTo(Double.valueOf(MathUtils.roundToEven((foreColor.getRed() & 255) * fore + (backColor.getRed() & 255) * back)), 14), TypeHelper.convertTo(Double.valueOf(MathUtils.roundToEven((foreColor.getGreen() & 255) * fore + (backColor.getGreen() & 255) * back)), 14), TypeHelper.convertTo(Double.valueOf(MathUtils.roundToEven((foreColor.getBlue() & 255) * fore + (backColor.getBlue() & 255) * back)), 14)).copyOf();
                bmp.setPixel(x, y, blend);
            }
        }

        return bmp;
    }

    @Override
    boolean isEqualTo(PropertyBase other) {
        return this.matches((PatternFill) other);
    }

    @Override
    void applyFrom(Object source) {
        this.loadFrom((PatternFormat2) source);
    }

    @Override
    void copyFrom(PropertyBase other) {
        this.copyFrom((PatternFill) other);
    }
}
