package com.belvovio.signature.internal.fields;

/**
 * Represents a bubble chart.
 */
final class BubbleSeries extends ChartType implements ChartTypeInfo {
    private float maxValue = Float.NaN;

    @Override
    final int getChartType() {
        return 15;
    }

    /**
     * Slot 1 holds the second id from addAxis; getFirstValue also uses slot 0.
     */
    private int getSeriesIndex() {
        return (Integer) getProperties().get(1);
    }

    @Override
    public final Axis getFirstValue() {
        return getChartModel().findAxis(getSeriesIndex(), (Integer) getProperties().get(0));
    }

    @Override
    public final Axis getSecondValue() {
        return getChartModel().getAxis(getSeriesIndex());
    }

    /**
     * Gets the bubble 3D flag.
     * @return the bubble 3D flag
     */
    final boolean getBubble3D() {
        // Properties 18, 19 and 21 must be set, or unboxing fails.
        return (Boolean) getProperties().get(18);
    }

    /**
     * Gets the bubble scale.
     * @return the bubble scale
     */
    final int getBubbleScale() {
        return (Integer) getProperties().get(19);
    }

    /**
     * Gets the size representation.
     * @return the size representation
     */
    final int getSizeRepresentation() {
        return (Integer) getProperties().get(21);
    }

    /**
     * Gets the max value.
     * @return the max value.
     */
    final float getMaxValue() {
        // NaN marks "not computed". The result is cached and does not follow later changes to the
        // series. It starts at 0, so it is never negative and is 0 when there is no bubble data.
        if (Float.isNaN(maxValue)) {
            maxValue = 0.0F;
            for (Object obj : getPoints()) {
                ChartSeries point = (ChartSeries) obj;
                for (int i = 0; i < point.getPointCount(); i++) {
                    DataPoint dp = point.getBubbleData().getPoint(i);
                    if (dp != null) {
                        maxValue = Math.max(maxValue, dp.getFloatValue());
                    }
                }
            }
        }
        return maxValue;
    }
}
