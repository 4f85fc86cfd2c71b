/*
 * Holds per-point chart options: the invert-if-negative flag, which defaults to false, and the
 * picture-options and extension-list elements, kept as given. DataPointFormatter fills these on
 * import and reads them back on export. A non-null element, or a flag that differs from the series
 * flag, causes the point to be written.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.EmptyChartElement2;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class PointOptions extends ObservableBase {


    public EmptyChartElement2 getFillOptions() {
        return this.fillOptions;
    }

    public void setFillOptions(EmptyChartElement2 value) {
        this.fillOptions = value;
    }

    public ExtensionListBase getEffectOptions() {
        return this.effectOptions;
    }

    public void setEffectOptions(ExtensionListBase value) {
        this.effectOptions = value;
    }


    public boolean isInvertIfNegative() {
        return this.invertIfNegative;
    }


    public void setInvertIfNegative(boolean value) {
        this.invertIfNegative = value;
    }

    private boolean invertIfNegative;
    private EmptyChartElement2 fillOptions;
    private ExtensionListBase effectOptions;
}
