/*
 * Holds one font's resolved metrics and rendering settings for layout: the font, a brush, ascent,
 * descent, leading, flags, a pixel size, and a size mode with a scale and a fallback size. The
 * constructor sets most values through private setters, so afterwards only the index, spacing,
 * kerning, word spacing, baseline shift, horizontal scale and glyph widths can change.
 * getEffectiveSize chooses between a size derived from the font and scale and the stored fallback
 * size, depending on the mode.
 */
package com.belvovio.signature.internal.c.a.i.internal.layout;

import com.belvovio.signature.internal.bundled.graphics.core.Brush;
import com.belvovio.signature.internal.bundled.graphics.core.Font;
import com.belvovio.signature.internal.bundled.graphics.core.internal.environment.Convert;

class FontInstance
{
    /**
     * Package-visible as well as exposed through getIndex and setIndex, so code in this package
     * may also write it directly.
     */
    int index;
    private Font font;
    private int ascent;
    private int descent;
    private int leading;
    private int flags;
    private int mode;
    private int fallbackSize;
    private float scale;
    private int pixelSize;
    private int spacing;
    private int kerning;
    private int wordSpacing;
    private int baselineShift;
    private int horizontalScale;
    private int[] glyphWidths;
    private String name;
    /**
     * Starts as a fresh Brush so the field is not null before the constructor runs, and is then
     * replaced by a clone in setBrush.
     */
    private Brush brush = new Brush();

    String getName()
    {
        return name;
    }
    private void setName(String value)
    {
        name = value;
    }

    int getIndex()
    {
        return index;
    }
    void setIndex(int value)
    {
        index = value;
    }

    Font getFont()
    {
        return font;
    }
    private void setFont(Font value)
    {
        font = value;
    }

    Brush getBrush()
    {
        // Returns a clone so callers cannot change the brush held here.
        return brush.Clone();
    }
    private void setBrush(Brush value)
    {
        brush = value.Clone();
    }

    int getAscent()
    {
        return ascent;
    }
    private void setAscent(int value)
    {
        ascent = value;
    }

    int getDescent()
    {
        return descent;
    }
    private void setDescent(int value)
    {
        descent = value;
    }

    int getLeading()
    {
        return leading;
    }
    private void setLeading(int value)
    {
        leading = value;
    }

    int getFlags()
    {
        return flags;
    }
    private void setFlags(int value)
    {
        flags = value;
    }

    int getMode()
    {
        return mode;
    }
    private void setMode(int value)
    {
        mode = value;
    }

    int getFallbackSize()
    {
        return fallbackSize;
    }
    private void setFallbackSize(int value)
    {
        fallbackSize = value;
    }

    float getScale()
    {
        return scale;
    }
    private void setScale(float value)
    {
        scale = value;
    }

    int computeSize()
    {
        // Multiplies the font's size by the scale and converts the product to int, so a size of 12
        // with a scale of 1.5 passes the float 18.0 to Convert.toInt32.
        return Convert.toInt32(Float.valueOf(getFont().getSize() * getScale()));
    }

    // Mode 0 derives the size from the font and scale; otherwise the fallback size is used.
    int getEffectiveSize()
    {
        return getMode() == 0 ? computeSize() : getFallbackSize();
    }

    int getPixelSize()
    {
        return pixelSize;
    }
    private void setPixelSize(int value)
    {
        pixelSize = value;
    }

    int getSpacing()
    {
        return spacing;
    }
    void setSpacing(int value)
    {
        spacing = value;
    }
    int getKerning()
    {
        return kerning;
    }
    void setKerning(int value)
    {
        kerning = value;
    }
    int getWordSpacing()
    {
        return wordSpacing;
    }
    void setWordSpacing(int value)
    {
        wordSpacing = value;
    }
    int getBaselineShift()
    {
        return baselineShift;
    }
    void setBaselineShift(int value)
    {
        baselineShift = value;
    }
    int getHorizontalScale()
    {
        return horizontalScale;
    }
    void setHorizontalScale(int value)
    {
        horizontalScale = value;
    }

    int[] getGlyphWidths()
    {
        return glyphWidths;
    }
    void setGlyphWidths(int[] value)
    {
        // The array is stored as given and not copied, so later writes by the caller show up here.
        glyphWidths = value;
    }

    FontInstance(String name, int index, Font font, Brush brush, int ascent, int descent, int leading, int mode, int fallbackSize, float scale, int pixelSize, int flags)
    {
        setName(name);
        setFont((Font)font);
        // The brush is cloned here and cloned again inside setBrush, so the caller's object is
        // never held.
        setBrush(brush.Clone());
        setAscent(ascent);
        setDescent(descent);
        setLeading(leading);
        setIndex(index);
        setMode(mode);
        setFallbackSize(fallbackSize);
        setScale(scale);
        setPixelSize(pixelSize);
        setFlags(flags);
    }

}
