package com.aspose.email;

import com.aspose.email.system.TimeSpan;

final class TimeZoneRule
{
    /**
     Gets the standard time offset.
     
     @return The standard time offset.
    */
    private TimeSpan standardOffset;
    public final TimeSpan getStandardOffset()
    {
        return standardOffset;
    }

    final void setStandardOffset(TimeSpan value)
    {
        value.CloneTo(standardOffset);
    }

    /**
     Gets the standard time name.
     
     @return The standard time name.
    */
    private String standardName;
    public final String getStandardName()
    {
        return standardName;
    }

    final void setStandardName(String value)
    {
        standardName = value;
    }

    /**
     Gets the daylight saving time name.
     
     @return The daylight saving time name.
    */
    private String daylightName;
    public final String getDaylightName()
    {
        return daylightName;
    }

    final void setDaylightName(String value)
    {
        daylightName = value;
    }

    /**
     Gets the daylight saving time offset.
     
     @return The daylight saving time offset.
    */
    private TimeSpan daylightOffset;
    public final TimeSpan getDaylightOffset()
    {
        return daylightOffset;
    }

    final void setDaylightOffset(TimeSpan value)
    {
        value.CloneTo(daylightOffset);
    }

    /**
     Gets the rule index of the daylight saving time start.
     
     @return The rule index of the daylight saving time start.
    */
    private RuleIndex daylightDate;
    public final RuleIndex getDaylightDate()
    {
        return daylightDate;
    }

    final void setDaylightDate(RuleIndex value)
    {
        daylightDate = value;
    }

    private ZoneTransition standardRule;
    final ZoneTransition getStandardRule()
    {
        return standardRule;
    }

    final void setStandardRule(ZoneTransition value)
    {
        standardRule = value;
    }

    private ZoneTransition daylightRule;
    final ZoneTransition getDaylightRule()
    {
        return daylightRule;
    }

    final void setDaylightRule(ZoneTransition value)
    {
        daylightRule = value;
    }

    TimeZoneRule()
    {
        standardOffset= new TimeSpan();
        daylightOffset= new TimeSpan();
        setStandardOffset(TimeSpan.Zero.Clone());
        setDaylightOffset(TimeSpan.Zero.Clone());
    }
}
