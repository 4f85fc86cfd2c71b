/*
 * Describes a text font by family name, size and four style flags. A new instance starts as Times
 * New Roman at size 14 with every flag false. to_SignatureFont copies the settings it reads from a
 * Font2, and getStyleFlags and toString render the flags in compact forms.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.internal.c.a.ms.a.drawing.Font2;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

public class SignatureFont {
    @Public
    public String getFontFamily() {
        return fontFamily;
    }

    @Public
    public void setFontFamily(String value) {
        fontFamily = value;
    }

    private String fontFamily;

    @Public
    public float getFontSize() {
        return fontSize;
    }

    @Public
    public void setFontSize(float value) {
        fontSize = value;
    }

    private float fontSize;

    @Public
    public boolean getBold() {
        return bold;
    }

    @Public
    public void setBold(boolean value) {
        bold = value;
    }

    private boolean bold;

    @Public
    public boolean getItalic() {
        return italic;
    }

    @Public
    public void setItalic(boolean value) {
        italic = value;
    }

    private boolean italic;

    @Public
    public boolean getUnderline() {
        return underline;
    }

    @Public
    public void setUnderline(boolean value) {
        underline = value;
    }

    private boolean underline;

    @Public
    public boolean getStrikeout() {
        return strikeout;
    }

    @Public
    public void setStrikeout(boolean value) {
        strikeout = value;
    }

    private boolean strikeout;


    /**
     * Converts a native Font class instance to a SignatureFont class instance.
     *
     * @param nativeFont the native font
     * @return the signature font
     */

    @Public
    public static SignatureFont to_SignatureFont(Font2 nativeFont) {
        SignatureFont font = new SignatureFont();
        // The family name comes from the font's family object, and the other values are copied as
        // they are.
        font.setFontFamily(nativeFont.getFamily3().getName());
        font.setFontSize(nativeFont.getSize());
        font.setBold(nativeFont.getBold());
        font.setItalic(nativeFont.getItalic());
        font.setUnderline(nativeFont.getUnderline());
        return font;
    }

    @Public
    public SignatureFont() {
        setFontFamily("Times New Roman");
        // These defaults hold until callers set other values, and to_SignatureFont overwrites them
        // from the native font.
        setFontSize(14.0f);
    }


    /**
     * Returns flags to create font with given settings.
     *
     * @return int
     */
    public int getStyleFlags() {
        // Only bold and italic enter the result, as the values 1 and 2. Bold plus italic gives 3,
        // and underline or strikeout alone gives 0.
        int res = 0;
        if (getBold()) {
            res |= 1;
        }
        if (getItalic()) {
            res |= 2;
        }
        return res;
    }


    /**
     * Overrides string representation of object
     *
     * @return the string representation
     */

    @Public
    @Override
    public String toString() {
        return Strings.format("({0}.{1}px.{2}{3}{4})", getFontFamily(), TypeConverter.boxing(getFontSize()), getBold() ? "B" : Strings.Empty, getItalic() ? "I" : Strings.Empty, getUnderline() ? "U" : Strings.Empty);
    }

}
