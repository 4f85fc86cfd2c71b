/*
 * Static helpers for walking and filtering iterables, scaling decimals and durations by
 * percentages, computing rounded or exact ratios of durations in minutes, and formatting durations
 * and numbers as text. The percentage helpers use almostEqual's 1e-07 tolerance as their zero
 * test, so a near-zero denominator yields 0 instead of a division. The private constructor keeps
 * the class from being instantiated.
 */
package com.aspose.tasks;

import java.util.logging.Logger;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

class CommonUtil
{
    private static final Logger logger = Logger.getLogger(CommonUtil.class.getName());

    /**
     * The zero-based index counts every item, but the visitor is notified only from offset onward,
     * firing changed, added, then removed for each item; offset 0 reaches all items and an offset
     * past the end reaches none.
     */
    static <T> void visitFrom(Iterable<T> collection, Listener<T> visitor, int offset)
    {
        int index = 0;
        for (T item : collection)
        {
            if (index >= offset)
            {
                visitor.onChanged(item, index);
                visitor.onAdded(item, index);
                visitor.onRemoved(item, index);
            }

            index += 1;
        }

    }


    static DecimalNumber applyDuration(DateTimeValue decoratedValue, DecimalNumber base, int roundingStyle)
    {
        Duration duration = decoratedValue.getValue().copy();
        return applyOffset(duration, base.copy(), roundingStyle);
    }

    static DecimalNumber applyOffset(Duration offset, DecimalNumber base, int roundingStyle)
    {
        if (Duration.areEqual(offset, Duration.ZERO))
        {
            return NumericConverter.toDecimal(0, 9);
        }
        else
        {
            DecimalNumber result = new DecimalNumber();

            // Style 0 multiplies by total minutes, style 2 by total days and any other value by
            // total hours; base 10 with a 90-minute offset gives 900 under style 0 and 15 under
            // the default.
            switch (roundingStyle)
            {
                case 0:
                    DecimalNumber.multiply(base, DecimalNumber.fromDouble(offset.getTotalMinutes())).copyTo(result);
                    break;

                case 2:
                    DecimalNumber.multiply(base, DecimalNumber.fromDouble(offset.getTotalDays())).copyTo(result);
                    break;

                default:
                    DecimalNumber.multiply(base, DecimalNumber.fromDouble(offset.getTotalHours())).copyTo(result);
                    break;
            }

            return MathHelper.roundToDigits(result.copy(), 2);
        }
    }

    static String roundToString(String str)
    {
        double d = DoubleUtil.parseDouble(str);
        int days = NumericConverter.toInt(Double.valueOf(d), 14);
        return formatTime(new Duration(0, days, 0).copy());
    }

    /**
     * Absolute, inclusive tolerance of 1e-07: 0.1 + 0.2 compared with 0.3 counts as equal, while
     * 1.0 and 1.000001 do not.
     */
    static boolean almostEqual(double left, double right)
    {
        return MathHelper.abs(left - right) <= 1e-07;
    }

    /**
     * Unrounded ratio in percent: 30 of 120 gives 25.0, and any b within 1e-07 of zero gives 0.
     */
    private static double safePercent(double a, double b)
    {
        if (CommonUtil.almostEqual(b, 0))
            return 0;

        return a / b * 100;
    }

    /**
     * Never returns null: a null collection yields an empty list, and matching items keep their
     * iteration order, duplicates included.
     */
    static <T> ObjectList<T> filterList(Iterable<T> collection, Filter<T> predicate)
    {
        ObjectList<T> result = new ObjectList<>();

        if (collection == null)
        {
            return result;
        }

        for (T item : collection)
        {
            if (predicate.test(item))
            {
                result.append(item);
            }
        }

        return result;
    }

    /**
     * Returns the first match in iteration order; both a null collection and no match fall back to
     * NumericConverter.defaultValue for clazz.
     */
    static <T> T findFirst(Iterable<T> collection, Filter predicate, Class<T> clazz)
    {
        if (collection == null)
        {
            return (T) NumericConverter.defaultValue(clazz);
        }

        for (T item : collection)
        {
            if (predicate.test(item))
            {
                return item;
            }
        }

        return (T) NumericConverter.defaultValue(clazz);
    }

    /**
     * Multiplies before dividing by 100, so base 200 with factor 15 gives 30.
     */
    static DecimalNumber scaleBy(DecimalNumber decimalBase, int scaleFactor)
    {
        return DecimalNumber.divide(
                DecimalNumber.multiply(decimalBase, NumericConverter.toDecimal(Integer.valueOf(scaleFactor), 9)),
                NumericConverter.toDecimal(Integer.valueOf(100), 9)
        );
    }

    static Duration percentOfDuration(DateTimeValue decoratedValue, int scaleFactor)
    {
        // Rounds up to whole minutes: 91 minutes at 50 percent is 45.5, which becomes 46.
        return  Duration.fromMinutes(MathHelper.ceiling(decoratedValue.getValue().getTotalMinutes() * (double) scaleFactor / 100.0));
    }

    /**
     * Rounds half to even before converting, so 1 of 8 (12.5) gives 12 while 3 of 8 (37.5) gives
     * 38.
     */
    static int percentage(double a, double b)
    {
        if (CommonUtil.almostEqual(b, 0))
            return 0;

        return NumericConverter.toInt(Double.valueOf(MathHelper.roundHalfEven(a / b * 100)), 14);
    }

    static int percentOfDurations(DateTimeValue a, DateTimeValue b)
    {
        return percentage(a.getValue().getTotalMinutes(), b.getValue().getTotalMinutes()
        );
    }

    static int percentOfTimes(Duration a, Duration b)
    {
        return percentage(a.getTotalMinutes(),
                b.getTotalMinutes()
        );
    }

    static double exactPercentage(Duration a, Duration b)
    {
        return safePercent(a.getTotalMinutes(), b.getTotalMinutes());
    }

    // Formats the duration as total hours, minutes and seconds with the fractional part
    static String formatTime(Duration duration)
    {
        final int MILLISECONDS_IN_SECOND = 1000;
        double sub = (double) duration.getMilliseconds() / MILLISECONDS_IN_SECOND;
        // Whole days fold into the hour count, so 1 day and 2 hours is formatted as 26 hours.
        int hours = duration.getDays() * 24 + duration.getHours();
        int minutes = duration.getMinutes();
        // Milliseconds become the fractional part of the seconds: 5 seconds and 250 ms give 5.25.
        double seconds = duration.getSeconds() + sub;
        // Formatting uses the invariant culture, so the decimal separator does not depend on the
        // system locale.
        return StringHelper.formatWith(Culture.getInvariantCulture(), StringDecoder
                        .decode(new byte[]{}),
                new Object[]{hours, minutes, DoubleUtil.formatDoubleWithPatternAndProvider(seconds,
                        StringDecoder.decode(new byte[]{}), Culture.getInvariantCulture())});
    }

    /**
     * Doubles whose fraction is within 1e-07 of zero print without a decimal part (3.0 as "3",
     * -3.0 as "-3"), other doubles use Double.toString; a null value throws NullPointerException
     * at value.toString().
     */
    static String toPlainString(Object value)
    {
        if (value instanceof Double)
        {
            Double doubleValue = (Double) value;
            if (CommonUtil.almostEqual((double) doubleValue - doubleValue.intValue(), 0))
                return String.valueOf((int) doubleValue.doubleValue());
            else
            {
                return doubleValue.toString();
            }
        }

        return value.toString();
    }

    private CommonUtil()
    {
    }

}
