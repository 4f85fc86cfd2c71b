/*
 * Stores the settings of a date content type: display format, locale, calendar and storage codes,
 * and the bound date value. A changed flag records edits to the format, locale or value.
 * SdtContentProcessor.refreshDisplay reads this flag so that the shown date is rebuilt only when
 * one of these changed. Calendar type and storage format are stored without marking a change.
 */
package com.belvovio.signature.internal.fields;

final class DateSdtProperties extends SdtProperties
{
    private String dateFormat = "";
    /**
     * Starts at DateTimeValue.MIN_VALUE, which refreshDisplay treats as "no date set" and answers
     * by falling back to building-block content.
     */
    private com.belvovio.signature.internal.pdf.DateTimeValue dateValue = com.belvovio.signature.internal.pdf.DateTimeValue.MIN_VALUE;
    private int calendarType = 0;
    /**
     * Starts at -1; setting any different value marks the change.
     */
    private int locale = -1;
    private int dateStorageFormat = 1;
    private boolean changed;

    @Override
    final int getType()
    {
        return 6;
    }

    final int getLocale()
    {
        return locale;
    }

    final void setLocale(int value)
    {
        // Only a real change raises the flag, so setting the same locale twice leaves the flag as
        // it was.
        if (this.locale != value)
        {
            this.changed = true;
        }
        this.locale = value;
    }

    final String getDateFormat()
    {
        return dateFormat;
    }

    final void setDateFormat(String value)
    {
        // Compares through StringHelper.equals before assigning, so an equal string keeps the flag
        // unchanged.
        if (!com.belvovio.signature.internal.pdf.StringHelper.equals(this.dateFormat, value))
        {
            this.changed = true;
        }
        this.dateFormat = value;
    }

    final int getCalendarType()
    {
        return calendarType;
    }

    final void setCalendarType(int value)
    {
        // Unlike locale, format and value, this setter does not raise the changed flag.
        this.calendarType = value;
    }

    final com.belvovio.signature.internal.pdf.DateTimeValue getDateValue()
    {
        return dateValue;
    }

    final void setDateValue(com.belvovio.signature.internal.pdf.DateTimeValue value)
    {
        // Uses DateTimeValue.areEqual, so assigning an equal date does not mark a change.
        if (!com.belvovio.signature.internal.pdf.DateTimeValue.areEqual(this.dateValue, value))
        {
            this.changed = true;
        }
        this.dateValue = value;
    }

    final int getDateStorageFormat()
    {
        return dateStorageFormat;
    }

    final void setDateStorageFormat(int value)
    {
        this.dateStorageFormat = value;
    }

    final boolean isChanged()
    {
        return changed;
    }

    /**
     * Nothing in this class sets the flag back to false, so a consumer has to reset it through
     * this setter.
     */
    final void setChanged(boolean value)
    {
        changed = value;
    }
}
