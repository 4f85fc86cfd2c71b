/*
 * Wraps a date-time in FormattedDateTime with one fixed format, using the current time when none
 * is given and passing a clone either way.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

class CurrentDateTime extends FormattedDateTime
{
    private static final String format2 = zbnx.a(new byte[]{});

    public CurrentDateTime()
    {
        super(DateTime.getNow().Clone(), format2);
    }

    public CurrentDateTime(DateTime dateTime)
    {
        super(dateTime.Clone(), format2);
    }
}
