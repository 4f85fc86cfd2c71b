/*
 * Reads the points of a series from primary data, or from fallback data when no primary data is
 * set. Missing points are filled in with generated label or value points, depending on the data's
 * phase. getNormalizedValue turns the values into fractions of the absolute total, computing them
 * once and caching them. getPoints, extrapolate and the normalization all go through getData, so
 * they work on whichever source is active.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.RoundingModes;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Wraps source data and caches its normalized values.
 */
final class PointSeries implements Cloneable
{
    private double[] normalized;
    private ChartSeries2 primaryData;
    private FallbackSeries fallbackData;
    private boolean hasExplicitValues = false;

    final DataPoint getPoint(int index)
    {
        // With no data at all, every index gets a label point whose text is one more than the
        // index, so index 0 reads "1".
        if (getData() == null)
        {
            return new ListLabel2(index, Integer.toString(index + 1));
        }

        DataPoint point = (DataPoint)getData().getPoints().get(index);
        // In phase 1 or 3, a missing point becomes a value point holding index + 1, so index 4
        // gets 5. In any other phase the null is returned.
        if ((point == null) && ((getData().getPhase() == 1) || getData().getPhase() == 3))
        {
            return new ValuePoint(index, index + 1);
        }

        return point;
    }

    final PointSeries copy()
    {
        PointSeries copy = (PointSeries)memberwiseClone();
        if (primaryData != null)
        {
            copy.primaryData = primaryData.copy();
        }

        if (fallbackData != null)
        {
            copy.fallbackData = fallbackData.copy();
        }

        return copy;
    }

    final boolean isPlaceholder()
    {
        DataPoint first = getFirstPoint();
        // Returns true only when a first non-null point exists and it reports a value.
        if ((first != null) && first.hasValue())
        {
            return true;
        }

        return false;
    }

    final DataPoint getFirstPoint()
    {
        int index = findFirstIndex();
        if (index < 0)
        {
            return null;
        }

        return (DataPoint)getData().getPoints().get(index);
    }

    /**
     * Computes a point value on the line through the first and last known points.
     */
    final DataPoint extrapolate(int position)
    {
        // Returns null unless there are two distinct non-null points. For example, with the first
        // at index 1 holding 10 and the last at index 5 holding 30, the step is 20 / 4 = 5, so
        // position 7 gives 10 + 6 * 5 = 40.
        int first = findFirstIndex();
        int last = -1;
        for (int index = getData().getPointCount() - 1; index >= 0; index--)
        {
            if ((getData().getPoints().get(index)) != null)
            {
                last = index;
                break;
            }
        }

        if ((first < 0) || (last < 0) || (first == last))
        {
            return null;
        }

        DataPoint firstPoint = (DataPoint)getData().getPoints().get(first);
        DataPoint lastPoint = (DataPoint)getData().getPoints().get(last);
        float step = (lastPoint.getFloatValue() - firstPoint.getFloatValue()) / (last - first);
        float value = firstPoint.getFloatValue() + ((position - first) * step);
        return new ValuePoint(position, value);
    }

    /**
     * Finds first non-null output point index.
     */
    private int findFirstIndex()
    {
        for (int index = 0; index < getData().getPointCount(); index++)
        {
            if ((getData().getPoints().get(index)) != null)
            {
                return index;
            }
        }

        return -1;
    }

    final DataPoint[] getPoints()
    {
        // Non-null points are packed to the front of the array, so any slots left over at the end
        // stay null.
        DataPoint[] result = new DataPoint[getData().getPoints().getCount()];
        int index = 0;
        for (int i = 0; i < getData().getPointCount(); i++)
        {
            DataPoint point = getPoint(i);
            if (point != null)
            {
                result[index++] = point;
            }
        }

        return result;
    }

    final double getAbsoluteTotal()
    {
        double result = 0;
        // Sums the absolute values of the stored points, so values 3 and -1 give a total of 4.
        Iterator items = getData().getPoints().values().iterator();
        while (items.hasNext())
        {
            result += Math.abs(((DataPoint)items.next()).getValue());
        }

        return result;
    }

    /**
     * Normalizes values to fractions of the absolute total, corrected so that
     * the values rounded to two decimals sum to 1.0.
     */
    final double getNormalizedValue(int position)
    {
        // For example, three values of 1 give a total of 3 and fractions of 0.333… each. Each
        // rounds to 0.33, so check is 0.99 and the difference is 0.01. One repair step then adds
        // 0.01 to the entry at the end of the sorted array.
        if (normalized == null)
        {
            normalized = new double[getData().getPointCount()];
            ValuePoint[] ranges = new ValuePoint[getData().getPointCount()];
            double total = getAbsoluteTotal();
            double check = 0;
            for (int index = 0; index < getData().getPointCount(); index++)
            {
                DataPoint point = getPoint(index);
                // A total equal to 1 keeps the values as they are. Any other total divides each
                // value by it, and the sign of the value is kept.
                double value = point == null ? 0 : MathHelper.equals(1, total) ? point.getValue() : point.getValue() / total;
                normalized[index] = value;
                double rounded = Rounding.round(value, 2, RoundingModes.DEFAULT);
                // The rounding error of each entry is itself rounded to 15 decimals before
                // sorting, which removes floating-point noise from the ordering.
                ranges[index] = new ValuePoint(index, Rounding.roundToInteger(Math.abs(value - rounded) * Math.pow(10, 15)) / Math.pow(10, 15));
                check += Math.abs(rounded);
            }

            double difference = 1 - check;
            double absolute = Math.abs(difference);
            if (!MathHelper.isZero(difference))
            {
                Arrays.sort(ranges);
                // repair is +0.01 or -0.01, following the sign of the difference. repairCount is
                // the number of hundredths that are missing or in excess, and that many entries
                // from the end of the sorted array are corrected once each.
                double repair = 0.01f * (difference / absolute);
                int repairCount = (int)Math.round(absolute * 100);
                for (int index = 0; index < repairCount; ++index)
                {
                    ValuePoint range = ranges[ranges.length - (1 + index)];
                    normalized[range.getIndex()] = normalized[range.getIndex()] + repair;
                }
            }
        }

        // Positions past the end of the cache return 0.
        if (position >= normalized.length)
        {
            return 0.0f;
        }

        return normalized[position];
    }

    final ChartSeries2 getData()
    {
        // Primary data takes precedence over fallback data, and null means neither source is set.
        if (primaryData != null)
        {
            return primaryData;
        }

        if (fallbackData != null)
        {
            return fallbackData.getData();
        }

        return null;
    }

    final void setPrimaryData(ChartSeries2 value) { primaryData = value; }

    final int getKind()
    {
        if (getData() != null)
        {
            return getData().getPhase();
        }

        return 0;
    }

    final FallbackSeries getFallbackData() { return fallbackData; }

    final void setFallbackData(FallbackSeries value) { fallbackData = value; }

    final boolean isEmpty()
    {
        // Reports true when there is no data, and also after markExplicit(true) has been called.
        if ((getData() == null) || hasExplicitValues)
        {
            return true;
        }

        return false;
    }

    final void markExplicit(boolean value)
    {
        hasExplicitValues = value;
    }

    private Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException exception)
        {
            throw new IllegalStateException(exception);
        }
    }
}
