package de.dalrefen.ci;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FlattableUtil {

    private FlattableUtil() {
    }

    /**
     * A date and time format of the locale, with the time zone; with milliseconds when asked.
     */
    public static DateFormat newDateFormat(Locale locale, boolean withMillis) {
        return new SimpleDateFormat(withMillis ? "dd.MM.yyyy HH:mm:ss.SSS z" : "dd.MM.yyyy HH:mm:ss z", locale);
    }
}
