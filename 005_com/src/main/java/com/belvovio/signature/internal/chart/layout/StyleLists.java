/*
 * Holds two lists of ChartLayoutSettings, one for fills and one for lines. Each list is created
 * once, and callers change its contents through its getter.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;

class StyleLists extends ObservableBase {
    private final GenericList<ChartLayoutSettings> fills =
            new GenericList<ChartLayoutSettings>();

    public final GenericList<ChartLayoutSettings> getFills() {
        return fills;
    }

    private final GenericList<ChartLayoutSettings> lines =
            new GenericList<ChartLayoutSettings>();

    public final GenericList<ChartLayoutSettings> getLines() {
        return lines;
    }
}
