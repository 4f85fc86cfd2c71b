/*
 * Converts between DateTime ticks and OLE Automation date doubles: whole days from day zero, with
 * the time of day as the fraction. Both directions work in milliseconds and shift by the same base
 * offset: 599264352000000000 ticks, which is 59926435200000 ms. Each direction throws when the
 * value falls outside its supported range.
 */
package com.aspose.email;

import com.aspose.email.internal.core.DoubleHelper;
import com.aspose.email.internal.core.Int64Helper;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class OADateConverter {

    static double toOADate(DateTime dateTime) {
        long tickCount = dateTime.getTicks();

        if (tickCount == 0L) {
            return 0.0D;
        }

        // a value below one day is a time of day only
        if (tickCount < 864000000000L) {
            tickCount += 599264352000000000L;
        }

        if (tickCount < 31241376000000000L) {
            throw new ArgumentOutOfRangeException("Value is out of range: '{0}'", dateTime.toString());
        }

        long oaTicks = tickCount - 599264352000000000L;
        long time = oaTicks / 10000L;

        // A negative OA date keeps a positive time-of-day fraction. For example, time = -129600000
        // gives ms = -43200000, so time becomes -216000000, which is -2.5.
        if (time < 0L) {
            long ms = time % 86400000L;

            if (ms != 0L) {
                time -= (ms + 86400000L) * 2L;
            }
        }

        return (double)time / 86400000.0D;
    }

    static DateTime fromOADate(double d) {
        return new DateTime(oaDateToTicks(d), 0L);
    }

    static long oaDateToTicks(double value) {
        // Rejects doubles outside the OA range before any conversion.
        if (value >= 2958466.0D || value <= -657435.0D) {
            throw new ArgumentException("The invalid value '{0}' was specified.", DoubleHelper.toString(value));
        }

        // Rounds half away from zero to whole milliseconds.
        long millis = ObjectConverter.toLong(value * 86400000.0D + (value >= 0.0D ? 0.5D : -0.5D), 14);

        // Reverses the negative encoding in toOADate. For example, -2.5 gives -216000000 ms, and
        // subtracting -43200000 * 2 yields -129600000.
        if (millis < 0L) {
            millis -= millis % 86400000L * 2L;
        }

        millis += 59926435200000L;

        // The result must land within DateTime's tick range once multiplied by 10000.
        if (millis < 0L || millis >= 315537897600000L) {
            throw new ArgumentException("Value is out of range: '{0}'", Int64Helper.toString(millis));
        }

        return millis * 10000L;
    }
}
