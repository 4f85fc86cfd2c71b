/*
 * Formats date fields from a Hebrew calendar, turning the pattern letters M, d and y into
 * transliterated Hebrew text or plain numbers. isNumericField returns false for exactly the
 * letters that formatField handles, and formatField reads the calendar's month, weekday, day of
 * month and year to build each field. The he-IL culture is resolved once and shared by every
 * instance.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.system.CultureInfo;
import com.belvovio.signature.internal.system.CultureRegistry;
import com.belvovio.signature.internal.system.DateTime;
import com.belvovio.signature.internal.system.HebrewCalendar;

final class HebrewCalendarFormatter extends DateFieldFormatter
{
    public HebrewCalendarFormatter() {
        super(new HebrewCalendar());
    }
    
    @Override
    protected final boolean isNumericField(final char meaning, final int fieldLength) {
        // Returns false for M, d and y whatever the field length, and true for every other letter;
        // d still yields digits from formatField when its length is 2 or less.
        switch (meaning) {
            case 'M':
            case 'd':
            case 'y': {
                return false;
            }
            default: {
                return true;
            }
        }
    }
    
    @Override
    protected final String formatField(final DateTime date, final char meaning, final int fieldLength) {
        switch (meaning) {
            case 'M': {
                int month = this.getCalendar().getMonth(date);
                final int year = this.getCalendar().getYear(date);
                // Shift the calendar month so that leap and common years share one name table
                if (this.getCalendar().isLeapYear(year, 0)) {
                    // In a leap year months 6 to 13 move up one: month 6 becomes 7 (Adar Alef), 7
                    // becomes 8 (Adar Beit) and 13 becomes 14 (Elul).
                    if (month > 5) {
                        ++month;
                    }
                }
                else if (month > 6) {
                    // In a common year months 7 to 12 move up two, skipping 7 and 8: month 6 stays
                    // Adar, 7 becomes 9 (Nissan) and 12 becomes 14 (Elul).
                    month += 2;
                }
                switch (month) {
                    case 14: {
                        return "Elul";
                    }
                    case 13: {
                        return "Av";
                    }
                    case 12: {
                        return "Tamuz";
                    }
                    case 11: {
                        return "Sivan";
                    }
                    case 10: {
                        return "Iyar";
                    }
                    case 9: {
                        return "Nissan";
                    }
                    case 8: {
                        return "Adar Beit";
                    }
                    case 7: {
                        return "Adar Alef";
                    }
                    case 6: {
                        return "Adar";
                    }
                    case 5: {
                        return "Shevat";
                    }
                    case 4: {
                        return "Tevet";
                    }
                    case 3: {
                        return "Kislev";
                    }
                    case 2: {
                        return "Cheshvan";
                    }
                    case 1: {
                        return "Tishrei";
                    }
                    default: {
                        // A shifted month outside 1 to 14 has no name and is rejected.
                        throw new IllegalArgumentException();
                    }
                }
            }
            case 'd': {
                final String text;
                // Lengths above 2 give a weekday name from getDayOfWeek, where 0 maps to Yom
                // Rishon and 6 to Shabat; lengths 1 and 2 give the unpadded day of month, e.g. "7"
                // rather than "07".
                if (fieldLength > 2) {
                    switch (this.getCalendar().getDayOfWeek(date)) {
                        case 0: {
                            text = "Yom Rishon";
                            break;
                        }
                        case 1: {
                            text = "Yom Sheni";
                            break;
                        }
                        case 2: {
                            text = "Yom Shlishi";
                            break;
                        }
                        case 3: {
                            text = "Yom Revi'i";
                            break;
                        }
                        case 4: {
                            text = "Yom Chamishi";
                            break;
                        }
                        case 5: {
                            text = "Yom Shishi";
                            break;
                        }
                        case 6: {
                            text = "Shabat";
                            break;
                        }
                        default: {
                            throw new IllegalArgumentException();
                        }
                    }
                }
                else {
                    text = Integer.toString(this.getCalendar().getDayOfMonth(date));
                }
                return text;
            }
            case 'y': {
                // The year is written in full as plain digits; fieldLength does not shorten it.
                return Integer.toString(this.getCalendar().getYear(date));
            }
            default: {
                // Pattern letters other than M, d and y are not supported here.
                throw new IllegalArgumentException();
            }
        }
    }
    
    @Override
    protected final CultureInfo getCulture() {
        return HebrewCalendarFormatter.culture;
    }
    
    private static CultureInfo culture;
    
    static {
        // Resolved once when the class loads and returned by getCulture for every instance.
        HebrewCalendarFormatter.culture = CultureRegistry.getCultureInfo("he-IL");
    }
}
