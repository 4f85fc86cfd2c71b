/*
 * Copies a StringFormat's layout settings into a StringFormatData, returning null when no format
 * is given.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.drawing.StringFormat;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.StringFormatData;

public class StringFormatConverter
{
    public static StringFormatData createStringFormat(StringFormat stringFormat)
    {
        StringFormatData result = null;
        if (stringFormat != null)
        {
            // The format flags go to the constructor and are set again below, so the result holds
            // them whatever the constructor does with them.
            result = new StringFormatData(stringFormat.getFormatFlags());
            result.setAlignment(stringFormat.getAlignment());
            // Digit substitution and tab stops are each set as a pair: the language with the
            // method, and the first tab offset with the stop array.
            result.setDigitSubstitution(stringFormat.getDigitSubstitutionLanguage(),
                    stringFormat.getDigitSubstitutionMethod());
            result.setFormatFlags(stringFormat.getFormatFlags());
            result.setHotkeyPrefix(stringFormat.getHotkeyPrefix());
            result.setLineAlignment(stringFormat.getLineAlignment());
            result.setTrimming(stringFormat.getTrimming());
            result.setTabStops(stringFormat.getFirstTabOffset(), stringFormat.getTabStops());
        }

        return result;
    }

}
