/*
 * Wraps a java.awt.Font together with the font family, the size in the font's own unit code, the
 * unit itself, a GDI character set and a vertical flag. The public constructors check the size,
 * the unit and the style, then fill an attribute map with the family, posture, weight, size and
 * style bits, and derive the AWT font from the family's base font. If the derived font ends up
 * with a different family, it falls back to the base font without the family attribute.
 * withUnitSize and withPageUnitAndDpi clone a font, work out a size for another unit, and derive
 * the native font again from the attribute map. After dispose, every call that goes through
 * getNativeObject throws.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.c.a.ms.a.drawing.c.DefaultFontProvider;
import com.belvovio.signature.internal.c.a.ms.a.drawing.c.InitialFontProvider;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.DeepCloneable;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.core.a.b.ImageResampler;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Defines a particular format for text, including font face, size, and style attributes.
 */

public final class Font2 implements DeepCloneable, Disposable, Cloneable {
    // Available properties
    private int unit = 3;
    /**
     * Set once by every constructor and used again whenever the native font is re-derived from the
     * family's base font.
     */
    private final FontFamily family;
    private String _name = null;
    /**
     * Size expressed in the unit held in the unit field; the AWT size stored under
     * TextAttribute.SIZE is derived from it by unit conversion.
     */
    private float size = 0;

    public Font getNativeObject() {
        // Once dispose has run, this throws, and so do equals, hashCode, getBold, getItalic and
        // getStyle, which all go through it.
        if (_disposed) {
            throw new ArgumentException2("Parameter is invalid");
        }
        return nativeFont;
    }

    /**
     * Built from the attributes map; edits to that map take effect only when this font is derived
     * again.
     */
    private Font nativeFont;

    private char gdiCharSet = (char) 1;

    private boolean gdiVerticalFont = false;

    private final Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();

    public Font2(Font2 baseFont, int newStyle) {
        // With addAttributes true, deriveStyle copies the base font's non-null attributes into a
        // new Hashtable, which rejects null values, so the base font's map is left unchanged.
        Map derived = deriveStyle(baseFont.getNativeObject().getAttributes(), newStyle, true);
        attributes.putAll(derived);
        nativeFont = baseFont.getNativeObject().deriveFont(derived);

        unit = baseFont.unit;
        family = baseFont.family;
        gdiCharSet = baseFont.gdiCharSet;
        _name = baseFont.getName();
        gdiVerticalFont = baseFont.getGdiVerticalFont();
        // The size field is copied as it is, while the style given in newStyle only reaches the
        // derived native font.
        size = baseFont.size;

    }


    // Create a font with the unit specified by the old font and the size specified by an argument
    static Font2 withUnitSize(Font2 oldFont, int toUnit, float size) {
        // The branches depend on the target unit code and on the old font's unit. Each branch sets
        // fontSize, which goes into the SIZE attribute, and result.size. When the target is 5 or 6
        // and none of the inner cases for the old unit match, fontSize stays 0 and result.size
        // keeps the cloned value.
        Font2 result = (Font2) oldFont.deepClone();
        double fontSize = 0;

        if (ImageResampler.unitPixelOrDisplay(toUnit)) {
            // Convert the font size to the new unit
            result.size = (float) (ImageResampler.changeUnitOfValue(2, (int) oldFont.getUnit(), size,
                    result.nativeFont.getSize()));
            fontSize = result.size;
        } else if (toUnit == (int) 3) {
            if (ImageResampler.unitPixelOrDisplay(oldFont.getUnit())) {
                fontSize = ImageResampler.changeUnitOfValue(2, toUnit, size, result.nativeFont.getSize());
                result.size = (float) fontSize;
            } else {
                // A temporary font is built from the clone's name and size with unit code 0, only
                // so that its getSizeInPoints can feed the conversion.
                Font2 font = new Font2(result.getName(), result.getSize(), 0);
                fontSize = (float) (ImageResampler.changeUnitOfValue((int) oldFont.getUnit(), 2, size, font.getSizeInPoints()));
                result.size = (float) fontSize;
            }
        } else if (toUnit == 6) {
            if (ImageResampler.unitPixelOrDisplay(oldFont.getUnit())) {
                fontSize = (float) (ImageResampler.changeUnitOfValue(2, toUnit, size, result.nativeFont.getSize()));

                result.size = (float) fontSize;
            } else if (oldFont.getUnit() == 6) {
                fontSize = (float) (ImageResampler.changeUnitOfValue(2, toUnit, size, result.getSize()));
                result.size = (float) fontSize;
            } else if (oldFont.getUnit() == (int) 3) {

                Font2 font = new Font2(result.getName(), result.getSize(), 0);
                fontSize = (float) (ImageResampler.changeUnitOfValue(
                        2,
                        (int) 3,
                        ImageResampler.getSystemDpiY(),
                        font.getSizeInPoints()));
                result.size = (float) fontSize;

            } else if (oldFont.getUnit() == 4 || oldFont.getUnit() == 5) {
                // This case alone uses the plain two-unit conversion on the clone's size.
                fontSize = ImageResampler.unitConversion(oldFont.getUnit(), toUnit, result.getSize());
                result.size = (float) fontSize;
            }
        } else if (toUnit == 5) {
            if (ImageResampler.unitPixelOrDisplay(oldFont.getUnit())) {
                fontSize = (float) (ImageResampler.changeUnitOfValue(2, toUnit, size, result.nativeFont.getSize()));

                result.size = (float) fontSize;
            } else if (oldFont.getUnit() == (int) 3) {

                new Font2(result.getName(), result.getSize(), 0);
                fontSize = (float) (ImageResampler.changeUnitOfValue(6, toUnit, size, result.getSize()));
                result.size = (float) fontSize;

            } else if (oldFont.getUnit() == 6) {
                fontSize = ImageResampler.unitConversion(
                        2,
                        6,
                        (new Font2(result.getName(),
                                result.getSize(), 0)).getSizeInPoints() * ImageResampler.getSystemDpiY());
                result.size = (float) fontSize;
            }


        } else {
            // The fallback converts the AWT size from unit 2 into the target unit for the
            // attribute, then back from unit 2 into the old unit for the size field.
            fontSize = ImageResampler.unitConversion(
                    2, toUnit,

                    (float) result.nativeFont.getSize());

            result.size = (float) (ImageResampler.unitConversion(
                    2, oldFont.getUnit(),
                    (float) (fontSize)));
        }


        result.attributes.put(TextAttribute.SIZE, new Float(fontSize));

        // The font is derived from the family's base font rather than from the old native font, so
        // only the attributes in the map carry over.
        result.nativeFont = result.family.getNativeFont().deriveFont(result.attributes);

        return result;
    }


    // Converts the font size to the page unit of the graphics
    static Font2 withPageUnit(RenderContext graphics, Font2 oldFont) {
        return withPageUnitAndDpi(graphics, oldFont, graphics.getPageUnit());
    }

    static Font2 withPageUnitAndDpi(RenderContext graphics, Font2 oldFont, int targetUnit) {
        Font2 result = (Font2) oldFont.deepClone();
        double fontSize = result.size;

        // The size is converted from the old unit to the target unit using the graphics' vertical
        // DPI.
        fontSize = ImageResampler.changeUnitOfValueOld((int) oldFont.getUnit(),
                targetUnit, graphics
                        .getDpiY(), result.size);

        result.attributes.put(TextAttribute.SIZE, new Float(fontSize));
        result.nativeFont = result.family.getNativeFont().deriveFont(result.attributes);
        result.size = (float) (fontSize);
        // The unit is taken from graphics.getPageUnit() after the conversion.
        result.unit = graphics.getPageUnit();

        return result;
    }
    

    public Font2(FontFamily family, float emSize) {
        // The defaults are regular style (0), unit 3, character set 1 and not vertical.
        this(family, emSize, 0, 3,
                (char) (1), false);

    }

    public Font2(FontFamily family, float emSize, int style, int unit) {
        this(family, emSize, style, unit, (char) (1), false);
    }



    public Font2(FontFamily family, float emSize, int style, int unit, char gdiCharSet, boolean gdiVerticalFont) {
        // A null family fails at once, before any field other than the final family is touched.
        if (family == null) {
            throw new ArgumentNullException2("family");
        }

        this.family = family;
        initializeFields(this.family.getName(), this.family.getNativeFont(), emSize, style, unit, gdiCharSet, gdiVerticalFont,
                false);
    }

    /**
     * Builds only an AWT Font, with no wrapper. The one-element arrays act as out parameters for
     * initializeFont, and just nativeFont[0] is used from them.
     */
    static Font createFont(String familyName, float emSize, InitialFontProvider fontProvider) {
        Font initFont = fontProvider.getInitialFont(familyName);
        // If the provider has no font for the name, generic family 1 from DefaultFontProvider is
        // used, and that family name also goes into the attributes.
        if (initFont == null) {
            // Use fallback family
            familyName = FontFamily.getGenericFamilyName(1);
            initFont = new DefaultFontProvider().getInitialFont(familyName);
        }

        int[] unit = new int[1];
        char[] gdiCharSet = new char[1];
        boolean[] gdiVerticalFont = new boolean[1];
        Map<TextAttribute, Object>[] attributes = new HashMap[1];
        float[] size = new float[1];
        Font[] nativeFont = new Font[1];
        String[] _name = new String[1];

        initializeFont(familyName, initFont, emSize, 0, (int) 3, (char) (1), false, unit, gdiCharSet,
                gdiVerticalFont, attributes, size, nativeFont, _name);

        return nativeFont[0];

    }


    private static void initializeFont(String familyName,
                                       Font initFont,
                                       float emSize,
                                       int fontStyle,
                                       int unit,
                                       char gdiCharSet,
                                       boolean gdiVerticalFont,
                                       int[] unitRet,
                                       char[] gdiCharSetRet,
                                       boolean[] gdiVerticalFontRet,
                                       Map<TextAttribute, Object>[] attributesRet,
                                       float[] sizeRet,
                                       Font[] nativeFontRet,
                                       String[] _nameRet) {
        // The size must be finite and greater than zero, unit 1 is rejected, and the style must be
        // available in the family. The checks run in that order, so the first one that fails is
        // the one reported.
        if (Float.isNaN(emSize) || Float.isInfinite(emSize) || emSize <= 0.0f) {
            throw new ArgumentException2("Parameter 'emSize' is invalid");
        } else if (unit == 1) {
            throw new ArgumentException2("Parameter 'unit' cannot be Graphics.Display");
        } else if (!FontFamily.isStyleAvailable(familyName, initFont, fontStyle)) {
            throw new ArgumentException2("Font '" + familyName + "' does not support style '"
                    + EnumBase.getName(BigDecimal2.class, fontStyle) + "'");
        }

        unitRet[0] = unit;

        gdiCharSetRet[0] = gdiCharSet;
        gdiVerticalFontRet[0] = gdiVerticalFont;

        attributesRet[0] = new HashMap<TextAttribute, Object>();
        attributesRet[0].put(TextAttribute.FAMILY, familyName);
        attributesRet[0].put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        attributesRet[0].put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);

        sizeRet[0] = emSize;
        double fontSize = sizeRet[0];
        // The size attribute is always held in unit 2, so a size in any other unit is converted
        // first; unit 2 with size 12 stores 12.0 unchanged.
        if (unitRet[0] != (int) 2) {
            fontSize = (float) (ImageResampler.unitConversion(unitRet[0],
                    2,
                    (float) sizeRet[0]));
        }
        attributesRet[0].put(TextAttribute.SIZE, new Float(fontSize));

        // Run after the regular weight and posture are put into the map, so the style bits
        // override them in place.
        deriveStyle(attributesRet[0], fontStyle, false);
        nativeFontRet[0] = initFont.deriveFont(attributesRet[0]);

        // Fall back to the base font when the derived family does not match
        if (!nativeFontRet[0].getFamily().matches(familyName)) {
            attributesRet[0].remove(TextAttribute.FAMILY);
            // On the second try the size is applied with deriveFont(float) before the remaining
            // attributes, so the result keeps initFont's own family.
            nativeFontRet[0] = initFont.deriveFont((float) fontSize).deriveFont(attributesRet[0]);
        }
        // The name is read back from the AWT font, so it can differ from the family name that was
        // asked for.
        _nameRet[0] = nativeFontRet[0].getName();
    }


    /**
     * Same steps as initializeFont, but it writes into this instance's fields and into the
     * existing attributes map.
     */
    private void initializeFields(String familyName,
                                  Font initFont,
                                  float emSize,
                                  int fontStyle,
                                  int unit,
                                  char gdiCharSet,
                                  boolean gdiVerticalFont,
                                  boolean ensureFont) {
        if (Float.isNaN(emSize) || Float.isInfinite(emSize) || emSize <= 0.0f) {
            throw new ArgumentException2("Parameter 'emSize' is invalid");
        } else if (unit == 1) {
            throw new ArgumentException2("Parameter 'unit' cannot be Graphics.Display");
        } else if (!FontFamily.isStyleAvailable(familyName, initFont, fontStyle)) {
            throw new ArgumentException2("Font '" + familyName + "' does not support style '"
                    + EnumBase.getName(BigDecimal2.class, fontStyle) + "'");
        }

        this.unit = unit;

        this.gdiCharSet = gdiCharSet;
        this.gdiVerticalFont = gdiVerticalFont;

        attributes.put(TextAttribute.FAMILY, familyName);
        attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);

        size = emSize;
        double fontSize = size;
        if (unit != (int) 2) {
            fontSize = (float) (ImageResampler.unitConversion(unit,
                    2,
                    (float) size));
        }
        attributes.put(TextAttribute.SIZE, new Float(fontSize));

        deriveStyle(attributes, fontStyle, false);
        nativeFont = initFont.deriveFont(attributes);

        // Fall back to the base font when the derived family does not match
        if (!nativeFont.getFamily().matches(family.getName())) {
            attributes.remove(TextAttribute.FAMILY);
            nativeFont = initFont.deriveFont((float) fontSize).deriveFont(attributes);
        }
        _name = nativeFont.getName();
    }


    // Derives the GDI vertical flag from the family name
    private Font2(String familyName, float fs, int fu) {
        this(familyName, fs,
                0,
                fu, (char) (1), isVerticalName(familyName));
    }


    public Font2(String familyName, float emSize, int style, int unit) {
        this(familyName, emSize, style, unit, (char) (1), false);
    }


    public Font2(String familyName, float emSize, int style, int unit, char gdiCharSet, boolean gdiVerticalFont) {
        // The family name goes through familyOf, so an unknown name uses the default family
        // instead of throwing.
        this(familyOf(familyName), emSize, style, unit, gdiCharSet, gdiVerticalFont);
    }

    static FontFamily familyOf(String familyName) {
        // Any exception from the FontFamily constructor is swallowed and the default family is
        // returned.
        try {
            return new FontFamily(familyName);
        } catch (Exception ex) {
            return FontFamily.getDefaultFamily();
        }
    }

    private static boolean isVerticalName(String name) {
        // A name counts as vertical only if it starts with '@'; a null or empty name gives false.
        return name != null && name.length() > 0 && name.charAt(0) == '@';
    }

    @Override
    public void dispose() {
        // After this, the name, size and unit getters still work, but anything needing the native
        // font throws ArgumentException2.
        this.nativeFont = null;
        _disposed = true;
    }

    private boolean _disposed = false;

    @Override
    public Object deepClone() {
        // Goes through memberwiseClone, which calls Object.clone; Font2 implements Cloneable, so
        // the catch there is not expected to run.
        return this.memberwiseClone();
    }

    @Override
    public boolean equals(Object obj) {
        Font2 f = obj instanceof Font2 ? (Font2) obj : null;
        // Only the AWT fonts are compared, so the unit, size field, character set and vertical
        // flag do not count.
        return f != null && getNativeObject().equals(f.getNativeObject());
    }

    @Override
    public int hashCode() {
        return getNativeObject().hashCode();
    }

    public boolean getBold() {
        return getNativeObject().isBold();
    }

    public FontFamily getFamily3() {
        return family;
    }

    public char getGdiCharSet() {
        return gdiCharSet;
    }

    public boolean getGdiVerticalFont() {
        return gdiVerticalFont;
    }

    public float getHeight() {
        return getHeight(ImageResampler.getSystemDpiY());
    }

    public float getHeight(float dpi) {
        // The height is the ratio of line spacing to em height, times the size converted to unit
        // 4, times the DPI; a ratio of 1.15 with a converted size of 0.2 at 96 DPI gives 22.08.
        return
                getLineSpacingRatio() * ImageResampler.unitConversion(unit, 4, size) * dpi;
    }


    private float getLineSpacingRatio() {
        // The ratio is worked out in double and then narrowed; it uses getStyle, so it needs a
        // font that has not been disposed.
        return (float)
                ((double) getFamily3().getLineSpacing(getStyle()) /
                        getFamily3()
                                .getEmHeight(getStyle()));
    }

    public boolean getItalic() {
        return getNativeObject().isItalic();
    }

    public String getName() {
        return _name;
    }

    public float getSize() {
        return size;
    }

    public float getSizeInPoints() {
        // Unit 3 is returned as it is; any other unit goes through getHeight, is divided by the
        // line-spacing ratio again, and then by the system DPI converted from unit 3 to unit 4.
        if (unit == 3) {
            return (float) (getSize());
        } else {
            float temp_unit = (ImageResampler.unitConversion(3, 4,
                    ImageResampler.getSystemDpiY()));
            float size = (float) ((double) getHeight(ImageResampler.getSystemDpiY()) / getLineSpacingRatio()) / temp_unit;
            return size;

        }
    }


    public boolean getStrikeout() {
        // Any exception, including the one thrown after dispose, makes this return false.
        try {
            Object strikout = getNativeObject().getAttributes().get(TextAttribute.STRIKETHROUGH);
            if (strikout == TextAttribute.STRIKETHROUGH_ON) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

    public int getStyle() {
        // Uses the same bits that deriveStyle reads: 1 bold, 2 italic, 4 underline, 8 strikeout,
        // so bold with underline gives 5.
        int retVal = 0;
        if (getBold()) {
            retVal = retVal | 1;
        }
        if (getItalic()) {
            retVal = retVal | 2;
        }

        if (getUnderline()) {
            retVal = retVal | 4;
        }

        if (getStrikeout()) {
            retVal = retVal | 8;
        }
        return retVal;
    }

    public boolean getUnderline() {
        try {
            Object underline = getNativeObject().getAttributes().get(TextAttribute.UNDERLINE);
            if (underline == TextAttribute.UNDERLINE_ON) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

    public int getUnit() {
        return unit;
    }

    @Override
    public String toString() {
        return "[Font: Name=" + getName() + ", Size=" + getSize() + ", Style=" + getStyle() + ", Units=" + getUnit() + "]";
    }


    public static java.util.Map deriveStyle(java.util.Map originalAttributes, int fontStyle, boolean addAttributes) {
        java.util.Map attributes;
        // With addAttributes false the caller's map is changed and returned; with true a filtered
        // copy is made first.
        if (addAttributes) {
            attributes = new Hashtable(originalAttributes.size());

            Object key;
            Object value;
            for (Object o : originalAttributes.keySet()) {
                key = o;
                value = originalAttributes.get(key);
                if (value != null) {
                    attributes.put(key, value);
                }
            }
        } else {
            attributes = originalAttributes;
        }

        if ((fontStyle & 1) == 1) {
            attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        } else {
            attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        }
        if ((fontStyle & 2) == 2) {
            // Italic is expressed as oblique posture.
            attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        } else {
            attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }

        if ((fontStyle & 4) == 4) {
            attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        } else {
            // A cleared underline or strikeout bit removes the key instead of storing an "off"
            // value.
            attributes.remove(TextAttribute.UNDERLINE);
        }

        if ((fontStyle & 8) == 8) {
            attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        } else {
            attributes.remove(TextAttribute.STRIKETHROUGH);
        }

        return attributes;
    }

    protected Object memberwiseClone() {
        try {
            // Font2 implements Cloneable, so Object.clone succeeds, and the checked exception is
            // only rethrown unchecked.
            return this.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new IllegalStateException(cloneNotSupportedException);
        }
    }

    public static Font toNativeFont(Font2 font) {
        // A null font maps to null; a disposed font still throws from getNativeObject.
        if (font == null) {
            return null;
        }

        return font.getNativeObject();
    }

    // Resolution factors indexed by unit code
    static float[] resolutions = {
            1f,
            1f,
            1f,
            ImageResampler.getDefaultScreenResolution(),
            ImageResampler.getDefaultScreenResolution(),
            ImageResampler.getDefaultScreenResolution(),
            ImageResampler.getDefaultScreenResolution(),
    };
}
