/*
 * Formats the number with NumberFormatting using the culture that is current at call time.
 */
package com.aspose.note;

import com.aspose.note.internal.core.NumberFormatting;
import com.aspose.note.internal.globalization.CultureInfo;

class LocaleFormatter extends TextResolver {
    @Override
    public String getText(int number) {
        return NumberFormatting.format(number, CultureInfo.getCurrentCulture());
    }
}
