/*
 * Base log formatter. It wraps each log entry's message between a dashed header and footer, and
 * renders dates as year-month-day hour:minute:second.millisecond with zero padding taken from
 * precomputed string tables. Once per instance, it also builds a bordered block of log header text
 * followed by the construction time. Subclasses pick the header text through the constructors, and
 * a default IFormatter shared by all callers is kept in a static field that starts as a
 * StandardFormatter.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
 * Provides basic formatting for log messages.
 */
public abstract class Formatter implements IFormatter {
    static final String defaultHeaderText = StringDecoder.decode(new byte[]{});
    private static final String defaultLogHeader = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
            HeaderNameConstants.combinedText, "25.12"});
    private static final String logHeaderBorder = StringDecoder.decode(new byte[]{});
    private static final String headerLinePrefix = StringDecoder.decode(new byte[]{});
    static final String lineSeparator = StringHelper.fromChars(new char[]{});

    /**
     * Gets the default formatter.
     *
     * @return The default formatter.
     */
    public static IFormatter getDefaultFormatter() {
        return defaultFormatter;
    }

    /**
     * Sets the default formatter.
     *
     * @param value The default formatter.
     */
    public static void setDefaultFormatter(IFormatter value) {
        defaultFormatter = value;
    }

    /**
     * Holds 0 to 999 as three-character strings padded with leading zeros: 7 becomes 007, 42
     * becomes 042 and 123 stays as is. Java runs the static initializer of this holder class on
     * first use, so the table is filled only when a getter first touches it.
     */
    private static class ThreeDigitCache {
        static {
            ThreeDigitCache.cache = new String[1000];
            String[] zeroCaches = new String[] { "00", "0" };
            for (int index = 0; index < 1000; index++) {
                if (index < 10)
                    ThreeDigitCache.cache[index] = StringHelper.concatAll(new String[] { zeroCaches[0],
                                                                                         IntFormatter.format(index)});
                else if (index < 100)
                    ThreeDigitCache.cache[index] = StringHelper.concatAll(new String[] { zeroCaches[1],
                                                                                         IntFormatter.format(index)});
                else
                    ThreeDigitCache.cache[index] = IntFormatter.format(index);
            }
        }

        public static String[] cache;
    }

    /**
     * Holds 0 to 60 as two-character strings, so 5 becomes 05. formatDateTime uses it for month,
     * day, hour, minute and second, each of which must fall in 0 to 60 or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private static class TwoDigitCache {
        static {
            TwoDigitCache.cache = new String[61];
            String[] zeroCaches = new String[] { "0" };
            for (int index = 0; index < 61; index++) {
                if (index < 10)
                    TwoDigitCache.cache[index] = StringHelper.concatAll(new String[] { zeroCaches[0],
                                                                                       IntFormatter.format(index)});
                else
                    TwoDigitCache.cache[index] = IntFormatter.format(index);
            }
        }

        public static String[] cache;
    }

    /**
     * Only indices 1900 to 2100 are filled; lower slots stay null.
     */
    private static class YearCache {
        static {
            YearCache.cache = new String[2101];
            for (int index = 1900; index <= 2100; index++) {
                YearCache.cache[index] = IntFormatter.format(index);
            }
        }

        public static String[] cache;
    }

    private static final String[] dayNames = new String[] { "",
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}) };
    private static final String[] monthNames = new String[] { "",
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}),
                                                              StringDecoder.decode(new byte[]{}) };
    private static final String[] emptyNames = new String[] {};
    private static final String[] weekdayNames = new String[] { StringDecoder
            .decode(new byte[]{}), StringDecoder
            .decode(new byte[]{}), StringDecoder
            .decode(new byte[]{}), StringDecoder
            .decode(new byte[]{}), StringDecoder
            .decode(new byte[]{}), StringDecoder
            .decode(new byte[]{}), StringDecoder
            .decode(new byte[]{}) };
    /**
     * Fifty dashes, used to frame each formatted entry in the header and footer.
     */
    private static final String separatorLine = StringHelper.repeat('-', 50);
    static final String summerDate = new DateTime(2000, 7, 1).toString(StringDecoder
            .decode(new byte[]{}));
    static final String winterDate = new DateTime(2000, 1, 1).toString(StringDecoder
            .decode(new byte[]{}));
    private static IFormatter defaultFormatter = new StandardFormatter();
    /**
     * Default frame: the header is the dash line plus a line separator, and the footer is a line
     * separator, the dash line and another separator. format places these around the message.
     */
    private String header = StringHelper.concatAll(new String[] { separatorLine, lineSeparator});
    private String footer = StringHelper.concatAll(new String[] { lineSeparator, separatorLine, lineSeparator});
    private String logHeader = StringHelper.empty;
    /**
     * Header text before framing: the constructor's text or the default, with the creation time
     * appended. buildLogHeader turns it into logHeader.
     */
    private String logHeaderSource;

    /**
     * Initializes a new instance of the Formatter class.
     */
    protected Formatter() {
        this(defaultLogHeader);
    }

    /**
     * Initializes a new instance of the Formatter class.
     *
     * @param logHeaderText The text that appears at the beginning of the log.
     */
    protected Formatter(StringBuilder logHeaderText) {
        // A null builder falls back to the default header, as a null string does in the String
        // constructor.
        this(logHeaderText != null ? logHeaderText.toString() : defaultLogHeader);
    }

    /**
     * Initializes a new instance of the Formatter class.
     *
     * @param logHeaderText The text that appears at the beginning of the log.
     */
    protected Formatter(String logHeaderText) {
        String text = logHeaderText;
        if (text == null)
            text = StringHelper.empty;
        // Null, empty or whitespace-only text is replaced by the default header. Other text is
        // kept untrimmed here, and buildLogHeader trims each of its lines later. The current time
        // is appended once, so getLogHeader returns the same stamp for the life of the instance.
        this.logHeaderSource = StringHelper.areEqual(StringHelper.trim(text), StringHelper.empty) ? defaultLogHeader : logHeaderText;
        this.logHeaderSource = StringHelper
                .concat(this.logHeaderSource, StringHelper.concatAll(
                        new String[] { StringDecoder.decode(new byte[]{}),
                                       DateTime.getNow().toString()}));
        this.buildLogHeader();
    }

    static String[] getTwoDigitCache() {
        return TwoDigitCache.cache;
    }

    static String[] getThreeDigitCache() {
        return ThreeDigitCache.cache;
    }

    static String[] getYearCache() {
        return YearCache.cache;
    }

    /**
     * Formats a message as a string.
     *
     * @param entry Log entry for the LogMessageEventHandler event.
     * @return The formatted log message.
     */
    @Override
    public String format(LogEntry entry) {
        TextBuilder builder = new TextBuilder(128);

        builder.append(this.getHeader());

        // The message is optional. Without one, the header is followed directly by the footer;
        // with one, the message sits between two line separators.
        if (entry.getMessage() != null) {
            builder.append(lineSeparator).append(entry.getMessage()).append(lineSeparator);
        }

        builder.append(this.getFooter());

        return builder.toString();
    }

    /**
     * Formats a date as a string.
     *
     * @param datatime The object to format.
     * @return Formatted string.
     */
    @Override
    public String format(Date datatime) {
        // Converts the java.util.Date to the library DateTime and formats it through
        // formatDateTime.
        return formatDateTime(DateTime.fromJava(datatime));
    }

    /**
     * Builds year-MM-dd HH:mm:ss.fff from the lookup tables. For example, 2024-03-05 07:08:09.004
     * takes 2024 from the year table, then 03, 05, 07, 08 and 09 from the two-digit table, and 004
     * from the three-digit table. Years of 2101 or more bypass the table and are formatted
     * directly.
     */
    String formatDateTime(DateTime time) {
        TextBuilder builder = new TextBuilder(50);
        int year = time.getYear();

        if (year < getYearCache().length) {
            builder.append(getYearCache()[year]).appendChar('-');
        } else {
            builder.append(IntFormatter.format(year)).appendChar('-');
        }

        builder.append(getTwoDigitCache()[time.getMonth()]).appendChar('-');
        builder.append(getTwoDigitCache()[time.getDay()]).appendChar(' ');

        builder.append(getTwoDigitCache()[time.getHour()]).appendChar(':');
        builder.append(getTwoDigitCache()[time.getMinute()]).appendChar(':');
        builder.append(getTwoDigitCache()[time.getSecond()]).appendChar('.');
        builder.append(getThreeDigitCache()[time.getMillisecond()]);

        return builder.toString();
    }

    /**
     * Gets the text that appears at the beginning of the formatted string.
     *
     * @return The header.
     */
    @Override
    public String getHeader() {
        return this.header;
    }

    /**
     * Sets the text that appears at the beginning of the formatted string.
     *
     * @param value The value object.
     */
    final void setHeader(String value) {
        // Package-private, so only code in this package changes the frame. format reads it through
        // getHeader, which a subclass may override.
        this.header = value;
    }

    /**
     * Gets the text that appears at the end of the formatted string.
     *
     * @return The footer.
     */
    @Override
    public String getFooter() {
        return this.footer;
    }

    /**
     * Sets the text that appears at the end of the formatted string.
     *
     * @param value The value object.
     */
    final void setFooter(String value) {
        this.footer = value;
    }

    /**
     * Gets the text written at the beginning of the log.
     *
     * @return Text in the specified format.
     */
    @Override
    public String getLogHeader() {
        return this.logHeader;
    }

    /**
     * Splits the source on '\n', trims each line and writes it after headerLinePrefix and a space.
     * The lines sit between two logHeaderBorder lines, with an empty line before the first border
     * and after the last. For example, a source of two lines gives six lines: blank, border, the
     * two prefixed lines, border, blank.
     */
    private void buildLogHeader() {
        String[] sourceLines = StringHelper.split(this.logHeaderSource, '\n');
        TextBuilder heabuilder = new TextBuilder();

        heabuilder.appendNewLine();
        heabuilder.appendLine(logHeaderBorder);

        for (String line : sourceLines) {
            heabuilder.append(headerLinePrefix).append(" ").append(StringHelper.trim(line)).appendNewLine();
        }

        heabuilder.appendLine(logHeaderBorder).appendNewLine();

        this.logHeader = heabuilder.toString();
    }
}
