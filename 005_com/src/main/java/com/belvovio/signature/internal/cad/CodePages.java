/*
 * Maps a numeric code page identifier from CAD data to a character-set name string, such as 7
 * giving "windows-1251".
 */
package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.cad.exceptions.format.CadInvalidDataException;

public class CodePages {
    public static String getCode(int codePage)
    {
        switch (codePage)
        {
            case 1:  return "iso-8859-111";
            case 2:  return "shift_jis";
            case 3:  return "gb2312";
            case 4:  return "ks_c_5601-1987";
            case 5:  return "big5";
            case 6:  return "windows-1250";
            case 7:  return "windows-1251";
            case 8:  return "windows-1252";
            case 9:  return "windows-1253";
            case 10: return "windows-1254";
            case 11: return "windows-1255";
            case 12: return "windows-1256";
            case 13: return "windows-1257";
            case 14: return "windows-1258";
            // Only the values 1 to 14 are mapped, so 0, negative numbers and anything above 14
            // raise CadInvalidDataException.
            default:
                throw new CadInvalidDataException("Unknown code page");
        }
    }
}
