/*
 * A DateField whose value starts as a ZonedDateTime built with true and which rejects write by
 * throwing InvalidOperationException; setReadOnly calls setDaylightSaving(true) on a non-null date
 * before storing it and stores null as given.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 * Utility dateField with timezone and read-only marker.
 */
abstract class ReadOnlyElement extends DateField
{
    @Override
    public void write(TimeZoneInfo tz)
    {
         // they're read-only
        throw new InvalidOperationException();
    } 

    /**
     * @param name Element name.
     */
    protected ReadOnlyElement(String name, ContentParameters contentParams)
    {
        super(name, contentParams);
        setValue(new ZonedDateTime(true));
    } 

    protected ReadOnlyElement(String name)
    {
        super(name);
        setValue(new ZonedDateTime(true));
    } 
    
    protected void setReadOnly(ZonedDateTime date)
    {
        if (date != null)
            date.setDaylightSaving(true);
        setValue(date);
    }
}
