/*
 * Wraps one optional extension list and copies it by calling copy on the source's list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ColorSchemeHolder extends ObservableBase {
    private ExtensionListBase scheme;

    public final ExtensionListBase getScheme() {
        return scheme;
    }

    public final void setScheme(ExtensionListBase value) {
        scheme = value;
    }

    public final void copyFrom(ColorSchemeHolder value) {
        // value must not be null, and a null list inside it clears this holder's list.
        if (value.scheme != null)
            scheme = value.scheme.copy();
        else
            scheme = null;
    }
}
