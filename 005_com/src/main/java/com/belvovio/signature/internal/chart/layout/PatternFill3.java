/*
 * Stores a pattern fill's style byte and its fore and back ArgbColor values, exposes the colors as
 * java.awt.Color, copies all three from any EntryTemplate and compares them by value. The hash
 * code is one constant, so every instance shares it and equality rests wholly on isEqualTo.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

import java.awt.Color;

public class PatternFill3 implements EntryTemplate {
    private ArgbColor foreColor = new ArgbColor();
    private ArgbColor backColor = new ArgbColor();
    /**
     * -1 matches the NotDefined constant in PatternStyleType and stays until copyFrom sets another
     * style.
     */
    private byte patternStyle = -1;

    PatternFill3() {
        ArgbColor.knownColor35().copyTo(this.foreColor);
        ArgbColor.knownColor164().copyTo(this.backColor);
    }

    @Override
    public final byte getPatternStyle() {
        return this.patternStyle;
    }

    @Override
    public final Color getForeColor() {
        return ArgbColor.toColorOrNull(this.getForeColorStorage());
    }

    ArgbColor getForeColorStorage() {
        return this.foreColor;
    }

    @Override
    public final Color getBackColor() {
        return ArgbColor.toColorOrNull(this.getBackColorStorage());
    }

    ArgbColor getBackColorStorage() {
        return this.backColor;
    }

    final void copyFrom(EntryTemplate sourceFormat) {
        // Replaces the color objects rather than writing into the existing ones, building each
        // from the source's Color getter.
        this.foreColor = ArgbColor.fromColor(sourceFormat.getForeColor()).copyOf();
        this.backColor = ArgbColor.fromColor(sourceFormat.getBackColor()).copyOf();
        this.patternStyle = sourceFormat.getPatternStyle();
    }

    @Override
    public boolean equals(Object obj) {
        final PatternFill3 that = TypeHelper.castTo(obj, PatternFill3.class);
        return that != null && this.isEqualTo(that);
    }

    @Override
    public int hashCode() {
        return 23454;
    }

    final boolean isEqualTo(PatternFill3 pattern) {
        if (pattern == null)
            return false;

        // Checks the style first, then the fore color, then the back color; the first mismatch
        // returns false.
        if (this.patternStyle != pattern.getPatternStyle())
            return false;

        if (!this.foreColor.equals(pattern.getForeColorStorage().copyOf()))
            return false;

        if (!this.backColor.equals(pattern.getBackColorStorage().copyOf()))
            return false;

        return true;
    }
}
