/*
 * Holds an extension list for a TextFormat owner. Each set asks the owner's helper to recompute
 * its version.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ShapeFillHolder extends ObservableBase {

    private TextFormat owner;

    private ExtensionListBase shapeFill;

    public ShapeFillHolder(TextFormat owner) {
        this.owner = owner;
    }

    public final ExtensionListBase getShapeFill() {
        return this.shapeFill;
    }

    public final void setShapeFill(ExtensionListBase value) {
        this.shapeFill = value;
        this.notifyChanged();
    }

    /**
     * Owners that are not RefreshableOwner are stored without any notification.
     */
    private void notifyChanged() {
        if (com.belvovio.signature.internal.chart.layout.shapes.impl.util.TypeHelper.isInstance(this.owner, RefreshableOwner.class)) {
            ((RefreshableOwner) this.owner).getHelper().computeVersion();
        }
    }
}
