/*
 * Supplies the separator character from the invariant culture's decimal separator, and falls back
 * to the inherited CharMapResolver value when that string is null or empty.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.decimal.StringHelper;

class DefaultSeparatorProvider extends CharMapResolver {
    private final Culture localeInfo = Culture.getInvariant();

    @Override
    protected char getSeparator() {
        String separator = localeInfo.getNumberFormat().getDecimalSeparator();
        if (StringHelper.IsNullOrEmpty(separator)) {
            return super.getSeparator();
        }

        return separator.charAt(0);
    }
}
