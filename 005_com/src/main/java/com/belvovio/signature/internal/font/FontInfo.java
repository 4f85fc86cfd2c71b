/*
 * Holds one font face's names, metrics, style flags and lookup tables, and measures text with
 * them. load fills the names from a name table. measureString and measureSubstring sum
 * per-character widths from the glyph map and scale the integer total once by fontSize over
 * unitsPerEm. getName returns the name-table source's own name when that source is a
 * NamedFontSource; otherwise it returns an identifier built from the family name and ascent.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.ClassIdentifier;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

public class FontInfo
{

    private String familyName;
    private String styleName;
    private String fullName;
    private String uniqueId;
    private String[] familyNames;

    /**
     * The ascent is also the key that FontFamily.addFace files this face under, and half of the
     * identifier that buildUniqueId builds.
     */
    private int ascent;
    private int descent;
    private int unitsPerEm;
    private int capHeight;
    private int weight;
    /**
     * The size is only stored here; the measuring methods use their own fontSize argument instead.
     */
    private float fontSize;
    private boolean italic;
    private boolean openType;
    private boolean bold;

    private int xMin;
    private int yMin;
    private int xMax;
    private int yMax;
    private int xMinOffset;
    private int yMinOffset;
    private int advanceWidth;
    private int leftSideBearing;

    private int numberOfHMetrics;
    private int lineHeight;

    private CmapTable headerTable;
    /**
     * The glyph map must be set before any measuring, or glyphWidth throws NullPointerException.
     */
    private GlyphMap glyphMap;
    private byte[] tableData;

    /**
     * When this is null, getName returns null.
     */
    private FontSource nameTable;
    private int indexToLocFormat;
    private int numGlyphs;
    private short checksum = (short) 0;
    private short flags;
    private short reserved = (short) 00;

    public final String getFamilyName()
    {
        return familyName;
    }

    public final String getStyleName()
    {
        return styleName;
    }

    public final String getFullName()
    {
        return fullName;
    }

    public final String getUniqueId()
    {
        return uniqueId;
    }

    /**
     * The fallback path needs familyName to be set, because buildUniqueId hashes it.
     */
    public final String getName()
    {
        if (getNameTable() == null)
        {
            return null;
        }

        if (TypeHelper.isInstance(getNameTable(), NamedFontSource.class))
        {
            return ((NamedFontSource) getNameTable()).getFontName();
        }

        return buildUniqueId();
    }

    public final GlyphMap getGlyphMap()
    {
        return glyphMap;
    }

    public final void setGlyphMap(GlyphMap value)
    {
        glyphMap = value;
    }

    public final int getAscent()
    {
        return ascent;
    }

    public final void setAscent(int value)
    {
        ascent = value;
    }

    public final int getDescent()
    {
        return descent;
    }

    public final void setDescent(int value)
    {
        descent = value;
    }

    public final int getUnitsPerEm()
    {
        return unitsPerEm;
    }

    public final void setUnitsPerEm(int value)
    {
        unitsPerEm = value;
    }

    public final int getCapHeight()
    {
        return capHeight;
    }

    public final void setCapHeight(int value)
    {
        capHeight = value;
    }

    public final int getWeight()
    {
        return weight;
    }

    public final void setWeight(int value)
    {
        weight = value;
    }

    public final void setXMin(int value)
    {
        xMin = value;
    }

    public final int getXMinOffset()
    {
        return xMinOffset;
    }

    public final void setXMinOffset(int value)
    {
        xMinOffset = value;
    }

    public final void setXMax(int value)
    {
        xMax = value;
    }

    public final int getYMinOffset()
    {
        return yMinOffset;
    }

    public final void setYMinOffset(int value)
    {
        yMinOffset = value;
    }

    /**
     Gets / sets the font size.
    */
    public final float getFontSize()
    {
        return fontSize;
    }

    public final void setFontSize(float value)
    {
        fontSize = value;
    }


    /**
     Measures the length of a text string.
    */
    public final float measureString(String text, float fontSize)
    {
        // Null text throws, and the whole string is measured.
        return measureSubstring(text, 0, text.length(), fontSize);
    }


    /**
     Measures the length of a text substring.
    */
    public final float measureSubstring(String text, int start, int length, float fontSize)
    {
        // The end is clamped to the text length, so for "abc" with start 1 and length 10 only
        // characters 1 and 2 are summed. A negative start makes charAt throw.
        int maxLength = start + length;

        if (maxLength > text.length())
        {
            maxLength = text.length();
        }

        int total = 0;

        for (int i = start; i < maxLength; i++)
        {
            total += glyphWidth(text.charAt(i));
        }

        // A fontSize of 0 with a positive unitsPerEm makes the divisor infinite, so a finite total
        // scales to 0.
        return scaleWidth(total, fontSize);
    }


    private int glyphWidth(char charCode)
    {
        return glyphMap.getGlyphOrDefault(charCode).getWidth();
    }


    /**
     Scales a measurement.
    */
    public final float scaleWidth(float value, float fontSize)
    {
        // Divides by unitsPerEm / fontSize. With unitsPerEm 2048 and size 12, a width of 1000 becomes
        // about 5.86. A zero unitsPerEm yields an infinite or NaN result.
        return value / (getUnitsPerEm() / fontSize);
    }


    // Fills the fields of this object using information
    // defined in the name table.

    public final void load(FontNameTable names)
    {
        // Family, style and full name come from IDs 1, 2 and 4 through getRequiredName, and
        // uniqueId comes from ID 6 through getName. familyNames keeps every ID 1 entry for
        // hasFamilyName.
        familyName = names.getRequiredName(1);
        styleName = names.getRequiredName(2);
        fullName = names.getRequiredName(4);
        uniqueId = names.getName(6);
        familyNames = names.getNames(1);
    }

    /**
     * Needs load to have run first; while familyNames is still null, the loop throws
     * NullPointerException.
     */
    public final boolean hasFamilyName(String name)
    {
        for (String familyNameItem : familyNames)
        {
            if (CodecUtils.stringsEqual(familyNameItem, name))
            {
                return true;
            }
        }
        return false;
    }


    public final CmapTable getHeaderTable()
    {
        return headerTable;
    }


    public final void setHeaderTable(CmapTable value)
    {
        headerTable = value;
    }

    public final boolean isItalic()
    {
        return italic;
    }

    public final void setItalic(boolean value)
    {
        italic = value;
    }

    /**
     Gets or sets a value indicating whether this FontInfo is an OpenType font.
    */
    public final boolean isOpenType()
    {
        return openType;
    }

    public final void setOpenType(boolean value)
    {
        openType = value;
    }

    /**
     Is this a bold font?
    */
    public final boolean isBold()
    {
        return bold;
    }

    public final void setBold(boolean value)
    {
        bold = value;
    }

    /**
     Font name table.
    */
    public final FontSource getNameTable()
    {
        return nameTable;
    }

    public final void setNameTable(FontSource value)
    {
        nameTable = value;
    }

    /**
     * Delegates to the cmap table, so headerTable must be set first.
     */
    public final boolean hasHeaderTable()
    {
        return headerTable.hasSymbolSubtable();
    }

    public final byte[] getTableData()
    {
        return tableData;
    }

    public final void setTableData(byte[] value)
    {
        tableData = value;
    }

    public final void setFlags(short value)
    {
        flags = value;
    }

    /**
     * Packs the family name's hash into bytes 0 to 3 and the ascent into bytes 4 to 7,
     * little-endian, and leaves bytes 8 to 15 zero; an ascent of 1900 gives 6C 07 00 00. The same
     * family name, ascent and openType flag therefore build the same identifier, with an otf or
     * ttf suffix chosen by openType.
     */
    private String buildUniqueId()
    {
        byte[] b = new byte[16];

        CodecUtils.writeIntLittleEndian(getFamilyName().hashCode(), b, 0);
        CodecUtils.writeIntLittleEndian(getAscent(), b, 4);

        ClassIdentifier g = new ClassIdentifier(b);

        String suffix = openType ? "otf" : "ttf";

        return StringUtils.format("{0}.{1}", g.toString("D"), suffix);
    }

    public final int getLineHeight()
    {
        return lineHeight;
    }


    public final void setLineHeight(int value)
    {
        lineHeight = value;
    }

    public final void setYMax(int value)
    {
        yMax = value;
    }

    public final void setAdvanceWidth(int value)
    {
        advanceWidth = value;
    }

    public final void setLeftSideBearing(int value)
    {
        leftSideBearing = value;
    }

    public final void setYMin(int value)
    {
        yMin = value;
    }

    public final int getIndexToLocFormat()
    {
        return indexToLocFormat;
    }


    public final void setIndexToLocFormat(int value)
    {
        indexToLocFormat = value;
    }

    public final int getNumGlyphs()
    {
        return numGlyphs;
    }

    public final void setNumGlyphs(int value)
    {
        numGlyphs = value;
    }

    public final int getNumberOfHMetrics()
    {
        return numberOfHMetrics;
    }


    public final void setNumberOfHMetrics(int value)
    {
        numberOfHMetrics = value;
    }
}
