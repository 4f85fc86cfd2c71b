/*
 * Turns calendar days into Dates and wraps start and end dates into validity objects;
 * usageConstraint reuses dateValidity, so usage and key-size constraints fill their validity the
 * same way.
 */
package de.pelvodor.schema.algorithmcatalog.internal;

import de.pelvodor.algorithm_catalog.ConstraintContext;
import de.pelvodor.algorithm_catalog.RestrictedValidity;
import de.pelvodor.algorithm_catalog.UsageConstraint;
import de.pelvodor.schema.algorithmcatalog.Month;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TypeConverter {

    public Date dateFromDay(int year, Month month, int day, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        // Calendar.set takes a zero-based month, so getCalendarValue must supply that form; the
        // calendar is lenient by default, so day 31 of a 30-day month rolls into the next month.
        calendar.set(year, month.getCalendarValue(), day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public RestrictedValidity dateValidity(Date validFrom, Date validUntil) {
        RestrictedValidity validity = new RestrictedValidity();
        validity.setValidFrom(validFrom);
        validity.setValidUntil(validUntil);
        return validity;
    }

    public UsageConstraint usageConstraint(Date validFrom, Date validUntil, ConstraintContext context) {
        RestrictedValidity validity = dateValidity(validFrom, validUntil);
        UsageConstraint usageConstraint = new UsageConstraint();
        usageConstraint.setValidity(validity);
        usageConstraint.setContext(context);
        return usageConstraint;
    }
}
