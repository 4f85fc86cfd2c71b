package com.aspose.email;

import com.aspose.email.system.DateTime;

class ZonedDateTime2 extends DateTimeValue
{
    private TimeZoneInfo zone;
    private boolean enabled;

    /**
    Gets a value indicating whether time zone definition is enabled.
    @return The state of time zone definition.
    */
    public boolean isEnabled()
    {
        return enabled;
    }
    
    /**
    Sets a value indicating whether time zone definition is enabled.
    @param value The state of time zone definition.
    */
    public void setEnabled(boolean value)
    {
        enabled = value;
    }
    
    /**
    Gets the time zone.
    @return The time zone.
    */
    public final TimeZoneInfo getZone()
    {
        return zone;
    }
    
    /**
    Sets the time zone.
    @param value The time zone.
    */
    public final void setZone(TimeZoneInfo value)
    {
        zone = value;
    }
    private static final String literalC = StringDecoder.decode(new byte[]{});
    private static final String literalD = StringDecoder.decode(new byte[]{});
    
    /**
    Initializes a new instance of the ZonedDateTime2 class.
    @param dateTime The date and time value.
    @param zone The time zone of date and time.
    @param enabled The value indicating whether time zone definition is enabled.
    */
    public ZonedDateTime2(DateTime dateTime, TimeZoneInfo zone, boolean enabled)
    {
        super(dateTime.Clone(), enabled ? literalD : literalC);
        this.enabled = enabled;
        this.zone = zone;
    }
    
    /**
    Initializes a new instance of the ZonedDateTime2 class.
    @param dateTime The date and time value.
    @param zone The time zone of date and time.
    */
    public ZonedDateTime2(DateTime dateTime, TimeZoneInfo zone)
    {
        this(dateTime.Clone(), zone, HeaderChecks.isSupportedHeader(zone));
    }
}
