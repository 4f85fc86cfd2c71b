/*
 * Turns an embedded font's style name into a style code: 0 for regular, 1 for bold, 2 for italic
 * and 3 for bold italic. The static table holds English spellings and several spellings in other
 * languages, some combined names with and some without a space between the bold and italic words.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;

final class FontStyleParser
{
    private static Options styleByName;

    static
    {
        FontStyleParser.styleByName = new Options();
        FontStyleParser.styleByName.add("normal", 0);
        FontStyleParser.styleByName.add("regular", 0);
        FontStyleParser.styleByName.add("bold", 1);
        FontStyleParser.styleByName.add("italic", 2);
        FontStyleParser.styleByName.add("bolditalic", 3);
        FontStyleParser.styleByName.add("bold italic", 3);
        FontStyleParser.styleByName.add("normaali", 0);
        FontStyleParser.styleByName.add("s\u00E4\u00E4nn\u00F6llinen", 0);
        FontStyleParser.styleByName.add("lihavoitu", 1);
        FontStyleParser.styleByName.add("kursivoitu", 2);
        FontStyleParser.styleByName.add("lihavoitukursivoitu", 3);
        FontStyleParser.styleByName.add("lihavoitu kursivoitu", 3);
        FontStyleParser.styleByName.add("standaard", 0);
        FontStyleParser.styleByName.add("gedurfd", 1);
        FontStyleParser.styleByName.add("italiek", 2);
        FontStyleParser.styleByName.add("gedurfd italiek", 3);
    }

    static int parseFontStyle(final String str, final DocumentState wfc)
    {
        Object o;
        // A name not in the table is reported to the document state as a warning and read as 0, so
        // parsing continues with the regular style.
        if ((o = FontStyleParser.styleByName.get(str)) == null)
        {
            wfc.reportWarning(65536, StringHelper.format("Invalid embedded font style name: {0}.", new Object[] { str }));
            o = 0;
        }
        return (int)o;
    }
}
