/*
 * Formats date fields from a Hijri calendar with the ar-SA culture, producing transliterated
 * Arabic weekday and month names. isNumericField treats d and M as text only when their length
 * exceeds 2. formatField supplies that text: the weekday name for d and the month name for M, read
 * from the calendar's day of week and month.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.system.CultureInfo;
import com.belvovio.signature.internal.system.CultureRegistry;
import com.belvovio.signature.internal.system.DateTime;
import com.belvovio.signature.internal.system.HijriCalendar;

final class SaudiHijriFormatter extends DateFieldFormatter
{
    public SaudiHijriFormatter() {
         super(new HijriCalendar());
    }
    
    @Override
    protected final boolean isNumericField(final char meaning, final int fieldLength) {
        // d and M of length 1 or 2 count as numeric and longer ones as text; every other letter,
        // including y, counts as numeric.
        switch (meaning) {
            case 'd': {
                return fieldLength <= 2;
            }
            case 'M': {
                return fieldLength <= 2;
            }
            default: {
                return true;
            }
        }
    }
    
    @Override
    protected final CultureInfo getCulture() {
        return SaudiHijriFormatter.culture;
    }
    
    /**
     * Only d and M are handled, and fieldLength is not consulted, so any length yields the full
     * name; any other letter throws IllegalArgumentException.
     */
    @Override
    protected final String formatField(final DateTime date, final char meaning, final int fieldLength) {
        switch (meaning) {
            case 'd': {
                // Days are indexed from 0 (AlAhad) to 6 (AsSabt); a value outside that range
                // throws.
                switch (this.getCalendar().getDayOfWeek(date)) {
                    case 6: {
                        return "AsSabt";
                    }
                    case 5: {
                        return "AlJumaa";
                    }
                    case 4: {
                        return "AlKhamis";
                    }
                    case 3: {
                        return "AlArbia'a";
                    }
                    case 2: {
                        return "AthThulatha";
                    }
                    case 1: {
                        return "AlEthnien";
                    }
                    case 0: {
                        return "AlAhad";
                    }
                    default: {
                        throw new IllegalArgumentException();
                    }
                }
            }
            case 'M': {
                // Months run from 1 (Muharram) to 12 (Thoul Hijjah); for example, month 9 gives
                // Ramadan.
                switch (this.getCalendar().getMonth(date)) {
                    case 12: {
                        return "Thoul Hijjah";
                    }
                    case 11: {
                        return "Thoul Ki'dah";
                    }
                    case 10: {
                        return "Shawwal";
                    }
                    case 9: {
                        return "Ramadan";
                    }
                    case 8: {
                        return "Sha'ban";
                    }
                    case 7: {
                        return "Rajab";
                    }
                    case 6: {
                        return "Jamada El Thaniah";
                    }
                    case 5: {
                        return "Jamada El Oula";
                    }
                    case 4: {
                        return "Rabi' Thani";
                    }
                    case 3: {
                        return "Rabi' Awwal";
                    }
                    case 2: {
                        return "Safar";
                    }
                    case 1: {
                        return "Muharram";
                    }
                    default: {
                        throw new IllegalArgumentException();
                    }
                }
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
    
    private static CultureInfo culture;
    
    static {
        // Resolved once at class load and returned by getCulture for every instance.
        SaudiHijriFormatter.culture = CultureRegistry.getCultureInfo("ar-SA");
    }
}
