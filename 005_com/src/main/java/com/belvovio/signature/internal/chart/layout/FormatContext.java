/*
 * Observable holder for an extension-list style reference, built with a linked-object owner that
 * it stores; the getter and setter pass the reference through unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class FormatContext extends ObservableBase {
    private ExtensionListBase styleRef;

    public final ExtensionListBase getStyleRef() {
        return styleRef;
    }

    public final void setStyleRef(ExtensionListBase value) {
        styleRef = value;
    }

    private LinkedObject owner;

    public FormatContext(LinkedObject owner) {
        this.owner = owner;
    }
}
