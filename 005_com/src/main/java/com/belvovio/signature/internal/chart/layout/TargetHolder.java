package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

/**
 * Holds a single ExtensionListBase reference, which stays null until setTarget is called.
 */
class TargetHolder extends ObservableBase {

    private ExtensionListBase target;

    /**
     * Gets the target.
     * @return The target.
     */
    public ExtensionListBase getTarget() {
        return this.target;
    }

    /**
     * Sets the target.
     * @param value The target.
     */
    public void setTarget(ExtensionListBase value) {
        this.target = value;
    }
}
