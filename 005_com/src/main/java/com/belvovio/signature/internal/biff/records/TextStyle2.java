/*
 * Declares a copyable character format in which color, font name, bold, size, charset and kerning
 * can be both read and written. The font, fill, italic and underline values can only be set. Size,
 * charset and kerning are ints, and the color uses the Colour type.
 */
package com.belvovio.signature.internal.biff.records;

interface TextStyle2 extends com.belvovio.signature.internal.office.biff.records.runtime.system.Copyable {
    com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.Colour getColor();

    void setColor(com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.Colour value);

    void setFont(FontInfo value);

    void setFill(ShapeFill value);

    String getFontName();

    void setFontName(String value);

    boolean isBold();

    void setBold(boolean value);

    int getSize();

    void setSize(int value);

    int getCharset();

    void setCharset(int value);

    void setItalic(boolean value);

    void setUnderline(boolean value);

    int getKerning();

    void setKerning(int value);
}
