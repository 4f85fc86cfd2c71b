/*
 * Maps legacy and script-variant font names to the family name to use in their place. A name is
 * resolved by following the map until it reaches a name that has no entry. The table is filled
 * once by the static initializer and is only read afterwards.
 */
package com.belvovio.signature.internal.c.a.s.i.font;

import com.belvovio.signature.internal.c.a.s.ms.System.StringComparerBase;

import java.util.Map;
import java.util.TreeMap;

/// <summary>
/// Collection of fonts's aliases
/// </summary>
public class FontAliases
{
    /**
     * Keys are ordered by the comparer from StringComparerBase, so whether lookups ignore case
     * depends on that comparer.
     */
    static private Map<String, String> aliases = new TreeMap<String, String>(StringComparerBase.getComparer());
    static
    {
        aliases.put("Arabic Transparent", "Arial");
        aliases.put("Arabic Transparent Bold", "Arial Bold");
        aliases.put("Arial Baltic", "Arial");
        aliases.put("Arial CE", "Arial");
        aliases.put("Arial Cyr", "Arial");
        aliases.put("Arial Greek1", "Arial");
        aliases.put("Arial TUR", "Arial");
        aliases.put("Courier New Baltic", "Courier New");
        aliases.put("Courier New CE", "Courier New");
        aliases.put("Courier New Cyr", "Courier New");
        aliases.put("Courier New Greek", "Courier New");
        aliases.put("Courier New TUR", "Courier New");
        aliases.put("Courier", "Courier New");
        aliases.put("David Transparent", "David");
        aliases.put("FangSong_GB2312", "FangSong");
        aliases.put("Fixed Miriam Transparent", "Miriam Fixed");
        // Helv is a two-step chain: it maps to MS Sans Serif, and the last entry maps that again
        // to Microsoft Sans Serif.
        aliases.put("Helv", "MS Sans Serif");
        aliases.put("Helvetica", "Arial");
        aliases.put("KaiTi_GB2312", "KaiTi");
        aliases.put("Miriam Transparent", "Miriam");
        aliases.put("MS Shell Dlg", "Microsoft Sans Serif");
        aliases.put("MS Shell Dlg 2", "Tahoma");
        aliases.put("Rod Transparent", "Rod");
        aliases.put("Tahoma Armenian", "Tahoma");
        aliases.put("Times", "Times New Roman");
        aliases.put("Times New Roman Baltic", "Times New Roman");
        aliases.put("Times New Roman CE", "Times New Roman");
        aliases.put("Times New Roman Cyr", "Times New Roman");
        aliases.put("Times New Roman Greek", "Times New Roman");
        aliases.put("Times New Roman TUR", "Times New Roman");
        aliases.put("Tms Rmn", "MS Serif");
        aliases.put("MS Sans Serif", "Microsoft Sans Serif");
    }

    public static String resolveAlias(String name)
    {
        String alias;
        // Follows chains until a lookup misses, so a name with no entry comes back unchanged and
        // Helv resolves to Microsoft Sans Serif; the entries must not form a cycle, or this loop
        // never ends.
        while ((alias = aliases.get(name)) != null)
            name = alias;
        return name;
    }
}
