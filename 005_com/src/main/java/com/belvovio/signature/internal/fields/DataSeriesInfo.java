/*
 * Holds the points of one data series in an index-keyed list, together with counts, format codes
 * and label records. Points are added at their own index, and applyFormat may turn them into text
 * labels once. removeEmptyPoints then compacts them while keeping the unfiltered list for
 * rendering. copy produces an independent series whose points, original points and labels are new
 * objects, with numeric points re-linked to the copy's own label list.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.TickSpan;
import com.belvovio.signature.internal.pdf.TickValue;
import java.util.ArrayList;

final class DataSeriesInfo extends BaseElement implements Cloneable {
    /**
     * Stays at -1 until removeEmptyPoints runs; getOriginalPointCount treats a negative value as
     * meaning no filtering has happened and falls back to pointCount.
     */
    private int originalPointCount = -1;
    private int lastPointIndex;
    private GlyphList points;
    private GlyphList originalPoints;
    /**
     * Starts equal to kind; applyFormat acts only while it is 2 and sets it to 1, so formatting
     * runs at most once per series.
     */
    private int phase;
    private int pointCount;
    private int kind;
    private boolean isCategoryBased;
    private String formatCode;
    private String formatCodeText;
    private ArrayList labels;

    /**
     * Initializes the series info.
     * @param kind Kind of series.
     * @param isCategoryBased Whether is based on category.
     */
    DataSeriesInfo(int kind, boolean isCategoryBased) {
        this.kind = kind;
        this.phase = kind;
        this.isCategoryBased = isCategoryBased;
        points = new GlyphList();
    }

    /**
     * Adds a point to data series.
     */
    final void addPoint(ByteConverter point) {
        if (point != null) {
            // A point replaces any point already stored at the same index; a null point is
            // ignored.
            points.set(point.getIndex(), point);
        }
    }

    final DataSeriesInfo copy() {
        // The clone is shallow, so each reference-typed field that must not be shared is replaced
        // below.
        DataSeriesInfo copy = (DataSeriesInfo) memberwiseClone();
        copy.points = new GlyphList();
        copy.originalPointCount = originalPointCount;
        copy.lastPointIndex = this.lastPointIndex;
        copy.pointCount = pointCount;
        if (originalPoints != null) {
            copy.originalPoints = new GlyphList();
            for (ByteConverter point : (Iterable<ByteConverter>) originalPoints.entries()) {
                copy.originalPoints.set(point.getIndex(), point.copy());
            }
        }
        // Labels are copied before the points loop, because the copied numeric points are pointed
        // at copy.labels; if labels is null the copy keeps null.
        if (labels != null) {
            copy.labels = new ArrayList();
            for (FormatRecord label : (ArrayList<FormatRecord>) this.labels) {
                Adapters.addItem(copy.labels, label.copy());
            }
        }
        for (ByteConverter point : (Iterable<ByteConverter>) points.entries()) {
            ByteConverter current = point.copy();
            NumericValue wrapper = Adapters.castTo(current, NumericValue.class);
            if (wrapper != null) {
                // Without this call the copied point would keep formatting through the source
                // series' label list.
                wrapper.setFormats(copy.labels);
            }
            copy.points.set(point.getIndex(), current);
        }
        copy.copyExtensions(getExtensionsCopy());
        return copy;
    }

    /**
     * Applies formatting to the data.
     */
    final void applyFormat(String code, boolean isDate) {
        if (phase != 2) {
            return;
        }
        phase = 1;
        GlyphList formattedPoints = new GlyphList();
        long tickPrecision = 0L;
        if (isDate) {
            // Scans all points for the smallest and largest float values, then divides their
            // spread by the point count to get an average step between points.
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (GlyphList.Enumerator enumerator = points.enumerator(); enumerator.moveNext(); ) {
                ByteConverter point = ((ByteConverter) enumerator.current());
                min = Math.min(min, point.getFloatValue());
                max = Math.max(max, point.getFloatValue());
            }
            double step = (max - min) / points.getCount();
            TickSpan delta = TickValue.difference(TickValue.ofDouble(step), TickValue.ofDouble(0d));
            long ticks = delta.getTicks();
            // Chooses the first of four fixed precisions, from largest to smallest, whose rounded
            // count in the step is above zero; otherwise the raw step ticks are used. For example,
            // with a precision of 10, roundTicks gives 1 for 4 ticks, since (4 + 5 + 1) / 10 = 1,
            // and 0 for 3 ticks.
            tickPrecision = roundTicks(ticks, 864000000000L) > 0 ? 864000000000L
                    : (roundTicks(ticks, 36000000000L) > 0 ? 36000000000L
                    : (roundTicks(ticks, 600000000L) > 0
                    ? 600000000L : (roundTicks(ticks, 10000000L) > 0
                    ? 10000000L : ticks)));
        }
        // The argument code wins unless it is general or empty; in that case the series'
        // normalized format code is used.
        String formatCode = ((!NumberFormat.isGeneralOrEmpty(code)) ? code : this.formatCodeText);
        for (GlyphList.Enumerator enumerator = points.enumerator(); enumerator.moveNext(); ) {
            ByteConverter point = ((ByteConverter) enumerator.current());
            String text = point.getStringValue();
            // Points whose type is 0 keep their plain string value even for date series.
            if (isDate && point.getPointType() != 0) {
                TickValue value = TickValue.ofDouble((double) point.getFloatValue());
                TickValue rounded = tickPrecision > 0L
                        ? new TickValue(roundTicks(value.getTicks(), tickPrecision) * tickPrecision) : value;
                if (NumberFormat.isGeneralOrEmpty(formatCode)) {
                    formatCode = NumberFormatter.getDefaultFormat();
                }
                text = rounded.toString(FontReader.normalizeDateFormat(formatCode));
            }
            // Every point, formatted or not, is replaced by a text label stored under the
            // enumerator's position.
            formattedPoints.set(enumerator.currentIndex(), new ListLabel2(point.getIndex(), text));
        }
        points = formattedPoints;
    }

    /**
     * Gets the rounded number of precision units in the ticks.
     */
    private static long roundTicks(long ticks, long precision) {
        return (ticks + (precision / 2L) + 1L) / precision;
    }

    /**
     * Removes empty points.
     */
    final void removeEmptyPoints() {
        int lastIndex = 0;
        int counter = 0;
        GlyphList filtered = new GlyphList();
        for (int i = 0; i < pointCount; i++) {
            // Null slots are kept as gaps that still advance the counter, while points whose float
            // value is NaN are dropped. For example, [A, null, NaN, B] with pointCount 4 gives A
            // at 0, B at 2, pointCount 3, lastPointIndex 3 and originalPointCount 4.
            if ((points.get(i) == null) || (!Float.isNaN(((ByteConverter) points.get(i)).getFloatValue()))) {
                if (points.get(i) != null) {
                    filtered.set(counter, points.get(i));
                    lastIndex = counter;
                }
                counter++;
            }
        }
        this.originalPointCount = pointCount;
        this.lastPointIndex = lastIndex + 1;
        pointCount = counter;
        // The unfiltered list is kept so that getPointsForRendering can still return it after
        // filtering.
        originalPoints = points;
        this.points = filtered;
    }

    /**
     * Gets array of points.
     */
    final GlyphList getPoints() {
        return points;
    }

    /**
     * Gets array of points for rendering.
     */
    final GlyphList getPointsForRendering() {
        return originalPoints == null ? points : originalPoints;
    }

    /**
     * Gets kind of the series.
     */
    final int getKind() {
        return kind;
    }

    /**
     * Gets a format code.
     */
    final String getFormatCode() {
        return formatCodeText;
    }

    /**
     * Sets a format code.
     */
    final void setFormatCode(String value) {
        // Keeps the raw value for getRawFormatCode, while getFormatCode and applyFormat use the
        // normalized form.
        this.formatCode = value;
        this.formatCodeText = NumberFormat.normalizeFormatCode(value);
    }

    /**
     * Gets a format code.
     */
    final String getRawFormatCode() {
        return this.formatCode;
    }

    /**
     * Gets whether the series is category based.
     */
    final boolean isCategoryBased() {
        return isCategoryBased;
    }

    /**
     * Gets current formatting state.
     */
    final int getPhase() {
        return phase;
    }

    /**
     * Gets the count of points.
     */
    final int getPointCount() {
        return pointCount;
    }

    /**
     * Sets the count of points.
     */
    final void setPointCount(int value) {
        pointCount = value;
    }

    /**
     * Gets the last point index.
     */
    final int getLastPointIndex() {
        return lastPointIndex;
    }

    /**
     * Gets the number of points.
     */
    final int getOriginalPointCount() {
        return originalPointCount < 0 ? pointCount : originalPointCount;
    }

    /**
     * Gets the labels collection.
     */
    final ArrayList getLabels() {
        // Created lazily, so callers always receive a list they can add to.
        if (labels == null) {
            labels = new ArrayList();
        }
        return labels;
    }

    private Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
