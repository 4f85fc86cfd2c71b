/*
 * Wraps a java.awt.Font together with the size, unit code and TextAttribute map it was derived
 * from, so one text style can be re-expressed in other unit systems. Construction validates size,
 * unit and style, fills the attribute map (family, weight, posture, size converted to unit 2,
 * style flags), then derives the Font from the family's base font. The static copy helpers clone
 * an instance, convert its size through MatrixFactory at a resolution or a renderer's DPI, write
 * the new SIZE into the attribute map and derive the Font again. Style is a bit set (1 bold, 2
 * italic, 4 underline, 8 strikethrough) that applyStyle writes and getStyle reads back from the
 * Font. After dispose, every path through getFont throws.
 */
package com.belvovio.signature.internal.cad.internal.imaging.font;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.helpers.EnumHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.helpers.Marker;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.ArgumentException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.lookup.FillFormat;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.lookup.FontLoader;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.units.MatrixFactory;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable2;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

@Marker
public final class CadFont implements Disposable, Disposable2, Cloneable {
    /**
     * Unit code that size is expressed in; starts at 3 until init or a constructor replaces it.
     * copyFor sets it to the renderer's page unit, while scaledCopy leaves the source's value.
     */
    private int units;
    private final FontFamily family;
    private String fontName;
    private float size;
    private Font font;
    private char unitChar;
    private boolean fractional;
    /**
     * Attributes the current Font is derived from; the copy helpers update its SIZE entry before
     * deriving again. Object.clone copies this final reference, so a clone and its source share
     * one map.
     */
    private final Map<TextAttribute, Object> attributes;
    static float[] scales;
    private boolean disposed;

    /**
     * Every method that reads the Font goes through here, so after dispose isBold, getStyle,
     * equals and hashCode throw ArgumentException too.
     */
    public Font getFont() {
        if (this.disposed) {
            throw new ArgumentException("Parameter is invalid");
        } else {
            return this.font;
        }
    }

    /**
     * The Font gets a restyled Hashtable copy of the source Font's attributes, while this object's
     * own map is a HashMap copy of the source map, restyled in place. Size, units and name come
     * from the source unchanged, and a disposed source throws at the first getFont call.
     */
    public CadFont(CadFont source, int style) {
        this.units = 3;
        this.fontName = null;
        this.size = 0.0F;
        this.unitChar = 1;
        this.fractional = false;
        this.attributes = new HashMap();
        this.disposed = false;
        this.font = source.getFont().deriveFont(applyStyle(source.getFont().getAttributes(), style, true));
        this.attributes.putAll(source.attributes);
        applyStyle(this.attributes, style, false);
        this.units = source.units;
        this.family = source.family;
        this.unitChar = source.unitChar;
        this.fontName = source.getFontName();
        this.fractional = source.isFractional();
        this.size = source.size;
    }

    /**
     * Returns a clone whose size is converted for targetUnits, with its Font derived again from
     * the family base font at the new SIZE. The branch is picked by the target unit, then by the
     * source's unit. For targets 6 or 5 with a source unit that no inner case covers, newSize
     * stays 0.0 and that value goes into SIZE.
     */
    static CadFont scaledCopy(CadFont source, int targetUnits, float resolution) {
        CadFont copy = (CadFont) source.duplicate();
        double newSize = 0.0D;
        // Font.getSize is the integer point size, so fractions are dropped before it is converted
        // from unit 2 to the source's units. The attribute then gets the same value as the size
        // field.
        if (MatrixFactory.isDeviceUnit(targetUnits)) {
            copy.size = MatrixFactory.convertScaled(2, source.getUnits(), resolution, copy.font.getSize());
            newSize = (double) copy.size;
        } else if (targetUnits == 3) {
            if (MatrixFactory.isDeviceUnit(source.getUnits())) {
                newSize = MatrixFactory.convertScaled(2, targetUnits, resolution, copy.font.getSize());
                copy.size = (float) newSize;
            } else {
                // A temporary font at unit code 0 supplies getSizeInUnits, which is converted from
                // the source's units to unit 2.
                CadFont reference = new CadFont(copy.getFontName(), copy.getSize(), 0);
                newSize = MatrixFactory.convertScaled(source.getUnits(), 2, resolution, reference.getSizeInUnits());
                copy.size = (float) newSize;
            }
        } else if (targetUnits == 6) {
            if (MatrixFactory.isDeviceUnit(source.getUnits())) {
                newSize = MatrixFactory.convertScaled(2, targetUnits, resolution, copy.font.getSize());
                copy.size = (float) newSize;
            } else if (source.getUnits() == 6) {
                newSize = MatrixFactory.convertScaled(2, targetUnits, resolution, copy.getSize());
                copy.size = (float) newSize;
            } else if (source.getUnits() == 3) {
                CadFont reference = new CadFont(copy.getFontName(), copy.getSize(), 0);
                // This branch converts at MatrixFactory.getResolution() rather than at the
                // resolution argument.
                newSize = MatrixFactory.convertScaled(2, 3, MatrixFactory.getResolution(),
                        reference.getSizeInUnits());
                copy.size = (float) newSize;
            }
        } else if (targetUnits == 5) {
            if (MatrixFactory.isDeviceUnit(source.getUnits())) {
                newSize = MatrixFactory.convertScaled(2, targetUnits, resolution, copy.font.getSize());
                copy.size = (float) newSize;
            } else if (source.getUnits() == 3) {
                new CadFont(copy.getFontName(), copy.getSize(), 0);
                newSize = MatrixFactory.convertScaled(6, targetUnits, resolution, copy.getSize());
                copy.size = (float) newSize;
            } else if (source.getUnits() == 6) {
                // The temporary font's size in units is multiplied by the default resolution and
                // converted without a resolution argument.
                newSize = MatrixFactory.convert(2, 6,
                        new CadFont(copy.getFontName(), copy.getSize(), 0).getSizeInUnits()
                                * MatrixFactory.getResolution());
                copy.size = (float) newSize;
            }
        } else {
            // The target-unit value becomes the attribute size, and the size field is that value
            // converted from unit 2 back to the source's units.
            newSize = MatrixFactory.convert(2, targetUnits, copy.font.getSize());
            copy.size = MatrixFactory.convert(2, source.getUnits(), (float) newSize);
        }

        copy.attributes.put(TextAttribute.SIZE, new Float(newSize));
        // Deriving from the family base font, not from the clone's Font, leaves the attribute map
        // as the only carrier of style and size.
        copy.font = copy.family.getBaseFont().deriveFont(copy.attributes);
        return copy;
    }

    static CadFont copyFor(BaseRenderer renderer, CadFont source) {
        return copyFor(renderer, source, renderer.getPageUnit());
    }

    /**
     * Converts the size from the source's units to targetUnits at the renderer's DPI and stores it
     * in both the size field and SIZE. units is then set to the page unit even when targetUnits
     * differs from it.
     */
    static CadFont copyFor(BaseRenderer renderer, CadFont source, int targetUnits) {
        CadFont copy = (CadFont) source.duplicate();
        float currentSize = copy.size;
        int sourceUnits = source.getUnits();
        float newSize = (float) MatrixFactory.convertAt(sourceUnits, targetUnits, renderer.getDpi(), currentSize);
        copy.attributes.put(TextAttribute.SIZE, newSize);
        copy.font = copy.family.getBaseFont().deriveFont(copy.attributes);
        copy.size = newSize;
        copy.units = renderer.getPageUnit();
        return copy;
    }

    public CadFont(FontFamily family, float emSize) {
        // Defaults are style 0, unit 3, unitChar 1 and not fractional.
        this(family, emSize, 0, 3, (char) 1, false);
    }

    public CadFont(FontFamily family, float emSize, int style, int unit, char unitChar, boolean fractional) {
        this.units = 3;
        this.fontName = null;
        this.size = 0.0F;
        this.unitChar = 1;
        this.fractional = false;
        this.attributes = new HashMap();
        this.disposed = false;
        // A null family fails here, before init runs any other check.
        if (family == null) {
            throw new ArgumentNullException("family");
        } else {
            this.family = family;
            this.init(this.family.getName(), this.family.getBaseFont(), emSize, style, unit, unitChar, fractional,
                    false);
        }
    }

    /**
     * When fonts has no match for name, the generic family 1 is loaded through a new FontLoader
     * and its name is used instead. Only the derived Font is returned; the other outputs are
     * discarded.
     */
    static Font createFont(String name, float emSize, FillFormat fonts) {
        Font baseFont = fonts.findFont(name);
        if (baseFont == null) {
            name = FontFamily.getGenericName(1);
            baseFont = (new FontLoader()).loadFont(name);
        }

        // One-element arrays act as out parameters for applyFontSettings.
        float[] sizeOut = new float[]{emSize};
        int[] unitOut = new int[]{3};
        char[] unitCharOut = new char[]{(char) 1};
        boolean[] fractionalOut = new boolean[]{false};
        Font[] fontOut = new Font[]{null};
        HashMap[] attributesOut = new HashMap[]{null};
        String[] nameOut = new String[]{name};
        applyFontSettings(name, baseFont, emSize, 0, 3, (char) 1, false, unitOut, unitCharOut, fractionalOut,
                attributesOut, sizeOut, fontOut, nameOut);
        return fontOut[0];
    }

    // Same steps as init, but the results go into the given one-element arrays instead of fields.
    private static void applyFontSettings(String familyName, Font baseFont, float emSize, int style, int unit,
                                          char unitChar, boolean fractional, int[] unitOut, char[] unitCharOut,
                                          boolean[] fractionalOut, Map<TextAttribute, Object>[] attributesOut,
                                          float[] sizeOut, Font[] fontOut, String[] nameOut) {
        if (!Float.isNaN(emSize) && !Float.isInfinite(emSize) && !((double) emSize <= 0.0D)) {
            if (unit == 1) {
                throw new ArgumentException("Parameter \'unit\' cannot be Graphics.Display");
            } else if (!FontFamily.isStyleAvailable(familyName, baseFont, style)) {
                throw new ArgumentException("Font \'" + familyName + "\' does not support style \'"
                        + EnumHelper.getName(FontStyle.class, style) + "\'");
            } else {
                unitOut[0] = unit;
                unitCharOut[0] = unitChar;
                fractionalOut[0] = fractional;
                attributesOut[0] = new HashMap();
                attributesOut[0].put(TextAttribute.FAMILY, familyName);
                attributesOut[0].put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
                attributesOut[0].put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
                sizeOut[0] = emSize;
                double pointSize = (double) sizeOut[0];
                if (unitOut[0] != 2) {
                    pointSize = MatrixFactory.convert(unitOut[0], 2, sizeOut[0]);
                }

                attributesOut[0].put(TextAttribute.SIZE, (float) pointSize);
                applyStyle(attributesOut[0], style, false);
                fontOut[0] = baseFont.deriveFont(attributesOut[0]);
                if (!fontOut[0].getFamily().matches(familyName)) {
                    attributesOut[0].remove(TextAttribute.FAMILY);
                    fontOut[0] = baseFont.deriveFont((float) pointSize).deriveFont(attributesOut[0]);
                }

                nameOut[0] = fontOut[0].getName();
            }
        } else {
            throw new ArgumentException("Parameter \'emSize\' is invalid");
        }
    }

    /**
     * Checks run in order: emSize must be finite and above zero, unit 1 is rejected, then the
     * style must be available. No field or attribute changes until all three pass.
     */
    private void init(String familyName, Font baseFont, float emSize, int style, int unit, char unitChar,
                      boolean fractional, boolean reserved) {
        if (!Float.isNaN(emSize) && !Float.isInfinite(emSize) && !((double) emSize <= 0.0D)) {
            if (unit == 1) {
                throw new ArgumentException("Parameter \'unit\' cannot be Graphics.Display");
            } else if (!FontFamily.isStyleAvailable(familyName, baseFont, style)) {
                throw new ArgumentException("Font \'" + familyName + "\' does not support style \'"
                        + EnumHelper.getName(FontStyle.class, style) + "\'");
            } else {
                this.units = unit;
                this.unitChar = unitChar;
                this.fractional = fractional;
                this.attributes.put(TextAttribute.FAMILY, familyName);
                this.attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
                this.attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
                this.size = emSize;
                // The SIZE attribute is always in unit 2: emSize is used as is for unit 2 and
                // converted for any other unit.
                double pointSize = (double) this.size;
                if (this.units != 2) {
                    pointSize = MatrixFactory.convert(this.units, 2, this.size);
                }

                this.attributes.put(TextAttribute.SIZE, new Float(pointSize));
                // Overrides the regular weight and posture set above according to the style bits,
                // and adds or removes underline and strikethrough.
                applyStyle(this.attributes, style, false);
                this.font = baseFont.deriveFont(this.attributes);
                // If the derived Font's family does not match, FAMILY is dropped and the Font is
                // derived from baseFont at pointSize, keeping the base font's own family. The map
                // then has no FAMILY entry for later copies.
                if (!this.font.getFamily().matches(this.family.getName())) {
                    this.attributes.remove(TextAttribute.FAMILY);
                    this.font = baseFont.deriveFont((float) pointSize).deriveFont(this.attributes);
                }

                // Taken from the resulting Font, so it can differ from the requested family name
                // after the fallback.
                this.fontName = this.font.getName();
            }
        } else {
            throw new ArgumentException("Parameter \'emSize\' is invalid");
        }
    }

    /**
     * fractional is true only for a name that starts with '@'. scaledCopy uses this constructor
     * for its temporary reference fonts.
     */
    private CadFont(String name, float emSize, int unit) {
        this(name, emSize, 0, unit, (char) 1, isAtPrefixed(name));
    }

    public CadFont(String name, float emSize, int style, int unit) {
        this(name, emSize, style, unit, (char) 1, false);
    }

    public CadFont(String name, float emSize, int style, int unit, char unitChar, boolean fractional) {
        this(toFamily(name), emSize, style, unit, unitChar, fractional);
    }

    static FontFamily toFamily(String name) {
        // Any exception from constructing the family falls back to the default family, so the
        // name-based constructors never fail on the name itself.
        try {
            return new FontFamily(name);
        } catch (Exception e) {
            return FontFamily.getDefaultFamily();
        }
    }

    private static boolean isAtPrefixed(String name) {
        return name != null && name.length() > 0 && name.charAt(0) == '@';
    }

    @Override
    public void dispose() {
        // Only the Font is cleared; getFontName, getSize and getUnits keep returning their values.
        this.font = null;
        this.disposed = true;
    }

    @Override
    public Object duplicate() {
        return this.copy();
    }

    @Override
    public boolean equals(Object other) {
        // Only the underlying Fonts are compared, so instances that differ in units or unitChar
        // but hold equal Fonts are equal. A disposed instance on either side throws.
        CadFont otherFont = other instanceof CadFont ? (CadFont) other : null;
        return otherFont != null && this.getFont().equals(otherFont.getFont());
    }

    @Override
    public int hashCode() {
        return this.getFont().hashCode();
    }

    public boolean isBold() {
        return this.getFont().isBold();
    }

    public FontFamily getFamily() {
        return this.family;
    }

    public char getUnitChar() {
        return this.unitChar;
    }

    public boolean isFractional() {
        return this.fractional;
    }

    public float getDefaultHeight() {
        // Pixel height at MatrixFactory's default resolution.
        return this.toPixels(MatrixFactory.getResolution());
    }

    public float toPixels(float resolution) {
        // The line-spacing ratio times the size converted from units to unit 4, times resolution.
        // For example, a ratio of 1.2, a converted size of 0.25 and resolution 96 give 28.8.
        return this.getAdvanceRatio()
                * MatrixFactory.convert(this.units, 4, this.size) * resolution;
    }

    private float getAdvanceRatio() {
        // Both metrics come from the family for the current style, so the ratio can change with
        // bold or italic.
        return (float) ((double) this.getFamily().getLineSpacing(this.getStyle())
                / (double) this.getFamily().getEmHeight(this.getStyle()));
    }

    public boolean isItalic() {
        return this.getFont().isItalic();
    }

    public String getFontName() {
        return this.fontName;
    }

    public float getSize() {
        return this.size;
    }

    public float getSizeInUnits() {
        // Unit 3 returns the size directly. Otherwise dividing toPixels by the ratio cancels it,
        // leaving the size converted to unit 4 times the default resolution, which is then divided
        // by that resolution's unit-3-to-unit-4 conversion.
        if (this.units == 3) {
            return this.getSize();
        } else {
            float pointScale = MatrixFactory.convert(3, 4, MatrixFactory.getResolution());
            return (float) ((double) this.toPixels(MatrixFactory.getResolution()) / this.getAdvanceRatio())
                    / pointScale;
        }
    }

    public boolean isStrikethrough() {
        try {
            // A missing entry compares as false, and any exception, such as a value of another
            // type, also yields false.
            return (Boolean) this.getFont().getAttributes().get(TextAttribute.STRIKETHROUGH)
                    == TextAttribute.STRIKETHROUGH_ON;
        } catch (Exception e) {
            return false;
        }
    }

    public int getStyle() {
        // For example, a bold and underlined font gives 1 | 4 = 5; these are the same bits
        // applyStyle reads.
        int style = 0;
        if (this.isBold()) {
            style |= 1;
        }

        if (this.isItalic()) {
            style |= 2;
        }

        if (this.isUnderline()) {
            style |= 4;
        }

        if (this.isStrikethrough()) {
            style |= 8;
        }

        return style;
    }

    public boolean isUnderline() {
        try {
            return (Integer) this.getFont().getAttributes().get(TextAttribute.UNDERLINE)
                    == TextAttribute.UNDERLINE_ON;
        } catch (Exception e) {
            return false;
        }
    }

    public int getUnits() {
        return this.units;
    }

    @Override
    public String toString() {
        return "[Font: Name=" + this.getFontName() + ", Size=" + this.getSize() + ", Style=" + this.getStyle()
                + ", Units=" + this.getUnits() + "]";
    }

    /**
     * With copy true, a new Hashtable receives only the non-null entries, since Hashtable rejects
     * null values, and source is left untouched. With copy false, source itself is edited and
     * returned. Style 6 gives regular weight, oblique posture and underline on, and removes
     * strikethrough.
     */
    public static Map applyStyle(Map source, int style, boolean copy) {
        Map target;
        if (copy) {
            target = new Hashtable(source.size());
            for (Object key : source.keySet()) {
                Object value = source.get(key);
                if (value != null) {
                    target.put(key, value);
                }
            }
        } else {
            target = source;
        }

        if ((style & 1) == 1) {
            target.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        } else {
            target.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        }

        if ((style & 2) == 2) {
            target.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        } else {
            target.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }

        if ((style & 4) == 4) {
            target.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        } else {
            target.remove(TextAttribute.UNDERLINE);
        }

        if ((style & 8) == 8) {
            target.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        } else {
            target.remove(TextAttribute.STRIKETHROUGH);
        }

        return target;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the attributes map, family and
     * Font with this instance.
     */
    protected Object copy() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Font toFont(CadFont cadFont) {
        // A null argument yields null, but a disposed instance throws.
        return cadFont == null ? null : cadFont.getFont();
    }

    static {
        scales = new float[]{1.0F, 1.0F, 1.0F,
                MatrixFactory.getDefaultScale(), MatrixFactory.getDefaultScale(),
                MatrixFactory.getDefaultScale(), MatrixFactory.getDefaultScale()};
    }
}
