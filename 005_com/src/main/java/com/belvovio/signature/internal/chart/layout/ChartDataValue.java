package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.office.chart.layout.common.types.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.office.chart.layout.ms.System.Convert;
import com.belvovio.signature.internal.office.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.office.chart.layout.ms.System.StringUtils;

/// <summary>
/// A data value in chart series that is used as property value.
/// </summary>
public class ChartDataValue extends ChartValueBase implements IChartValue {
    /**
     * Each field backs one data source type and is touched only while getDataSourceType() matches:
     * 0 uses cellDataPoint, 1 uses literalString, 2 uses literalDouble.
     */
    private CellDataPoint cellDataPoint = null;
    private String literalString = null;
    private double literalDouble = Double.NaN;

    /**
     Gets reference to a data cell of a worksheet.
      
     Actual if the data source type is Worksheet.

     @return The cell that holds this value.
     @throws InvalidOperationException2 If the data source type is not Worksheet.
     */
    @Override
    public final CellItem getCellItem() {
        // Only source type 0 exposes the cell, so a cell left over from another type is never
        // returned.
        if (this.getDataSourceType() != 0) {
            throw new InvalidOperationException2(StringUtils.concatAll("DataSourceType property value is not DataSourceType.Worksheet. ", "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }

        return cellDataPoint;
    }

    /**
     Sets reference to a data cell of a worksheet.
      
     Actual if the data source type is Worksheet.

     @param value An object of <see cref="CellDataPoint" /> implementation.
     @throws InvalidOperationException2 If the data source type is not Worksheet.
     */
    @Override
    public final void setCellItem(CellItem value) {
        if (this.getDataSourceType() != 0) {
            throw new InvalidOperationException2(StringUtils.concatAll("DataSourceType property value is not DataSourceType.Worksheet. ", "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }

        // The cast accepts a CellDataPoint or null; any other CellItem implementation throws
        // ClassCastException.
        cellDataPoint = (CellDataPoint) value;
    }

    /**
     Sets string value of a chart object.
      
     Actual if the data source type is StringLiterals.

     @param value A string value.
     @throws InvalidOperationException2 If the data source type is not StringLiterals.
     */
    @Override
    public final void setAsLiteralString(String value) {
        if (this.getDataSourceType() != 1) {
            throw new InvalidOperationException2(StringUtils.concatAll("DataSourceType property value is not DataSourceType.StringLiterals. ", "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }

        literalString = value;
    }

    /**
     Gets double value of a chart object.
      
     Actual if the data source type is DoubleLiterals.

     @return A double value.
     @throws InvalidOperationException2 If the data source type is not DoubleLiterals.
     */
    @Override
    public final double getAsLiteralDouble() {
        if (this.getDataSourceType() != 2) {
            throw new InvalidOperationException2(StringUtils.concatAll("DataSourceType property value is not DataSourceType.DoubleLiterals. ", "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }

        return literalDouble;
    }

    /**
     Sets double value of chart object.
      
     Actual if the data source type is DoubleLiterals.

     @param value A double value.
     @throws InvalidOperationException2 If the data source type is not DoubleLiterals.
     */
    @Override
    public final void setAsLiteralDouble(double value) {
        if (this.getDataSourceType() != 2) {
            throw new InvalidOperationException2(StringUtils.concatAll("DataSourceType property value is not DataSourceType.DoubleLiterals. ", "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }

        literalDouble = value;
    }

    /**
     * chartValue must be a ChartDataValue. A missing value yields an empty string rather than
     * null, and an unknown source type throws BaseException.
     */
    static String toStringValue(IChartValue chartValue) {
        final ChartDataValue data = (ChartDataValue) chartValue;

        switch (data.getDataSourceType()) {
            case 1:
                return data.literalString == null ? StringUtils.Empty : data.literalString;
            case 0:
                return data.cellDataPoint == null ? StringUtils.Empty : Convert.toStringValue(data.cellDataPoint.getValue(), Culture.getDefault());

            case 2:
                // Non-NaN doubles are formatted with the default culture, so the decimal separator
                // follows that culture.
                return DoubleUtil.isNaN(data.literalDouble) ? StringUtils.Empty : Convert.toStringFromDouble(Double.valueOf(data.literalDouble), Culture.getDefault());
            default:
                throw new BaseException();
        }
    }

    static double toDoubleValue(IChartValue chartValue) {
        return toDoubleValue(chartValue, 0);
    }

    static double toDoubleValue(IChartValue chartValue, double defaultValue) {
        final ChartDataValue data = (ChartDataValue) chartValue;

        switch (data.getDataSourceType()) {
            case 0: {
                // A missing cell, a null cell value or a value type of 3 gives the default rather
                // than a conversion attempt.
                if (data.cellDataPoint == null || data.cellDataPoint.getValue() == null || data.cellDataPoint.getValueType() == 3) {
                    return defaultValue;
                }
                
                return Convert.toDouble(data.cellDataPoint.getValue(), Culture.getDefault());
            }
            case 1:
                return Convert.toDoubleFromString(data.literalString, Culture.getDefault());

            case 2:
                return DoubleUtil.isNaN(data.literalDouble) ? defaultValue : data.literalDouble;
            default:
                throw new BaseException();
        }
    }

    /**
     * Blank checks default to content mode, where empty text also counts as blank.
     */
    static boolean isBlank(ChartNode source) {
        return isBlank(source, true);
    }

    static boolean isBlank(ChartNode source, boolean checkContent) {
        final ChartDataValue data = TypeHelper.asType(source, ChartDataValue.class);

        // A node that is not a ChartDataValue is never blank.
        if (data == null) {
            return false;
        }

        switch (data.getDataSourceType()) {
            case 0: {
                if (data.cellDataPoint == null || data.cellDataPoint.getValue() == null) {
                    return true;
                }

                // Without checkContent, any non-null cell value counts as present, even one whose
                // text is empty.
                if (checkContent) {
                    String cellLiteralString = data.cellDataPoint.getValue().toString();

                    if (StringUtils.isNullOrEmpty(cellLiteralString)) {
                        return true;
                    }
                }

                return false;
            }
            case 1:
                // With checkContent, both null and "" are blank; without it, only null is.
                return checkContent ? StringUtils.isNullOrEmpty(data.literalString) : data.literalString == null;

            case 2:
                return DoubleUtil.isNaN(data.literalDouble);
            default:
                throw new BaseException();
        }
    }

    @Override
    public final double toDouble() {
        // A NaN default lets callers tell a missing value from a real zero.
        return toDoubleValue(this, Double.NaN);
    }

    ChartDataValue(IChartElement parent, IntHolder holder, boolean isEnumerable) {
        super(parent, holder, isEnumerable);
    }

}
