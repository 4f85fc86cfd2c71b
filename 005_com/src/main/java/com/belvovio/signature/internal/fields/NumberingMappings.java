/*
 * Converts the string values of numbering-level attributes (alignment, suffix, multi-level type)
 * to integer codes and back. The suffix and multi-level type tables are filled once in the static
 * initializer. The alignment names come from a fixed name table. Each parse method falls back to a
 * default code for input it does not know, and each name method returns "" for a code it does not
 * know.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.StringIntMap;

final class NumberingMappings
{
    /**
     * "left" and "start" both give 0, "center" gives 1, and "right" and "end" both give 2. The
     * strict names also call ensureLevelAtLeastOne on the options. For example, "end" finds index
     * 4, returns 2 and raises the level. Any string not in the table falls to the default and
     * gives 0.
     */
    static int parseAlignment(String align,
                              CompatibilityOptions opt)
    {
        switch (alignmentNames.indexOf(align))
        {
            case 0:
                return 0;
            case 1:
                opt.ensureLevelAtLeastOne();
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                opt.ensureLevelAtLeastOne();
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Reverses parseAlignment; strictMode chooses between the "start"/"end" and "left"/"right"
     * spellings. Codes outside 0..2 give "".
     */
    static String alignmentName(int align,
                                boolean strictMode)
    {
        switch (align)
        {
            case 0:
                return strictMode ? "start" : "left";
            case 1:
                return "center";
            case 2:
                return strictMode ? "end" : "right";
            default:
                return "";
        }
    }

    static int parseSuffix(String suffix)
    {
        // An unknown suffix gives 0, the same code as "tab".
        return suffixNames.getValue(suffix, 0);
    }

    static String suffixName(int suff)
    {
        return suffixNames.getKey(suff, "");
    }

    static int parseMultiLevelType(String mType)
    {
        // An unknown type gives 2, the same code as "hybridMultilevel".
        return multiLevelTypeNames.getValue(mType, 2);
    }

    static String multiLevelTypeName(int type)
    {
        return multiLevelTypeNames.getKey(type, "");
    }


    private static StringIntMap suffixNames =
            new StringIntMap();

    private static StringIntMap multiLevelTypeNames =
            new StringIntMap();

    private static final ElementNameTable alignmentNames =
            new ElementNameTable(
                    "left",
                    "start",
                    "center",
                    "right",
                    "end"
            );

    /**
     * The defaults in parseSuffix and parseMultiLevelType depend on these code assignments.
     */
    static
    {
        multiLevelTypeNames.add("singleLevel", 0);
        multiLevelTypeNames.add("multilevel", 1);
        multiLevelTypeNames.add("hybridMultilevel", 2);

        suffixNames.add("tab", 0);
        suffixNames.add("space", 1);
        suffixNames.add("nothing", 2);
    }

}
