/*
 * Holds one chart data value in one of two slots, a worksheet cell or a plain double. The base
 * class's data source type (0 for worksheet, 2 for double literals) chooses which slot is live.
 * Instance accessors guard each slot and throw when the source type does not match, so the source
 * type must be set before a value is read or written. Static helpers read the live slot directly
 * to format it as invariant-culture text, to convert it to a double with a caller-chosen fallback,
 * or to decide whether it is blank. In those helpers NaN in the double slot and a null cell in the
 * worksheet slot both mean no value.
 */
package com.belvovio.signature.internal.chart.layout;

public class ChartValue extends ChartValueBase implements LiteralDouble {
    /**
     * Live only when the source type is 0; null means no cell is bound, which the static helpers
     * treat as blank or as the fallback.
     */
    private CellDataPoint worksheetValue = null;
    /**
     * Live only when the source type is 2; it starts as NaN, which the helpers read as no value,
     * e.g. toFormattedString gives an empty string and isBlankValue gives true.
     */
    private double literalDouble = Double.NaN;

    @Override
    public final CellItem getWorksheetValue() {
        if (getDataSourceType() != 0 /* Worksheet */) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2(com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.concatAll("DataSourceType property value is not DataSourceType.Worksheet. ",
                    "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }

        return worksheetValue;
    }

    @Override
    public final void setWorksheetValue(CellItem value) {
        if (getDataSourceType() != 0 /* Worksheet */) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2(com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.concatAll("DataSourceType property value is not DataSourceType.Worksheet. ",
                    "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }

        // The cast fails with ClassCastException for any CellItem that is not a CellDataPoint.
        worksheetValue = (CellDataPoint) value;
    }

    @Override
    public final double getAsLiteralDouble() {
        if (getDataSourceType() != 2 /* DoubleLiterals */) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2(com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.concatAll("DataSourceType property value is not DataSourceType.DoubleLiterals. ",
                    "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }

        return literalDouble;
    }

    @Override
    public final void setAsLiteralDouble(double value) {
        if (getDataSourceType() != 2
/* DoubleLiterals */) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2(com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.concatAll("DataSourceType property value is not DataSourceType.DoubleLiterals. ",
                    "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }

        literalDouble = value;
    }

    static String toFormattedString(LiteralDouble value) {
        // The cast is unchecked, so any other LiteralDouble implementation throws
        // ClassCastException; the switch reads the private slots directly, bypassing the guarded
        // getters.
        ChartValue chartValue = (ChartValue) value;
        switch (chartValue.getDataSourceType()) {
            case 0: // Worksheet
                return chartValue.worksheetValue == null ? com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.Empty : com.belvovio.signature.internal.chart.layout.ms.System.Convert.toStringValue(chartValue.worksheetValue.getValue(),
                        com.belvovio.signature.internal.text.collation.Culture.getInvariantCulture());

            case 2: // DoubleLiterals
                return com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil.isNaN(chartValue.literalDouble) ? com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.Empty : com.belvovio.signature.internal.chart.layout.ms.System.Convert.toStringFromDouble(Double.valueOf(chartValue.literalDouble),
                        com.belvovio.signature.internal.text.collation.Culture.getInvariantCulture());

            // A source type other than 0 or 2 has no slot in this class, so it is rejected.
            default:
                throw new com.belvovio.signature.internal.animation.exceptions.BaseException();
        }
    }

    static double toDoubleValue(LiteralDouble value) {
        return toDoubleOrDefault(value, 0.0);
    }

    static double toDoubleOrDefault(LiteralDouble value, double defaultValue) {
        ChartValue chartValue = (ChartValue) value;
        switch (chartValue.getDataSourceType()) {
            case 0: // Worksheet
                // A missing cell, or a cell whose value is null, falls through to the fallback
                // below.
                if (chartValue.worksheetValue != null && chartValue.worksheetValue.getValue() != null) {
                    if (isNumericType(chartValue.worksheetValue.getValue())) {
                        return com.belvovio.signature.internal.chart.layout.ms.System.Convert.toDouble(chartValue.worksheetValue.getValue(),
                                com.belvovio.signature.internal.text.collation.Culture.getInvariantCulture());
                    } else {
                        // A non-numeric value becomes text, taken as is when it is already a
                        // String and otherwise from its toString form.
                        String str = com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.asType(chartValue.worksheetValue.getValue(), String.class);
                        if (str == null) {
                            str = chartValue.worksheetValue.getValue().toString();
                        }

                        if (com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.equalsNullSafe(str,
                                com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.Empty)) {
                            return 0.0;
                        }

                        double[] doubleRef = {0.0};
                        // 511: any number style is accepted
                        boolean ok = com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil.tryParseStyle(str,
                                511,
                                com.belvovio.signature.internal.text.collation.Culture.getInvariantCulture(),
                                doubleRef);
                        double num = doubleRef[0];

                        // A failed parse gives the fallback, e.g. "abc" returns defaultValue,
                        // while a numeric string such as "2.5" returns 2.5.
                        return ok ? num : defaultValue;
                    }
                }

                return defaultValue;

            case 2: // DoubleLiterals
                // NaN marks an unset literal, so the fallback is returned in its place.
                return com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil.isNaN(chartValue.literalDouble) ? defaultValue : chartValue.literalDouble;

            default:
                throw new com.belvovio.signature.internal.animation.exceptions.BaseException();
        }
    }

    static boolean isBlankValue(ChartDataValue value) {
        return isBlankValue(value, true);
    }

    static boolean isBlankValue(ChartDataValue value,
                                boolean considerEmptyString) {
        // Unlike the other static helpers this conversion is checked, so a value that is not a
        // ChartValue counts as not blank instead of throwing.
        ChartValue chartValue = com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.asType(value, ChartValue.class);
        if (chartValue == null) {
            return false;
        }

        switch (chartValue.getDataSourceType()) {
            case 0: // Worksheet
                if (chartValue.worksheetValue == null || chartValue.worksheetValue.getValue() == null) {
                    return true;
                }

                // With considerEmptyString set, a value whose text form is empty counts as blank;
                // e.g. a cell holding "" is blank under the one-argument overload but not when
                // false is passed.
                if (considerEmptyString && com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.isNullOrEmpty(chartValue.worksheetValue.getValue().toString())) {
                    return true;
                }

                return false;

            case 2: // DoubleLiterals
                return com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil.isNaN(chartValue.literalDouble);

            default:
                throw new com.belvovio.signature.internal.animation.exceptions.BaseException();
        }
    }

    @Override
    public final double toDouble() {
        // NaN as the fallback separates a missing or unparsable value from a real zero, though
        // empty text still gives 0.0.
        return toDoubleOrDefault(this, Double.NaN);
    }

    ChartValue(IChartElement parent, IntHolder index, boolean useActualValue) {
        super(parent, index, useActualValue);
    }

    private static boolean isNumericType(Object value) {
        // Only boxed numeric types and the library Decimal count; a String holding digits is not
        // numeric here and takes the parsing path instead.
        return com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Byte.class) || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Byte.class) || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Integer.class) || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Long.class) || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Long.class) || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Short.class) || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value,
                Integer.class) || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Long.class) || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value,
                com.belvovio.signature.internal.chart.layout.ms.System.Decimal.class) || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value,
                Double.class) || com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper.isInstanceOf(value, Float.class);
    }
}
