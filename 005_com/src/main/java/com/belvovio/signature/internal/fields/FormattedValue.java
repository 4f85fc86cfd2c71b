/*
 * Value node that wraps a DateTime and formatting flags. The FormatProvider formats the value when
 * one is present, with FieldCleaner.format used otherwise.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.DateTime;

final class FormattedValue extends ValueNode {
    private DateTime dateTime;
    private int flags;

    FormattedValue(DateTime dateTime) {
        this(dateTime, 0);
    }

    FormattedValue(DateTime dateTime, int flags) {
        this.dateTime = dateTime;
        this.flags = flags;
    }

    @Override
    final String formatTextAt(String format, int parentCharStart, FormatProvider provider) {
        String s = null;
        if (provider != null)
            s = provider.formatDateTime(dateTime.toDate(), format, flags);

        // A null provider, or a provider that returns null, falls back to FieldCleaner with the
        // parent character start.
        if (s == null)
            s = FieldCleaner.format(dateTime, format, parentCharStart, flags);
        return s;
    }

    @Override
    final int getType() {
        // Type code 4 marks a date-time value.
        return 4;
    }

    @Override
    final String getValueString() {
        // The unformatted text is the DateTime's default string.
        return dateTime.toString();
    }
}
