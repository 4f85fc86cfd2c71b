/*
 * Pairs the formatted date-time from the base class with a ZonedDateTime2 that holds the time zone
 * and daylight-saving flag, and toString joins the two texts with 'T'. The static parse sends text
 * containing a dash to free-form parsing. Other text is matched against one of four exact formats,
 * chosen by the positions of 'T' and 'Z'. Some unparseable inputs yield DateTime.MinValue instead
 * of an exception. Constructors without a zone argument use TimeZoneInfo.getDefault(), except the
 * text-only one, which passes a null zone.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.encoding.Base64Encoder;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.FormatException;

class ZonedDateTime extends CurrentDateTime
{
    public boolean isDaylightSaving()
    {
        return this.zoned.isEnabled();
    }

    public void setDaylightSaving (boolean value)
    {
        this.zoned.setEnabled(value);
    }

    public TimeZoneInfo getZone()
    {
        return this.zoned.getZone();
    }

    public void setZone (TimeZoneInfo value)
    {
        this.zoned.setZone(value);
    }

    private static final String formatBasic = zbnx.a(new byte[]{});
    private static final String formatZulu = zbnx.a(new byte[]{});
    private static final String formatCompact = zbnx.a(new byte[]{});
    private static final String formatDefault = zbnx.a(new byte[]{});

    /**
     * Holds the zone and daylight-saving flag that the accessors above read and change, while the
     * inherited base holds the formatted value.
     */
    private final ZonedDateTime2 zoned;

    public static DateTime parse(String text)
    {
        ArgumentGuard.notNull(text, zbnx.a(new byte[]{}));

        int style = 0;
        int z = StringHelper.indexOf(text, 'Z');
        if (z != -1)
        {
            style = 80;
        }

        // Text containing '-' goes to free-form parsing with the chosen style, and other text must
        // fit one of the exact formats below.
        int dash = StringHelper.indexOf(text, '-');
        if (dash != -1)
        {
            // extended format
            return DateTime.parse(text, null, style);
        }
        else
        {
            String format = ZonedDateTime.formatDefault;
            int timeT = StringHelper.indexOf(text, 'T');
            // A 'T' at index 8 selects the basic format, refined by where 'Z' sits: index 15 picks
            // the Zulu format and index 13 the compact one. Any other layout keeps the default
            // format.
            if (timeT == 8)
            {
                format = formatBasic;
                if (z == 15)
                {
                    format = formatZulu;
                }

                if (z == 13)
                {
                    format = formatCompact;
                }
            }

            // Text containing this constant is not parsed at all and yields DateTime.MinValue.
            if (StringHelper.contains(text, zbnx.a(new byte[]{})))
            {
                return DateTime.MinValue.Clone();
            }

            try
            {
                return DateTime.parseExact(text, format, null, style);
            }
            catch (FormatException ex)
            {
                // A failed exact parse is rethrown only when the text matches the pattern
                // constant; otherwise DateTime.MinValue is returned.
                if (Base64Encoder.isMatch(text, zbnx.a(new byte[]{})))
                {
                    throw ex;
                }
                else
                {
                    return DateTime.MinValue.Clone();
                }
            }
        }
    }

    public ZonedDateTime()
    {
        this.zoned = new ZonedDateTime2(DateTime.getNow().Clone(), TimeZoneInfo.getDefault());
    }

    public ZonedDateTime(DateTime dateTime)
    {
        super(dateTime.Clone());
        // kind 1 marks a UTC value
        if(dateTime.getKind() == 1L)
        {
            this.zoned = new ZonedDateTime2(dateTime.Clone(), TimeZoneInfo.getDefault(), true);
        }
        else
        {
            this.zoned = new ZonedDateTime2(dateTime.Clone(), TimeZoneInfo.getDefault());
        }
    }

    public ZonedDateTime(DateTime dateTime, boolean daylightSaving)
    {
        super(dateTime.Clone());
        this.zoned = new ZonedDateTime2(dateTime.Clone(), TimeZoneInfo.getDefault(), daylightSaving);
    }

    public ZonedDateTime(String text)
    {
        this(text, null);
    }

    public ZonedDateTime(DateTime dateTime, TimeZoneInfo zone)
    {
        super(dateTime.Clone());
        this.zoned = new ZonedDateTime2(dateTime.Clone(), zone);
    }

    public ZonedDateTime(String text, TimeZoneInfo zone)
    {
        // The text is parsed twice, once for the base value and once for zoned, so a parse
        // exception is thrown before zoned is assigned.
        super(parse( text).Clone());
        this.zoned = new ZonedDateTime2(parse(text).Clone(), zone, StringHelper.endsWith(text, ""));
    }

    public ZonedDateTime(boolean utc)
    {
        this.zoned = new ZonedDateTime2(DateTime.getNow().Clone(), TimeZoneInfo.getDefault(), utc);
    }

    @Override
    public String toString()
    {
        // Appends 'T' and the text from zoned after the base formatted value.
        TextBuilder sb = new TextBuilder(super.toString());
        sb.append('T');
        sb.append(this.zoned.toString());
        return sb.toString();
    }
}
