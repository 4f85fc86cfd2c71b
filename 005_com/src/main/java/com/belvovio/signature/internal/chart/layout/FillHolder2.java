/*
 * Holds one fill reference, which is null until set; the setter only stores it and raises no
 * notification itself.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class FillHolder2 extends ObservableBase {
    private ExtensionListBase fill;

    public ExtensionListBase getFill() {
        return this.fill;
    }

    public void setFill(ExtensionListBase value) {
        this.fill = value;
    }
}
