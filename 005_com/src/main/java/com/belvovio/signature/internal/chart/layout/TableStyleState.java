/*
 * Holds the per-table style data that TableStyleConverter fills when reading and reads back when
 * writing: the style contents as a ChartArea fill format and the style options extension list.
 */
package com.belvovio.signature.internal.chart.layout;

class TableStyleState extends FillContext
{
    private ChartArea fillFormat;
    private com.belvovio.signature.internal.odf.text.ExtensionListBase styleOptions;

    public ChartArea getFillFormat() {
        return this.fillFormat;
    }

    public void setFillFormat(ChartArea value) {
        this.fillFormat = value;
    }

    public com.belvovio.signature.internal.odf.text.ExtensionListBase getStyleOptions() {
        return this.styleOptions;
    }

    public void setStyleOptions(com.belvovio.signature.internal.odf.text.ExtensionListBase value) {
        this.styleOptions = value;
    }
}
