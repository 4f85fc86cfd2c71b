/*
 * Maps older, regional or script-specific font names to the family name that stands for them.
 * resolveAlias follows these links again and again, so a name whose target is itself an alias ends
 * at the last name in the chain. The map is filled once in the static initializer and only read
 * afterwards.
 */
package com.belvovio.signature.internal.fontsubst;

import com.belvovio.signature.internal.core.common.base.lib.arrays.StringComparers;

import java.util.Map;
import java.util.TreeMap;

public class FontAliases
{
    /**
     * A TreeMap ordered by the StringComparers comparer, so keys are matched by that comparer
     * rather than by String.equals.
     */
    private static Map<String, String> aliasMap = new TreeMap<String, String>(StringComparers.getComparer());

    static
    {
        aliasMap.put("Arabic Transparent", "Arial");
        aliasMap.put("Arabic Transparent Bold", "Arial Bold");
        aliasMap.put("Arial Baltic", "Arial");
        aliasMap.put("Arial CE", "Arial");
        aliasMap.put("Arial Cyr", "Arial");
        aliasMap.put("Arial Greek1", "Arial");
        aliasMap.put("Arial TUR", "Arial");
        aliasMap.put("Courier New Baltic", "Courier New");
        aliasMap.put("Courier New CE", "Courier New");
        aliasMap.put("Courier New Cyr", "Courier New");
        aliasMap.put("Courier New Greek", "Courier New");
        aliasMap.put("Courier New TUR", "Courier New");
        aliasMap.put("Courier", "Courier New");
        aliasMap.put("David Transparent", "David");
        aliasMap.put("FangSong_GB2312", "FangSong");
        aliasMap.put("Fixed Miriam Transparent", "Miriam Fixed");
        // Entries may point at other keys: "Helv" leads to "MS Sans Serif", which leads on to
        // "Microsoft Sans Serif" further down.
        aliasMap.put("Helv", "MS Sans Serif");
        aliasMap.put("Helvetica", "Arial");
        aliasMap.put("KaiTi_GB2312", "KaiTi");
        aliasMap.put("Miriam Transparent", "Miriam");
        aliasMap.put("MS Shell Dlg", "Microsoft Sans Serif");
        aliasMap.put("MS Shell Dlg 2", "Tahoma");
        aliasMap.put("Rod Transparent", "Rod");
        aliasMap.put("Tahoma Armenian", "Tahoma");
        aliasMap.put("Times", "Times New Roman");
        aliasMap.put("Times New Roman Baltic", "Times New Roman");
        aliasMap.put("Times New Roman CE", "Times New Roman");
        aliasMap.put("Times New Roman Cyr", "Times New Roman");
        aliasMap.put("Times New Roman Greek", "Times New Roman");
        aliasMap.put("Times New Roman TUR", "Times New Roman");
        aliasMap.put("Tms Rmn", "MS Serif");
        aliasMap.put("MS Sans Serif", "Microsoft Sans Serif");
    }

    /**
      Follows the alias chain until a name without further alias is reached.
     */
    public static String resolveAlias(String fontName)
    {
        String alias = fontName;
        // Each pass looks up the last name found. For "Helv" the loop visits "MS Sans Serif" and
        // then "Microsoft Sans Serif", gets null, and returns "Microsoft Sans Serif". A name with
        // no entry is returned unchanged.
        while ((alias = aliasMap.get(alias)) != null) {
            fontName = alias;

        }

        return fontName;
    }
}
