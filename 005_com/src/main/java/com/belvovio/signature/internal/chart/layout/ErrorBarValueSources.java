/*
 * Records, for each of the four error-bar directions (X minus, X plus, Y minus, Y plus), which
 * kind of data source supplies its values. Each setting lives in its own IntHolder. The public
 * setters accept only the codes 0 and 2 and throw InvalidOperationException2 for anything else,
 * leaving the stored value unchanged. Package-level accessors expose the holders themselves, so
 * callers can read or write them directly without that check.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.common.chart.layout.ms.System.StringUtils;

/**
 * Stores error bars origin data
 */
public class ErrorBarValueSources implements ErrorBarDataSources {
    /**
     * Each holder starts as a fresh IntHolder, so a direction keeps whatever initial value
     * IntHolder has until a setter or a state accessor changes it.
     */
    private IntHolder xMinusSource = new IntHolder();
    private IntHolder xPlusSource = new IntHolder();
    private IntHolder yMinusSource = new IntHolder();
    private IntHolder yPlusSource = new IntHolder();

    @Override
    public final int getDataSourceTypeForXMinusValues() {
        return xMinusSource.getValue();
    }

    /**
     * Validation shared by all four setters: only 0 and 2 are stored, and any other code, such as
     * 1, throws before the holder is touched.
     */
    @Override
    public final void setDataSourceTypeForXMinusValues(int value) {
        if (value == 0 || value == 2) {
            xMinusSource.setValue(value);
        } else {
            throw new InvalidOperationException2(StringUtils.concatAll("DataSourceTypeForXMinus can be ", "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }
    }

    @Override
    public final int getDataSourceTypeForXPlusValues() {
        return xPlusSource.getValue();
    }

    @Override
    public final void setDataSourceTypeForXPlusValues(int value) {
        if (value == 0 || value == 2) {
            xPlusSource.setValue(value);
        } else {
            throw new InvalidOperationException2(StringUtils.concatAll("DataSourceTypeForXPlus can be ", "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }
    }

    @Override
    public final int getDataSourceTypeForYMinusValues() {
        return yMinusSource.getValue();
    }

    @Override
    public final void setDataSourceTypeForYMinusValues(int value) {
        if (value == 0 || value == 2) {
            yMinusSource.setValue(value);
        } else {
            throw new InvalidOperationException2(StringUtils.concatAll("DataSourceTypeForYMinus can be ", "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }
    }

    @Override
    public final int getDataSourceTypeForYPlusValues() {
        return yPlusSource.getValue();
    }

    @Override
    public final void setDataSourceTypeForYPlusValues(int value) {
        if (value == 0 || value == 2) {
            yPlusSource.setValue(value);
        } else {
            throw new InvalidOperationException2(StringUtils.concatAll("DataSourceTypeForYPlus can be ", "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }
    }

    /**
     * Returns the live holder rather than its value, so a change made through it is seen by the
     * matching getter and bypasses the range check in the setter.
     */
    final IntHolder getXMinusSourceState() {
        return xMinusSource;
    }

    final IntHolder getXPlusSourceState() {
        return xPlusSource;
    }

    final IntHolder getYMinusSourceState() {
        return yMinusSource;
    }

    final IntHolder getYPlusSourceState() {
        return yPlusSource;
    }
}
