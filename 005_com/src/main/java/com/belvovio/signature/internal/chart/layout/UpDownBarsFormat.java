/*
 * Holds the extension list read with up/down bars, so UpDownBarsConverter can write the same list
 * back on export.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class UpDownBarsFormat extends ObservableBase
{
    private ExtensionListBase format;

    public ExtensionListBase getFormat()
    {
        return this.format;
    }

    public void setFormat(ExtensionListBase value)
    {
        this.format = value;
    }
}
