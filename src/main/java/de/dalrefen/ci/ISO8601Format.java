package de.dalrefen.ci;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * ISO 8601 date and time, such as {@code 2024-05-02T10:15:30Z} or {@code 2024-05-02T12:15:30+02:00};
 * a time without offset is read as UTC.
 */
public class ISO8601Format extends DateFormat {

    private static final long serialVersionUID = 1L;

    public ISO8601Format() {
        setCalendar(new GregorianCalendar(TimeZone.getTimeZone("UTC")));
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        return toAppendTo.append(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(date.toInstant().atOffset(ZoneOffset.UTC)));
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        String s = source.substring(pos.getIndex()).trim();
        try {
            Instant instant;
            try {
                instant = OffsetDateTime.parse(s).toInstant();
            } catch (DateTimeParseException e) {
                instant = LocalDateTime.parse(s).toInstant(ZoneOffset.UTC);
            }
            pos.setIndex(source.length());
            return Date.from(instant);
        } catch (DateTimeParseException e) {
            pos.setErrorIndex(pos.getIndex());
            return null;
        }
    }
}
