/*
 * Holds a chart value that comes either from a worksheet cell range or from a literal string,
 * chosen by getDataSourceType inherited from ChartValueBase. Type 0 (worksheet, per the error
 * messages) exposes the range through getContent and setContent. Type 1 (string literals) exposes
 * the text through the literal-string accessors. Each guarded accessor throws
 * InvalidOperationException2 when the current type does not match, and getData, toString and
 * getCellsAddressInWorkbook switch on the same type to pick which field they read.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.InvalidEnumArgumentException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringHelper;

public class ChartDataSource extends ChartValueBase implements LiteralCell {
    @Override
    public final CellsReference getContent() {
        if (getDataSourceType() != 0)
            throw new InvalidOperationException2(
                    StringHelper.concatAll(
                            "DataSourceType property value is not DataSourceType.Worksheet. ",
                            "And so this property is not actual. See BaseChartValue.DataSourceType property summary."
                    )
            );

        return worksheetSource;
    }

    @Override
    public final void setContent(CellsReference value) {
        if (getDataSourceType() != 0)
            throw new InvalidOperationException2(
                    StringHelper.concatAll(
                            "DataSourceType property value is not DataSourceType.Worksheet. ",
                            "And so this property is not actual. See BaseChartValue.DataSourceType property summary."
                    )
            );

        // Null is rejected here, and the constructor already fills worksheetSource, so getContent
        // does not return null.
        if (value == null)
            throw new ArgumentNullException2();

        // The cast accepts only a CellRange; any other CellsReference implementation fails with
        // ClassCastException.
        worksheetSource = (CellRange) value;
    }

    @Override
    public final String getAsLiteralString() {
        if (getDataSourceType() != 1)
            throw new InvalidOperationException2(
                    StringHelper.concatAll(
                            "DataSourceType property value is not DataSourceType.StringLiterals. ",
                            "And so this property is not actual. See BaseChartValue.DataSourceType property summary."
                    )
            );

        return literalString;
    }

    @Override
    public final void setAsLiteralString(String value) {
        if (getDataSourceType() != 1)
            throw new InvalidOperationException2(
                    StringHelper.concatAll(
                            "DataSourceType property value is not DataSourceType.StringLiterals. ",
                            "And so this property is not actual. See BaseChartValue.DataSourceType property summary."
                    )
            );

        // There is no null check, so a null literal is stored and later returned by getData and
        // toString.
        literalString = value;
    }

    public Object getData() {
        switch (getDataSourceType()) {
            case 0: {
                return this.worksheetSource;
            }

            case 1: {
                return this.literalString;
            }

            // Any type other than 0 or 1 is reported here as BaseException, while toString reports
            // the same case as InvalidEnumArgumentException.
            default: {
                throw new BaseException();
            }
        }
    }

    @Override
    public String toString() {
        switch (getDataSourceType()) {
            case 0: {
                // For a worksheet source the text is the range's cell values joined by
                // getConcatenatedValuesFromCells, not the cell address.
                return worksheetSource.getConcatenatedValuesFromCells();
            }

            case 1: {
                return literalString;
            }

            default: {
                throw new InvalidEnumArgumentException();
            }
        }
    }

    @Override
    public final String getCellsAddressInWorkbook() {
        // Unlike the guarded accessors, this does not throw for a literal source and returns an
        // empty string instead.
        return getDataSourceType() == 0
                ? worksheetSource.getCellsAddress()
                : "";
    }

    private CellRange worksheetSource;
    private String literalString;

    ChartDataSource(
            IChartElement chart,
            IntHolder auxData,
            boolean initSourceIfHas) {
        super(chart, auxData, initSourceIfHas);
        // A range bound to this value is created even for a literal source, so the worksheet
        // branches never see a null range.
        worksheetSource = new CellRange(this);
    }
}
