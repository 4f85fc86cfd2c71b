/*
 * Chart shape adapter that adds an enabled flag, true by default, and a fill format held as an
 * extension list that stays null until set; the constructor passes its argument straight to the
 * base class.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class TextBlockSettings extends ShapeAdapter2 {
    private boolean enabled = true;
    private ExtensionListBase fillFormat;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public ExtensionListBase getFillFormat() {
        return fillFormat;
    }

    public void setFillFormat(ExtensionListBase value) {
        fillFormat = value;
    }

    public TextBlockSettings(ListItemFormat chart) {
        super(chart);
    }
}
