/*
 * Observable holder for two extra parts of a chart surface element. PictureFormatHelper stores the
 * picture options in fillFormat and the extension list in lineFormat, then reads them back when it
 * writes the element out.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.EmptyChartElement2;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ChartStyleState2 extends ObservableBase {
    private EmptyChartElement2 fillFormat;
    private ExtensionListBase lineFormat;

    public EmptyChartElement2 getFillFormat() {
        return this.fillFormat;
    }

    public void setFillFormat(final EmptyChartElement2 value) {
        this.fillFormat = value;
    }

    public ExtensionListBase getLineFormat() {
        return this.lineFormat;
    }

    public void setLineFormat(final ExtensionListBase value) {
        this.lineFormat = value;
    }
}
