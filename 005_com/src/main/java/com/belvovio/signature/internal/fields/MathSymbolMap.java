package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CharMap;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.SortedArrays;
import com.belvovio.signature.internal.pdf.StringHelper;

final class MathSymbolMap {
    /**
     * A map for looking up offsets by packing the indices of
     * the dimensions into a 16-bit key (as an int).
     */
    private static GlyphList offsetTable;
    /**
     * Keeps track of any custom mappings for forms.
     */
    private static GlyphList extraMappings;
    /**
     * Cache of the style maps built so far.
     */
    private static GlyphList styleCache = new GlyphList();
    private static Object cacheLock = new Object();

    private static char[] wideChars = new char[]
    {
    };
    private static char[] charRanges = new char[]
    {
    };

    static
    {
        offsetTable = new GlyphList();
        offsetTable.set(packKey(0, 0), new int [] { 0,       0,       0,       0,       0});
        offsetTable.set(packKey(0, 3), new int [] {});
        offsetTable.set(packKey(0, 2), new int [] {});
        offsetTable.set(packKey(0, 5), new int [] {});
        offsetTable.set(packKey(0, 4), new int [] {});
        offsetTable.set(packKey(0, 1), new int [] {});
        offsetTable.set(packKey(2, 0), new int [] {});
        offsetTable.set(packKey(2, 3), new int [] {});
        offsetTable.set(packKey(2, 2), new int [] {});
        offsetTable.set(packKey(2, 5), new int [] {});
        offsetTable.set(packKey(2, 4), new int [] {});
        offsetTable.set(packKey(2, 1), new int [] {});
        offsetTable.set(packKey(1, 0), new int [] {});
        offsetTable.set(packKey(1, 3), new int [] {});
        offsetTable.set(packKey(1, 2), new int [] {});
        offsetTable.set(packKey(1, 5), new int [] {});
        offsetTable.set(packKey(1, 4), new int [] {});
        offsetTable.set(packKey(1, 1), new int [] {});
        offsetTable.set(packKey(3, 0), new int [] {});
        offsetTable.set(packKey(3, 3), new int [] {});
        offsetTable.set(packKey(3, 2), new int [] {});
        offsetTable.set(packKey(3, 5), new int [] {});
        offsetTable.set(packKey(3, 4), new int [] {});
        offsetTable.set(packKey(3, 1), new int [] {});

        extraMappings = new GlyphList();
        extraMappings.set(packKey(0, 3), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(0, 2), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(0, 1), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(2, 0), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(2, 3), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(2, 2), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(2, 1), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(1, 0), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(1, 3), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(1, 4), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(3, 3), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(3, 0), buildMap(new char [] {}, new int [] {}));
        extraMappings.set(packKey(3, 4), buildMap(new char [] {}, new int [] {}));
    }

    /**
     * Maps a chracter to its corresponding symbol.
     */
    static String mapChar(char ch, int baseForm, int patternID)
    {
        int baseChar;

        switch (ch)
        {
            case 0x002D: //minus
                baseChar = 0x2012; //figure dash
                break;
            case 0x002A: //asterisk
                baseChar = 0x2217; //asterisk operator
                break;
            case (char) 0x2061: //invisible function application
                baseChar = 0x0020; //space
                break;
            default:
                CharMap map = getStyleMap(baseForm, patternID);
                baseChar = map.get(ch);
                break;
        }

        if (CharMap.isMissingGlyph(baseChar))
        {
            return StringHelper.repeat(ch, 1);
        }

        return (Adapters.codePointToString(baseChar));
    }

    /**
     * True for characters that need changing styles.
     */
    static boolean isMappedChar(char ch)
    {
        // First check the short list of wide chars
        if (containsSorted(wideChars, ch))
        {
            return true;
        }
        // then the short list of ranges
        if (ch >= charRanges[0] && ch <= charRanges[charRanges.length - 1])
        {
            return containsSorted(charRanges, ch);
        }
        return false;
    }

    /**
     * Determines if an array contains a value, using binary search
     * on the sorted array.
     */
    private static boolean containsSorted(char[] arr, char ch)
    {
        return SortedArrays.binarySearch(arr, 0, arr.length, ch) >= 0;
    }
    /**
     * Builds a map from arrays.
     */
    private static CharMap buildMap(char[] keys, int[] values)
    {
        if (keys.length != values.length)
        {
            throw new IllegalArgumentException("Both arrays must be of the same length");
        }
        CharMap map = new CharMap();
        for (int i = 0; i < keys.length; i++)
        {
            map.set(keys[i], values[i]);
        }
        return map;
    }
    /**
     * Packs an int key from two values into compact integer key.
     * Each value must fit inside one byte.
     */
    private static int packKey(int a, int b)
    {
        return a | (b << 8);
    }
    /**
     * Gets a style mapper from the internal cache,
     * or creates one if it is not found.
     */
    private static CharMap getStyleMap(int baseForm, int patternID)
    {
        int key = packKey(baseForm, patternID);
        if (styleCache.get(key) == null)
        {
            synchronized (cacheLock)
            {
                if (styleCache.get(key) == null)
                {
                    // Create a map for a pattern
                    int[] offsets = (int[])offsetTable.get(key);
                    CharMap newMap = new CharMap();
                    // Lower case latin
                    for (char ch = 'a'; ch <= 'z'; ch++)
                    {
                        newMap.set(ch, ch + offsets[0]);
                    }
                    // Upper case latin
                    for (char ch = 'A'; ch <= 'Z'; ch++)
                    {
                        newMap.set(ch, ch + offsets[1]);

                    }
                    // Lower case greek
                    for (char ch = 0x3B1; ch <= 0x3C9; ch++)
                    {
                        newMap.set(ch, ch + offsets[2]);
                    }
                    // Upper case greek
                    for (char ch = 0x391; ch <= 0x3A9; ch++)
                    {
                        newMap.set(ch, ch + offsets[3]);
                    }
                    // Digits
                    for (char ch = 0x30; ch <= 0x39; ch++)
                    {
                        newMap.set(ch, ch + offsets[4]);
                    }
                    CharMap customChars = (CharMap)extraMappings.get(key);
                    if (customChars != null)
                    {
                        CharMap.Cursor enumerator = customChars.cursor();
                        while (enumerator.moveNext())
                        {
                            newMap.set(enumerator.key(), enumerator.value());
                        }
                    }
                    styleCache.set(key, newMap);
                }
            }
        }
        return (CharMap)styleCache.get(key);
    }
}
