package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.n.BinaryReader;
import com.aspose.email.internal.n.MessageStreamWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Date;
import java.util.Iterator;

public final class MapiCalendarTimeZone {

    private boolean initialized;
    private String keyName;
    private MapiCalendarTimeZoneInfoCollection timeZoneRules = new MapiCalendarTimeZoneInfoCollection();

    public MapiCalendarTimeZone() {
    }

    public MapiCalendarTimeZone(TimeZoneResolver timeZone) {
        throw new NotImplementedException();
    }

    public MapiCalendarTimeZone(String keyName) {
        this(keyName, new Date());
    }

    public MapiCalendarTimeZone(String keyName, Date startDate) {
        this.keyName = keyName;

        TimeZoneConverter tz = TimeZoneResolver.findZoneLenient(keyName);
        if (tz == null) {
            return;
        }

        ZoneTime timezone = AppointmentConverter.createTimeZoneComponent(tz, DateTime.fromJava(startDate));

        // offset in minutes
        int offset = new com.aspose.email.TimeZoneInfo(timezone).getOffset() / 60000;

        SortTable standard = timezone == null
                ? null
                : (SortTable)timezone.getZone().getItem(TextDecoder.decode(new byte[]{}));

        SimpleRule daylight = timezone == null
                ? null
                : (SimpleRule)timezone.getZone().getItem(TextDecoder.decode(new byte[]{}));

        MapiCalendarTimeZoneInfo timeZoneInfo = new MapiCalendarTimeZoneInfo();
        timeZoneInfo.setTimeZoneFlags(MapiCalendarTimeZoneFlags.TZRULE_FLAG_EFFECTIVE_TZREG);
        timeZoneInfo.setYear(1601);
        timeZoneInfo.setBias(-offset);
        timeZoneInfo.setStandardBias(standard == null ? 0
                : (offset - (((int)standard.getOffsetTo().getOffset().getTotalMilliseconds()) / 60000)));
        timeZoneInfo.setDaylightBias(daylight == null ? 0 : ((int)(daylight.getOffsetFrom().getOffset().getTotalMilliseconds() - daylight.getOffsetTo().getOffset().getTotalMilliseconds()) / 60000));
        timeZoneInfo.setStandardDate(MapiMessage.toTimeZoneRule(standard));
        timeZoneInfo.setDaylightDate(MapiMessage.toTimeZoneRule(daylight));
        getTimeZoneRules().addItem(timeZoneInfo);
    }

    /** 
     
     A name of the time zone.
     
    */
    public final String getKeyName() {
        return this.keyName;
    }

    public final void setKeyName(String value) {
        this.keyName = value;
    }

    /** 
     
     List of <see cref="MapiCalendarTimeZoneInfo"/> objects describing the set of rules for the time zone.
     
    */
    public final MapiCalendarTimeZoneInfoCollection getTimeZoneRules() {
        return this.timeZoneRules;
    }

    public final void setTimeZoneRules(MapiCalendarTimeZoneInfoCollection value) {
        this.timeZoneRules = value;
    }

    /**
     * 
     * Creates a time zone holding the single rule read from the given bytes.
     */
    static MapiCalendarTimeZone fromRuleBytes(byte[] mapiBytes) {
        MapiCalendarTimeZone timeZone = new MapiCalendarTimeZone();
        timeZone.timeZoneRules.addItem(MapiCalendarTimeZoneInfo.fromBytes(mapiBytes));

        return timeZone;
    }

    /**
     * 
     * Reads a time zone with its key name and rules from the given bytes;
     * returns null when the data is missing or too short.
     */
    static MapiCalendarTimeZone fromBytes(byte[] mapiBytes) {
        if (mapiBytes != null && mapiBytes.length > 8) {
            MapiCalendarTimeZone timeZone = new MapiCalendarTimeZone();

            BinaryReader reader = new BinaryReader(new com.aspose.email.system.io.MemoryStream(mapiBytes));
            try {
                // Skip header data
                reader.readBytes(2);

                // retrieves the size of the pre properties
                int preProperitiesSize = (reader.readUInt16() & 0xFFFF) + (0x00000004);

                // retrieves the length of the key name
                reader.readBytes(2);
                int ruleSize = (reader.readUInt16() & 0xffff);

                // retrieves the key name
                timeZone.keyName = TextEncoding.getUnicode().getString(reader.readBytes(ruleSize * 2));

                if (StringHelper.isNullOrEmpty(timeZone.keyName)) {
                    timeZone.keyName = TextDecoder.decode(new byte[]{}); // set a default name if none is specified
                }

                // move to position of the rules
                reader.getBaseStream().setPosition(preProperitiesSize - 2);

                // get all the rules
                int rulesCount = reader.readUInt16() & 0xffff;

                while (rulesCount > 0) {
                    MapiCalendarTimeZoneInfo timeZoneInfo;

                    timeZoneInfo = MapiCalendarTimeZoneInfo.readFrom(reader);

                    timeZone.timeZoneRules.addItem(timeZoneInfo);
                    rulesCount--;
                }
            } catch (Exception e) {
                AsposeException exception = new AsposeException(TextDecoder.decode(new byte[]{}) + Base64Decoder.encode(mapiBytes), e);
                exception.setContext(TextDecoder.decode(new byte[]{}));
                if (exception.shouldIgnore(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}))) {
                    return timeZone;
                }
                throw exception;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
            return timeZone;
        }

        return null;
    }

    final void addTo(HeaderBlock calendar) {
        if (this.timeZoneRules == null || this.timeZoneRules.size() < 1) {
            return;
        }

        // We don't create zone if it's already exists
        PropertyList2 timeZones = calendar.findItems(ComponentBase.timezoneLabel);
        if (timeZones != null && timeZones.size() > 0) {
            Iterator itor = timeZones.iterator();
            do {
                if (itor.hasNext() == false) {
                    break;
                }
                ComponentBase item = (ComponentBase)itor.next();
                ZoneTime timezone = ObjectConverter.tryCast(item, ZoneTime.class);
                if (timezone != null && StringHelper.areEqual(timezone.getNameItem().getValue(), this.keyName, (short)5)) {
                    return;
                }
            } while (true);
        }

        // need to create new timezone component
        ZoneTime timezone = this.timeZoneRules.get_Item(0).toTimeZoneDefinition();

        // set timezone identifier
        String keyN = StringHelper.isNullOrEmpty(this.keyName) ? TextDecoder.decode(new byte[]{}) : this.keyName;

        timezone.getProperties().add(new NamedItem(keyN));
        calendar.getItems().add(timezone);
    }

    final byte[] toBytes() {
        MemoryStream stream = new MemoryStream();
        try {
            MessageStreamWriter tzMapiDataWriter = new MessageStreamWriter(stream);
            // Write pre properties
            byte unknown = 0x02; // Unknown
            tzMapiDataWriter.write(unknown);

            byte tzPreProperties = 0x01; // TZ pre properties
            tzMapiDataWriter.write(tzPreProperties);

            byte[] tzKeyNameData = TextEncoding.getUnicode().getBytes(this.getKeyName());

            // Write the size of the pre properties
            tzMapiDataWriter.writeUInt16(6 + tzKeyNameData.length);

            // Write a fixed field of 2
            tzMapiDataWriter.writeUInt16(2);

            // write the key name as bytes array
            tzMapiDataWriter.writeUInt16(this.getKeyName().length());
            tzMapiDataWriter.write(tzKeyNameData);

            // Write the rules count
            tzMapiDataWriter.writeUInt16(this.getTimeZoneRules().size());

            // Write them one by one
            Iterator itor = this.getTimeZoneRules().iterator();
            while (((Iterator)itor).hasNext()) {
                MapiCalendarTimeZoneInfo tzRule = (MapiCalendarTimeZoneInfo)((Iterator)itor).next();
                tzMapiDataWriter.write(tzRule.toBytes());
            }

            tzMapiDataWriter.flush();
            return stream.toArray();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /** 
     
     Converts a date time to the local time of this time zone.
     
     @param localTime A date time that needed to be converted.
     @return Converted local date time.
    */
    final DateTime toLocalTime(DateTime localTime) {
        if (this.timeZoneRules == null || this.timeZoneRules.size() < 1) {
            return localTime;
        }

        MapiCalendarTimeZoneInfo timeZoneRule = this.findRule(localTime.Clone());
        DateTime ld = localTime.toUniversalTime().Clone();
        DateTime utcDate = new DateTime(ld.getTicks(), 2L);

        if (timeZoneRule.isDaylight(utcDate.Clone())) {
            return utcDate.addMinutes(-timeZoneRule.getBias() - timeZoneRule.getDaylightBias());
        } else if (DateTime.op_Inequality(localTime, DateTime.MinValue)) {
            return utcDate.addMinutes(-timeZoneRule.getBias() - timeZoneRule.getStandardBias());
        } else {
            return localTime;
        }
    }

    private MapiCalendarTimeZoneInfo findRule(DateTime date) {
        if (this.timeZoneRules == null || this.timeZoneRules.size() < 1) {
            return null;
        }

        Iterator itor = this.timeZoneRules.iterator();
        while (((Iterator)itor).hasNext()) {
            MapiCalendarTimeZoneInfo rule = (MapiCalendarTimeZoneInfo)((Iterator)itor).next();
            if ((rule.getYear() & 0xFFFF) == date.getYear()) {
                return rule;
            }
        }

        return this.timeZoneRules.get_Item(this.timeZoneRules.size() - 1);
    }

    /** 
     
     Converts a specified time to the UTC time.
     
     @param utcTime A local date time that needed to be converted to UTC.
     @return A Date time specified in UTC.
    */
    final DateTime toUniversalTime(DateTime utcTime) {
        if (utcTime.getKind() == 1L) {
            return utcTime;
        }

        if (this.timeZoneRules == null || this.timeZoneRules.size() < 1) {
            return utcTime;
        }

        MapiCalendarTimeZoneInfo tzRule = this.timeZoneRules.get_Item(0);

        if (tzRule.isDaylight(utcTime.Clone())) {
            utcTime.addMinutes(tzRule.getBias() + tzRule.getDaylightBias()).CloneTo(utcTime);
        } else if (DateTime.op_Inequality(utcTime, DateTime.MinValue)) {
            utcTime.addMinutes(tzRule.getBias() + tzRule.getStandardBias()).CloneTo(utcTime);
        }
        DateTime.specifyKind(utcTime.Clone(), 1L).CloneTo(utcTime);
        return utcTime;
    }

    /** 
     
     Marks the only rule of an initialized time zone as the effective one.
     
     @param startDate The start date.
    */
    final void updateRuleFlags(DateTime startDate) {
        if (this.timeZoneRules == null || this.timeZoneRules.size() == 0 || this.initialized == false) {
            return;
        }
        if (this.timeZoneRules.size() == 1) {

            // If timezone is static just set the TZRULE_FLAG_EFFECTIVE_TZREG flag to
            // indicate its being used.
            this.timeZoneRules.get_Item(0).setTimeZoneFlags(MapiCalendarTimeZoneFlags.TZRULE_FLAG_EFFECTIVE_TZREG);
            return;
        }
    }

}
