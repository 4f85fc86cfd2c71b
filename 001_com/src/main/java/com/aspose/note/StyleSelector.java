/*
 * Chooses Letter page setup when the culture name matches a decoded pattern, and A4 otherwise.
 */
package com.aspose.note;

import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.globalization.CultureInfo;

class StyleSelector {
    public static PageSetup selectStyle(CultureInfo source) {
        String country = source.getName();
        if (StringHelper.matches(country, ResourceStrings.decode(new byte[] {}))) {
            return PageSetup.createLetter();
        }
        return PageSetup.createA4();
    }
}
