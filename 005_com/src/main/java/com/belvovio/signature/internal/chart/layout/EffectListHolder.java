/*
 * Observable holder for a single extension list, which ShapeFillApplier uses to carry a shape's
 * extension list between reading and writing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class EffectListHolder extends ObservableBase {
    private ExtensionListBase effectList;

    public ExtensionListBase getEffectList() {
        return effectList;
    }

    public void setEffectList(ExtensionListBase value) {
        effectList = value;
    }
}
