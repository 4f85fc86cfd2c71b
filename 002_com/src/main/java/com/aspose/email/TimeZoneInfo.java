/*
 * Holds a time zone's id and names, and optionally a ZoneTime definition from which getOffset
 * reads an offset. The ZoneTime constructor sets only the definition and the id taken from its
 * idKey property, leaving the names null. The TimeZoneConverter constructor sets the id and names
 * but no definition, so getOffset returns 0 for such instances. getDefault returns one instance
 * built from TimeZoneResolver.findLocalZone when the class loads.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class TimeZoneInfo
{
    private static final TimeZoneInfo defaultZone =
            new TimeZoneInfo(TimeZoneResolver.findLocalZone());

    public static TimeZoneInfo getDefault()
    {
        return defaultZone;
    }

    private String zoneId;
    private String longName;
    private String standardName;
    private ZoneTime definition;

    public String getZoneId()
    {
        return zoneId;
    }
    
    /**
    Gets standard name of this Time Zone.
    @return The standard name of this Time Zone.
    */
    public final String getStandardName()
    {
        return standardName;
    }
    
    public TimeZoneInfo(ZoneTime zoneTime)
    {
        ArgumentChecks.requireNonNull(zoneTime, StringDecoder.decode(new byte[]{}));

        this.definition = zoneTime;
        // The idKey property is cast to NamedItem, so a property of another type throws
        // ClassCastException here.
        this.zoneId = ((NamedItem) zoneTime.getProperty(HeaderField2.idKey)).getValue();
    }

    TimeZoneInfo(TimeZoneConverter zone)
    {
        if (zone != null)
        {
            zoneId = zone.getId();
            longName = zone.getDisplayName();
            standardName = zone.getStandardName();
        }
        else
        {
            // With no converter, the id comes from the local system zone, and both names are built
            // by StringHelper.concat with no parts.
            zoneId = SystemTimeZones.getLocal().getID();
            longName = StringHelper.concat(new String[]{});
            standardName = StringHelper.concat(new String[]{});
        }
    }

    final int getOffset()
    {
        if (definition == null) return 0;

        // The component under MapiItem.keyPrefix is preferred, and MapiItem.keySuffix is tried
        // only when that is absent.
        ZoneComponent component = definition.getZone().getParameter(MapiItem.keyPrefix);
        if (component == null)
            component = definition.getZone().getParameter(MapiItem.keySuffix);
        if (component != null)
        {
            AlternateMailboxProperty property =
                    (AlternateMailboxProperty) component.getProperty(
                            HeaderField2.offsetKey);
            if (property != null)
            {
                // The offset is the property's address value narrowed to int; a missing component
                // or property yields 0.
                return (int) property.getAddress().getValue();
            }
        }
        return 0;
    }
}
