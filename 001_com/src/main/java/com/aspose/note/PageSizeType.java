package com.aspose.note;

import com.aspose.note.internal.core.EnumBase;

/** Defines predefined page size type */
public final class PageSizeType extends EnumBase
{
    /** Page without predefined size type */
    public static final int SizeByContent = 0;

    // Standard paper sizes

    /** U.S. Statement 5.5 x 8.5 inches */
    public static final int USStatement = 1;

    /** Letter 8.5 x 11 inches */
    public static final int ANSILetter = 2;

    /** Tabloid 11 x 17 inches */
    public static final int ANSITabloid = 3;

    /** Legal 8.5 x 14 inches */
    public static final int USLegal = 4;

    /** A3 297 x 420 millimeters */
    public static final int ISOA3 = 5;

    /** A4 210 x 297 millimeters */
    public static final int ISOA4 = 6;

    /** A5 148 x 210 millimeters */
    public static final int ISOA5 = 7;

    /** A6 105 x 148 millimeters */
    public static final int ISOA6 = 8;

    /** JIS B4 */
    public static final int JISB4 = 9;

    /** B5 182 x 257 millimeters */
    public static final int JISB5 = 10;

    /** B6 128 x 182 millimeters */
    public static final int JISB6 = 11;

    /** Japanese Postcard 100 x 148 millimeters */
    public static final int JapanesePostcard = 12;

    /** Index card */
    public static final int IndexCard = 13;

    /** Billfold */
    public static final int Billfold = 14;

    /** Custom page sizes type */
    public static final int Custom = 15;

    private PageSizeType() 
    {
    }

    static 
    {
        EnumBase.register(new EnumBase.ValueMap(PageSizeType.class, Integer.class) {{
                addValue(ResourceStrings.decode(new byte[]{}), 0L);
                addValue(ResourceStrings.decode(new byte[]{}), 1L);
                addValue(ResourceStrings.decode(new byte[]{}), 2L);
                addValue(ResourceStrings.decode(new byte[]{}), 3L);
                addValue(ResourceStrings.decode(new byte[]{}), 4L);
                addValue(ResourceStrings.decode(new byte[]{}), 5L);
                addValue(ResourceStrings.decode(new byte[]{}), 6L);
                addValue(ResourceStrings.decode(new byte[]{}), 7L);
                addValue(ResourceStrings.decode(new byte[]{}), 8L);
                addValue(ResourceStrings.decode(new byte[]{}), 9L);
                addValue(ResourceStrings.decode(new byte[]{}), 10L);
                addValue(ResourceStrings.decode(new byte[]{}), 11L);
                addValue(ResourceStrings.decode(new byte[]{}), 12L);
                addValue(ResourceStrings.decode(new byte[]{}), 13L);
                addValue(ResourceStrings.decode(new byte[]{}), 14L);
                addValue(ResourceStrings.decode(new byte[]{}), 15L);
            }});
    }

}
