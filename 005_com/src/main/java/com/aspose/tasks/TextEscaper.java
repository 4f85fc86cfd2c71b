/*
 * Escapes characters into a TextBuilder, one code point at a time. writeCodePoint splits code
 * points above the 16-bit range into a surrogate pair and sends the rest to writeChar. writeChar
 * classifies each character through rangeTable and valueTable and dispatches to one writer per
 * category. A one-element boolean array reports whether a following plain character should get a
 * leading space, which a caller can pass as spaceBefore next time. lookupNamedChar goes the other
 * way, from a keyword to a character.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.encoding.TextBuilder;
import com.aspose.tasks.private_.numericconverter.ArrayConverter;
import com.aspose.tasks.private_.numericconverter.KeywordIndex;

class TextEscaper
{
    /**
     * Range bounds searched by lookupRangeCategory; index i here pairs with valueTable[i], so both
     * tables must change together.
     */
    private static final int[] rangeTable = new int[]
            {

            };

    /**
     * Category numbers read by writeChar's switch: 0 to 7 select a writer, and any other value
     * writes nothing.
     */
    private static final int[] valueTable = new int[]
            {

            };

    /**
     * Keyword list whose position, 0 to 11, is the case number in lookupNamedChar, so reordering
     * the entries changes which character each keyword yields.
     */
    private static final KeywordIndex namedCharTable = new KeywordIndex
            (
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { }),
                    ByteUtil.decode(new byte[] { })
            );

    /**
     * spaceBefore is the input flag for a plain character, and spaceBefore0 is the output flag.
     * The output flag is cleared here for a surrogate pair and otherwise set by writeChar.
     */
    public static void writeCodePoint(TextBuilder sb, int codePoint, boolean spaceBefore, boolean[] spaceBefore0)
    {
        // Code points outside the BMP are written as a surrogate pair
        if (codePoint > ArrayConverter.toInt(Integer.valueOf(65535), 8))
        {
            // Example: 128512 gives v = 62976, a high unit of 61 | 55296 = 55357 and a low unit of
            // 512 | 56320 = 56832.
            int v = (int)(codePoint - (int)65536);
            sb.appendFormat
                    (
                            ByteUtil.decode(new byte[] { }),
                            ArrayConverter.box(Integer.valueOf((short)((int)(v >> 10) | (int)55296))),
                            ArrayConverter.box(Integer.valueOf((short)((int)(v & (int)1023) | (int)56320)))
                    );
            spaceBefore0[0] = false;
        }
        else
        {
            writeChar(sb, (char)codePoint, spaceBefore, spaceBefore0);
        }
    }

    /**
     * Writes the matched character into c[0] and returns true; an unknown keyword sets c[0] to 0
     * and returns false. The characters produced are the code points writeControlChar escapes,
     * except 10, 13, 8232 and 8233.
     */
    public static boolean lookupNamedChar(String name, char[] c)
    {
        switch (namedCharTable.indexOf(name))
        {
            case 0:
                c[0] = (char)9;
                break;
            case 1:
                c[0] = (char)11;
                break;
            case 2:
                c[0] = (char)12;
                break;
            case 3:
                c[0] = (char)8194;
                break;
            case 4:
                c[0] = (char)8195;
                break;
            case 5:
                c[0] = (char)8211;
                break;
            case 6:
                c[0] = (char)8212;
                break;
            case 7:
                c[0] = (char)8216;
                break;
            case 8:
                c[0] = (char)8217;
                break;
            case 9:
                c[0] = (char)8220;
                break;
            case 10:
                c[0] = (char)8221;
                break;
            case 11:
                c[0] = (char)8226;
                break;
            default:
                c[0] = (char)0;
                return false;
        }
        return true;

    }

    /**
     * With an encoding in cat.lookupInfo, the encoded bytes decide the form. One byte or two bytes
     * are formatted as such, and any other length (none, or three or more) falls back to
     * writeCharCode. Without an encoding, code points up to 255 are formatted directly and larger
     * ones use writeCharCode.
     */
    private static void writeMappedChar(TextBuilder sb, int codePoint, CharCategory cat)
    {
        if (cat.lookupInfo != null)
        {
            byte[] b = cat.lookupInfo.getBytes(new char[] { (char)codePoint });
            if (b.length == (int)1)
            {
                sb.appendFormat
                        (
                                ByteUtil.decode(new byte[] { }),
                                ArrayConverter.box(b[0])
                        );
            }
            else if (b.length == (int)2)
            {
                sb.appendFormat
                        (
                                ByteUtil.decode(new byte[] { }),
                                ArrayConverter.box(b[0]),
                                ArrayConverter.box(b[1])
                        );
            }
            else
            {
                writeCharCode(sb, codePoint);
            }
        }
        else
        {
            if (codePoint <= (int)255)
            {
                sb.appendFormat
                        (
                                ByteUtil.decode(new byte[] { }),
                                ArrayConverter.box((int)(codePoint))
                        );
            }
            else
            {
                writeCharCode(sb, codePoint);
            }
        }
    }

    /**
     * Code points 160 and 173 get fixed text. Any other is written as a backslash plus a character
     * built from the low byte of codePoint.
     */
    private static void writeSpecialChar(TextBuilder sb, int codePoint)
    {
        if (codePoint == (int)160)
        {
            sb.append(ByteUtil.decode(new byte[] { }));
        }
        else if (codePoint == (int)173)
        {
            sb.append(ByteUtil.decode(new byte[] { }));
        }
        else
        {
            sb.appendChar('\\');
            sb.appendChar(ArrayConverter.toChar((byte)codePoint, (int)(6)));
        }
    }

    /**
     * The flag is set true first and cleared only for 10, 13 and 8233, so after those a following
     * plain character gets no leading space. An unlisted code point writes nothing but still
     * leaves the flag true, and 11 and 8232 share one output.
     */
    private static void writeControlChar(TextBuilder sb, int codePoint, boolean[] spaceBefore)
    {
        spaceBefore[0] = true;
        switch (codePoint)
        {
            case 9:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 10:
                spaceBefore[0] = false;
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 11:
            case 8232:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 12:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 13:
                spaceBefore[0] = false;
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 8194:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 8195:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 8211:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 8212:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 8216:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 8217:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 8220:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 8221:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 8226:
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            case 8233:
                spaceBefore[0] = false;
                sb.append(ByteUtil.decode(new byte[] { }));
                break;
            default:
                break;
        }
    }

    private static void writeChar(TextBuilder sb, char c, boolean spaceBefore, boolean[] spaceBefore0)
    {
        // Cleared up front so that every path not reaching writeControlChar reports no pending
        // space.
        spaceBefore0[0] = false;
        int codePoint = (int)(c);
        // Both cat and r are taken from the original code point, before the private-use reduction
        // below. The category is therefore chosen by the original value while the writers receive
        // the reduced one: 61505 is classified as 61505 but written as 65.
        CharCategory cat = CharCategory.fromCodePoint(codePoint);
        int r = lookupRangeCategory(codePoint);
        String replacement = ByteUtil.decode(new byte[] { });
        // A surrogate code unit reaching this point is written as the replacement text instead of
        // being classified.
        if (SurrogateUtil.isSurrogate(c))
        {
            sb.append(replacement);
        }
        else
        {
            // Characters of the symbol private-use area are reduced to their low byte
            if ((int)(codePoint) >= (int)(61440) && (int)(codePoint) <= (int)(61695))
            {
                codePoint -= (int)(61440);
            }
            // -1 means no range matched and 0 writes nothing. Categories 2 and 3 take the same
            // path, and 5 writes an optional space and then a character built from the low byte.
            // Any value outside -1 to 7 writes nothing.
            switch (r)
            {
                case -1:
                    sb.append(replacement);
                    break;
                case 0:
                    break;
                case 1:
                    writeSpecialChar(sb, codePoint);
                    break;
                case 2:
                    writeMappedChar(sb, codePoint, cat);
                    break;
                case 3:
                    writeMappedChar(sb, codePoint, cat);
                    break;
                case 4:
                    writeControlChar(sb, codePoint, spaceBefore0);
                    break;
                case 5:
                    if (spaceBefore)
                    {
                        sb.appendChar(' ');
                    }
                    sb.appendChar(ArrayConverter.toChar((byte)codePoint, (int)(6)));
                    break;
                case 6:
                    sb.append(ByteUtil.decode(new byte[] { }));
                    break;
                case 7:
                    writeCharCode(sb, codePoint);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes the numeric code point through a single-argument format.
     */
    private static void writeCharCode(TextBuilder sb, int codePoint)
    {
        sb.appendFormat
                (
                        ByteUtil.decode(new byte[] { }),
                        ArrayConverter.box(codePoint)
                );
    }

    /**
     * Searches rangeTable with 1114111, the highest Unicode code point, as the bound. A negative
     * index becomes -1, which writeChar writes as replacement text.
     */
    private static int lookupRangeCategory(int codePoint)
    {
        int i = ArraySearch.findIndex(codePoint, rangeTable, (int)(1114111));
        if (i < (int)0)
        {
            return -1;
        }
        return valueTable[i];

    }
}
