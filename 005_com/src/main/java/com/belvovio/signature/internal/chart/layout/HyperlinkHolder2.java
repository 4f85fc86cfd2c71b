/*
 * Mutable holder for one extension list value that ElementFormat carries as its hyperlink; it may
 * be null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class HyperlinkHolder2 extends ObjectBase2 {
    public ExtensionListBase getHyperlink() {
        return this.hyperlink;
    }

    public void setHyperlink(ExtensionListBase value) {
        this.hyperlink = value;
    }

    private ExtensionListBase hyperlink;
}
