/*
 * Holds run shading and font attributes: a texture code, background and foreground brushes, and
 * six font names. An instance either keeps its own values or inherits them from an entry of a
 * ShadingSource. While inheritSource is set, the texture and color getters read through
 * getInheritedSource. The first texture or color setter calls copyInheritedValues, which copies
 * the source's values and cuts the link, so the edit lands only on this object. Font getters and
 * setters always use this object's own fields. Equality and hashing cover the same nine values,
 * and cloning is refused while the attribute is still inherited.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper;

public class RunAttributes extends ComplexAttribute implements InheritableAttribute, Cloneable {
    /**
     * Starts as a standalone attribute: clearFormatting leaves inheritSource null and sets both
     * brushes to Brush2.EMPTY instead of null.
     */
    RunAttributes() {
        clearFormatting();
    }

    /**
     * Creates an inherited attribute; its own fields keep Java defaults (texture 0, null brushes
     * and fonts) until copyInheritedValues fills them.
     */
    RunAttributes(ShadingSource inheritSource, int id) {
        this.inheritSource = inheritSource;
        parentIndex = id;
    }

    /**
     * Besides resetting values, this clears inheritSource, so a formerly inherited attribute
     * becomes standalone with empty brushes.
     */
    public void clearFormatting() {


        inheritSource = null;
        texture = 0;
        backgroundColor = Brush2.EMPTY;
        foregroundColor = Brush2.EMPTY;
        fontAscii = null;
        fontEastAsia = null;
        fontHAnsi = null;
        fontComplex = null;
        fontHint = null;
        fontSymbol = null;
    }


    final boolean equalsAttr(RunAttributes other) {

        try {
            if (Adapters.referenceEquals(null, other)) {
                return false;
            } else if (Adapters.referenceEquals(this, other)) {
                return true;
            } else {
                // Texture and colors go through the getters, so inherited values are compared;
                // font names are compared from each object's own fields.
                return this.getTexture() == other.getTexture()
                        && Brush2.areEqual(this.getBackgroundColor(), other.getBackgroundColor())
                        && Brush2.areEqual(this.getForegroundColor(), other.getForegroundColor())
                        && StringHelper.equals(this.fontAscii, other.fontAscii)
                        && StringHelper.equals(this.fontEastAsia, other.fontEastAsia)
                        && StringHelper.equals(this.fontHAnsi, other.fontHAnsi)
                        && StringHelper.equals(this.fontComplex, other.fontComplex)
                        && StringHelper.equals(this.fontHint, other.fontHint)
                        && StringHelper.equals(this.fontSymbol, other.fontSymbol);
            }
        } catch (Exception e) {
            // Any failure, such as one raised while resolving an inherited source, is rethrown
            // unchecked because equalsAttr declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }


    @Override
    public boolean equals(Object obj) {
        if (Adapters.referenceEquals(null, obj)) {
            return false;
        }
        if (Adapters.referenceEquals(this, obj)) {
            return true;
        }

        // Exact class match: an instance of a subclass never equals a RunAttributes.
        if (obj.getClass() != RunAttributes.class) {
            return false;
        }

        return equalsAttr((RunAttributes) obj);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 397 and XORs in the next value's hash (0 for null); int overflow
        // simply wraps around.
        int hashCode = (int) getTexture();
        hashCode = (hashCode * 397) ^ (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
        hashCode = (hashCode * 397) ^ (getForegroundColor() != null ? getForegroundColor().hashCode() : 0);
        hashCode = (hashCode * 397) ^ (fontAscii != null ? fontAscii.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (fontEastAsia != null ? fontEastAsia.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (fontHAnsi != null ? fontHAnsi.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (fontComplex != null ? fontComplex.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (fontHint != null ? fontHint.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (fontSymbol != null ? fontSymbol.hashCode() : 0);
        return hashCode;
    }

    private void copyInheritedValues() {
        // notifyChanging runs before any field changes, including when the attribute is not
        // inherited and nothing is copied.
        notifyChanging();

        // When inherited, copy all values from the source attribute and stop inheriting.
        if (isInherited()) {
            RunAttributes src = getInheritedSource();
            if (src == null)
                throw new NullPointerException("src");

            inheritSource = src.inheritSource;
            parentIndex = src.parentIndex;
            // Texture and colors come from src's getters, so if src itself inherits, the resolved
            // values are copied.
            texture = src.getTexture();
            backgroundColor = src.getBackgroundColor();
            foregroundColor = src.getForegroundColor();
            fontAscii = src.fontAscii;
            fontEastAsia = src.fontEastAsia;
            fontHAnsi = src.fontHAnsi;
            fontComplex = src.fontComplex;
            fontHint = src.fontHint;
            fontSymbol = src.fontSymbol;
            inheritSource = null;
        }
    }

    @Deprecated
    @Override
    public boolean isInheritedComplexAttr() {
        return isInherited();
    }

    @Deprecated
    @Override
    public InheritableAttribute getParent() {
        // Same rule as cloneOwn: only an attribute holding its own values may be cloned.
        if (isInherited())
            throw new IllegalStateException("Cannot clone an inherited attribute.");

        return (RunAttributes) memberwiseClone();
    }

    final boolean isInherited() {
        // inheritSource alone decides inheritance; parentIndex is ignored while it is null.
        return inheritSource != null;
    }

    final Brush2 getForegroundColor() {
        if (isInherited())
            return getInheritedSource().getForegroundColor();
        else
            return foregroundColor;
    }

    final void setForegroundColor(Brush2 value) {
        // The inherited values must be copied first, or the other fields would stay at their
        // defaults once inheritance ends.
        copyInheritedValues();

        foregroundColor = value;
    }

    final Brush2 getBackgroundColor() {
        if (isInherited())
            return getInheritedSource().getBackgroundColor();
        else
            return backgroundColor;
    }

    final void setBackgroundColor(Brush2 value) {
        copyInheritedValues();

        backgroundColor = value;
    }

    public int getTexture() {
        if (isInherited()) {
            return getInheritedSource().getTexture();
        } else {
            return texture;
        }
    }

    public void setTexture(int value) {
        copyInheritedValues();

        texture = value;
    }

    final String getFontAscii() {
        // Font accessors never consult the inherited source, even while inheritSource is set.
        return fontAscii;
    }

    final void setFontAscii(String value) {
        fontAscii = value;
    }

    final String getFontEastAsia() {
        return fontEastAsia;
    }

    final void setFontEastAsia(String value) {
        fontEastAsia = value;
    }

    final String getFontHAnsi() {
        return fontHAnsi;
    }

    final void setFontHAnsi(String value) {
        fontHAnsi = value;
    }

    final String getFontComplex() {
        return fontComplex;
    }

    final void setFontComplex(String value) {
        fontComplex = value;
    }

    final String getFontHint() {
        return fontHint;
    }

    final void setFontHint(String value) {
        fontHint = value;
    }

    final String getFontSymbol() {
        return fontSymbol;
    }

    final void setFontSymbol(String value) {
        fontSymbol = value;
    }

    /**
     * Tells if the attribute is visible.
     *
     * @return true if the texture is neither 0 nor 65535, or the foreground color is not empty.
     */
    final boolean isVisible() {
        // && binds tighter than ||: texture 65535 with an empty foreground gives false, and
        // texture 0 with a non-empty foreground gives true.
        if (getTexture() != 0 && getTexture() != 65535 || !getForegroundColor().isEmpty())
            return true;

        return false;
    }

    private int texture;
    private Brush2 backgroundColor;
    private Brush2 foregroundColor;
    private String fontAscii;
    private String fontEastAsia;
    private String fontHAnsi;
    private String fontComplex;
    private String fontHint;
    private String fontSymbol;

    final RunAttributes cloneOwn() {
        if (isInherited())
            throw new IllegalStateException("Cannot clone an inherited attribute.");

        return (RunAttributes) memberwiseClone();
    }

    /**
     * Non-null only while inheriting; parentIndex selects the entry inside it.
     */
    private ShadingSource inheritSource;
    private int parentIndex;

    private RunAttributes getInheritedSource() {
        // The fetched entry must be a RunAttributes, or the cast throws ClassCastException.
        return (RunAttributes) inheritSource.fetchInheritedShadingAttr(parentIndex);
    }

    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            // Wraps the checked exception so memberwiseClone callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
