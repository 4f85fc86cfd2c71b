package com.aspose.email;

import com.aspose.email.internal.n.BinaryReader;
import com.aspose.email.internal.n.MessageStreamWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

public final class MapiCalendarTimeZoneInfo {

    private int bias;
    private int standardBias;
    private int daylightBias;
    private int year;
    private MapiCalendarTimeZoneRule standardDate;
    private MapiCalendarTimeZoneRule daylightDate;
    private int timeZoneFlags;

    /** 
     
     Flags that describe a time zone.
     
    */
    public final int getTimeZoneFlags() {
        return this.timeZoneFlags;
    }

    public final void setTimeZoneFlags(int value) {
        this.timeZoneFlags = value;
    }

    /** 
     
     Specifies the effective year for the time zone definition.
     
    */
    public final int getYear() {
        return this.year;
    }

    public final void setYear(int value) {
        this.year = value;
    }

    /** 
     
     Specifies a number of minutes that are added to UTC time to represent the time in the current time zone.
     
     In other words, the bias is calculated in such a way that UTC = Time + bias.
     
    */
    public final int getBias() {
        return this.bias;
    }

    public final void setBias(int value) {
        this.bias = value;
    }

    /** 
     
     Contains the number of minutes to add while the time zone is in its standard time period.
     
    */
    public final int getStandardBias() {
        return this.standardBias;
    }

    public final void setStandardBias(int value) {
        this.standardBias = value;
    }

    /** 
     
     Contains the number of minutes to add while the time zone has switched explicitly for daylight time period. 
     
     If it is zero, then the time zone doesn't observe daylight saving time.
     
    */
    public final int getDaylightBias() {
        return this.daylightBias;
    }

    public final void setDaylightBias(int value) {
        this.daylightBias = value;
    }

    /** 
     
     Contains date/time transition information for a standard time period. Describes when the time zone changes dates 
     and times from the daylight date values specified by DaylightDate to the standard time date values specified in 
     this structure. Is null if time zone doesn't use standard time.
     
    */
    public final MapiCalendarTimeZoneRule getStandardDate() {
        return this.standardDate;
    }

    public final void setStandardDate(MapiCalendarTimeZoneRule value) {
        this.standardDate = value;
    }

    /** 
     
     Contains date/time transition information for a daylight time period. Describes when the time zone begins and
     ends recurring daylight date values specified in this structure. Is null if time zone doesn't observe daylight saving time.
     
    */
    public final MapiCalendarTimeZoneRule getDaylightDate() {
        return this.daylightDate;
    }

    public final void setDaylightDate(MapiCalendarTimeZoneRule value) {
        this.daylightDate = value;
    }

    static MapiCalendarTimeZoneInfo fromBytes(byte[] timeZoneRulestWithHeader) {
        if (timeZoneRulestWithHeader == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        if (timeZoneRulestWithHeader.length < 48)
            throw new ArgumentException(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));

        MapiCalendarTimeZoneInfo tz = new MapiCalendarTimeZoneInfo();

        BinaryReader reader = new BinaryReader(new MemoryStream(timeZoneRulestWithHeader));
        try {
            tz.bias = reader.readInt32();
            tz.standardBias = reader.readInt32();
            tz.daylightBias = reader.readInt32();

            // year is skipped
            reader.readUInt16();

            // retrieve standard time zone info
            tz.standardDate = MapiCalendarTimeZoneRule.read(reader);

            // year is skipped
            reader.readUInt16();

            // retrieve daylight time zone info
            tz.daylightDate = MapiCalendarTimeZoneRule.read(reader);
        }
        finally {
            if (reader != null)
                reader.dispose();
        }

        return tz;
    }

    static MapiCalendarTimeZoneInfo readFrom(BinaryReader reader) {
        if (reader == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        if (reader.getBaseStream().getLength() - reader.getBaseStream().getPosition() < 66)
            throw new ArgumentException(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));

        MapiCalendarTimeZoneInfo tzInfo = new MapiCalendarTimeZoneInfo();

        // -- skip the header and the size of the rule structure
        reader.readBytes(4);

        // -- read the rule flags
        tzInfo.timeZoneFlags = reader.readUInt16() & 0xFFFF;

        // -- read the year this rule is used from
        tzInfo.year = reader.readUInt16();

        // -- skip the next 14 bytes
        reader.readBytes(14);

        tzInfo.bias = reader.readInt32();
        tzInfo.standardBias = reader.readInt32();
        tzInfo.daylightBias = reader.readInt32();

        // -- read the standard date
        tzInfo.standardDate = MapiCalendarTimeZoneRule.read(reader);

        // -- read the day savings date
        tzInfo.daylightDate = MapiCalendarTimeZoneRule.read(reader);

        return tzInfo;
    }

    final ZoneTime toTimeZoneDefinition() {
        // prepare standard rule
        HeaderCollection2 standardTime = new HeaderCollection2();
        standardTime.add(new CalendarDateTimeValue(this.standardDate.getRuleDateTime().toString(TextDecoder.decode(new byte[]{})))); // Write start
        standardTime.add(new FlaggedStringProperty(TextDecoder.decode(new byte[]{}))); // Write type

        // write the offset the standard time starts from (minutes to milliseconds)
        standardTime.add(new MailboxProperty(new UtcOffset(-1 * 60000 * (this.bias + this.daylightBias))));

        // write the standard time offset (minutes to milliseconds)
        standardTime.add(new AlternateMailboxProperty(new UtcOffset(-1 * 60000 * (this.bias + this.standardBias))));

        // write the "Recur" if exist
        if (this.standardDate.isEmpty() == false) {
            standardTime.add(this.standardDate.toDescriptor());
        }

        SortTable standardRule = new SortTable(standardTime);

        // prepare daylight rule
        HeaderCollection2 daylightTime = new HeaderCollection2();
        daylightTime.add(new CalendarDateTimeValue(this.daylightDate.getRuleDateTime().toString(TextDecoder.decode(new byte[]{})))); // Write start
        daylightTime.add(new FlaggedStringProperty(TextDecoder.decode(new byte[]{}))); // Write type

        // write the offset the daylight time starts from (minutes to milliseconds)
        daylightTime.add(new MailboxProperty(new UtcOffset(-1 * 60000 * (this.bias + this.standardBias))));

        // write the daylight time offset (minutes to milliseconds)
        daylightTime.add(new AlternateMailboxProperty(new UtcOffset(-1 * 60000 * (this.bias + this.daylightBias))));

        // write the "Recur" if exist
        if (this.daylightDate.isEmpty() == false) {
            daylightTime.add(this.daylightDate.toDescriptor());
        }

        // assign values
        SimpleRule daylightRule = new SimpleRule(daylightTime);

        PropertyList2 items = new PropertyList2();

        items.add(daylightRule);
        items.add(standardRule);

        return new ZoneTime(items);
    }

    /** 
     
     Check if a given date is in daylight or standard time
     
     @param date - given date
     @return True if daylight
    */
    final boolean isDaylight(DateTime date) {
        DateTime std = this.getStandardDate().toDateTimeForYear(date.getYear()).Clone();
        DateTime daylight = this.getDaylightDate().toDateTimeForYear(date.getYear()).Clone();
        boolean isInverted = DateTime.op_GreaterThanOrEqual(std, daylight);
        boolean dt = DateTime.op_GreaterThan(date, daylight);
        boolean dst = DateTime.op_GreaterThan(date, std);

        if ((dt && dst) || !dt && !dst) {
            return !isInverted;
        }
        return isInverted;
    }

    /** 
     
     Converts this rule to its binary form with header.
     
     @return The converted byte array.
    */
    final byte[] toBytes() {
        MemoryStream stream = new MemoryStream();

        try {
            MessageStreamWriter tzBytesWriter = new MessageStreamWriter(stream);
            // Write pre properties
            byte unknown = 0x02; // Unknown
            tzBytesWriter.write(unknown);

            byte tzPreProperties = 0x01; // TZ pre properties
            tzBytesWriter.write(tzPreProperties);

            // calculate the size of the tz structure
            byte[] tzBytes = new byte[62];

            tzBytesWriter.writeUInt16(tzBytes.length);
            tzBytesWriter.writeUInt16(this.getTimeZoneFlags());

            // -- write the year this rule is used from
            tzBytesWriter.writeUInt16(this.getYear());

            // -- write the next 14 bytes
            byte[] tempIndication = new byte[14];
            tempIndication[0] = (byte)1;
            tempIndication[4] = (byte)1;
            tzBytesWriter.write(tempIndication);

            // -- 
            // -- Write standard time zone info
            tzBytesWriter.writeInt32(this.getBias());
            tzBytesWriter.writeInt32(this.getStandardBias());
            tzBytesWriter.writeInt32(this.getDaylightBias());

            // -- write the standard date
            tzBytesWriter.write(this.getStandardDate() != null ? this.getStandardDate().toBytes() : new byte[16]);

            // -- write the day savings date
            tzBytesWriter.write(this.getDaylightDate() != null ? this.getDaylightDate().toBytes() : new byte[16]);

            tzBytesWriter.flush();
            return stream.toArray();
        }
        finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /** 
     
     Converts this MapiCalendarTimeZoneInfo to it compact binary representation.
     
     @return The converted byte array.
    */
    final byte[] toCompactBytes() {
        byte[] result = new byte[48];
        MemoryStream stream = new MemoryStream(result);
        try {
            MessageStreamWriter tzInfoWriter = new MessageStreamWriter(stream);
            try {
                // Write standard time zone info
                tzInfoWriter.writeInt32(this.getBias());
                tzInfoWriter.writeInt32(this.getStandardBias());
                tzInfoWriter.writeInt32(this.getDaylightBias());

                // Write standard time zone rule info
                tzInfoWriter.writeUInt16(this.getStandardDate().getYear());
                tzInfoWriter.write(this.getStandardDate().toBytes());

                // Write daylight saving time zone rule info
                tzInfoWriter.writeUInt16(this.getDaylightDate().getYear());
                tzInfoWriter.write(this.getDaylightDate().toBytes());
            }
            finally {
                if (tzInfoWriter != null)
                    tzInfoWriter.dispose();
            }
        }
        finally {
            if (stream != null)
                stream.dispose();
        };
        return result;
    }

}
